/*
 * Carries a host server's address, port, login credentials and type, plus an area code, on top of
 * BaseRequest's fields.
 */
package com.bravatec.proxy.model.request;

import com.bravatec.common.model.entity.BaseRequest;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;

@Data
@EqualsAndHashCode(callSuper = true)
public class HostServerRequest extends BaseRequest implements Serializable {

    private static final long serialVersionUID = 1L;
    private String areaCode;
    private String serverIp;
    private Integer serverPort;
    private String serverUserName;
    private String serverPassword;
    private String serverType;
}
