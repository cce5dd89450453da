/*
 * Runs an anti-addiction check through the UnionFcm SDK and reports the outcome to the game's
 * script side. antiAddiction reads a client id from the app manifest and initializes the SDK with
 * it. The SDK listener then turns the SDK's result code into 0 or 2 for wrapResult, or ends the
 * process. wrapResult builds a call to the script callback named onAntiAddiction and runs it on
 * the Cocos game thread. The activity is captured in mainActive at each check, logout reuses it,
 * and onDestroy releases the SDK.
 */
package com.obvovan.wgkuaibao;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.cocos.lib.CocosActivity;
import com.cocos.lib.CocosHelper;
import com.cocos.lib.CocosJavascriptJavaBridge;
import com.obvovan.wgsdk.WgSDKWrapper;
import com.m3839.sdk.single.UnionFcmListener;
import com.m3839.sdk.single.UnionFcmParam;
import com.m3839.sdk.single.UnionFcmSDK;

public class wgkuaibao {
    /**
     * Created lazily on the first getInstance call and reused by every later call.
     */
    private static wgkuaibao mInstace = null;
    protected CocosActivity mainActive = null;

    public static wgkuaibao getInstance() {
        if (mInstace == null) {
            mInstace = new wgkuaibao();
        }
        return mInstace;
    }

    // ----------------------> 防沉迷 <----------------------

    protected void antiAddiction(final String userId) {
        // userId is only written to the log; the SDK setup below never receives it.
        WgSDKWrapper.wgLog("好游快爆防沉迷 " + userId);

        this.mainActive = WgSDKWrapper.getMainActivity();
        try {
            // 获取ClientId
            ApplicationInfo appInfo = this.mainActive.getPackageManager().getApplicationInfo(
                    this.mainActive.getPackageName(), PackageManager.GET_META_DATA
            );
            // If the manifest has no KB_CLIENT_ID meta-data, this line throws, and the catch below
            // reports 2 to the script.
            String clientId = appInfo.metaData.get("KB_CLIENT_ID").toString();

            UnionFcmParam param = new UnionFcmParam.Builder()
                    .setGameId(clientId) // 游戏ID
                    .setOrientation(1) // 防沉迷认证的界面朝向
                    .build();

            UnionFcmSDK.initSDK(this.mainActive, param, new UnionFcmListener() {
                @Override
                public void onFcm(int code, String msg) {
                    // Only code 100 counts as passed and reports 0. Code 2005 quits the game
                    // without calling the script, and every other code reports 2.
                    if (code == 100) {
                        wrapResult(0);
                        return;
                    }
                    if (code == 2005) {
                        logout();
                        return;
                    }
                    wrapResult(2);
                }
            });
        } catch (Exception e) {
            WgSDKWrapper.wgLogError("好游快爆防沉迷失败" + e.getMessage());
            wrapResult(2);
        }
    }

    private void logout() {
        // Uses the activity stored by antiAddiction, which always runs before this listener can
        // fire.
        this.mainActive.finish(); // 退出游戏
        System.exit(0);
    }

    protected void onDestroy() {
        UnionFcmSDK.releaseSDK();  // 释放资源
    }

    private void wrapResult(int code) {
        try {
            // Example: for code 0 this is the callback expression from getJSCallback followed by
            // "(0);".
            final String evalString = WgSDKWrapper.getJSCallback("onAntiAddiction") + "(" + code + ");";
            WgSDKWrapper.wgLog("防沉迷结果 " + evalString);
            CocosHelper.runOnGameThread(new Runnable() {
                @Override
                public void run() {
                    CocosJavascriptJavaBridge.evalString(evalString);
                }
            });
        } catch (Exception e) {
            WgSDKWrapper.wgLogError("防沉迷回调失败" + e.getMessage());
        }
    }
}
