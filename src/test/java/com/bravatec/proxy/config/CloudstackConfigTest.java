/*
 * Checks that the configured CloudStack areas are bound into CloudstackConfig's map keyed by area
 * name: Asia must be the only key, bound as an Asia object that carries its API server URL.
 */
package com.bravatec.proxy.config;

import com.bravatec.proxy.config.entity.Asia;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.cloud.context.scope.refresh.RefreshScope;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;

@SpringBootTest
class CloudstackConfigTest {

    @Autowired
    CloudstackConfig cloudstackConfig;

    @Autowired
    RefreshScope refreshScope;

    @Test
    void configuredAreasLandInTheMapUnderTheirNames() {
        // Refreshes every refresh-scoped bean first, so the map is checked as it stands after a
        // refresh.
        refreshScope.refreshAll();
        assertEquals(java.util.Set.of("Asia"), cloudstackConfig.getCloudstackMap().keySet());
        Asia asia = assertInstanceOf(Asia.class, cloudstackConfig.getCloudstackMap().get("Asia"));
        assertEquals("http://127.0.0.1:8096/client/api", asia.getDeveloperServer());
    }
}
