package com.github.gzuliyujiang.oaid;

import android.app.Application;
import android.content.Context;
import android.provider.Settings;

/**
 * Stand-in for the OAID device identifier library, which is not served here. This device has no
 * vendor OAID service, so the OAID is "".
 */
public class DeviceIdentifier {
    private static Application application;

    public static void register(Application app) {
        application = app;
    }

    public static String getAndroidID(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getOAID(Context context) {
        return "";
    }
}
