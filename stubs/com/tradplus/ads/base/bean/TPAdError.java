package com.tradplus.ads.base.bean;

/**
 * Stand-in for TradPlus: why an ad could not be loaded or shown.
 */
public class TPAdError {
    private final String errorMsg;

    public TPAdError(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
