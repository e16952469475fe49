package com.bravatec.proxy.config.entity;

/**
 * 北美
 */
public class NorthAmerica extends AreaBase {

}
