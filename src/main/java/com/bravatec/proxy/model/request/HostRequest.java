/*
 * Bundles host query filters and paging values, every one held as a string, with Lombok generating
 * accessors, equals, hashCode and toString.
 */
package com.bravatec.proxy.model.request;

import lombok.Data;

import java.io.Serializable;

@Data
public class HostRequest implements Serializable {
    private static final long serialVersionUID = 1L;
    private String clusterid;
    private String details;
    private String hahost;
    private String id;
    private String keyword;
    private String name;
    private String outofbandmanagementenabled;
    private String outofbandmanagementpowerstate;
    /**
     * Page and page size are strings, so this class does no numeric or range check on them.
     */
    private String page;
    private String pagesize;
    private String podid;
    private String resourcestate;
    private String state;
    private String type;
    private String virtualmachineid;
    private String zoneid;
    private String areaCode;

}
