/*
 * Static entry points for the ad layer, each forwarding to the wgtradplus singleton. init must
 * follow WgSDKWrapper.onCreate, since it takes the activity stored there and builds the ad
 * objects; until it succeeds, the show, click and destroy calls do nothing and isVideoReady
 * returns false.
 */
package com.obvovan.wgtradplus;

public class WgTradplusWrapper {
    // 初始化
    public static void init(String params) {
        wgtradplus.getInstance().init(params);
    }

    //检查权限
    public static boolean permissionGranted() {
        // Always true in oversea mode.
        return wgtradplus.getInstance().permissionGranted();
    }

    //获取权限
    public static void grantPermission() {
        // Requests only the permissions still missing; does nothing when none are.
        wgtradplus.getInstance().grantPermission();
    }

    //设置个性化广告
    public static void setOpenPersonalizedAd(boolean personalized) {
        wgtradplus.getInstance().setOpenPersonalizedAd(personalized);
    }

    //设置隐私权限
    public static void setPrivacyUserAgree(boolean userAgree) {
        wgtradplus.getInstance().setPrivacyUserAgree(userAgree);
    }

    // 获取视频状态
    public static boolean isVideoReady() {
        return wgtradplus.getInstance().isVideoReady();
    }

    // 显示视频
    public static void showRewardedVideoAd() {
        wgtradplus.getInstance().showRewardedVideoAd();
    }

    // 显示插屏
    public static void showNative() {
        wgtradplus.getInstance().showNative();
    }

    /**
     * 插屏点击
     */
    public static void clickNative() {
        wgtradplus.getInstance().clickNative();
    }

    /**
     * 开屏广告
     */
    public static void showSplash() {
        wgtradplus.getInstance().showSplash();
    }
    /**
     * app退出
     */
    public static void onDestroy() {
        wgtradplus.getInstance().onDestroy();
    }
}
