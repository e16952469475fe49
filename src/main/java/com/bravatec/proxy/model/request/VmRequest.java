/*
 * Serializable request carrying a string id and an area code, with Lombok accessors.
 */
package com.bravatec.proxy.model.request;

import lombok.Data;

import java.io.Serializable;

@Data
public class VmRequest implements Serializable {
    private static final long serialVersionUID = 1L;
    private String id;
    private String areaCode;
}
