/* Stand-in for the maker's shared library and its sign-in service: reads the userId claim of the
 * JWT in the current request's aorta-token header and verifies nothing. */
package com.bravatec.token.utils;

import cn.hutool.core.convert.Convert;
import cn.hutool.jwt.JWT;
import org.springframework.util.StringUtils;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

public final class JwtTokenUtil {

    private JwtTokenUtil() {
    }

    /**
     * 当前请求aorta-token中的userId，请求外或无token时为null
     */
    public static Long getUserId() {
        ServletRequestAttributes attributes = (ServletRequestAttributes) RequestContextHolder.getRequestAttributes();
        if (attributes == null) {
            return null;
        }
        String token = attributes.getRequest().getHeader("aorta-token");
        if (!StringUtils.hasText(token)) {
            return null;
        }
        return Convert.toLong(JWT.of(token).getPayload("userId"));
    }
}
