package com.tradplus.ads.open.reward;

import android.app.Activity;
import android.content.Context;

import com.tradplus.ads.base.bean.TPAdError;

/**
 * Stand-in for TradPlus's rewarded video; TradPlus is an ad service and is not served here. There
 * is no ad network here, so a load answers "no fill" and nothing is ready. The latest one made is
 * kept with its listener, so that a test can answer as the network would.
 */
public class TPReward {
    public static TPReward last;

    public final String adUnitId;
    public RewardAdListener listener;
    public boolean ready = false;

    public TPReward(Context context, String adUnitId) {
        this.adUnitId = adUnitId;
        last = this;
    }

    public void setAdListener(RewardAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        ready = false;
        listener.onAdFailed(new TPAdError("no fill"));
    }

    public boolean isReady() {
        return ready;
    }

    public void showAd(Activity activity, String sceneId) {
        ready = false;
    }
}
