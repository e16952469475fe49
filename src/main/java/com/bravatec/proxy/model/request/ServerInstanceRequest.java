/*
 * Carries the data for a cloud server instance request: the order and owning user, instance and
 * security group IDs, region and zone, operating system and template, instance and bandwidth
 * specifications, login credentials and port, billing and renewal settings, usage period and
 * authentication mode. There is no behaviour beyond what Lombok generates, and it inherits from
 * BaseRequest.
 */
package com.bravatec.proxy.model.request;

import com.bravatec.common.model.entity.BaseRequest;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import java.io.Serializable;
import java.util.Date;

/**
 * Lombok generates accessors for every field. Equals and hashCode also compare the fields
 * inherited from BaseRequest, because callSuper is true. ToString does not set callSuper, so its
 * output lists only the fields declared here.
 */
@Data
@ToString
@EqualsAndHashCode(callSuper = true)
public class ServerInstanceRequest extends BaseRequest implements Serializable {

    /**
     * A fixed version ID lets serialized instances still deserialize after recompiling, as long as
     * the field changes stay compatible.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 订单id
     */
    private Long orderId;

    /**
     * 所属用户id
     */
    private Long userId;

    /**
     * 实例id
     */
    private String instanceId;

    /**
     * 绑定的安全组id
     */
    private String securityGroupId;

    /**
     * 实例名称
     */
    private String instanceName;

    /**
     * 地区码
     */
    private String areaCode;

    /**
     * 可用区
     */
    private Long usableZoneId;

    /**
     * 操作系统
     */
    private Long operateSystemId;

    /**
     * 系统模板
     */
    private Long operateSystemVersionId;

    /**
     * 实例规格表ID
     */
    private Long productId;

    /**
     * 带宽规格表ID
     */
    private Long bandwidthProductId;

    /**
     * 带宽计费类型
     */
    private String bandwidthType;

    /**
     * 带宽大小
     */
    private Integer bandwidthSize;

    /**
     * 服务器用户名
     */
    private String serverUserName;

    /**
     * 服务器密码
     */
    private String serverPassword;

    /**
     * 服务器端口
     */
    private Integer serverPort;

    /**
     * 备注
     */
    private String remark;

    /**
     * 可用区码
     */
    private String zoneCode;

    /**
     * 实例规格编码
     */
    private String templateCode;

    /**
     * 规格编码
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
     * 币种编码
     */
    private String currencyCode;

    /**
     * 计费模式
     */
    private Byte settlementType;

    /**
     * 是否自动续费
     */
    private Byte isAutoRenewal;

    /**
     * 自动续费月数
     */
    private Integer autoRenewalMonth;

    /**
     * 使用时间-开始时间
     */
    private Date startDate;

    /**
     * 使用时间-结束时间
     */
    private Date endDate;

    /**
     * 认证方式
     */
    private Byte authMode;

    /**
     * 关联密钥对
     */
    private Long sshKeypairsId;

}
