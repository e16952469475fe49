/*
 * Declares paged and list queries plus get, insert, update, soft delete and restore for HostServer
 * records, on top of MyBatis-Plus IService. The Long arguments are record ids.
 * HostServerServiceImpl answers a missing record with null from getHostServer, and with a
 * COMMON_20012 failure from update, delete and restore.
 */
package com.bravatec.proxy.service;

import com.bravatec.common.model.entity.PageResult;
import com.bravatec.common.model.entity.QueryRequest;
import com.bravatec.common.model.response.Result;
import com.bravatec.proxy.model.dto.HostServerDto;
import com.bravatec.proxy.model.entity.HostServer;
import com.bravatec.proxy.model.request.HostServerRequest;
import com.baomidou.mybatisplus.extension.service.IService;

import java.util.List;
import java.util.Map;

public interface HostServerService extends IService<HostServer> {

    PageResult findHostServerPage(QueryRequest queryRequest);

    List<Map<String, Object>> findHostServerList(Map<String, Object> parameters);

    HostServerDto getHostServer(Long hostServerId);

    Result insertHostServer(HostServerRequest hostServerRequest) throws Exception;

    Result updateHostServer(HostServerRequest hostServerRequest) throws Exception;

    Result delHostServer(Long hostServerId) throws Exception;

    Result cancelHostServer(Long hostServerId) throws Exception;
}
