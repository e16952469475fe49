package com.bravatec.proxy.config.entity;

/**
 * 亚洲
 */
public class Asia extends AreaBase {
}
