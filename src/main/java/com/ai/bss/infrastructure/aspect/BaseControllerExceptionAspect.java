/*
 * Wraps each method annotated directly with Spring's RequestMapping so that a thrown BaseException
 * is logged and replaced by an error ResponseResult built from its code, which the caller gets
 * instead of the method's own result. The property bss.base.exception.enable, true when unset,
 * switches this off, and then the call runs unwrapped.
 */
package com.ai.bss.infrastructure.aspect;

import com.ai.abc.exception.BaseException;
import com.ai.bss.infrastructure.protocol.ResponseResult;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Configuration;
import org.springframework.stereotype.Component;

@Component
@Configuration
@Aspect
public class BaseControllerExceptionAspect {
    private final static Logger log = LoggerFactory.getLogger(BaseControllerExceptionAspect.class);

    @Value("${bss.base.exception.enable:true}")
    public Boolean bssBaseExceptionEnable;

    /**
     * 统一异常处理
     * <p>
     * 放在Controller上用
     */
    @Around("@annotation(org.springframework.web.bind.annotation.RequestMapping)")
    public Object around(ProceedingJoinPoint proceedingJoinPoint) throws Throwable {

        Object object = null;
        if (bssBaseExceptionEnable) {
            try {
                object = proceedingJoinPoint.proceed();
            } catch (BaseException e) {
                String methodName = proceedingJoinPoint.getSignature().getName();
                log.error(methodName + " code: " + e.getCode() + " error: " + e.getMessage());
                // Only the code reaches the response, and the message goes only to the log. Any
                // exception other than BaseException is not caught and propagates unchanged.
                object = ResponseResult.error(e.getCode());
            }
        } else {
            object = proceedingJoinPoint.proceed();
        }
        return object;
    }
}
