/*
 * Holds the integer codes of the two SMS channels and a name-to-code map, so a channel given by
 * name can be resolved to its code.
 */
package com.zalrelor.sms.constant;

import java.util.HashMap;
import java.util.Map;

/**
 * @Description: 渠道编码
 * @Package: com.zalrelor.sms.constant
 */
public class ChannelConsts {
    public static final Integer ALIYUN_CHANNEL_CODE = 1;
    public static final Integer DAHAN_CHANNEL_CODE = 2;
    public static final Integer DEFAULT_CHANNEL_CODE = ALIYUN_CHANNEL_CODE;
    public static final String ALIYUN_CHANNEL_NAME = "aliyun";
    public static final String DAHAN_CHANNEL_NAME = "dahan";
    /**
     * Filled once by the static block when the class loads; looking up any name other than the two
     * listed returns null.
     */
    public static final Map<String, Integer> ChannelMap = new HashMap<>();
    static {
        ChannelMap.put(ALIYUN_CHANNEL_NAME, ALIYUN_CHANNEL_CODE);
        ChannelMap.put(DAHAN_CHANNEL_NAME, DAHAN_CHANNEL_CODE);
    }
}
