/*
 * Exercises HostServerService end to end. It inserts two servers, pages and filters them, lists
 * them, then reads, updates, soft-deletes and restores one. A second test checks the error codes
 * for missing input and unknown ids. Pages come back newest first by created date, which is why
 * the second insert waits just over a second. Each test's rows are removed afterwards by area
 * code.
 */
package com.bravatec.proxy.service;

import com.bravatec.common.model.entity.PageResult;
import com.bravatec.common.model.entity.QueryRequest;
import com.bravatec.proxy.model.dto.HostServerDto;
import com.bravatec.proxy.model.entity.HostServer;
import com.bravatec.proxy.model.request.HostServerRequest;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;

import static org.junit.jupiter.api.Assertions.assertEquals;

/**
 * Uses its own area code, so the seeded Asia HOST and PROXY rows stay the only ones of their area.
 */
@SpringBootTest
class HostServerServiceTest {

    private static final String AREA = "HostServerTest";

    @Autowired
    HostServerService hostServerService;

    @AfterEach
    void cleanUp() {
        // Runs after each test and deletes by area code, so both tests start without this area's
        // rows.
        hostServerService.remove(new QueryWrapper<HostServer>().eq("area_code", AREA));
    }

    /**
     * Builds a complete insert request with no id; only serverIp and serverType vary between
     * calls.
     */
    private static HostServerRequest request(String serverIp, String serverType) {
        HostServerRequest request = new HostServerRequest();
        request.setAreaCode(AREA);
        request.setServerIp(serverIp);
        request.setServerPort(22);
        request.setServerUserName("root");
        request.setServerPassword("secret");
        request.setServerType(serverType);
        return request;
    }

    /**
     * Copies the filter into a HashMap because Map.of is immutable, then adds the area so every
     * page stays within this test's rows.
     */
    private PageResult page(int pageSize, Map<String, Object> filter) {
        QueryRequest queryRequest = new QueryRequest();
        queryRequest.setPageSize(pageSize);
        Map<String, Object> parameters = new HashMap<>(filter);
        parameters.put("areaCode", AREA);
        queryRequest.setParameters(parameters);
        return hostServerService.findHostServerPage(queryRequest);
    }

    @Test
    void lifecycle() throws Exception {
        // A code of 200 means the insert succeeded.
        assertEquals(200, hostServerService.insertHostServer(request("127.0.0.11", "HOST")).getCode());
        Thread.sleep(1100); // created_date keeps whole seconds
        assertEquals(200, hostServerService.insertHostServer(request("127.0.0.12", "PROXY")).getCode());

        // Page size 1 over two rows: total still counts both, while rows holds only the newest,
        // 127.0.0.12.
        PageResult newestFirst = page(1, Map.of());
        assertEquals(2, newestFirst.getTotal());
        assertEquals(1, newestFirst.getRows().size());
        // Page rows are HostServerDto objects, so the id and IP are read through its getters.
        HostServerDto newest = (HostServerDto) newestFirst.getRows().get(0);
        assertEquals("127.0.0.12", newest.getServerIp());
        // Filtering by serverType HOST leaves only 127.0.0.11.
        assertEquals(1, page(10, Map.of("serverType", "HOST")).getTotal());

        // The list query returns maps keyed by column name, e.g. server_user_name.
        List<Map<String, Object>> list = hostServerService.findHostServerList(Map.of("areaCode", AREA));
        assertEquals(2, list.size());
        assertEquals("root", list.get(0).get("server_user_name"));

        assertEquals("PROXY", hostServerService.getHostServer(newest.getId()).getServerType());

        // An update request with only id and port set; the read-back below expects port 6080.
        HostServerRequest change = new HostServerRequest();
        change.setId(newest.getId());
        change.setServerPort(6080);
        assertEquals(200, hostServerService.updateHostServer(change).getCode());
        assertEquals(6080, hostServerService.getHostServer(newest.getId()).getServerPort());

        // delHostServer is a soft delete: getById still finds the row, now with isDelete 1.
        assertEquals(200, hostServerService.delHostServer(newest.getId()).getCode());
        assertEquals((byte) 1, hostServerService.getById(newest.getId()).getIsDelete());
        assertEquals(1, page(10, Map.of("isDelete", 0)).getTotal());
        // cancelHostServer undoes the soft delete, setting isDelete back to 0.
        assertEquals(200, hostServerService.cancelHostServer(newest.getId()).getCode());
        assertEquals((byte) 0, hostServerService.getById(newest.getId()).getIsDelete());
    }

    @Test
    void refusals() throws Exception {
        // A null request gives 20011.
        assertEquals(20011, hostServerService.insertHostServer(null).getCode());
        HostServerRequest missing = request("127.0.0.13", "HOST");
        // Id -1 matches no row, so update, delete and restore each give 20012.
        missing.setId(-1L);
        assertEquals(20012, hostServerService.updateHostServer(missing).getCode());
        assertEquals(20012, hostServerService.delHostServer(-1L).getCode());
        assertEquals(20012, hostServerService.cancelHostServer(-1L).getCode());
    }
}
