/* Stand-in for the maker's shared library (not served here): only the members this service calls. */
package com.bravatec.common.model.utils;

import cn.hutool.core.util.IdUtil;

public final class IdGenerator {

    private IdGenerator() {
    }

    public static Long getId() {
        return IdUtil.getSnowflakeNextId();
    }
}
