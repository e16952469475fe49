/*
 * Adds a DTO lookup by id to the MyBatis-Plus IService for ServerInstance. That lookup starts the
 * console flow in ConsoleProxyServiceImpl.
 */
package com.bravatec.proxy.service;

import com.bravatec.proxy.model.dto.ServerInstanceDto;
import com.bravatec.proxy.model.entity.ServerInstance;
import com.baomidou.mybatisplus.extension.service.IService;

/**
 * <p>
 * 实体对象 服务类
 * </p>
 *
 */
public interface ServerInstanceService extends IService<ServerInstance> {

    ServerInstanceDto getServerInstance(Long serverInstanceId) throws Exception;
}
