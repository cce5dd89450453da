package com.tradplus.ads.base;

/**
 * Stand-in for TradPlus's global settings; TradPlus is an ad service and is not served here. It
 * keeps the WeChat app ID it is given.
 */
public class GlobalTradPlus {
    private static final GlobalTradPlus instance = new GlobalTradPlus();

    public String wxAppId;

    public static GlobalTradPlus getInstance() {
        return instance;
    }

    public void setWxAppId(String wxAppId) {
        this.wxAppId = wxAppId;
    }
}
