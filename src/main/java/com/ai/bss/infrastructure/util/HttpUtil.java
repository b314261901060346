/*
 * Sends HTTP POST requests with Apache HttpClient in two ways. sendPostRequest builds a new client
 * per call, posts form fields and returns the reply body as text; sendPostRequestPush posts a JSON
 * string through one shared client backed by a connection pool and returns only the status code.
 * The pool, its keep-alive rule and the push timeouts are set up once in static fields, and the
 * push client is created on first use. Both methods log the I/O errors they catch and return an
 * empty string in that case.
 */
package com.ai.bss.infrastructure.util;

import com.ai.bss.infrastructure.constant.CommonConsts;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ConnectionKeepAliveStrategy;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.DefaultConnectionKeepAliveStrategy;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.impl.conn.PoolingHttpClientConnectionManager;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.HttpContext;
import org.apache.http.util.EntityUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
  * 类名称：HttpUtil
  * 类描述：http请求封装类
  *
 */
public class HttpUtil {

    private static final Logger log = LoggerFactory.getLogger(HttpUtil.class);

    /**
     * Used only by the push method: 5 s to connect and 5 s of socket silence before a read fails.
     */
    private static RequestConfig requestConfig = RequestConfig.custom().setSocketTimeout(5000).setConnectTimeout(5000)
            .build();

    /**
     * The parent reads the timeout from the server's Keep-Alive header and returns -1 when there
     * is none; that case becomes 60000 ms, so an idle pooled connection is kept for at most one
     * minute.
     */
    private static ConnectionKeepAliveStrategy kaStrategy = new DefaultConnectionKeepAliveStrategy() {

        @Override
        public long getKeepAliveDuration(HttpResponse response, HttpContext context) {
            long keepAlive = super.getKeepAliveDuration(response, context);
            if (keepAlive == -1) {
                keepAlive = 60000L;// 如果服务器没有设置keep-alive这个参数，我们就把它设置一分钟
            }
            return keepAlive;
        }
    };

    private static PoolingHttpClientConnectionManager clientConnectionManager;

    static {
        clientConnectionManager = new PoolingHttpClientConnectionManager();
        // A pooled connection idle for more than 2000 ms is checked before reuse; at most 50
        // connections in all and 10 to any one host and port.
        clientConnectionManager.setValidateAfterInactivity(2000);
        clientConnectionManager.setMaxTotal(50);
        clientConnectionManager.setDefaultMaxPerRoute(10);
    }

    /**
     * Null until the first push; it then stays open and is shared by every later push call.
     */
    private static CloseableHttpClient httpClientPush = null;

    /**
     * 每次请求新建一个httpClient，请求结束后关闭
     * 
     * @param url
     * @param map
     * @param encoding
     * @return
     */
    public static String sendPostRequest(String url, Map<String, String> map, String encoding) {

        // This client shares no pool with the push client, and it is closed in the finally block
        // whatever happens.
        CloseableHttpClient httpClient = HttpClients.createDefault();

        HttpPost httpPost = new HttpPost(url);
        String body = "";
        try {
            List<BasicNameValuePair> nvps = new ArrayList<BasicNameValuePair>();
            // A null map sends an empty form.
            if (map != null) {
                for (Map.Entry<String, String> entry : map.entrySet()) {
                    nvps.add(new BasicNameValuePair(entry.getKey(), entry.getValue()));
                }
            }
            log.debug("请求地址：" + url);
            log.debug("请求参数：" + map);
            httpPost.setEntity(new UrlEncodedFormEntity(nvps, encoding));
            httpPost.setHeader("Content-type", "application/x-www-form-urlencoded");

            // This local config shadows the static field: 3 s to connect and a 5 s socket timeout.
            RequestConfig requestConfig = RequestConfig.custom().setSocketTimeout(5000).setConnectTimeout(3000).build();// 设置请求和传输超时时间

            httpPost.setConfig(requestConfig);

            CloseableHttpResponse response = httpClient.execute(httpPost);

            // Any status other than 200 leaves body as "", the same result as a failure.
            if (response.getStatusLine().getStatusCode() == 200) {
                HttpEntity entity = response.getEntity();
                if (entity != null) {
                    body = EntityUtils.toString(entity, encoding);
                }
                EntityUtils.consume(entity);
                log.debug("sendPostRequest body" + body);
            }
        } catch (ClientProtocolException e) {
            log.error("ClientProtocolException Exception: " + e);
        } catch (UnsupportedEncodingException e) {
            log.error("UnsupportedEncodingException Exception: " + e);
        } catch (IOException e) {
            log.error("IOException Exception: " + e);
        } finally {
            try {
                httpClient.close();
            } catch (IOException e) {
                log.error("httpClient Exception: " + e);
            }
        }
        return body;
    }

    /**
     * 是一个复用的httpClient，适合在实时或并发度比较高的时候使用
     * 
     * @param url
     * @param msg
     * @return
     */
    public static String sendPostRequestPush(String url, String msg) {
        if (httpClientPush == null) {
            httpClientPush = HttpClients.custom().setConnectionManager(clientConnectionManager)
                    .setKeepAliveStrategy(kaStrategy).build();
        }

        // Each call has its own request, so concurrent pushes to one URL do not share a body.
        HttpPost httpPost = new HttpPost(url);
        CloseableHttpResponse response = null;
        String body = "";
        String status = "";
        try {

            log.debug("请求地址：" + url);
            log.debug("请求参数：" + msg);

            // The message goes out as a raw JSON body in the charset named by
            // CommonConsts.CHARSET_UTF8, not as form fields.
            httpPost.setEntity(new StringEntity(msg, CommonConsts.CHARSET_UTF8));
            httpPost.setHeader("Content-type", "application/json");

            httpPost.setConfig(requestConfig);

            response = httpClientPush.execute(httpPost);

            // Only the status is kept, as text such as "200"; the body is never read, and status
            // stays "" if execute throws.
            status = response.getStatusLine().getStatusCode() + "";
            log.debug("sendPostRequestPush status" + status);

        } catch (ClientProtocolException e) {
            log.error("ClientProtocolException Exception: " + e);
        } catch (UnsupportedEncodingException e) {
            log.error("UnsupportedEncodingException Exception: " + e);
        } catch (IOException e) {
            log.error("IOException Exception: " + e);
        } finally {
            try {
                // Only the response is closed; the shared client and its pool stay open for later
                // pushes.
                if (response != null) {
                    response.close();// 关闭链接
                }
            } catch (IOException e) {
                log.error("httpClient Exception: " + e);
            }
        }
        return status;
    }

}
