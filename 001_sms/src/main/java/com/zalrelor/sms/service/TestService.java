/*
 * Declares one operation that takes a string and returns a string.
 */
package com.zalrelor.sms.service;

public interface TestService {

    String test(String text);
}
