/*
 * Send request built by client code; unlike the server's request type it has no app name or access
 * keys and is not Serializable.
 */
package com.zalrelor.sms.client;

import java.util.Date;

/**
 * @Description: 发送短信请求
 * @Package: com.zalrelor.sms.client
 */
public class SendSmsRequest {

    /**
     * 手机号, 多个以逗号分隔; 发送时间sendTime为null时立即发送
     */
    private String phones;

    private String content;

    private Integer smsType;

    /**
     * Only the semi-sync send waits for this time; the sync send delivers at once.
     */
    private Date sendTime;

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
