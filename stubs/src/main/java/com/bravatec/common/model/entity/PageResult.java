/* Stand-in for the maker's shared library (not served here): only the members this service calls. */
package com.bravatec.common.model.entity;

import com.github.pagehelper.PageInfo;
import lombok.Data;

import java.util.List;

/**
 * 分页结果
 */
@Data
public class PageResult {
    private long total;
    private List<?> rows;

    public PageResult(PageInfo<?> pageInfo) {
        this.total = pageInfo.getTotal();
        this.rows = pageInfo.getList();
    }
}
