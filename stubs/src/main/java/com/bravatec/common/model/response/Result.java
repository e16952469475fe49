/* Stand-in for the maker's shared library (not served here): only the members this service calls. */
package com.bravatec.common.model.response;

import com.bravatec.common.model.language.ResultEnum;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 接口统一返回体
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class Result<T> {
    private int code;
    private String msg;
    private T data;

    public static <T> Result<T> succeed(T data) {
        return succeed(data, ResultEnum.COMMON_SUCCESS.getMsg());
    }

    public static <T> Result<T> succeed(T data, String msg) {
        return new Result<>(ResultEnum.COMMON_SUCCESS.getCode(), msg, data);
    }

    public static <T> Result<T> failEnum(ResultEnum resultEnum) {
        return new Result<>(resultEnum.getCode(), resultEnum.getMsg(), null);
    }
}
