package com.zalrelor.sms.client.constant;

/**
 * Property names that DefaultSmsClient.init reads to get the access key pair.
 */
public class PropertyKeyConsts {

    /**
     * access key id
     */
    public static String ACCESS_KEY_ID = "accessKeyId";

    /**
     * access key secret
     */
    public static String ACCESS_KEY_SECRET = "accessKeySecret";
}
