/* Stand-in for the maker's shared library (not served here): only the members this service calls. */
package com.bravatec.common.model.entity;

import lombok.Data;

import java.util.Map;

/**
 * 分页查询请求
 */
@Data
public class QueryRequest {
    private int pageNum = 1;
    private int pageSize = 10;
    private String order;
    private String sort;
    private Map<String, Object> parameters;
}
