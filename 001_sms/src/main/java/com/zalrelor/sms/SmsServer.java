/*
 * Publishes the scanned SmsService and TestService implementations over RMI, each under its own
 * name in a registry on one shared port, and keeps the process running until the JVM shuts down.
 */
package com.zalrelor.sms;

import com.zalrelor.sms.service.SmsService;
import com.zalrelor.sms.service.TestService;

import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;
import org.springframework.remoting.rmi.RmiServiceExporter;

/**
 * @Description: 短信服务启动类, serves SmsService and TestService over RMI on port sms.rmi.port (default 1099)
 * @Package: com.zalrelor.sms
 */
@Configuration
@ComponentScan("com.zalrelor.sms.service.impl")
public class SmsServer {

    @Bean
    public RmiServiceExporter smsServiceExporter(SmsService smsService) {
        return exporter("SmsService", SmsService.class, smsService);
    }

    @Bean
    public RmiServiceExporter testServiceExporter(TestService testService) {
        return exporter("TestService", TestService.class, testService);
    }

    private static RmiServiceExporter exporter(String name, Class<?> serviceInterface, Object service) {
        RmiServiceExporter exporter = new RmiServiceExporter();
        exporter.setServiceName(name);
        exporter.setServiceInterface(serviceInterface);
        exporter.setService(service);
        // Read when each exporter bean is built, so sms.rmi.port must be set before the context
        // starts; both services land on the same port, 1099 if unset.
        exporter.setRegistryPort(Integer.getInteger("sms.rmi.port", 1099));
        return exporter;
    }

    public static void main(String[] args) throws InterruptedException {
        new AnnotationConfigApplicationContext(SmsServer.class).registerShutdownHook();
        // Joining its own thread never returns, so main blocks while the exporters serve calls.
        Thread.currentThread().join();
    }
}
