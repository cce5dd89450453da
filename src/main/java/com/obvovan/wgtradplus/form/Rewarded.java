package com.obvovan.wgtradplus.form;

import com.cocos.lib.CocosActivity;
import com.obvovan.wgsdk.WgSDKWrapper;
import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.open.reward.RewardAdListener;
import com.tradplus.ads.open.reward.TPReward;

import org.json.JSONObject;

/**
 * 激励视频. A video is loaded when this is made and again after each show. The script's
 * onRewardedVideo gets 0 when the reward was earned, 1 when the video was closed without it, and 2
 * when nothing could be shown or the video failed.
 */
public class Rewarded {
    private final CocosActivity mainActive;
    private final TPReward tpReward;
    /**
     * Cleared by each show, set by onAdReward, and read when the video closes to choose 0 or 1.
     */
    private boolean rewarded = false;

    public Rewarded(CocosActivity activity, JSONObject config) throws Exception {
        mainActive = activity;
        tpReward = new TPReward(activity, config.getString("TP_REWARD_ID"));
        tpReward.setAdListener(new RewardAdListener() {
            @Override
            public void onAdFailed(TPAdError error) {
                WgSDKWrapper.wgLogErrorInternal("激励视频加载失败 " + error.getErrorMsg());
            }

            @Override
            public void onAdReward() {
                WgSDKWrapper.wgLog("激励视频获得奖励");
                rewarded = true;
            }

            @Override
            public void onAdClosed() {
                ScriptCallback.call("onRewardedVideo", rewarded ? 0 : 1);
                tpReward.loadAd();
            }

            @Override
            public void onAdVideoError(TPAdError error) {
                WgSDKWrapper.wgLogErrorInternal("激励视频播放失败 " + error.getErrorMsg());
                ScriptCallback.call("onRewardedVideo", 2);
                tpReward.loadAd();
            }
        });
        tpReward.loadAd();
    }

    public boolean isVideoReady() {
        return tpReward.isReady();
    }

    public void showRewardedVideoAd() {
        if (!tpReward.isReady()) {
            WgSDKWrapper.wgLog("激励视频未加载");
            // Nothing to show still answers the script, with 2, so it always hears back.
            ScriptCallback.call("onRewardedVideo", 2);
            return;
        }
        // Reset before showing, so a reward from an earlier video cannot turn this close into 0.
        rewarded = false;
        tpReward.showAd(mainActive, "");
    }
}
