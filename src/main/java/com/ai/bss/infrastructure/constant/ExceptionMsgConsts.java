/*
 * Builds Chinese user-facing error messages from two fixed strings and from static helpers that
 * join a caller-supplied name or limit to a fixed phrase.
 */
package com.ai.bss.infrastructure.constant;

public class ExceptionMsgConsts {
    public static final String PARAM_NOT_NULL = "参数不得为空!";

    public static final String SERVER_EXCEPTION = "服务异常";

    /*参数不存在*/
    public static String paramNotExist(String param) {
        // This is plain concatenation, so a null param yields the text null in the message.
        return param + "不存在！";
    }

    /*参数不得为空*/
    public static String paramNotNull(String param) {
        return param + "不得为空！";
    }

    /*参数没有该权限*/
    public static String paramNotPermissions(String param) {
        return "没有该" + param + "的操作权限！";
    }

    /*参数不能重复*/
    public static String duplicateParam(String param) {
        return param + "不能重复！";
    }

    /*参数不合法*/
    public static String illegalParam(String param) {
        return param + "不合法！";
    }

    /*超出长度*/
    public static String overLength(String param, String maxLength) {
        // Both arguments are strings, and overLength("name", "128") gives "name超出长度128限制!".
        return param + "超出长度" + maxLength + "限制!";
    }

    /*长度必须是这么多位数*/
    public static String requiredLength(String param, String length) {
        return param + "长度必须是" + length + "位数字!";
    }
}
