/*
 * Applies the same BaseException-to-ResponseResult conversion as the controller aspect to any
 * method carrying EnableMethodBaseException, so ordinary service methods can get it too. It also
 * catches IpuBaseException. For both types the error result keeps the exception's code and its
 * message. The property bss.base.exception.enable, true by default, turns the catching off, and
 * the method then runs with no wrapping.
 */
package com.ai.bss.infrastructure.aspect;

import com.ai.abc.exception.BaseException;
import com.ai.bss.infrastructure.protocol.ResponseResult;
import com.ai.ipu.basic.util.IpuBaseException;

import java.util.HashMap;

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
public class EnableMethodBaseExceptionAspect {
    private final static Logger log = LoggerFactory.getLogger(EnableMethodBaseExceptionAspect.class);

    @Value("${bss.base.exception.enable:true}")
    public Boolean bssBaseExceptionEnable;

    private static HashMap<String, String> columnNameMap = null;
    private static HashMap<String, String> fileNameMap = null;

    /**
     * 统一异常处理
     * <p>
     * 放在普通方法上(针对@EnableMethodBaseException注解方法进行统一异常处理)
     */
    @Around("@annotation(com.ai.bss.infrastructure.annotations.EnableMethodBaseException)")
    public Object aroundServicePoint(ProceedingJoinPoint proceedingJoinPoint) throws Throwable {
        Object object = null;
        log.error("star EnableMethodBaseExceptionAspect 。。。。。");
        // Shares its property key with BaseControllerExceptionAspect, so one setting switches both
        // aspects.
        if (bssBaseExceptionEnable) {
            try {
                object = proceedingJoinPoint.proceed();
            } catch (BaseException e) {
                String methodName = proceedingJoinPoint.getSignature().getName();
                log.error(methodName + "aroundServicePoint BaseException error: " + e.getMessage());
                object = ResponseResult.error(e.getCode(), e.getMessage());
            } catch (IpuBaseException i) {
                String methodName = proceedingJoinPoint.getSignature().getName();
                log.error(methodName + "aroundServicePoint IpuBaseException error: " + i.getMessage());
                object = ResponseResult.error(i.getCode(), i.getMessage());
            }
        } else {
            // On the disabled path, a BaseException or IpuBaseException reaches the caller exactly
            // as thrown.
            object = proceedingJoinPoint.proceed();
        }
        return object;
    }
}
