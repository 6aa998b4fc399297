/*
 * Wraps an SmsClient obtained from SmsClientFactory so it can be configured as a bean from
 * properties. Callers set the properties, call init, and then send. Both send methods delegate to
 * the created client and throw SmsClientException if init has not run.
 */
package com.zalrelor.sms.client.bean;

import com.zalrelor.sms.client.SendSmsRequest;
import com.zalrelor.sms.client.SmsClient;
import com.zalrelor.sms.client.SmsClientFactory;
import com.zalrelor.sms.client.exception.SmsClientException;
import com.zalrelor.sms.client.util.ClientUtils;
import com.zalrelor.sms.response.SendSmsResponse;

import java.util.Properties;

import org.springframework.beans.factory.annotation.Autowired;

public class SmsClientBean implements SmsClient {

    private SmsClient smsClient;

    private Properties properties;

    @Autowired
    private SmsClientFactory smsClientFactory;

    public Properties getProperties() {
        return properties;
    }

    public void setProperties(Properties properties) {
        this.properties = properties;
    }

    public void init() {
        // Properties may be null when no access key is needed; DefaultSmsClient.init then stores
        // null without reading it.
        if (ClientUtils.needAccessKey() && null == properties) {
            throw new SmsClientException("properties not set");
        }

        smsClient = smsClientFactory.createSmsClient(properties);
    }

    @Override
    public SendSmsResponse sendSmsSync(SendSmsRequest request) {
        // smsClient is set only by init, so this guards against calls made before it.
        if (null == smsClient) {
            throw new SmsClientException("sendSmsSync must be called after SmsClientBean inited");
        }
        return smsClient.sendSmsSync(request);
    }

    @Override
    public SendSmsResponse sendSmsSemiSync(SendSmsRequest request) {
        if (null == smsClient) {
            throw new SmsClientException("sendSmsSync must be called after SmsClientBean inited");
        }
        return smsClient.sendSmsSemiSync(request);
    }
}
