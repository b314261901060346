/*
 * Registers BaseInterceptor for paths under /dmp and /cmp only when the property
 * iot.interceptor.param.check is exactly "1". With its default "0", or any other value, no
 * interceptor is added.
 */
package com.ai.bss.infrastructure.interceptor;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Configuration;
import org.springframework.web.servlet.config.annotation.InterceptorRegistry;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurerAdapter;

@Configuration
public class WebAppConfig extends WebMvcConfigurerAdapter {

    @Value("${iot.interceptor.param.check:0}")
    String paramCheck;

    @Override
    public void addInterceptors(InterceptorRegistry registry) {
        // The empty check runs first, so a null value never reaches equals.
        if (StringUtils.isNotEmpty(paramCheck) && paramCheck.equals("1")) {
            registry.addInterceptor(new BaseInterceptor()).
                    addPathPatterns("/dmp/**").
                    addPathPatterns("/cmp/**");
        }
    }
}
