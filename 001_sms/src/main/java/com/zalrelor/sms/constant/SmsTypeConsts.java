package com.zalrelor.sms.constant;

/**
 * @Description: 短信类型编码
 * @Package: com.zalrelor.sms.constant
 */
public class SmsTypeConsts {
    /**
     * 通知类
     */
    public static final Integer NOTIFY = 1;
    /**
     * 营销类
     */
    public static final Integer POPULARIZE = 2;
    /**
     * 验证码/短信口令
     */
    public static final Integer VERIFICATION = 3;
}
