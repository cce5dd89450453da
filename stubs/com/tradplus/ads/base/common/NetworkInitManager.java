package com.tradplus.ads.base.common;

/**
 * Stand-in for TradPlus's ad network start-up; TradPlus is not served here. It keeps whether the
 * ad networks start with the SDK.
 */
public class NetworkInitManager {
    public static boolean openInit = true;

    public static void setOpenInit(boolean open) {
        openInit = open;
    }
}
