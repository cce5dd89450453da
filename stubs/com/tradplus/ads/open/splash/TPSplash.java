package com.tradplus.ads.open.splash;

import android.content.Context;
import android.view.ViewGroup;

import com.tradplus.ads.base.bean.TPAdError;

/**
 * Stand-in for TradPlus's splash ad; TradPlus is an ad service and is not served here. There is no
 * ad network here, so a load answers "no fill" and nothing is ready. The latest one made is kept
 * with its listener, so that a test can answer as the network would.
 */
public class TPSplash {
    public static TPSplash last;

    public final String adUnitId;
    public SplashAdListener listener;
    public boolean ready = false;

    public TPSplash(Context context, String adUnitId) {
        this.adUnitId = adUnitId;
        last = this;
    }

    public void setAdListener(SplashAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        ready = false;
        listener.onAdLoadFailed(new TPAdError("no fill"));
    }

    public boolean isReady() {
        return ready;
    }

    public void showAd(ViewGroup container) {
        ready = false;
    }
}
