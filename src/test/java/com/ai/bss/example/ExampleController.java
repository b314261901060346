/*
 * Serves three endpoints under /dmp that exercise the library. product checks its id itself and
 * throws BaseException, device delegates to ExampleService's annotated method, and body echoes a
 * posted JSON map so the request-body check can be seen passing or refusing it.
 */
package com.ai.bss.example;

import com.ai.abc.exception.BaseException;
import com.ai.bss.infrastructure.constant.DMPCodeConsts;
import com.ai.bss.infrastructure.constant.ExceptionMsgConsts;
import com.ai.bss.infrastructure.util.CommonUtils;

import java.util.Map;

import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/dmp")
public class ExampleController {
    private final ExampleService exampleService;

    public ExampleController(ExampleService exampleService) {
        this.exampleService = exampleService;
    }

    /*产品id须是数字*/
    @RequestMapping("/product")
    public Object product(@RequestParam String id) {
        // isInteger accepts an empty string, so an empty id passes too and is answered as "product
        // " with nothing after it.
        if (!CommonUtils.isInteger(id)) {
            throw new BaseException(DMPCodeConsts.PRODUCT_NOT_EXIST, ExceptionMsgConsts.paramNotExist("产品" + id));
        }
        return "product " + id;
    }

    @RequestMapping("/device")
    public Object device(@RequestParam String id) {
        return exampleService.device(id);
    }

    @RequestMapping(value = "/body", method = RequestMethod.POST)
    public Object body(@RequestBody Map<String, Object> body) {
        return body;
    }
}
