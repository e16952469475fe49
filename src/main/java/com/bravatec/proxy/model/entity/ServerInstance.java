/*
 * Holds one row of the server_instance table through MyBatis-Plus. It ties a purchased server to
 * its order and user, the cloud-side instance and security group, its zone, system image,
 * specification and bandwidth choices, its admin login and port, and its billing, auto-renewal and
 * validity window. Lombok's @Data generates the accessors, and callSuper = true makes equals and
 * hashCode also compare the fields inherited from BaseDo. Two instances that differ only in base
 * fields are therefore not equal.
 */
package com.bravatec.proxy.model.entity;

import com.bravatec.common.model.entity.BaseDo;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;
import java.util.Date;

/**
 * <p>
 * 服务器实例
 * </p>
 *
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("server_instance")
public class ServerInstance extends BaseDo implements Serializable {

    /**
     * The fixed value is checked on Java deserialization in place of a hash computed from the
     * class shape. Adding a field therefore does not by itself reject streams written before the
     * change.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 订单ID
     */
    private Long orderId;

    /**
     * 用户ID
     */
    private Long userId;

    /**
     * 服务器实例ID
     */
    private String instanceId;

    /**
     * 安全组ID
     */
    private String securityGroupId;

    /**
     * 实例名称
     */
    private String instanceName;

    /**
     * 区域代码
     */
    private String areaCode;

    /**
     * 可用区ID
     */
    private Long usableZoneId;

    /**
     * 操作系统ID
     */
    private Long operateSystemId;

    /**
     * 操作系统版本ID
     */
    private Long operateSystemVersionId;

    /**
     * 服务器规格套餐ID
     */
    private Long productId;

    /**
     * 带宽产品ID
     */
    private Long bandwidthProductId;

    /**
     * 带宽类型
     */
    private String bandwidthType;

    /**
     * 购买带宽大小
     */
    private Integer bandwidthSize;

    /**
     * 管理员账户
     */
    private String serverUserName;

    /**
     * 管理员密码
     */
    private String serverPassword;

    /**
     * 管理端口
     */
    private Integer serverPort;

    /**
     * 标记信息
     */
    private String remark;

    /**
     * 主可用区代码
     */
    private String zoneCode;

    /**
     * 模板ID代码
     */
    private String templateCode;

    /**
     * 服务器套餐规格代码
     */
    private String specificationsCode;

    /**
     * 产品类型
     */
    private Byte productType;

    /**
     * 业务状态
     */
    private Byte businessStatus;

    /**
     * 实例状态
     */
    private String instanceStatus;

    /**
     * 货币代码
     */
    private String currencyCode;

    /**
     * 结算方式
     */
    private Byte settlementType;

    /**
     * 是否启用自动续费策略
     */
    private Byte isAutoRenewal;

    /**
     * 自动续费时长
     */
    private Integer autoRenewalMonth;

    /**
     * 生效开始时间
     */
    private Date startDate;

    /**
     * 生效结束时间
     */
    private Date endDate;

    /**
     * 验证方式
     */
    private Byte authMode;

    /**
     * 秘钥ID
     */
    private Long sshKeypairsId;
}
