/*
 * Fetches one virtual machine from CloudStack by posting the list command together with the
 * caller's VmRequest through the admin request service, then maps the first returned machine into
 * a VmDto. Null means no result, a non-success code, or no matching machine; exceptions from the
 * request or the parsing reach the caller.
 */
package com.bravatec.proxy.service.impl;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bravatec.common.encryption.entity.ReqCloudStackBean;
import com.bravatec.common.model.language.ResultEnum;
import com.bravatec.common.model.response.Result;
import com.bravatec.proxy.constants.CloudStackConstants;
import com.bravatec.proxy.model.dto.VmDto;
import com.bravatec.proxy.model.request.VmRequest;
import com.bravatec.proxy.service.ReqAdminCloudStackService;
import com.bravatec.proxy.service.VmService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

@Service
public class VmServiceImpl implements VmService {
    @Autowired
    private ReqAdminCloudStackService reqAdminCloudStackService;

    @Override
    public VmDto getVirtualMachines(VmRequest vmRequest) throws Exception{
        ReqCloudStackBean bean = new ReqCloudStackBean();
        //需调用命令
        bean.setCommand(CloudStackConstants.LIST_VM);
        Result result = reqAdminCloudStackService.reqCloudStackPost(vmRequest,bean);

        if (!StringUtils.isEmpty(result) && ResultEnum.COMMON_SUCCESS.getCode() == result.getCode()){
            // The data is turned into text and reparsed, so it must be a JSON object whose
            // virtualmachine key holds the list.
            JSONObject jsonObject = JSONObject.parseObject(String.valueOf(result.getData()));
            JSONArray jsonArray = jsonObject.getJSONArray("virtualmachine");
            // no matching virtual machine
            if (jsonArray == null || jsonArray.isEmpty()){
                return null;
            }
            // Only the first match is used; it is reserialized so VmDto fields bind by JSON name.
            String json = JSONObject.toJSONString(jsonArray.getJSONObject(0));
            return JSONObject.parseObject(json,VmDto.class);
        }
        return null;
    }
}
