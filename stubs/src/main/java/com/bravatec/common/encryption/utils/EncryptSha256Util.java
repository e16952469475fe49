/* Stand-in for the maker's shared library (not served here): only the members this service calls. */
package com.bravatec.common.encryption.utils;

import cn.hutool.crypto.SecureUtil;

public final class EncryptSha256Util {

    private EncryptSha256Util() {
    }

    /**
     * UTF-8字节的SHA-256，小写十六进制
     */
    public static String getSha256Str(String str) {
        return SecureUtil.sha256(str);
    }
}
