/*
 * Static entry points that forward each call to the wgsdk singleton, so all callers share its
 * stored activity, callback table and debug flag. onCreate must run before init, getIdentifier,
 * bundleId, localPath, exit and onDestroy, because those read the activity it stores.
 */
package com.obvovan.wgsdk;

import com.cocos.lib.CocosActivity;

public class WgSDKWrapper {
    public static void onCreate(CocosActivity activity) {
        wgsdk.getInstance().onCreate(activity);
    }

    //sdk加载完成
    public static void init(String params) {
        wgsdk.getInstance().init(params);
    }

    //输出日志
    public static void wgLog(String params) {
        wgsdk.getInstance().wgLog(params);
    }

    //输出错误
    public static void wgLogError(String params) {
        // Also posts the message to CrashReport as a caught exception.
        wgsdk.getInstance().wgLogError(params, true);
    }

    /**
     * Logs only, with no crash report; wgtradplus uses it for its own init failures.
     */
    public static void wgLogErrorInternal(String params) {
        wgsdk.getInstance().wgLogError(params, false);
    }

    public static void setDebug(boolean isDebug) {
        wgsdk.getInstance().setDebug(isDebug);
    }

    public static boolean isDebug() {
        return wgsdk.getInstance().isDebug();
    }

    public static String getIdentifier() {
        return wgsdk.getInstance().getIdentifier();
    }

    public static String bundleId() {
        return wgsdk.getInstance().bundleId();
    }

    public static String localPath() {
        return wgsdk.getInstance().localPath();
    }

    /**
     * params is JSON with a file path and a seeds array; returns an empty string on any failure.
     */
    public static String fileMd5(String params) {
        return wgsdk.getInstance().fileMd5(params);
    }

    public static void setUserId(String uid) {
        wgsdk.getInstance().setUserId(uid);
    }

    //退出游戏
    public static void exit() {
        wgsdk.getInstance().exit();
    }

    //生命周期监听
    public static void onStart() {
        wgsdk.getInstance().onStart();
    }

    public static void onPause() {
        wgsdk.getInstance().onPause();
    }

    public static void onResume() {
        wgsdk.getInstance().onResume();
    }

    public static void onStop() {
        wgsdk.getInstance().onStop();
    }

    public static void onDestroy() {
        wgsdk.getInstance().onDestroy();
    }

    public static void onBackPressed() {
        wgsdk.getInstance().onBackPressed();
    }

    public static void onRestart() {
        wgsdk.getInstance().onRestart();
    }

    /**
     * Looks up the key in the JSON given to init; empty string if absent or if init never
     * succeeded.
     */
    public static String getJSCallback(String function) {
        return wgsdk.getInstance().getJSCallback(function);
    }

    public static CocosActivity getMainActivity() {
        // Null until onCreate has run.
        return wgsdk.getInstance().mainActive;
    }
}
