/*
 * Carries one send request to SmsService; it is Serializable because SmsServer exports that
 * service over RMI.
 */
package com.zalrelor.sms.request;

import java.io.Serializable;
import java.util.Date;

/**
 * @Description: 发送短信请求
 * @Package: com.zalrelor.sms.request
 */
public class SendSmsRequest implements Serializable {

    /**
     * Fixed so serialized instances match across the RMI caller and server.
     */
    private static final long serialVersionUID = 1L;

    private String accessKeyId;

    private String accessKeySecret;

    /**
     * Passed to the provider as the sender, so it appears in each delivery record.
     */
    private String appName;

    /**
     * 手机号, 多个以逗号分隔; 发送时间sendTime为null时立即发送
     */
    private String phones;

    private String content;

    /**
     * Must be one of the three SmsTypeConsts values checked by SmsServiceImpl, or the send fails;
     * null fails too.
     */
    private Integer smsType;

    /**
     * Read only by the semi-sync send; the sync send ignores it.
     */
    private Date sendTime;

    public void setAccessKeyId(String accessKeyId) {
        this.accessKeyId = accessKeyId;
    }

    public void setAccessKeySecret(String accessKeySecret) {
        this.accessKeySecret = accessKeySecret;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getPhones() {
        return phones;
    }

    public void setPhones(String phones) {
        this.phones = phones;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Integer getSmsType() {
        return smsType;
    }

    public void setSmsType(Integer smsType) {
        this.smsType = smsType;
    }

    public Date getSendTime() {
        return sendTime;
    }

    public void setSendTime(Date sendTime) {
        this.sendTime = sendTime;
    }
}
