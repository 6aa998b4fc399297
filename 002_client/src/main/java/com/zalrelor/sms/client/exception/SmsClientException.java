/*
 * Unchecked client error with a message; the end-to-end test expects it from an uninitialized
 * client bean.
 */
package com.zalrelor.sms.client.exception;

/**
 * @Description: 短信客户端异常
 * @Package: com.zalrelor.sms.client.exception
 */
public class SmsClientException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public SmsClientException(String message) {
        super(message);
    }
}
