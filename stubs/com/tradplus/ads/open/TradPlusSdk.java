package com.tradplus.ads.open;

import android.content.Context;

/**
 * Stand-in for TradPlus's SDK entry point; TradPlus is an ad service and is not served here. The
 * setters keep what they are given.
 */
public class TradPlusSdk {
    public static String appId;
    public static boolean authUID;
    public static Boolean openPersonalizedAd;
    public static Boolean privacyUserAgree;
    public static Boolean ccpaDoNotSell;

    public static void initSdk(Context context, String tpAppId) {
        appId = tpAppId;
    }

    public static void setAuthUID(Context context, boolean auth) {
        authUID = auth;
    }

    public static void setOpenPersonalizedAd(boolean open) {
        openPersonalizedAd = open;
    }

    public static void setPrivacyUserAgree(boolean agree) {
        privacyUserAgree = agree;
    }

    /**
     * No GDPR choice is stored on this device, so the consent form has not been shown yet.
     */
    public static boolean isFirstShowGDPR(Context context) {
        return true;
    }

    public static void setCCPADoNotSell(Context context, boolean doNotSell) {
        ccpaDoNotSell = doNotSell;
    }
}
