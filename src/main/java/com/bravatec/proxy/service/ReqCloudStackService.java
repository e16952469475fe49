/*
 * Declares POST and GET calls that send a request object to CloudStack and return a Result.
 * ReqCloudStackServiceImpl routes each call by areaCode.
 */
package com.bravatec.proxy.service;

import com.bravatec.common.encryption.entity.ReqCloudStackBean;
import com.bravatec.common.model.response.Result;

public interface ReqCloudStackService {

    <T> Result<T> reqCloudStackPost(T objectRequest, ReqCloudStackBean reqCloudStackBean) throws Exception;

    <T> Result<T> reqCloudStackGet(T objectRequest, ReqCloudStackBean reqCloudStackBean) throws Exception;
}
