/* Stand-in for the maker's shared library (not served here): only the members this service calls. */
package com.bravatec.common.model.language;

/**
 * 返回码与提示（单一语言）
 */
public enum ResultEnum {
    COMMON_SUCCESS(200, "success"),
    COMMON_20004(20004, "save failed"),
    COMMON_20005(20005, "update failed"),
    COMMON_20011(20011, "required parameter missing"),
    COMMON_20012(20012, "record not found"),
    OAUTH_80002(80002, "token missing"),
    OAUTH_80004(80004, "area not configured"),
    CLOUDSTACK_10074(10074, "console token invalid"),
    CLOUDSTACK_10075(10075, "open console failed"),
    CLOUDSTACK_10076(10076, "exit console failed");

    private final Integer code;
    private final String msg;

    ResultEnum(Integer code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public Integer getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
