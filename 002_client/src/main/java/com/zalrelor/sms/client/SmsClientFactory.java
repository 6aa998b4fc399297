/*
 * Configures the injected DefaultSmsClient with the given properties and returns it. Every call
 * reconfigures and returns that same instance.
 */
package com.zalrelor.sms.client;

import java.util.Properties;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class SmsClientFactory {

    @Autowired
    private DefaultSmsClient defaultSmsClient;

    public SmsClient createSmsClient(Properties properties) {
        defaultSmsClient.init(properties);
        return defaultSmsClient;
    }
}
