/*
 * Integer status codes for an SMS, numbered 0 to 3.
 */
package com.zalrelor.sms.constant;

public class SmsStatusConsts {
    public static final Integer PENDING = 0;
    public static final Integer ASSIGNED = 1;
    public static final Integer SUCCESS = 2;
    public static final Integer FAILED = 3;
}
