/*
 * Mapper for host_server rows: it inherits SuperMapper's operations for HostServer and adds two
 * queries driven by a String-keyed parameter map.
 */
package com.bravatec.proxy.mapper;

import com.bravatec.common.model.mapper.SuperMapper;
import com.bravatec.proxy.model.dto.HostServerDto;
import com.bravatec.proxy.model.entity.HostServer;

import java.util.List;
import java.util.Map;

public interface HostServerMapper extends SuperMapper<HostServer> {

    /**
     * Returns typed HostServerDto rows, whereas findHostServerList returns each row as a raw
     * column map.
     */
    List<HostServerDto> findHostServerPage(Map<String, Object> paramsMap);

    /**
     * 查询主机列表
     */
    List<Map<String, Object>> findHostServerList(Map<String, Object> paramsMap);

}
