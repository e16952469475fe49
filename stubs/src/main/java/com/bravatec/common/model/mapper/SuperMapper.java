/* Stand-in for the maker's shared library (not served here): only the members this service calls. */
package com.bravatec.common.model.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;

public interface SuperMapper<T> extends BaseMapper<T> {
}
