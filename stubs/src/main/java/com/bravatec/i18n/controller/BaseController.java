/* Stand-in for the maker's shared library (not served here): only the members this service calls. */
package com.bravatec.i18n.controller;

import com.bravatec.common.model.language.ResultEnum;
import com.bravatec.common.model.response.Result;

/**
 * 控制器基类：一种语言，提示即枚举自带信息
 */
public class BaseController {

    protected Result failI18n(ResultEnum resultEnum) {
        return Result.failEnum(resultEnum);
    }

    protected Result resultI18n(Result result) {
        return result;
    }
}
