package com.mob;

import android.app.ActivityThread;
import android.content.Context;

/**
 * Stand-in for Mob's SDK core, which is not served here. It keeps the privacy grant, and gives the
 * application's context, which the system holds from the app's start.
 */
public class MobSDK {
    private static boolean policyGranted = false;

    public static void submitPolicyGrantResult(boolean granted) {
        policyGranted = granted;
    }

    public static Context getContext() {
        return ActivityThread.currentApplication();
    }
}
