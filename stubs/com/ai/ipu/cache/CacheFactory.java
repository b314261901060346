package com.ai.ipu.cache;

import com.ai.ipu.cache.redis.IRedisCache;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.JedisPool;

/**
 * Stand-in for the outside cache framework's CacheFactory: every cache name is served by the
 * Redis server on localhost:6379, through Jedis. Values are stored as text.
 */
public class CacheFactory {
    private static final JedisPool pool = new JedisPool("localhost", 6379);

    public static IRedisCache getCache(String cacheName) {
        return new IRedisCache() {
            @Override
            public long incr(String key) {
                try (Jedis jedis = pool.getResource()) {
                    return jedis.incr(key);
                }
            }

            @Override
            public Object get(String key) {
                try (Jedis jedis = pool.getResource()) {
                    return jedis.get(key);
                }
            }

            @Override
            public void put(String key, Object value) {
                try (Jedis jedis = pool.getResource()) {
                    jedis.set(key, String.valueOf(value));
                }
            }
        };
    }
}
