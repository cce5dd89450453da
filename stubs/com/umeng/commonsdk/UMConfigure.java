package com.umeng.commonsdk;

import android.content.Context;

/**
 * Stand-in for Umeng's analytics configuration, which is not served here: it keeps the app key
 * and channel it is given.
 */
public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    public static String appKey;
    public static String channel;
    public static boolean inited = false;

    public static void preInit(Context context, String appkey, String channel) {
        UMConfigure.appKey = appkey;
        UMConfigure.channel = channel;
    }

    public static void init(Context context, String appkey, String channel, int deviceType, String pushSecret) {
        preInit(context, appkey, channel);
        inited = true;
    }
}
