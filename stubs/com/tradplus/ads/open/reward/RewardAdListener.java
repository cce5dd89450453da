package com.tradplus.ads.open.reward;

import com.tradplus.ads.base.bean.TPAdError;

/**
 * Stand-in for TradPlus: how the network answers a rewarded video.
 */
public interface RewardAdListener {
    void onAdFailed(TPAdError error);

    void onAdReward();

    void onAdClosed();

    void onAdVideoError(TPAdError error);
}
