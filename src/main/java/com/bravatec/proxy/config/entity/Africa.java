package com.bravatec.proxy.config.entity;

/**
 * 非洲
 */
public class Africa extends AreaBase {

}
