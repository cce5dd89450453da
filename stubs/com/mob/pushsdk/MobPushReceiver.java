package com.mob.pushsdk;

import android.content.Context;

/**
 * Stand-in for Mob's push SDK: the receiver of push messages and of tag and alias results.
 */
public interface MobPushReceiver {
    void onCustomMessageReceive(Context context, MobPushCustomMessage message);

    void onNotifyMessageOpenedReceive(Context context, MobPushNotifyMessage message);

    void onNotifyMessageReceive(Context context, MobPushNotifyMessage message);

    void onTagsCallback(Context context, String[] tags, int operation, int errorCode);

    void onAliasCallback(Context context, String alias, int operation, int errorCode);
}
