package com.zalrelor.sms.service;

import com.zalrelor.sms.request.SendSmsRequest;
import com.zalrelor.sms.response.SendSmsResponse;

/**
 * @Package: com.zalrelor.sms.service
 */
public interface SmsService {

    /**
     * 同步发送短信
     */
    SendSmsResponse sendSmsSync(SendSmsRequest sendSmsDto);

    /**
     * 半同步发送短信
     */
    SendSmsResponse sendSmsSemiSync(SendSmsRequest sendSmsDto);
}
