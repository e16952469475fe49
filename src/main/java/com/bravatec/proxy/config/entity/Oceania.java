package com.bravatec.proxy.config.entity;

/**
 * 大洋洲
 */
public class Oceania extends AreaBase {

}
