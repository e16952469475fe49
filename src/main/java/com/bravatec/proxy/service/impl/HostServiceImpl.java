/*
 * Fetches one CloudStack host for a HostRequest. It sends the LIST_HOSTS command through
 * ReqAdminCloudStackService and maps the reply into a HostDto. ConsoleProxyServiceImpl uses it to
 * turn a VM's host id into the host's IP address.
 */
package com.bravatec.proxy.service.impl;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bravatec.common.encryption.entity.ReqCloudStackBean;
import com.bravatec.common.model.language.ResultEnum;
import com.bravatec.common.model.response.Result;
import com.bravatec.proxy.constants.CloudStackConstants;
import com.bravatec.proxy.model.dto.HostDto;
import com.bravatec.proxy.model.request.HostRequest;
import com.bravatec.proxy.service.HostService;
import com.bravatec.proxy.service.ReqAdminCloudStackService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

@Service
public class HostServiceImpl implements HostService {

    @Autowired
    private ReqAdminCloudStackService reqAdminCloudStackService;

    @Override
    public HostDto getHosts(HostRequest hostRequest) throws Exception {
        ReqCloudStackBean bean = new ReqCloudStackBean();
        bean.setCommand(CloudStackConstants.LIST_HOSTS);
        // 请求返回参数处理
        Result result = reqAdminCloudStackService.reqCloudStackPost(hostRequest, bean);
        // A null or non-success Result gives null rather than an exception. The data is read as a
        // JSON object holding a 'host' array, and a missing or empty array also gives null.
        if (!StringUtils.isEmpty(result) && ResultEnum.COMMON_SUCCESS.getCode() == result.getCode()) {
            JSONObject jsonObject = JSONObject.parseObject(String.valueOf(result.getData()));
            JSONArray jsonArray = jsonObject.getJSONArray("host");
            if (jsonArray == null || jsonArray.isEmpty()) {
                return null;
            }
            // Only the first host is used. The element is serialized back to a string and parsed
            // again so that fastjson maps its fields onto HostDto.
            String json = JSONObject.toJSONString(jsonArray.getJSONObject(0));
            return JSONObject.parseObject(json, HostDto.class);
        }
        return null;
    }
}
