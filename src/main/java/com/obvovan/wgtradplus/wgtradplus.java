/*
 * Sets up the TradPlus ad library and owns the rewarded, native and splash ad objects in a lazily
 * created singleton. init takes the activity stored by WgSDKWrapper, reads TP_OVERSEA, WX_APP_ID
 * and TP_APP_ID from manifest meta-data, lets the JSON params override both ids and supply the
 * personalization and privacy flags, then starts the library and builds the three ad objects from
 * the same JSON. The oversea flag splits consent handling: domestic mode applies the
 * personalization and privacy settings and checks runtime permissions, while oversea mode skips
 * those and applies the CCPA setting. Show, click and destroy calls first check that their ad
 * object exists.
 */
package com.obvovan.wgtradplus;

import android.Manifest;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;

import com.cocos.lib.CocosActivity;
import com.obvovan.wgsdk.WgSDKWrapper;
import com.obvovan.wgtradplus.form.Native;
import com.obvovan.wgtradplus.form.Rewarded;
import com.obvovan.wgtradplus.form.Splash;
import com.tradplus.ads.base.GlobalTradPlus;
import com.tradplus.ads.base.common.NetworkInitManager;
import com.tradplus.ads.open.TradPlusSdk;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class wgtradplus {

    private static wgtradplus mInstace;
    public CocosActivity mainActive = null;

    protected Rewarded rewarded;

    protected Native nativeAd;

    protected Splash splashAd;

    public static wgtradplus getInstance() {
        if (mInstace == null) {
            mInstace = new wgtradplus();
        }
        return mInstace;
    }

    /**
     * False until init reads TP_OVERSEA; setOpenPersonalizedAd and setPrivacyUserAgree return
     * early when it is true, so it is set before they run.
     */
    protected boolean oversea = false;

    protected void init(String params) {
        try {
            mainActive = WgSDKWrapper.getMainActivity();
            JSONObject json = new JSONObject(params);
            WgSDKWrapper.wgLog("动态广告配置为： " + json.toString(4));
            ApplicationInfo appInfo = mainActive.getPackageManager()
                    .getApplicationInfo(mainActive.getPackageName(), PackageManager.GET_META_DATA);
            // Needs a boolean meta-data value; a missing key unboxes null and throws, ending init
            // in the catch.
            oversea = (Boolean)appInfo.metaData.get("TP_OVERSEA");
            // Absent keys default to true; e.g. {"PRIVACY_AGREE": false} leaves personalization on
            // and privacy agreement off.
            setOpenPersonalizedAd(json.has("PERSONALIZED_AD") ? json.getBoolean("PERSONALIZED_AD") : true);
            setPrivacyUserAgree(json.has("PRIVACY_AGREE") ? json.getBoolean("PRIVACY_AGREE") : true);
            setGDPR();
            setCCPA();

            // 微信APPID
            String wxAppId = appInfo.metaData.get("WX_APP_ID").toString();
            // A params value overrides the manifest one, but the manifest key must still exist
            // because toString on a missing key throws first.
            wxAppId = json.has("WX_APP_ID") ? json.getString("WX_APP_ID") : wxAppId;
            if (json.has("WX_APP_ID")) {
                WgSDKWrapper.wgLog("设置动态微信APPID为： " + wxAppId);
            }
            if (!TextUtils.isEmpty(wxAppId)) {
                WgSDKWrapper.wgLog("设置微信APPID为： " + wxAppId);
                GlobalTradPlus.getInstance().setWxAppId(wxAppId);
            }

            // TP_ID
            String TP_APP_ID = appInfo.metaData.get("TP_APP_ID").toString();
            TP_APP_ID = json.has("TP_APP_ID") ? json.getString("TP_APP_ID") : TP_APP_ID;
            if (json.has("TP_APP_ID")) {
                WgSDKWrapper.wgLog("设置动态广告点为： " + TP_APP_ID);
            }
            NetworkInitManager.setOpenInit(false);
            TradPlusSdk.initSdk(mainActive, TP_APP_ID);
            // Passes true in domestic mode, false in oversea mode.
            TradPlusSdk.setAuthUID(mainActive, !oversea);

            // Built last, so a failure anywhere above leaves all three null and the guarded
            // methods below return without effect.
            rewarded = new Rewarded(mainActive, json);
            nativeAd = new Native(mainActive, json);
            splashAd = new Splash(mainActive, json);

            WgSDKWrapper.wgLog("TradPlus初始化成功");
        } catch (Exception e) {
            // Logged without a crash report.
            WgSDKWrapper.wgLogErrorInternal("TradPlus初始化失败 " + e.getMessage());
        }
    }

    // 激励视频是否加载成功
    protected boolean isVideoReady() {
        if (rewarded == null) {
            return false;
        }

        return rewarded.isVideoReady();
    }

    // 显示激励视频
    protected void showRewardedVideoAd() {
        if (rewarded == null) {
            return;
        }
        rewarded.showRewardedVideoAd();
    }

    // 显示插屏
    protected void showNative() {
        if (nativeAd == null) {
            return;
        }
        nativeAd.showNative();
    }

    /**
     * 插屏点击
     */
    protected void clickNative() {
        if (nativeAd == null) {
            return;
        }
        nativeAd.doClick();
    }

    /**
     * 显示开屏
     */
    protected void showSplash() {
        if (splashAd == null) {
            return;
        }
        splashAd.showSplash();
    }

    /**
     * app退出
     */
    protected void onDestroy() {
        // Only the native ad is released here.
        if (nativeAd == null) {
            return;
        }
        nativeAd.onDestroy();
    }

    protected void setOpenPersonalizedAd(boolean personalized) {
        if (oversea) {
            return;
        }
        WgSDKWrapper.wgLog("设置个性化广告 " + personalized);
        TradPlusSdk.setOpenPersonalizedAd(personalized);
    }

    /**
     * 隐私协议
     */
    protected void setPrivacyUserAgree(boolean userAgree) {
        if (oversea) {
            return;
        }
        WgSDKWrapper.wgLog("设置隐私信息权限 " + userAgree);
        TradPlusSdk.setPrivacyUserAgree(userAgree);
    }

    protected void grantPermission() {
        List<String> permissions = getLackedPermission();
        if (permissions.size() == 0) {
            return;
        }
        String[] lacked = new String[permissions.size()];
        permissions.toArray(lacked);
        // The user's answer comes back to the activity's onRequestPermissionsResult under request
        // code 1024.
        ActivityCompat.requestPermissions(mainActive, lacked, 1024);
    }

    /**
     * Empty below API level M, where runtime permissions do not exist; otherwise lists whichever
     * of phone state, external storage write and fine location is not granted.
     */
    private List<String> getLackedPermission() {
        List<String> lacked = new ArrayList<>();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (mainActive.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                lacked.add(Manifest.permission.READ_PHONE_STATE);
            }
            if (mainActive.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                lacked.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            if (mainActive.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                lacked.add(Manifest.permission.ACCESS_FINE_LOCATION);
            }
        }
        return lacked;
    }

    /**
     * Oversea mode skips the check and reports true.
     */
    protected boolean permissionGranted() {
        if (oversea) {
            return true;
        }
        return getLackedPermission().size() == 0;
    }

    protected void setGDPR() {
        if (!oversea) {
            return;
        }
        if (TradPlusSdk.isFirstShowGDPR(mainActive)) {
        }
    }

    protected void setCCPA() {
        if (!oversea) {
            return;
        }
        // Oversea only; passes false, so the CCPA do-not-sell flag is off.
        TradPlusSdk.setCCPADoNotSell(mainActive, false);
    }

}
