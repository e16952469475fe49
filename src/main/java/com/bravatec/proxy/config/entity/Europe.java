package com.bravatec.proxy.config.entity;

/**
 * 欧洲
 */
public class Europe extends AreaBase {

}
