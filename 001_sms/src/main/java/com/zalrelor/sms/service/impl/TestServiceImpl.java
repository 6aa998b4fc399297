/*
 * Echoes the given text back unchanged, so a remote caller can check that the RMI connection
 * works.
 */
package com.zalrelor.sms.service.impl;

import com.zalrelor.sms.service.TestService;

import org.springframework.stereotype.Service;

/**
 * @Description: 连通性测试
 * @Package: com.zalrelor.sms.service.impl
 */
@Service
public class TestServiceImpl implements TestService {

    @Override
    public String test(String text) {
        return text;
    }
}
