/*
 * Serializable record of a server's id, area, IP, port, user name and type, with no password
 * field; Lombok generates the accessors.
 */
package com.bravatec.proxy.model.dto;

import lombok.Data;

import java.io.Serializable;

@Data
public class HostServerDto implements Serializable {
    private static final long serialVersionUID = 1L;
    private Long id;
    private String areaCode;
    private String serverIp;
    private Integer serverPort;
    private String serverUserName;
    private String serverType;
}
