/*
 * Lists error codes as five-digit strings, grouped by the domain they report: product and feature,
 * subscription topics and messages, device registration, software packages, device connection and
 * subscription, and customer or MSISDN lookups.
 */
package com.ai.bss.infrastructure.constant;

/**
 * The first three digits mark the group: 201 for product (20101 to 20107), 202 for topic, message
 * and event, 211 for device (21101 to 21105), 212 for software package and authentication, 220 for
 * connection and subscription, and 230 for customer and MSISDN lookups and calls into other
 * modules. Codes do not appear in numeric order, so a group's members are spread through the
 * class. Because the codes are strings, comparisons use equals, and a leading zero or space would
 * make a different code.
 */
public class DMPCodeConsts {
    /*产品功能相关*/
    /*指定产品不存在*/
    public static final String PRODUCT_NOT_EXIST= "20101";
    /*规格名重复*/
    public static final String SPEC_NAME_EXIST= "20102";
    /*您没有该产品ID的操作权限*/
    public static final String NO_PERMISSION_FOR_PRODUCT= "20103";
    /*行业下存在产品*/
    public static final String INDUSTRY_HAS_PRODUCT= "20104";
    /*特征不存在*/
    public static final String CHARACTER_NOT_EXIST= "20105";
    /*------------------------------------------------------*/
    /*订阅消息相关*/
    /* Topic 不存在*/
    public static final String TOPIC_NOT_EXIST= "20201";
    /* Topic开通过多个对应app */
    public static final String TOPIC_EXIST= "20202";
    /*消息不存在*/
    public static final String MESSAGE_NOT_EXIST= "20203";
    /*事件不存在*/
    public static final String EVENT_NOT_EXIST= "20204";
    /*------------------------------------------------------*/
    /*设备注册相关*/
    /*设备不存在*/
    public static final String DEVICE_NOT_EXIST= "21101";
    /*您没有该设备的操作权限*/
    public static final String NO_PERMISSION_FOR_DEVICE= "21102";
    /*设备不在线*/
    public static final String DEVICE_OFFLINE= "21105";
    /*------------------------------------------------------*/
    /*软件包相关  软件包不存在*/
    public static final String SOFTWARE_NOT_EXIST= "21201";
    /*软件包上传不成功*/
    public static final String FAILED_UPLOAD= "21202";
    /*------------------------------------------------------*/
    /*设备链接相关*/
    /*设备链接不成功*/
    public static final String FAILED_CONNECTION= "22001";
    /*重复订阅*/
    public static final String DUPLICATE_SUBSCRIBE= "22003";
    /*非法的消息类型*/
    public static final String ILLEGAL_TYPE= "22004";
    /*订阅相关 订阅关系不存在*/
    public static final String SUBSCRIBE_NOT_EXIST= "22002";
    /*------------------------------------------------------*/
    /*bmp相关 CUSTOMERID 不存在 */
    public static final String CUSTOMERID_NOT_EXIST= "23001";
    /*MSISDN 不存在*/
    public static final String MSISDN_NOT_EXIST= "23002";
    /*------------------------------------------------------*/
    /*产品下还存在终端*/
    public static final String PRODUCT_HAVE_TERMINAL = "20106";
    /*指定产品不是物模型*/
    public static final String PRODUCT_NOT_PRODUCT = "20107";
    /* terminalSn重复*/
    public static final String DUPLICATE_TERMINALSN = "21103";
    /* 不能删除设备*/
    public static final String CANT_DELETE_DEVICE = "21104";
    /*鉴权失败*/
    public static final String FAILED_AUTH = "21203";
    /*------------------------------------------------------*/

    /*调用其他模块相关*/
    /*设备不在线*/
    public static final String TERMINAL_RESOURCE_DEVICE_NOT_ONLINE_ = "23001";

    /*设备相关操作失败*/
    public static final String TERMINAL_RESOURCE_DEVICE_OPERATION_FAILURE = "23001";

}
