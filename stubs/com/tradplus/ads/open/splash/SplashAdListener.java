package com.tradplus.ads.open.splash;

import com.tradplus.ads.base.bean.TPAdError;

/**
 * Stand-in for TradPlus: how the network answers a splash ad.
 */
public interface SplashAdListener {
    void onAdLoadFailed(TPAdError error);

    void onAdClosed();
}
