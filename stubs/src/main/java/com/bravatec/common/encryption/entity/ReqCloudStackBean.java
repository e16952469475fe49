/* Stand-in for the maker's shared library (not served here): only the members this service calls. */
package com.bravatec.common.encryption.entity;

import lombok.Data;

import java.util.Map;

/**
 * CloudStack请求参数
 */
@Data
public class ReqCloudStackBean {
    private String command;
    private String apiKey;
    private String secretKey;
    private String developerServer;
    private Map<String, String> params;
}
