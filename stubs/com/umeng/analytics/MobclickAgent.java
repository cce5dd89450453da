package com.umeng.analytics;

import android.content.Context;

/**
 * Stand-in for Umeng's analytics agent, which is not served here: it keeps nothing to save, so
 * the end of the process is only noted.
 */
public class MobclickAgent {
    public static boolean killed = false;

    public static void onKillProcess(Context context) {
        killed = true;
    }
}
