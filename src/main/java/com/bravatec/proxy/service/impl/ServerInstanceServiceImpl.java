/*
 * Looks up one server instance by id through the inherited MyBatis-Plus service and returns its
 * properties copied into a new DTO, or null when no row matches or anything fails.
 */
package com.bravatec.proxy.service.impl;

import com.bravatec.proxy.mapper.ServerInstanceMapper;
import com.bravatec.proxy.model.dto.ServerInstanceDto;
import com.bravatec.proxy.model.entity.ServerInstance;
import com.bravatec.proxy.service.ServerInstanceService;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;

import org.apache.commons.beanutils.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

/**
 * <p>
 * 实例信息表 服务实现类
 * </p>
 *
 */
@Service
public class ServerInstanceServiceImpl extends ServiceImpl<ServerInstanceMapper, ServerInstance> implements ServerInstanceService {

    @Autowired
    ServerInstanceMapper serverInstanceMapper;

    @Override
    public ServerInstanceDto getServerInstance(Long serverInstanceId){
        try {
            ServerInstance serverInstance = getById(serverInstanceId);
            // StringUtils.isEmpty on an object is true for null, so a missing row returns null
            // here.
            if (StringUtils.isEmpty(serverInstance)){
                return null;
            }
            ServerInstanceDto serverInstanceDto = new ServerInstanceDto();
            // Commons BeanUtils takes the destination first, so this copies same-named properties
            // from the entity into the DTO.
            BeanUtils.copyProperties(serverInstanceDto,serverInstance);
            return serverInstanceDto;
        }catch (Exception e){
            // Errors are printed and swallowed, so callers get null for failures as well as for
            // unknown ids.
            e.printStackTrace();
        }
        return null;
    }
}
