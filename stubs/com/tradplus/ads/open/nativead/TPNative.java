package com.tradplus.ads.open.nativead;

import android.content.Context;

import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPCustomNativeAd;

/**
 * Stand-in for TradPlus's native ad; TradPlus is an ad service and is not served here. There is no
 * ad network here, so a load answers "no fill" and no ad is loaded. The latest one made is kept
 * with its listener, so that a test can answer as the network would.
 */
public class TPNative {
    public static TPNative last;

    public final String adUnitId;
    public NativeAdListener listener;
    public TPCustomNativeAd nativeAd = null;

    public TPNative(Context context, String adUnitId) {
        this.adUnitId = adUnitId;
        last = this;
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        nativeAd = null;
        listener.onAdLoadFailed(new TPAdError("no fill"));
    }

    public TPCustomNativeAd getNativeAd() {
        return nativeAd;
    }

    public void onDestroy() {
        nativeAd = null;
        listener = null;
    }
}
