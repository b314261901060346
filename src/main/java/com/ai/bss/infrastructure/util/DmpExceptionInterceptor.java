/*
 * Turns a request body that Spring cannot read into an ordinary error reply for controllers under
 * the com.ai packages. The exception is logged, and a ResponseResult with code 999 and a fixed
 * message about bad parameter format or special characters is written as the response body.
 */
package com.ai.bss.infrastructure.util;

import com.ai.bss.infrastructure.protocol.ResponseResult;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.http.converter.HttpMessageNotReadableException;
import org.springframework.web.bind.annotation.ControllerAdvice;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.ResponseBody;

@ControllerAdvice(basePackages = "com.ai")
public class DmpExceptionInterceptor {
	private static final Logger log = LoggerFactory.getLogger(DmpExceptionInterceptor.class);

	@ExceptionHandler(value = HttpMessageNotReadableException.class)
	@ResponseBody
	public ResponseResult handleValidationBodyException(HttpMessageNotReadableException e) {
		log.error("HttpMessageNotReadableException : " + e.getMessage());
		return ResponseResult.error("999", "传入的参数格式错误或者有特殊字符");
	} 
}
