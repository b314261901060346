package com.ai.bss.infrastructure.protocol;

/**
 * The unified answer of a request, written as JSON with resultCode and resultMsg.
 */
public class ResponseResult {
    private String resultCode;
    private String resultMsg;

    /*只带错误码，resultMsg为空*/
    public static ResponseResult error(String code) {
        return error(code, null);
    }

    public static ResponseResult error(String code, String msg) {
        ResponseResult result = new ResponseResult();
        result.resultCode = code;
        result.resultMsg = msg;
        return result;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getResultMsg() {
        return resultMsg;
    }
}
