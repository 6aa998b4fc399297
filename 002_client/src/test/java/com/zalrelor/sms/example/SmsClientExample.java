/*
 * Wires a client context with an initialized SmsClientBean and, from main, sends one message
 * synchronously through a factory-made client, then again semi-synchronously through the bean,
 * printing each status by its SmsStatusConsts name.
 */
package com.zalrelor.sms.example;

import com.zalrelor.sms.client.SendSmsRequest;
import com.zalrelor.sms.client.SmsClient;
import com.zalrelor.sms.client.SmsClientFactory;
import com.zalrelor.sms.client.bean.SmsClientBean;
import com.zalrelor.sms.constant.SmsStatusConsts;
import com.zalrelor.sms.response.SendSmsResponse;

import java.lang.reflect.Field;
import java.util.Date;
import java.util.Properties;

import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;

/**
 * @Description: 客户端示例, arguments: phones content smsType
 * @Package: com.zalrelor.sms.example
 */
@Configuration
@ComponentScan("com.zalrelor.sms.client")
public class SmsClientExample {

    /**
     * Spring runs init right after construction, so the bean is usable as soon as the context is
     * up.
     */
    @Bean(initMethod = "init")
    public SmsClientBean smsClientBean() {
        SmsClientBean smsClientBean = new SmsClientBean();
        smsClientBean.setProperties(new Properties());
        return smsClientBean;
    }

    public static void main(String[] args) throws IllegalAccessException {
        AnnotationConfigApplicationContext context = new AnnotationConfigApplicationContext(SmsClientExample.class);
        SendSmsRequest request = new SendSmsRequest();
        request.setPhones(args[0]);
        request.setContent(args[1]);
        // A non-numeric third argument throws NumberFormatException before anything is sent.
        request.setSmsType(Integer.valueOf(args[2]));

        SmsClient smsClient = context.getBean(SmsClientFactory.class).createSmsClient(new Properties());
        print("sync", smsClient.sendSmsSync(request));

        // Five seconds out; the call returns PENDING at once and the client closes, while the
        // server delivers later.
        request.setSendTime(new Date(System.currentTimeMillis() + 5000));
        print("semi-sync", context.getBean(SmsClientBean.class).sendSmsSemiSync(request));
        context.close();
    }

    /**
     * Finds the public SmsStatusConsts field whose value equals the status and prints its name;
     * with no match, or a null status, the number or null is printed as is.
     */
    private static void print(String mode, SendSmsResponse response) throws IllegalAccessException {
        String status = String.valueOf(response.getStatus());
        for (Field field : SmsStatusConsts.class.getFields()) {
            if (field.get(null).equals(response.getStatus())) {
                status = field.getName();
            }
        }
        System.out.println(mode + ": status=" + status + ", errMsg=" + response.getErrMsg());
    }
}
