package com.cocos.lib;

import android.util.Log;

/**
 * Stand-in for the Cocos engine's Java-to-JavaScript bridge. There is no script engine here, so
 * the script it is given is written to the log.
 */
public class CocosJavascriptJavaBridge {
    public static final String TAG = "CocosJavascriptJavaBridge";

    /**
     * Unlike Cocos, where the script runs in the script engine.
     */
    public static void evalString(String script) {
        Log.i(TAG, script);
    }
}
