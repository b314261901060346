package com.ai.ipu.cache.redis;

/**
 * Stand-in for the outside cache framework's Redis cache: only the calls RedisSeqUtils makes.
 */
public interface IRedisCache {
    long incr(String key);

    Object get(String key);

    void put(String key, Object value);
}
