package com.mob.pushsdk;

import android.content.Context;
import android.content.SharedPreferences;

import com.mob.MobSDK;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Stand-in for Mob's push SDK, which is not served here. It keeps the receivers it is given and
 * this install's registration ID, made once and kept in the app's preferences. No push server
 * sends anything here.
 */
public class MobPush {
    private static final List<MobPushReceiver> receivers = new ArrayList<>();
    private static boolean stopped = false;

    public static void addPushReceiver(MobPushReceiver receiver) {
        receivers.add(receiver);
    }

    public static void getRegistrationId(MobPushCallback<String> callback) {
        SharedPreferences prefs = MobSDK.getContext().getSharedPreferences("mobpush", Context.MODE_PRIVATE);
        String registrationId = prefs.getString("registrationId", null);
        if (registrationId == null) {
            registrationId = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("registrationId", registrationId).apply();
        }
        callback.onCallback(registrationId);
    }

    public static boolean isPushStopped() {
        return stopped;
    }

    public static void restartPush() {
        stopped = false;
    }
}
