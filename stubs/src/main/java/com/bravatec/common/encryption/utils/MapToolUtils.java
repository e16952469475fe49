/* Stand-in for the maker's shared library (not served here): only the members this service calls. */
package com.bravatec.common.encryption.utils;

import java.util.HashMap;
import java.util.Map;

public final class MapToolUtils {

    private MapToolUtils() {
    }

    /**
     * 去掉值为null或空串的项，返回新Map
     */
    public static Map<String, String> removeNullString(Map<String, String> map) {
        Map<String, String> result = new HashMap<>();
        map.forEach((key, value) -> {
            if (value != null && !value.isEmpty()) {
                result.put(key, value);
            }
        });
        return result;
    }
}
