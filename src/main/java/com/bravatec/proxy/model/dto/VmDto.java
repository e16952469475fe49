/*
 * Serializable holder of two strings whose accessors, equals and toString come from Lombok.
 */
package com.bravatec.proxy.model.dto;

import lombok.Data;

import java.io.Serializable;

@Data
public class VmDto implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * 宿主机ID
     */
    private String hostid;
    /**
     * 实例在宿主机上的名称
     */
    private String instancename;
}
