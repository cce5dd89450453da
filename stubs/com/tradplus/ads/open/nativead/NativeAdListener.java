package com.tradplus.ads.open.nativead;

import com.tradplus.ads.base.bean.TPAdError;

/**
 * Stand-in for TradPlus: how the network answers a native ad.
 */
public interface NativeAdListener {
    void onAdLoadFailed(TPAdError error);
}
