package com.m3839.sdk.single;

import android.app.Activity;

/**
 * Stand-in for 4399's anti-addiction SDK, which is not served here. The check is a gate on play
 * and stays in force: this stand-in cannot verify anyone, so initSDK answers NOT_VERIFIED, which
 * is neither a pass (100) nor a forced quit (2005). The listener is kept until releaseSDK, so that
 * a test can answer as the service would.
 */
public class UnionFcmSDK {
    public static final int NOT_VERIFIED = -1;

    private static UnionFcmListener listener;

    public static void initSDK(Activity activity, UnionFcmParam param, UnionFcmListener fcmListener) {
        listener = fcmListener;
        listener.onFcm(NOT_VERIFIED, "no anti-addiction service for game " + param.getGameId());
    }

    public static UnionFcmListener getListener() {
        return listener;
    }

    public static void releaseSDK() {
        listener = null;
    }
}
