/*
 * Keeps id counters and push-failure counts in the cache named ssn, which is fetched through
 * CacheFactory on every call. The sequence getters call incr on a fixed key and return its result,
 * and setRedisSeqStartingValue writes a starting value under a key of the caller's choice. Failure
 * counts are stored under PUSH_FAILURE_ followed by the subscriber id. Every method passes cache
 * errors on to its caller.
 */
package com.ai.bss.infrastructure.util;

import com.ai.ipu.cache.CacheFactory;
import com.ai.ipu.cache.redis.IRedisCache;

/**
  * 类名称：RedisSeqUtils 
  * 类描述：redis控制序列值
  *
  */
public class RedisSeqUtils {
	
	public final static String resourceIdSeqKey = "resourceIdSeq"; //资源id自增缓存
    
    public final static String  terminalCommandIdSeqKey= "terminalCommandIdSeq"; //终端命令id自增缓存

    public final static String  terminalEventIdSeqKey= "terminalEventIdSeq"; //终端事件id自增缓存

    /**
     * Joined to a subscriber id, so subscriber 1 is counted under PUSH_FAILURE_1.
     */
    public final static String PUSH_FAILURE="PUSH_FAILURE_";   //推送失败次数
	
	private static final String CACHE_NAME = "ssn";
	
	private static final String cacheClusterName = "ssn";
	
	/**
	 * 获取Redis客户端
	 */
	private static IRedisCache getCache() throws Exception {
		return (IRedisCache)CacheFactory.getCache(CACHE_NAME);
	}
	
	/**
	 * 获取资源主键的自增值
	 */
	public static long getRedisResourceIdSeq() throws Exception{
		return getCache().incr(resourceIdSeqKey);
	}
	
	/**
	 * 获取终端命令主键的自增值
	 */
	public static long getRedisTerminalCommandIdSeq() throws Exception{
		return getCache().incr(terminalCommandIdSeqKey);
	}
	
	/**
	 * 获取终端事件主键的自增值
	 */
	public static long getRedisTerminalEventIdSeq() throws Exception{
		return getCache().incr(terminalEventIdSeqKey);
	}
	
	public static long getRedisNowTime() throws Exception{
		return getCache().incr(terminalEventIdSeqKey);
	}
	
	/**
	 * 根据键获取值
	 */
	public static Object getValueByKey(String key) throws Exception{
		return getCache().get(key);
	}
	
	/**
	 * 设置自增key初始值
	 */
	public static void setRedisSeqStartingValue(String seqKey, long seqValue) throws Exception{
		getCache().put(seqKey, seqValue);
	}
	
	//设置sub推送失败的次数
	public static void setPushFailureTimes(String subscriberId,int times) throws Exception{
		getCache().put(PUSH_FAILURE+subscriberId, times);
	}

	//获取setPushFailureTimes sub推送失败的次数
	public static Object getPushFailureTimes(String subscriberId) throws Exception{
		return getCache().get(PUSH_FAILURE+subscriberId);
	}	

    public static void main(String[] arg) {
		try {
			 // Reads the failure count for subscriber 1 and reports when that key is absent.
			 System.out.println(getCache().get("PUSH_FAILURE_1"));
			 if(getCache().get("PUSH_FAILURE_1")==null) {
				 System.out.println("缓存不存在");
			 }
		} catch (Exception e) {
			e.printStackTrace();
		}
		 
	}
}
