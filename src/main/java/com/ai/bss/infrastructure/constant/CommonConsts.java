/*
 * Holds shared constants: response code and message values, CSV separators and line break, date
 * patterns, organisation type names, a charset name, a zero-comparison tolerance and a length
 * limit. Result codes are the strings "0" and "1", so callers compare them with equals.
 */
package com.ai.bss.infrastructure.constant;

public class CommonConsts {
    /**
     * The private constructor keeps the class from being instantiated, so members are reached
     * statically.
     */
    private CommonConsts() {
    }

    /*请求成功：resultCode = 0*/
    public static final String RESULT_CODE_SUCCESSFUL = "0";
    /*请求失败：resultCode = 1*/
    public static final String RESULT_CODE_FAILED = "1";

    /*请求成功：resultMsg = 成功*/
    public static final String RESULT_MSG_SUCCESSFUL = "成功";
    /*请求失败：resultMsg = 失败*/
    public static final String RESULT_MSG_FAILED = "失败";

    /**
     * "CSV", 列分割符
     */
    public static final String CSV_COLUMN_SEPARATOR = ",";
    /**
     * "CSV", 列分割符
     */
    public static final String CSV_COLUMN_SEPARATOR2 = "|";

    /**
     * "CSV", 换行符
     */
    public static final String CSV_RN = "\r\n";

    /**
     * constant of maximum precision used zero comparision
     */
    public static final double EPSILON = 2.2204e-16;

    /**
     * "DATE FORMAT"
     */
    public static final String DATE_FORMAT_YYYYMMDD_HHMMSS = "yyyyMMdd_HHmmss";

    /**
     * "DATE FORMAT"
     */
    public static final String DATE_FORMAT_YYYYMM = "yyyyMM";

    /**
     * "DATE FORMAT"
     */
    public static final String DATE_FORMAT_YYYYMMDD = "yyyyMMdd";

    /*生成csv文件失败*/
    public static final String RESULT_MSG_CREATE_CSV_FAILED = "生成csv文件失败";

    /**
     * uspa平台的组织类型：平台组织
     */
    public static final String USPA_ORG_TYPE_PLATFORM_ORG = "PLATFORM_ORG";
    /**
     * uspa平台的组织类型：行业组织
     */
    public static final String USPA_ORG_TYPE_INDUSTRY_ORG = "INDUSTRY_ORG";
    /**
     * uspa平台的组织类型：客户组织
     */
    public static final String USPA_ORG_TYPE_CUSTOMER_ORG = "CUSTOMER_ORG";

    /**
     * Charset given by name, usable where an API takes a name, e.g. String.getBytes(CHARSET_UTF8).
     */
    public final static String CHARSET_UTF8 = "UTF-8";

    /**
     * A plain int, so it needs String.valueOf before it can be passed to
     * ExceptionMsgConsts.overLength, which takes its limit as a string.
     */
    public static final int LIMITED_LENGTH_128 = 128;
}
