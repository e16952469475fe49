/* Stand-in for the maker's shared library (not served here): only the members this service calls. */
package com.bravatec.common.model.entity;

import lombok.Data;

import java.util.Date;

/**
 * 表实体基类
 */
@Data
public class BaseDo {
    private Long id;
    private Long createdBy;
    private Date createdDate;
    private Long updatedBy;
    private Date updatedDate;
    private Byte isDelete;
}
