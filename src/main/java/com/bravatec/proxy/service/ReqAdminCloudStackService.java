/*
 * Contract for sending a DTO's properties to CloudStack by POST or GET, filling a request bean and
 * returning a Result.
 */
package com.bravatec.proxy.service;

import com.bravatec.common.encryption.entity.ReqCloudStackBean;
import com.bravatec.common.model.response.Result;

public interface ReqAdminCloudStackService {

    <T> Result<T> reqCloudStackPost(T objectDto, ReqCloudStackBean reqCloudStackBean) throws Exception;

    <T> Result<T> reqCloudStackGet(T objectDto, ReqCloudStackBean reqCloudStackBean) throws Exception;
}
