/*
 * Integer codes for the SMS categories, numbered 1 for notification, 2 for promotion and 3 for
 * verification.
 */
package com.zalrelor.sms.client.constant;

public class SmsTypeConsts {

    /**
     * 通知类短信
     */
    public static final Integer NOTIFY = 1;

    /**
     * 推广类短信
     */
    public static final Integer POPULARIZE = 2;

    /**
     * 验证码短信
     */
    public static final Integer VERIFICATION = 3;

}
