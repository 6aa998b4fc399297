/*
 * Turns a client-side send request into the service-layer request and hands it to the injected
 * SmsService, in either sync or semi-sync mode. init must run first so the access key pair is
 * loaded from the properties. Each send then checks that the keys are present when ClientUtils
 * requires them and that the service was injected. It copies the keys, the application name and
 * the request fields into a new service request and returns the service's response. A failure
 * inside the service is not rethrown; it comes back as a response carrying an error message.
 */
package com.zalrelor.sms.client;

import com.zalrelor.sms.client.constant.PropertyKeyConsts;
import com.zalrelor.sms.client.exception.SmsClientException;
import com.zalrelor.sms.client.util.ClientUtils;
import com.zalrelor.sms.response.SendSmsResponse;
import com.zalrelor.sms.service.SmsService;

import java.util.Properties;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component("defaultSmsClient")
public class DefaultSmsClient implements SmsClient {

    private static final transient Logger LOGGER = LoggerFactory.getLogger(DefaultSmsClient.class);

    private static final boolean NEED_AUTHENTICATE = false;

    private String accessKeyId;

    private String accessKeySecret;

    private Properties properties;

    @Autowired
    private SmsService smsService;

    /**
     * Stores the properties, then reads both keys only when ClientUtils.needAccessKey is true.
     * Since that method returns false, the keys stay unset and no property is required. When keys
     * are needed, a missing properties object or a missing key throws SmsClientException.
     */
    public void init(Properties properties) {
        this.properties = properties;
        if (!ClientUtils.needAccessKey()) {
            return;
        }

        if (null == this.properties) {
            throw new SmsClientException("properties not set");
        }

        accessKeyId = this.properties.getProperty(PropertyKeyConsts.ACCESS_KEY_ID);
        if (null == accessKeyId) {
            throw new SmsClientException("accessKeyId not set");
        }

        accessKeySecret = this.properties.getProperty(PropertyKeyConsts.ACCESS_KEY_SECRET);
        if (null == accessKeySecret) {
            throw new SmsClientException("accessKeySecret not set");
        }
    }

    @Override
    public SendSmsResponse sendSmsSync(SendSmsRequest request) {
        ensureClientValid();
        // Validation and request building run outside the try. A null request or a failed check
        // here propagates to the caller instead of becoming an error response.
        com.zalrelor.sms.request.SendSmsRequest sendSmsRequest = buildSmsRequest(request);
        // Created up front so the catch block has a response to fill. If smsService throws, the
        // assignment below never happens and this empty response carries the error.
        SendSmsResponse sendSmsResponse = new SendSmsResponse();

        try {
            sendSmsResponse = smsService.sendSmsSync(sendSmsRequest);
            // A null from the service becomes an error response, so callers never receive null.
            if (sendSmsResponse == null) {
                sendSmsResponse = new SendSmsResponse();
                sendSmsResponse.setErrMsg("smsService未返回响应");
                LOGGER.error("smsService未返回响应");
            }
        } catch (Exception e) {
            sendSmsResponse.setErrMsg("remote sms service error:" + e.getMessage());
            LOGGER.error("remote sms service error", e);
        }

        return sendSmsResponse;
    }

    /**
     * Same validation and error handling as sendSmsSync; only the service method called differs.
     */
    @Override
    public SendSmsResponse sendSmsSemiSync(SendSmsRequest request) {
        ensureClientValid();
        com.zalrelor.sms.request.SendSmsRequest sendSmsRequest = buildSmsRequest(request);
        SendSmsResponse sendSmsResponse = new SendSmsResponse();

        try {
            sendSmsResponse = smsService.sendSmsSemiSync(sendSmsRequest);
            if (sendSmsResponse == null) {
                sendSmsResponse = new SendSmsResponse();
                sendSmsResponse.setErrMsg("smsService未返回响应");
                LOGGER.error("smsService未返回响应");
            }
        } catch (Exception e) {
            sendSmsResponse.setErrMsg("remote sms service error:" + e.getMessage());
            LOGGER.error("remote sms service error", e);
        }

        return sendSmsResponse;
    }

    /**
     * Checks the keys with isBlank, so empty or whitespace-only keys fail here even though init
     * accepted them as non-null. A null smsService, such as on an instance Spring did not wire,
     * also throws.
     */
    private void ensureClientValid() {
        if (ClientUtils.needAccessKey()) {
            if (StringUtils.isBlank(accessKeyId)) {
                throw new SmsClientException("accessKeyId not set");
            }
            if (StringUtils.isBlank(accessKeySecret)) {
                throw new SmsClientException("accessKeySecret not set");
            }
        }

        if (null == smsService) {
            throw new SmsClientException("sms service is not ready");
        }
    }

    /**
     * Keys are copied as they are and may be null when access keys are not needed. The app name is
     * the value ClientUtils loaded once when its class was initialized.
     */
    private com.zalrelor.sms.request.SendSmsRequest buildSmsRequest(SendSmsRequest request) {
        com.zalrelor.sms.request.SendSmsRequest sendSmsRequest = new com.zalrelor.sms.request.SendSmsRequest();
        sendSmsRequest.setAccessKeyId(accessKeyId);
        sendSmsRequest.setAccessKeySecret(accessKeySecret);
        sendSmsRequest.setAppName(ClientUtils.getAppName());
        sendSmsRequest.setPhones(request.getPhones());
        sendSmsRequest.setContent(request.getContent());
        sendSmsRequest.setSmsType(request.getSmsType());
        sendSmsRequest.setSendTime(request.getSendTime());

        return sendSmsRequest;
    }
}
