/*
 * showSplash and the close listener share the container field, and each touches it only inside
 * runOnUiThread, so the view is created and removed in posting order on the UI thread. The
 * constructor starts a load, and each close starts another. A failed load starts no new one here.
 */
package com.obvovan.wgtradplus.form;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.cocos.lib.CocosActivity;
import com.obvovan.wgsdk.WgSDKWrapper;
import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.open.splash.SplashAdListener;
import com.tradplus.ads.open.splash.TPSplash;

import org.json.JSONObject;

/**
 * 开屏. The loaded ad is shown full-screen over the game activity, in a container that is removed
 * when the ad closes; the next one is loaded then.
 */
public class Splash {
    private final CocosActivity mainActive;
    private final TPSplash tpSplash;
    private FrameLayout container = null;

    public Splash(CocosActivity activity, JSONObject config) throws Exception {
        mainActive = activity;
        tpSplash = new TPSplash(activity, config.getString("TP_SPLASH_ID"));
        tpSplash.setAdListener(new SplashAdListener() {
            @Override
            public void onAdLoadFailed(TPAdError error) {
                WgSDKWrapper.wgLogErrorInternal("开屏加载失败 " + error.getErrorMsg());
            }

            @Override
            public void onAdClosed() {
                WgSDKWrapper.wgLog("开屏关闭");
                mainActive.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Guards against a close with no matching show, or a second close. Only a
                        // container that this class added is removed, and clearing the field makes
                        // that removal happen once.
                        if (container != null) {
                            ((ViewGroup) container.getParent()).removeView(container);
                            container = null;
                        }
                    }
                });
                // Reloads outside the UI-thread runnable, so that a later showSplash can find an
                // ad ready.
                tpSplash.loadAd();
            }
        });
        tpSplash.loadAd();
    }

    public void showSplash() {
        // When nothing is loaded the method logs and sends no script callback, unlike Rewarded,
        // which answers code 2.
        if (!tpSplash.isReady()) {
            WgSDKWrapper.wgLog("开屏未加载");
            return;
        }
        mainActive.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                container = new FrameLayout(mainActive);
                // The container sits above the existing content and fills it in both directions.
                // WgTradplusTest sees the content's child count rise by one here and fall back on
                // close.
                mainActive.addContentView(container, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                tpSplash.showAd(container);
            }
        });
    }
}
