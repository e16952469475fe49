/*
 * Entity mapped to the host_server table, holding a server's area code, IP, port, login user name
 * and password, and type on top of BaseDo's fields.
 */
package com.bravatec.proxy.model.entity;

import com.bravatec.common.model.entity.BaseDo;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;

/**
 * Because callSuper is true, equals and hashCode also compare BaseDo's fields, so rows that differ
 * only in inherited fields are unequal.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("host_server")
public class HostServer extends BaseDo implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * 区域code
     */
    private String areaCode;

    /**
     * 服务ip
     */
    private String serverIp;

    /**
     * 服务端口号
     */
    private Integer serverPort;

    /**
     * 服务登录用户名
     */
    private String serverUserName;

    /**
     * 服务登录密码
     */
    private String serverPassword;

    /**
     * 服务器类型
     */
    private String serverType;
}
