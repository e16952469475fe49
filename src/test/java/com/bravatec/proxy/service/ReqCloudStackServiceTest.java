/*
 * Calls ReqCloudStackService and ReqAdminCloudStackService with a listHosts command. A GET through
 * ReqCloudStackService for area Asia must succeed, and the first host in its list must have IP
 * 127.0.0.1. Area Europe must give 80004 and a null area 20011. The admin service must refuse
 * Europe for both POST and GET. HostService.getHosts must return null for an unknown host id.
 */
package com.bravatec.proxy.service;

import com.alibaba.fastjson.JSONObject;
import com.bravatec.common.encryption.entity.ReqCloudStackBean;
import com.bravatec.common.model.response.Result;
import com.bravatec.proxy.model.request.HostRequest;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

/**
 * Runs against the CloudStack stand-in of stubs/up.sh.
 */
@SpringBootTest
class ReqCloudStackServiceTest {

    @Autowired
    ReqCloudStackService reqCloudStackService;

    @Autowired
    ReqAdminCloudStackService reqAdminCloudStackService;

    @Autowired
    HostService hostService;

    /**
     * A fresh bean is built for each call because the admin service writes the area's keys, URL
     * and parameters into the bean it is given.
     */
    private static ReqCloudStackBean listHosts() {
        ReqCloudStackBean bean = new ReqCloudStackBean();
        bean.setCommand("listHosts");
        return bean;
    }

    @Test
    void unsignedCallReachesTheConfiguredAreaAndRefusesOthers() throws Exception {
        HostRequest hostRequest = new HostRequest();
        hostRequest.setAreaCode("Asia");
        hostRequest.setId("9a8b7c6d-0001-4e5f-8a9b-000000000001");
        Result<HostRequest> result = reqCloudStackService.reqCloudStackGet(hostRequest, listHosts());
        assertEquals(200, result.getCode());
        // The result data is turned into a string and parsed again as JSON before reading
        // host[0].ipaddress.
        JSONObject data = JSONObject.parseObject(String.valueOf(result.getData()));
        assertEquals("127.0.0.1", data.getJSONArray("host").getJSONObject(0).getString("ipaddress"));

        // The same DTO is reused with only the area changed; Europe has no configured entry.
        hostRequest.setAreaCode("Europe");
        assertEquals(80004, reqCloudStackService.reqCloudStackPost(hostRequest, listHosts()).getCode());
        // A null area fails the required-parameter check with 20011, before any area lookup.
        hostRequest.setAreaCode(null);
        assertEquals(20011, reqCloudStackService.reqCloudStackPost(hostRequest, listHosts()).getCode());
    }

    @Test
    void signedCallRefusesUnconfiguredAreaAndFindsNoUnknownHost() throws Exception {
        HostRequest hostRequest = new HostRequest();
        hostRequest.setAreaCode("Europe");
        // Europe is not in the area map, so the admin service returns OAUTH_80004 from both
        // methods before any HTTP call is made.
        assertEquals(80004, reqAdminCloudStackService.reqCloudStackPost(hostRequest, listHosts()).getCode());
        assertEquals(80004, reqAdminCloudStackService.reqCloudStackGet(hostRequest, listHosts()).getCode());
        hostRequest.setAreaCode("Asia");
        hostRequest.setId("no-such-host");
        // Asia is configured, but the id matches no host, so the lookup yields null.
        assertNull(hostService.getHosts(hostRequest));
    }
}
