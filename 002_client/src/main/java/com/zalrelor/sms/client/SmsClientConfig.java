package com.zalrelor.sms.client;

import com.zalrelor.sms.service.SmsService;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.remoting.rmi.RmiProxyFactoryBean;

/**
 * @Description: 远程短信服务, looked up at the first call: the application starts while the back end is down
 * @Package: com.zalrelor.sms.client
 */
@Configuration
public class SmsClientConfig {

    @Bean
    public RmiProxyFactoryBean smsService(@Value("${sms.service.url:rmi://localhost:1099/SmsService}") String url) {
        RmiProxyFactoryBean proxy = new RmiProxyFactoryBean();
        proxy.setServiceUrl(url);
        proxy.setServiceInterface(SmsService.class);
        proxy.setLookupStubOnStartup(false);
        proxy.setRefreshStubOnConnectFailure(true);
        return proxy;
    }
}
