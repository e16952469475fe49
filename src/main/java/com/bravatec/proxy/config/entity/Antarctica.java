package com.bravatec.proxy.config.entity;

/**
 * 南极洲
 */
public class Antarctica extends AreaBase {

}
