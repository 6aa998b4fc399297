/*
 * Client-wide helpers: the application name, read once from META-INF/app.properties on the context
 * class path when the class loads, and the switch deciding whether access keys are required.
 */
package com.zalrelor.sms.client.util;

import java.io.InputStream;
import java.util.Properties;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 工具类
 */
public class ClientUtils {

    private static volatile String appName = null;

    private static final String UNKNOWN = "unknown";

    private static final String APP_PROPERTIES_PATH = "META-INF/app.properties";

    private static final String APP_NAME_PROPERTY = "app.name";

    private static final transient Logger LOGGER = LoggerFactory.getLogger(ClientUtils.class);

    static {
        appName = getAppNameInternal();
    }

    /**
     * 获取APP NAME
     */
    public static String getAppName() {
        return appName;
    }

    private static String getAppNameInternal() {
        String appName = UNKNOWN;

        Properties prop = new Properties();
        // A missing file leaves the name as unknown. Any load error is logged and also yields
        // unknown, so getAppName never returns null.
        try (InputStream inputStream = Thread.currentThread().getContextClassLoader().getResourceAsStream(APP_PROPERTIES_PATH)) {

            if (inputStream != null) {
                prop.load(inputStream);
                appName = prop.getProperty(APP_NAME_PROPERTY, UNKNOWN);
            }
        } catch (Exception e) {
            LOGGER.error("读取APP NAME信息错误", e);
            appName = UNKNOWN;
        }

        return appName;

    }

    /**
     * 是否需要access key
     */
    public static boolean needAccessKey() {
        // Always false, so the access key checks in the client classes are skipped.
        return false;
    }

}
