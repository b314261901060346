/*
 * Integration tests of RedisSeqUtils' sequence and push-failure counters; their data stays in
 * Redis between runs.
 */
package com.ai.bss.infrastructure.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

/**
 * Runs against the Redis server on localhost:6379.
 */
class RedisSeqUtilsTest {

    @Test
    void sequenceGoesOnFromItsStartingValue() throws Exception {
        // Resetting the start to 100 makes the next values 101 and 102 on every run, whatever
        // earlier runs left behind.
        RedisSeqUtils.setRedisSeqStartingValue(RedisSeqUtils.terminalCommandIdSeqKey, 100);
        assertEquals(101, RedisSeqUtils.getRedisTerminalCommandIdSeq());
        assertEquals(102, RedisSeqUtils.getRedisTerminalCommandIdSeq());
        assertEquals("102", RedisSeqUtils.getValueByKey(RedisSeqUtils.terminalCommandIdSeqKey));
    }

    @Test
    void pushFailureTimesAreStoredAndAbsentIsNull() throws Exception {
        RedisSeqUtils.setPushFailureTimes("test-1", 3);
        assertEquals("3", RedisSeqUtils.getPushFailureTimes("test-1"));
        // A key made from the current time is absent, so reading it gives null.
        assertNull(RedisSeqUtils.getPushFailureTimes("test-" + System.nanoTime()));
    }
}
