/*
 * Result of a send, returned over RMI: a status code plus an error message.
 */
package com.zalrelor.sms.response;

import java.io.Serializable;

/**
 * @Description: 发送短信响应
 * @Package: com.zalrelor.sms.response
 */
public class SendSmsResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 状态, 见SmsStatusConsts
     */
    private Integer status;

    /**
     * Null on success and on pending; set to the reason when a send fails.
     */
    private String errMsg;

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }
}
