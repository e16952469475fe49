/*
 * Checks the ServerInstance mapper's custom queries and ServerInstanceService.getServerInstance
 * against the database. Two rows are inserted in a test-only area, one with businessStatus 1 and
 * one with 2. Filtering by area and status 1 must match only the first row in every query.
 * Filtering by area alone must list both rows.
 */
package com.bravatec.proxy.mapper;

import com.bravatec.proxy.model.entity.ServerInstance;
import com.bravatec.proxy.service.ServerInstanceService;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;

import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;

import static org.junit.jupiter.api.Assertions.assertEquals;

@SpringBootTest
class ServerInstanceMapperTest {

    /**
     * Every row this test inserts carries this area, and cleanUp deletes by it.
     */
    private static final String AREA = "ServerInstanceTest";

    @Autowired
    ServerInstanceMapper serverInstanceMapper;

    @Autowired
    ServerInstanceService serverInstanceService;

    @AfterEach
    void cleanUp() {
        // Runs after each test, even a failing one, so rows from one run don't affect the next
        // run's counts.
        serverInstanceMapper.delete(new QueryWrapper<ServerInstance>().eq("area_code", AREA));
    }

    private ServerInstance insert(String instanceId, byte businessStatus) {
        ServerInstance serverInstance = new ServerInstance();
        serverInstance.setAreaCode(AREA);
        serverInstance.setInstanceId(instanceId);
        serverInstance.setBusinessStatus(businessStatus);
        // The insert fills in the generated id on the passed object, and the last assertion reads
        // it back through getId.
        serverInstanceMapper.insert(serverInstance);
        return serverInstance;
    }

    @Test
    void queriesHonourTheFilter() throws Exception {
        ServerInstance active = insert("vm-active", (byte) 1);
        insert("vm-stopped", (byte) 2);
        // Status 1 matches only vm-active; the keys are the query parameter names.
        Map<String, Object> filter = Map.of("areaCode", AREA, "businessStatus", 1);

        // Page rows are maps keyed by column name, hence instance_id rather than instanceId.
        assertEquals("vm-active", serverInstanceMapper.findServerInstancePage(filter).get(0).get("instance_id"));
        assertEquals(1, serverInstanceMapper.findServerInstancePage(filter).size());
        assertEquals(1, serverInstanceMapper.findServerInstanceList(filter).size());
        // Without businessStatus the list query returns both rows, so the status filter is
        // optional.
        assertEquals(2, serverInstanceMapper.findServerInstanceList(Map.of("areaCode", AREA)).size());
        assertEquals(1, serverInstanceMapper.getServerInstanceCount(filter));
        assertEquals(1, serverInstanceMapper.queryBusinessPage(filter).size());

        // Reads the row back by its generated id through the service rather than the mapper.
        assertEquals("vm-active", serverInstanceService.getServerInstance(active.getId()).getInstanceId());
    }
}
