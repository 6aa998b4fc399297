/*
 * Contract for sending an SMS request, either synchronously or semi-synchronously.
 */
package com.zalrelor.sms.client;

import com.zalrelor.sms.response.SendSmsResponse;

public interface SmsClient {

    SendSmsResponse sendSmsSync(SendSmsRequest request);

    SendSmsResponse sendSmsSemiSync(SendSmsRequest request);
}
