/*
 * Drives SmsServiceImpl directly, without RMI, and checks the provider's shared DELIVERED list to
 * see what was sent on which channel.
 */
package com.zalrelor.sms.service.impl;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.zalrelor.sms.constant.SmsStatusConsts;
import com.zalrelor.sms.constant.SmsTypeConsts;
import com.zalrelor.sms.request.SendSmsRequest;
import com.zalrelor.sms.response.SendSmsResponse;
import com.zalrelor.sms.service.SmsService;
import com.zalrelor.sms.stub.SmsProviderStub;

import java.util.Date;

import org.junit.Before;
import org.junit.Test;

public class SmsServiceImplTest {

    private final SmsService smsService = new SmsServiceImpl();

    /**
     * DELIVERED and sms.channel are JVM-wide, so each test starts from an empty list and the
     * default channel.
     */
    @Before
    public void reset() {
        SmsProviderStub.DELIVERED.clear();
        System.clearProperty("sms.channel");
    }

    @Test
    public void syncSendDeliversToEachNumberOnChannelFromSetting() {
        // The space after the comma is stripped by the provider, giving two records, one per
        // number.
        SendSmsResponse response = smsService.sendSmsSync(request("13800000000, 13900000000", "hi"));
        assertEquals(SmsStatusConsts.SUCCESS, response.getStatus());
        assertNull(response.getErrMsg());
        System.setProperty("sms.channel", "dahan");
        smsService.sendSmsSync(request("1", "hi"));
        // Channel names match case-sensitively: Dahan is unknown and falls back to the default,
        // aliyun.
        System.setProperty("sms.channel", "Dahan");
        smsService.sendSmsSync(request("2", "hi"));
        assertEquals(asList("aliyun app 13800000000 hi", "aliyun app 13900000000 hi", "dahan app 1 hi", "aliyun app 2 hi"),
                SmsProviderStub.DELIVERED);
    }

    @Test
    public void semiSyncSendIsPendingThenDeliveredAtSendTime() throws InterruptedException {
        SendSmsRequest later = request("1", "hi");
        // Due 700 ms out: nothing is delivered at 300 ms, and by 1500 ms the scheduler has run it.
        later.setSendTime(new Date(System.currentTimeMillis() + 700));
        assertEquals(SmsStatusConsts.PENDING, smsService.sendSmsSemiSync(later).getStatus());
        Thread.sleep(300);
        assertEquals(asList(), SmsProviderStub.DELIVERED);
        Thread.sleep(1200);
        assertEquals(asList("aliyun app 1 hi"), SmsProviderStub.DELIVERED);
    }

    @Test
    public void rejectedRequestFailsWithMessageAndSendsNothing() {
        SendSmsRequest unknownType = request("1", "hi");
        unknownType.setSmsType(9);
        assertFailed(smsService.sendSmsSync(request(" ", "hi")), "phones is blank");
        // Semi-sync rejects invalid input the same way, failing at once instead of answering
        // PENDING.
        assertFailed(smsService.sendSmsSemiSync(request("1", "")), "content is blank");
        assertFailed(smsService.sendSmsSync(unknownType), "unknown smsType: 9");
        // The provider checks every number before recording any, so the valid 1 is not delivered
        // either and DELIVERED stays empty.
        assertFailed(smsService.sendSmsSync(request("1,12ab", "hi")), "invalid phone number: 12ab");
        assertEquals(asList(), SmsProviderStub.DELIVERED);
    }

    /**
     * Builds a request that passes check, with app name app, so deliveries read channel app phone
     * content.
     */
    private static SendSmsRequest request(String phones, String content) {
        SendSmsRequest request = new SendSmsRequest();
        request.setAppName("app");
        request.setPhones(phones);
        request.setContent(content);
        request.setSmsType(SmsTypeConsts.NOTIFY);
        return request;
    }

    private static void assertFailed(SendSmsResponse response, String errMsg) {
        assertEquals(SmsStatusConsts.FAILED, response.getStatus());
        assertEquals(errMsg, response.getErrMsg());
    }
}
