/*
 * Turns an ad result into one script call, logs it and posts it to the Cocos game thread for
 * evaluation. An exception while building or posting the call is only logged and is not thrown.
 */
package com.obvovan.wgtradplus.form;

import com.cocos.lib.CocosHelper;
import com.cocos.lib.CocosJavascriptJavaBridge;
import com.obvovan.wgsdk.WgSDKWrapper;

/**
 * Hands an ad's result to the script function registered under name, on the game thread.
 */
class ScriptCallback {
    static void call(String name, Object result) {
        try {
            // The result is concatenated through toString. With the tests' registrations,
            // onRewardedVideo and 0 give game.onRewardedVideo(0);, and a JSONObject appears as its
            // JSON text.
            final String evalString = WgSDKWrapper.getJSCallback(name) + "(" + result + ");";
            WgSDKWrapper.wgLog("广告结果 " + evalString);
            CocosHelper.runOnGameThread(new Runnable() {
                @Override
                public void run() {
                    CocosJavascriptJavaBridge.evalString(evalString);
                }
            });
        } catch (Exception e) {
            WgSDKWrapper.wgLogErrorInternal("广告回调失败" + e.getMessage());
        }
    }
}
