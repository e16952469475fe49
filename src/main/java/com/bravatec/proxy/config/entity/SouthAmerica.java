package com.bravatec.proxy.config.entity;

/**
 * 南美
 */
public class SouthAmerica extends AreaBase {

}
