/*
 * Sends a DTO to the CloudStack API of the area it names. The DTO's readable properties become
 * string parameters, and its areaCode picks an AreaBase from the configured map. That area's API
 * key, secret key and server URL are copied into the caller's request bean before
 * ReqCloudStackUtils sends it. The POST and GET methods differ only in the final send call. A
 * blank areaCode gives COMMON_20011, and an area missing from the map gives OAUTH_80004.
 */
package com.bravatec.proxy.service.impl;

import cn.hutool.core.map.MapUtil;

import com.bravatec.common.encryption.entity.ReqCloudStackBean;
import com.bravatec.common.encryption.utils.MapToolUtils;
import com.bravatec.common.encryption.utils.ReqCloudStackUtils;
import com.bravatec.common.model.language.ResultEnum;
import com.bravatec.common.model.response.Result;
import com.bravatec.proxy.config.CloudstackConfig;
import com.bravatec.proxy.config.entity.AreaBase;
import com.bravatec.proxy.service.ReqAdminCloudStackService;

import java.util.Map;

import org.apache.commons.beanutils.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

@Service
public class ReqAdminCloudStackServiceImpl implements ReqAdminCloudStackService {

    @Autowired
    private CloudstackConfig cloudstackConfig;

    @Override
    public <T> Result<T> reqCloudStackPost(T objectDto, ReqCloudStackBean bean) throws Exception {
        // BeanUtils.describe turns each readable property into a string entry, and unset fields
        // become null values; e.g. a DTO with areaCode Asia and id x gives areaCode=Asia and id=x.
        Map<String, String> params = BeanUtils.describe(objectDto);
        // The area code is required before any config lookup; a DTO with no areaCode property also
        // ends here, because MapUtil.getStr returns null for an absent key.
        if (StringUtils.isEmpty(MapUtil.getStr(params, "areaCode"))) {
            return Result.failEnum(ResultEnum.COMMON_20011);
        }
        // Maps area code to area settings; values are cast to AreaBase below, so each entry must
        // be one.
        Map<String, Object> cloudstackMap = cloudstackConfig.getCloudstackMap();
        // Spring's StringUtils.isEmpty(Object) is true for null, so this rejects a missing map and
        // a code with no entry; e.g. areaCode Europe, with only Asia configured, falls through to
        // OAUTH_80004.
        if (!StringUtils.isEmpty(cloudstackMap) && !StringUtils.isEmpty(cloudstackMap.get(MapUtil.getStr(params, "areaCode")))) {
            AreaBase areaBase = (AreaBase) cloudstackMap.get(MapUtil.getStr(params, "areaCode"));
            // The caller's bean is changed in place: afterwards it holds this area's keys, server
            // URL and parameters.
            bean.setApiKey(areaBase.getApiKey());
            bean.setSecretKey(areaBase.getSecretKey());
            bean.setDeveloperServer(areaBase.getDeveloperServer());
            bean.setParams(MapToolUtils.removeNullString(params));
            return ReqCloudStackUtils.sendToCloudStackPost(bean);
        }
        return Result.failEnum(ResultEnum.OAUTH_80004);
    }

    /**
     * Same steps as reqCloudStackPost, with the GET send at the end, so any change to the area
     * lookup has to be made in both methods.
     */
    @Override
    public <T> Result<T> reqCloudStackGet(T objectDto, ReqCloudStackBean bean) throws Exception {
        Map<String, String> params = BeanUtils.describe(objectDto);
        if (StringUtils.isEmpty(MapUtil.getStr(params, "areaCode"))) {
            return Result.failEnum(ResultEnum.COMMON_20011);
        }
        Map<String, Object> cloudstackMap = cloudstackConfig.getCloudstackMap();
        if (!StringUtils.isEmpty(cloudstackMap) && !StringUtils.isEmpty(cloudstackMap.get(MapUtil.getStr(params, "areaCode")))) {
            AreaBase areaBase = (AreaBase) cloudstackMap.get(MapUtil.getStr(params, "areaCode"));
            bean.setApiKey(areaBase.getApiKey());
            bean.setSecretKey(areaBase.getSecretKey());
            bean.setDeveloperServer(areaBase.getDeveloperServer());
            bean.setParams(MapToolUtils.removeNullString(params));
            return ReqCloudStackUtils.sendToCloudStackGet(bean);
        }
        return Result.failEnum(ResultEnum.OAUTH_80004);
    }

}
