/*
 * Starts a local HTTP server from UspaOrgServer with the organisations in
 * stubs/uspa/orgs.properties, once for all tests, and checks the USPA name look-ups and HttpUtil's
 * two post methods against it. A second server, built in one test, collects pushed bodies.
 */
package com.ai.bss.infrastructure.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ai.bss.infrastructure.constant.CommonConsts;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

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
        // Port 0 lets the system pick a free port; the url is built from the port actually bound.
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
        // An id absent from the data file answers an empty string, not null, from both look-ups.
        assertEquals("", CommonUtils.getUspaOrgName(url, 99L));
        assertEquals("Sales", CommonUtils.getNewUspaOrgName(url, 2L));
        assertEquals("", CommonUtils.getNewUspaOrgName(url, 99L));
    }

    @Test
    void postsAnswerEmptyOnFailureAndStatusOnPush() {
        // The test expects no server on port 1, so the post fails and sendPostRequest answers an
        // empty string instead of throwing.
        assertEquals("", HttpUtil.sendPostRequest("http://localhost:1/", null, CommonConsts.CHARSET_UTF8));
        assertEquals("200", HttpUtil.sendPostRequestPush(url, "{\"id\":1}"));
    }

    @Test
    void concurrentPushesToOneUrlEachSendTheirOwnMessage() throws Exception {
        Set<String> received = ConcurrentHashMap.newKeySet();
        HttpServer sink = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        sink.createContext("/", exchange -> {
            received.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            // -1 sends the 200 with no body.
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        sink.start();
        String sinkUrl = "http://localhost:" + sink.getAddress().getPort() + "/";
        Set<String> sent = new HashSet<String>();
        ExecutorService threads = Executors.newFixedThreadPool(4);
        // 200 distinct messages go to one url from 4 threads at once; comparing the sets shows
        // that each arrived with its own text and that none was swapped or lost.
        for (int i = 0; i < 200; i++) {
            String msg = "{\"id\":" + i + "}";
            sent.add(msg);
            threads.submit(() -> HttpUtil.sendPostRequestPush(sinkUrl, msg));
        }
        threads.shutdown();
        threads.awaitTermination(30, TimeUnit.SECONDS);
        sink.stop(0);
        assertEquals(sent, received);
    }
}
