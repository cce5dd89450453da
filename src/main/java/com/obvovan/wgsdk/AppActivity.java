/*
 * Connects the Cocos game activity to the wrapper layer: every lifecycle callback runs the
 * engine's handling first and then notifies WgSDKWrapper. onDestroy reverses that order and tears
 * down the SDK, KuaiBao and TradPlus wrappers while the activity is still alive.
 */
package com.obvovan.wgsdk;

import android.os.Bundle;

import com.cocos.lib.CocosActivity;
import com.obvovan.wgkuaibao.WgKuaiBaoWrapper;
import com.obvovan.wgtradplus.WgTradplusWrapper;

/**
 * The game activity. It hands itself to the SDK layer and forwards its lifecycle to the wrappers.
 */
public class AppActivity extends CocosActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called after super.onCreate, so the wrapper receives an activity that the engine has
        // already set up.
        WgSDKWrapper.onCreate(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        WgSDKWrapper.onStart();
    }

    @Override
    protected void onPause() {
        super.onPause();
        WgSDKWrapper.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        WgSDKWrapper.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        WgSDKWrapper.onStop();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        WgSDKWrapper.onRestart();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        WgSDKWrapper.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // WgSDKTest checks this forwarding: destroying the activity marks MobclickAgent killed and
        // leaves UnionFcmSDK with no listener.
        WgSDKWrapper.onDestroy();
        WgKuaiBaoWrapper.onDestroy();
        WgTradplusWrapper.onDestroy();
        super.onDestroy();
    }
}
