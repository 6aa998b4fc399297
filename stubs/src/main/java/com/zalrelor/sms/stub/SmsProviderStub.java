package com.zalrelor.sms.stub;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * STAND-IN for the SMS providers (Aliyun, Dahan), which cannot be reached here: it logs each delivery and
 * keeps it in DELIVERED as "channel sender phone content".
 */
public class SmsProviderStub {

    private static final Logger LOGGER = LoggerFactory.getLogger(SmsProviderStub.class);

    public static final List<String> DELIVERED = Collections.synchronizedList(new ArrayList<>());

    public static void send(String channel, String sender, String phones, String content) {
        String[] numbers = StringUtils.stripAll(phones.split(","));
        for (String number : numbers) {
            if (!number.matches("\\d+")) {
                throw new IllegalArgumentException("invalid phone number: " + number);
            }
        }
        for (String number : numbers) {
            LOGGER.info("[{}] sms from {} delivered to {}: {}", channel, sender, number, content);
            DELIVERED.add(channel + " " + sender + " " + number + " " + content);
        }
    }
}
