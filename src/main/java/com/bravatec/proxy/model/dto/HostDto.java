/*
 * Serializable holder for a single ipaddress string, with accessors generated by Lombok @Data.
 */
package com.bravatec.proxy.model.dto;

import lombok.Data;

import java.io.Serializable;

@Data
public class HostDto implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * 主机ip 集合
     */
    private String ipaddress;
}
