/*
 * Spring MVC interceptor that checks POST request bodies before the handler runs. It rejects any
 * body containing an angle bracket by throwing HttpMessageNotReadableException. Other HTTP
 * methods, and bodies without those characters, pass because preHandle otherwise returns true.
 * postHandle and afterCompletion do nothing.
 */
package com.ai.bss.infrastructure.interceptor;

import com.ai.bss.infrastructure.util.RequestWrapper;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.http.converter.HttpMessageNotReadableException;
import org.springframework.web.servlet.HandlerInterceptor;
import org.springframework.web.servlet.ModelAndView;

public class BaseInterceptor implements HandlerInterceptor {
    private static final Logger log = LoggerFactory.getLogger(BaseInterceptor.class);

    @Override
    public boolean preHandle(HttpServletRequest request, HttpServletResponse httpServletResponse, Object object) throws Exception {
        //当post请求时
        String method = request.getMethod();
        // The method name is compared ignoring case, so "post" also counts.
        if (StringUtils.isNotEmpty(method) && method.equalsIgnoreCase("POST")) {
            RequestWrapper requestWrapper = new RequestWrapper(request);
            String body = requestWrapper.getBodyString();
            log.debug("BaseInterceptor param=" + body);

            // Either character alone triggers rejection: a body like {"name":"a>b"} is refused,
            // while an empty body passes.
            if (StringUtils.isNotEmpty(body) && (body.indexOf("<") > -1 || body.indexOf(">") > -1)) {
            		throw new HttpMessageNotReadableException("参数异常，不能包括特殊字符！");
            }
        }

        return true;
    }

    @Override
    public void postHandle(HttpServletRequest request, HttpServletResponse response, Object handler, ModelAndView modelAndView) throws Exception {

    }

    @Override
    public void afterCompletion(HttpServletRequest request, HttpServletResponse response, Object handler, Exception ex) throws Exception {

    }
}
