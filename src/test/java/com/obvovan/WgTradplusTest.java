/*
 * Drives WgTradplusWrapper through init, permissions and the three ad forms, then plays the ad
 * SDK's side by hand. The tests set fields such as ready and nativeAd on the most recently created
 * TPReward, TPNative and TPSplash, reached through their static last, and call the listeners those
 * objects hold. Results are read as the last script evaluated through the bridge, or as static
 * fields recorded on the TradPlus classes.
 */
package com.obvovan;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.ViewGroup;

import com.obvovan.wgsdk.WgSDKWrapper;
import com.obvovan.wgtradplus.WgTradplusWrapper;
import com.tradplus.ads.base.GlobalTradPlus;
import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPCustomNativeAd;
import com.tradplus.ads.base.common.NetworkInitManager;
import com.tradplus.ads.open.TradPlusSdk;
import com.tradplus.ads.open.nativead.TPNative;
import com.tradplus.ads.open.reward.TPReward;
import com.tradplus.ads.open.splash.TPSplash;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

public class WgTradplusTest extends WrapperTestBase {
    private static final String CONFIG = "{\"TP_REWARD_ID\":\"reward-unit\",\"TP_NATIVE_ID\":\"native-unit\","
            + "\"TP_SPLASH_ID\":\"splash-unit\"}";
    private static final String[] PERMISSIONS = {Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION};

    @Before
    public void initSdk() {
        WgSDKWrapper.init(CALLBACKS);
        // These nullable Booleans are reset before each test, so a null after init shows that the
        // wrapper left that flag untouched.
        TradPlusSdk.openPersonalizedAd = null;
        TradPlusSdk.privacyUserAgree = null;
        TradPlusSdk.ccpaDoNotSell = null;
    }

    @Test
    public void initTakesManifestAndConfigOverrides() {
        // Prepends two keys, giving
        // {"TP_APP_ID":"tp-override","PERSONALIZED_AD":false,"TP_REWARD_ID":...}. The config's app
        // ID then takes the place of the manifest's.
        WgTradplusWrapper.init(CONFIG.replace("{", "{\"TP_APP_ID\":\"tp-override\",\"PERSONALIZED_AD\":false,"));
        assertEquals("tp-override", TradPlusSdk.appId);
        assertEquals("wx_app_id", GlobalTradPlus.getInstance().wxAppId);
        assertFalse(NetworkInitManager.openInit);
        assertEquals(false, TradPlusSdk.openPersonalizedAd);
        assertEquals(true, TradPlusSdk.privacyUserAgree);
        assertTrue(TradPlusSdk.authUID);
        assertNull(TradPlusSdk.ccpaDoNotSell);
        assertEquals("reward-unit", TPReward.last.adUnitId);
        assertEquals("native-unit", TPNative.last.adUnitId);
        assertEquals("splash-unit", TPSplash.last.adUnitId);
    }

    @Test
    public void overseaInitSetsCcpaInsteadOfPrivacyFlags() {
        // Setting TP_OVERSEA takes the other branch. CCPA do-not-sell becomes false, the
        // personalized-ad and privacy flags stay null, UID auth is off, and permissions count as
        // granted without any request.
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo("com.obvovan.wgsdk")
                .applicationInfo.metaData.putBoolean("TP_OVERSEA", true);
        WgTradplusWrapper.init(CONFIG);
        assertNull(TradPlusSdk.openPersonalizedAd);
        assertNull(TradPlusSdk.privacyUserAgree);
        assertEquals(false, TradPlusSdk.ccpaDoNotSell);
        assertFalse(TradPlusSdk.authUID);
        assertTrue(WgTradplusWrapper.permissionGranted());
    }

    @Test
    public void lackedPermissionsAreAskedFor() {
        WgTradplusWrapper.init(CONFIG);
        assertFalse(WgTradplusWrapper.permissionGranted());
        WgTradplusWrapper.grantPermission();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(1024, request.requestCode);
        assertArrayEquals(PERMISSIONS, request.requestedPermissions);
        // After the grant, permissionGranted turns true without a new init, so it reads the live
        // permission state.
        shadowOf(activity.getApplication()).grantPermissions(PERMISSIONS);
        assertTrue(WgTradplusWrapper.permissionGranted());
    }

    @Test
    public void rewardedVideoAnswersRewardCloseAndFailure() {
        WgTradplusWrapper.init(CONFIG);
        // Right after init nothing is ready, so a show answers 2 at once.
        assertFalse(WgTradplusWrapper.isVideoReady());
        WgTradplusWrapper.showRewardedVideoAd();
        assertEquals("game.onRewardedVideo(2);", lastScript());

        // ready is flipped by hand to play a finished load. The reward arrives before the close,
        // so the close answers 0, and the reload started on close leaves the video not ready
        // again.
        TPReward.last.ready = true;
        assertTrue(WgTradplusWrapper.isVideoReady());
        WgTradplusWrapper.showRewardedVideoAd();
        TPReward.last.listener.onAdReward();
        TPReward.last.listener.onAdClosed();
        assertEquals("game.onRewardedVideo(0);", lastScript());
        assertFalse(WgTradplusWrapper.isVideoReady());

        TPReward.last.ready = true;
        // Each show resets the reward flag, so a close without onAdReward answers 1 even after an
        // earlier reward.
        WgTradplusWrapper.showRewardedVideoAd();
        TPReward.last.listener.onAdClosed();
        assertEquals("game.onRewardedVideo(1);", lastScript());

        TPReward.last.ready = true;
        WgTradplusWrapper.showRewardedVideoAd();
        // A playback error answers 2 directly from onAdVideoError, with no close involved.
        TPReward.last.listener.onAdVideoError(new TPAdError("video broken"));
        assertEquals("game.onRewardedVideo(2);", lastScript());
    }

    @Test
    public void nativeHandsMaterialAndReportsClick() throws Exception {
        WgTradplusWrapper.init(CONFIG);
        // With no native ad yet, showNative only logs, so no script is evaluated.
        WgTradplusWrapper.showNative();
        assertNull(lastScript());

        TPCustomNativeAd ad = new TPCustomNativeAd("Title", "Text", "https://example.com/a.png");
        TPNative.last.nativeAd = ad;
        WgTradplusWrapper.showNative();
        String script = lastScript();
        // Strips game.onNative( and the trailing ); so the material JSON can be parsed.
        JSONObject material = new JSONObject(script.substring("game.onNative(".length(), script.length() - 2));
        assertEquals("Title", material.getString("title"));
        assertEquals("Text", material.getString("text"));
        assertEquals("https://example.com/a.png", material.getString("imageUrl"));
        // The click goes to the ad shown last, which Native keeps until the next show.
        WgTradplusWrapper.clickNative();
        assertEquals(1, ad.clicks);
    }

    @Test
    public void splashIsShownOverTheGameAndRemovedOnClose() {
        WgTradplusWrapper.init(CONFIG);
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Counts the children of android.R.id.content, where addContentView places the splash
        // container.
        int views = content.getChildCount();
        TPSplash.last.ready = true;
        // The test runs on the main thread, so runOnUiThread executes the container creation at
        // once, before the assertion.
        WgTradplusWrapper.showSplash();
        assertEquals(views + 1, content.getChildCount());
        // Removal also runs through runOnUiThread, so it completes before the count is checked.
        TPSplash.last.listener.onAdClosed();
        assertEquals(views, content.getChildCount());
    }
}
