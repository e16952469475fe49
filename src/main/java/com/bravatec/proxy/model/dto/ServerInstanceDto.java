/*
 * Serializable pair of an instance id and its area code, with accessors generated by Lombok.
 */
package com.bravatec.proxy.model.dto;

import lombok.Data;

import java.io.Serializable;

@Data
public class ServerInstanceDto implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * 服务器实例ID
     */
    private String instanceId;
    /**
     * 区域代码
     */
    private String areaCode;
}
