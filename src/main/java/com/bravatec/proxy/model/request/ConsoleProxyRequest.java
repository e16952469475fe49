/*
 * Holds four string fields of a console proxy request, with Lombok-generated accessors.
 */
package com.bravatec.proxy.model.request;

import lombok.Data;

@Data
public class ConsoleProxyRequest {
    private String serverInstanceId;
    private String consoleToken;
    private String scheme;
    private String areaCode;
}
