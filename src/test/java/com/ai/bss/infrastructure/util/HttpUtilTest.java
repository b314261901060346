package com.ai.bss.infrastructure.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.sun.net.httpserver.HttpServer;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import uspa.UspaOrgServer;

/**
 * The USPA look-ups and HttpUtil's posts against the USPA stand-in in stubs/.
 */
class HttpUtilTest {
    static HttpServer uspa;
    static String url;

    @BeforeAll
    static void startUspa() throws Exception {
        uspa = UspaOrgServer.start(0, "stubs/uspa/orgs.properties");
        url = "http://localhost:" + uspa.getAddress().getPort() + "/";
    }

    @AfterAll
    static void stopUspa() {
        uspa.stop(0);
    }

    @Test
    void uspaOrgNames() {
        assertEquals("平台组织", CommonUtils.getUspaOrgName(url, 1L));
        assertEquals("", CommonUtils.getUspaOrgName(url, 99L));
        assertEquals("Sales", CommonUtils.getNewUspaOrgName(url, 2L));
        assertEquals("", CommonUtils.getNewUspaOrgName(url, 99L));
    }

    @Test
    void postsAnswerEmptyOnFailureAndStatusOnPush() {
        assertEquals("", HttpUtil.sendPostRequest("http://localhost:1/", null, "UTF-8"));
        assertEquals("200", HttpUtil.sendPostRequestPush(url, "{\"id\":1}"));
    }
}
