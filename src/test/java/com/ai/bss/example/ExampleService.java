/*
 * Holds one method under EnableMethodBaseException that never returns normally, so every call
 * shows how the method aspect answers a thrown exception.
 */
package com.ai.bss.example;

import com.ai.abc.exception.BaseException;
import com.ai.bss.infrastructure.annotations.EnableMethodBaseException;
import com.ai.bss.infrastructure.constant.DMPCodeConsts;
import com.ai.bss.infrastructure.constant.ExceptionMsgConsts;
import com.ai.bss.infrastructure.util.CommonUtils;
import com.ai.ipu.basic.util.IpuBaseException;

import org.springframework.stereotype.Service;

@Service
public class ExampleService {

    /*非数字的设备id不合法，其余的设备都不存在*/
    @EnableMethodBaseException
    public Object device(String id) {
        // An empty id counts as an integer here and reaches the BaseException below.
        if (!CommonUtils.isInteger(id)) {
            throw new IpuBaseException(DMPCodeConsts.ILLEGAL_TYPE, ExceptionMsgConsts.illegalParam("设备" + id));
        }
        throw new BaseException(DMPCodeConsts.DEVICE_NOT_EXIST, ExceptionMsgConsts.paramNotExist("设备" + id));
    }
}
