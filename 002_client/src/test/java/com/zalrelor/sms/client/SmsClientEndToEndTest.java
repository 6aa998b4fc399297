/*
 * Runs the RMI server and the example client context in one JVM on a free port, checking sends
 * through the factory and the bean, a down back end, an uninitialized bean and the test service.
 */
package com.zalrelor.sms.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zalrelor.sms.SmsServer;
import com.zalrelor.sms.client.bean.SmsClientBean;
import com.zalrelor.sms.client.constant.SmsTypeConsts;
import com.zalrelor.sms.client.exception.SmsClientException;
import com.zalrelor.sms.constant.SmsStatusConsts;
import com.zalrelor.sms.example.SmsClientExample;
import com.zalrelor.sms.response.SendSmsResponse;
import com.zalrelor.sms.service.TestService;
import com.zalrelor.sms.stub.SmsProviderStub;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.Properties;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.springframework.remoting.rmi.RmiProxyFactoryBean;

public class SmsClientEndToEndTest {

    private static AnnotationConfigApplicationContext server;

    private static AnnotationConfigApplicationContext client;

    @BeforeClass
    public static void start() throws IOException {
        // Both properties must be set before the contexts start: the exporters read sms.rmi.port
        // when built and the client points at that port through sms.service.url.
        System.setProperty("sms.rmi.port", String.valueOf(freePort()));
        System.setProperty("sms.service.url", "rmi://localhost:" + System.getProperty("sms.rmi.port") + "/SmsService");
        server = new AnnotationConfigApplicationContext(SmsServer.class);
        client = new AnnotationConfigApplicationContext(SmsClientExample.class);
    }

    @AfterClass
    public static void stop() {
        client.close();
        server.close();
    }

    @Test
    public void syncSendThroughFactoryReachesProviderWithAppName() {
        SmsClient smsClient = client.getBean(SmsClientFactory.class).createSmsClient(new Properties());
        SendSmsResponse response = smsClient.sendSmsSync(request("13800000000", "sync"));
        assertEquals(SmsStatusConsts.SUCCESS, response.getStatus());
        // Records read channel, sender, phone, content; the sender sms-example is the app name the
        // client supplies.
        assertTrue(SmsProviderStub.DELIVERED.contains("aliyun sms-example 13800000000 sync"));
    }

    @Test
    public void semiSyncSendThroughBeanIsPendingThenDelivered() throws InterruptedException {
        SendSmsResponse response = client.getBean(SmsClientBean.class).sendSmsSemiSync(request("13900000000", "semi"));
        assertEquals(SmsStatusConsts.PENDING, response.getStatus());
        // No sendTime, so the server schedules delivery at once; the sleep gives its thread time
        // to run it.
        Thread.sleep(1000);
        assertTrue(SmsProviderStub.DELIVERED.contains("aliyun sms-example 13900000000 semi"));
    }

    @Test
    public void backEndDownComesBackAsErrMsg() throws IOException {
        // A fresh free port has nothing listening; the client proxy skips lookup at startup, so
        // the context still starts and the failure shows up at the call as an error message.
        System.setProperty("sms.service.url", "rmi://localhost:" + freePort() + "/SmsService");
        try (AnnotationConfigApplicationContext down = new AnnotationConfigApplicationContext(SmsClientExample.class)) {
            String errMsg = down.getBean(SmsClientBean.class).sendSmsSync(request("1", "down")).getErrMsg();
            assertTrue(errMsg, errMsg.startsWith("remote sms service error:"));
        }
    }

    @Test(expected = SmsClientException.class)
    public void beanSendBeforeInitThrows() {
        // Never initialized, unlike the bean in SmsClientExample, whose init runs as its bean init
        // method.
        new SmsClientBean().sendSmsSync(new SendSmsRequest());
    }

    @Test
    public void testServiceAnswersOverRmi() {
        RmiProxyFactoryBean proxy = new RmiProxyFactoryBean();
        proxy.setServiceUrl("rmi://localhost:" + System.getProperty("sms.rmi.port") + "/TestService");
        proxy.setServiceInterface(TestService.class);
        // Looks the service up in the registry now, so a missing binding fails here rather than at
        // the call.
        proxy.afterPropertiesSet();
        assertEquals("ping", ((TestService) proxy.getObject()).test("ping"));
    }

    private static SendSmsRequest request(String phones, String content) {
        SendSmsRequest request = new SendSmsRequest();
        request.setPhones(phones);
        request.setContent(content);
        request.setSmsType(SmsTypeConsts.NOTIFY);
        return request;
    }

    /**
     * Binding to port 0 lets the OS pick a free port, which is released when the socket closes and
     * then reused by the caller.
     */
    private static int freePort() throws IOException {
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }
}
