package com.obvovan.wgtradplus.form;

import com.cocos.lib.CocosActivity;
import com.obvovan.wgsdk.WgSDKWrapper;
import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPCustomNativeAd;
import com.tradplus.ads.open.nativead.NativeAdListener;
import com.tradplus.ads.open.nativead.TPNative;

import org.json.JSONObject;

/**
 * 原生插屏, drawn by the game itself. An ad is loaded when this is made and again after each show;
 * the shown one stays until the next show, for the player's click on it.
 */
public class Native {
    private final TPNative tpNative;
    private TPCustomNativeAd shownAd = null;

    public Native(CocosActivity activity, JSONObject config) throws Exception {
        tpNative = new TPNative(activity, config.getString("TP_NATIVE_ID"));
        tpNative.setAdListener(new NativeAdListener() {
            @Override
            public void onAdLoadFailed(TPAdError error) {
                WgSDKWrapper.wgLogErrorInternal("插屏加载失败 " + error.getErrorMsg());
            }
        });
        tpNative.loadAd();
    }

    /**
     * Hands the loaded ad's material to the script's onNative, for example
     * callback({"title":...,"text":...,"imageUrl":...});.
     */
    public void showNative() {
        TPCustomNativeAd ad = tpNative.getNativeAd();
        if (ad == null) {
            WgSDKWrapper.wgLog("插屏未加载");
            return;
        }
        try {
            JSONObject material = new JSONObject();
            material.put("title", ad.getTitle());
            material.put("text", ad.getText());
            material.put("imageUrl", ad.getImageUrl());
            // Set only once the material is built, so a failed put leaves the earlier ad as the
            // click target.
            shownAd = ad;
            ScriptCallback.call("onNative", material);
        } catch (Exception e) {
            WgSDKWrapper.wgLogErrorInternal("插屏显示失败" + e.getMessage());
        }
        // Reloads whether or not the script was reached; the ad just handed over stays in shownAd
        // for doClick.
        tpNative.loadAd();
    }

    public void doClick() {
        // A click before any show, or after onDestroy, does nothing.
        if (shownAd == null) {
            return;
        }
        WgSDKWrapper.wgLog("插屏点击");
        shownAd.performClick();
    }

    public void onDestroy() {
        shownAd = null;
        tpNative.onDestroy();
    }
}
