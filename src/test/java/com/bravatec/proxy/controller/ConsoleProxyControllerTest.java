/*
 * Drives the console endpoints through MockMvc. getServerConsole takes an aorta-token header and a
 * JSON body with instance id, area and console token, while exitConsole takes only a console
 * token. The first test opens the same console twice, checks that the noVNC token file holds
 * exactly one line for the token, and then checks that exiting removes that line. The second test
 * checks the error code of each refused request. The console tokens are built as the SHA-256 of
 * the aorta token followed by the instance id.
 */
package com.bravatec.proxy.controller;

import com.bravatec.common.encryption.utils.EncryptSha256Util;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;

import static org.hamcrest.Matchers.allOf;
import static org.hamcrest.Matchers.containsString;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

/**
 * Runs against MariaDB with stubs/seed.sql and the CloudStack and KVM host stand-ins of stubs/up.sh.
 */
@SpringBootTest
@AutoConfigureMockMvc
class ConsoleProxyControllerTest {

    /**
     * Sent as the aorta-token header, and also hashed with the instance id to build the matching
     * console token.
     */
    private static final String AORTA_TOKEN = "console-test-aorta-token";
    private static final Path TOKEN_FILE = Path.of("/data/noVNC/token.conf");

    @Autowired
    MockMvc mockMvc;

    private ResultActions open(String aortaToken, String body) throws Exception {
        return mockMvc.perform(post("/api/serverConsole/console/getServerConsole").header("aorta-token", aortaToken)
                .contentType(MediaType.APPLICATION_JSON).content(body));
    }

    private ResultActions exit(String body) throws Exception {
        return mockMvc.perform(post("/api/serverConsole/console/exitConsole")
                .contentType(MediaType.APPLICATION_JSON).content(body));
    }

    /**
     * Builds the body by concatenation with area Asia; values are not JSON-escaped, so they must
     * not contain quotes.
     */
    private static String request(String serverInstanceId, String consoleToken) {
        return "{\"serverInstanceId\":\"" + serverInstanceId + "\",\"areaCode\":\"Asia\",\"consoleToken\":\"" + consoleToken + "\"}";
    }

    private static List<String> linesOf(String token) throws Exception {
        // Matches lines by prefix, so any line starting with the token is counted.
        return Files.readAllLines(TOKEN_FILE).stream().filter(line -> line.startsWith(token)).collect(Collectors.toList());
    }

    @Test
    void openingTwiceWritesOneTokenLineAndLeavingRemovesIt() throws Exception {
        // SHA-256 of the aorta token followed by instance id 1001, which is the pairing the open
        // call accepts.
        String token = EncryptSha256Util.getSha256Str(AORTA_TOKEN + "1001");
        // Opening twice checks that a repeated open for the same console does not add a second
        // line.
        for (int i = 0; i < 2; i++) {
            open(AORTA_TOKEN, request("1001", token))
                    .andExpect(jsonPath("$.code").value(200))
                    .andExpect(jsonPath("$.data").value(allOf(containsString("https://127.0.0.1:6080/vnc.html"),
                            containsString("token=" + token), containsString("password=vncStub42"))));
        }
        assertEquals(List.of(token + ": 127.0.0.1:5901"), linesOf(token));

        // Exit needs only the console token and must remove the line that open wrote.
        exit("{\"consoleToken\":\"" + token + "\"}").andExpect(jsonPath("$.code").value(200));
        assertEquals(List.of(), linesOf(token));
    }

    @Test
    void refusals() throws Exception {
        String token = EncryptSha256Util.getSha256Str(AORTA_TOKEN + "1001");
        // A body without areaCode gives 20011.
        open(AORTA_TOKEN, "{\"serverInstanceId\":\"1001\",\"consoleToken\":\"" + token + "\"}")
                .andExpect(jsonPath("$.code").value(20011));
        // An empty aorta-token header gives 80002, before the token pairing is checked.
        open("", request("1001", token)).andExpect(jsonPath("$.code").value(80002));
        // A console token hashed from a prefix other than this aorta token gives 10074.
        open(AORTA_TOKEN, request("1001", EncryptSha256Util.getSha256Str("other" + "1001")))
                .andExpect(jsonPath("$.code").value(10074));
        // A correctly paired token for instance 999999 passes the token check but still fails to
        // open, giving 10075.
        open(AORTA_TOKEN, request("999999", EncryptSha256Util.getSha256Str(AORTA_TOKEN + "999999")))
                .andExpect(jsonPath("$.code").value(10075));
        // An exit body without consoleToken gives 20011.
        exit("{}").andExpect(jsonPath("$.code").value(20011));
    }
}
