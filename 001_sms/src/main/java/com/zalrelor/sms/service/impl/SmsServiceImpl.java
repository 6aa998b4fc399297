/*
 * Validates send requests and hands them to the provider on a channel chosen from the sms.channel
 * system property. Both send methods run check first, and deliver maps provider success or
 * rejection to SUCCESS or FAILED. The semi-sync path schedules deliver and answers PENDING at
 * once, so a later failure reaches only the log.
 */
package com.zalrelor.sms.service.impl;

import com.zalrelor.sms.constant.ChannelConsts;
import com.zalrelor.sms.constant.SmsStatusConsts;
import com.zalrelor.sms.constant.SmsTypeConsts;
import com.zalrelor.sms.request.SendSmsRequest;
import com.zalrelor.sms.response.SendSmsResponse;
import com.zalrelor.sms.service.SmsService;
import com.zalrelor.sms.stub.SmsProviderStub;

import java.util.Arrays;
import java.util.Date;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * @Description: 短信服务; 渠道为sms.channel, 未设置或未知时为默认渠道
 * @Package: com.zalrelor.sms.service.impl
 */
@Service
public class SmsServiceImpl implements SmsService {

    private static final Logger LOGGER = LoggerFactory.getLogger(SmsServiceImpl.class);

    /**
     * One thread runs all scheduled deliveries in due-time order, so a slow delivery holds back
     * the ones after it.
     */
    private final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();

    @Override
    public SendSmsResponse sendSmsSync(SendSmsRequest sendSmsDto) {
        String error = check(sendSmsDto);
        return null != error ? response(SmsStatusConsts.FAILED, error) : deliver(sendSmsDto);
    }

    @Override
    public SendSmsResponse sendSmsSemiSync(SendSmsRequest sendSmsDto) {
        String error = check(sendSmsDto);
        if (null != error) {
            return response(SmsStatusConsts.FAILED, error);
        }
        Date sendTime = sendSmsDto.getSendTime();
        // Milliseconds until sendTime, e.g. a time 700 ms ahead gives 700; a past time gives a
        // negative delay, which the scheduler treats as run now.
        long delay = null == sendTime ? 0 : sendTime.getTime() - System.currentTimeMillis();
        executor.schedule(() -> deliver(sendSmsDto), delay, TimeUnit.MILLISECONDS);
        return response(SmsStatusConsts.PENDING, null);
    }

    /**
     * Checks stop at the first failure; a null smsType is not in the list, so it reports unknown
     * smsType: null.
     */
    private static String check(SendSmsRequest request) {
        if (StringUtils.isBlank(request.getPhones())) {
            return "phones is blank";
        }
        if (StringUtils.isBlank(request.getContent())) {
            return "content is blank";
        }
        if (!Arrays.asList(SmsTypeConsts.NOTIFY, SmsTypeConsts.POPULARIZE, SmsTypeConsts.VERIFICATION)
                .contains(request.getSmsType())) {
            return "unknown smsType: " + request.getSmsType();
        }
        return null;
    }

    private static SendSmsResponse deliver(SendSmsRequest request) {
        // Exact-key lookup: an unset or unknown name gets the default code, and the channel name
        // is then found by searching the map for that code.
        Integer code = ChannelConsts.ChannelMap.getOrDefault(System.getProperty("sms.channel"),
                ChannelConsts.DEFAULT_CHANNEL_CODE);
        String channel = ChannelConsts.ChannelMap.entrySet().stream().filter(entry -> entry.getValue().equals(code))
                .findFirst().get().getKey();
        try {
            SmsProviderStub.send(channel, request.getAppName(), request.getPhones(), request.getContent());
            LOGGER.info("sms to {} on {}: SUCCESS", request.getPhones(), channel);
            return response(SmsStatusConsts.SUCCESS, null);
        } catch (IllegalArgumentException e) {
            LOGGER.warn("sms to {} on {}: FAILED, {}", request.getPhones(), channel, e.getMessage());
            return response(SmsStatusConsts.FAILED, e.getMessage());
        }
    }

    private static SendSmsResponse response(Integer status, String errMsg) {
        SendSmsResponse response = new SendSmsResponse();
        response.setStatus(status);
        response.setErrMsg(errMsg);
        return response;
    }
}
