/*
 * Mapper for ServerInstance entities: it inherits SuperMapper's operations and declares four
 * queries that each take a String-keyed parameter map. Three of them return rows as column-name
 * maps, and the count query returns a single Integer.
 */
package com.bravatec.proxy.mapper;

import com.bravatec.common.model.mapper.SuperMapper;
import com.bravatec.proxy.model.entity.ServerInstance;

import java.util.List;
import java.util.Map;

public interface ServerInstanceMapper extends SuperMapper<ServerInstance> {

    /**
     * 获取实例列表
     */
    List<Map<String, Object>> findServerInstancePage(Map<String, Object> paramsMap);

    /**
     * 查询实例列表
     */
    List<Map<String, Object>> findServerInstanceList(Map<String, Object> paramsMap);

    /**
     * 统计实例数量
     */
    Integer getServerInstanceCount(Map<String, Object> paramsMap);

    /**
     * 查询业务列表
     */
    List<Map<String, Object>> queryBusinessPage(Map<String, Object> paramsMap);

}
