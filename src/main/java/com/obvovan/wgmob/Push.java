/*
 * Wraps the MobPush service. init registers a receiver whose callbacks all do nothing and asks for
 * the registration id asynchronously. It also restarts push if the service reports that it is
 * stopped. The id is cached when its callback arrives, so getRegistrationId returns an empty
 * string until then. notificationEnable checks whether the main activity's app may post
 * notifications. enableNotification opens this app's system notification settings from the Cocos
 * game thread.
 */
package com.obvovan.wgmob;

import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationManagerCompat;

import com.cocos.lib.CocosHelper;
import com.obvovan.wgsdk.WgSDKWrapper;
import com.mob.pushsdk.MobPush;
import com.mob.pushsdk.MobPushCallback;
import com.mob.pushsdk.MobPushCustomMessage;
import com.mob.pushsdk.MobPushNotifyMessage;
import com.mob.pushsdk.MobPushReceiver;

public class Push {
    /**
     * Stays empty until the registration callback in init fires; a later callback overwrites it.
     */
    private String registrationId = "";

    public void init() {
        // 设置推送回调
        MobPush.addPushReceiver(new MobPushReceiver() {
            @Override
            public void onCustomMessageReceive(final Context context, final MobPushCustomMessage message) {
            }

            @Override
            public void onNotifyMessageOpenedReceive(Context context, MobPushNotifyMessage message) {
            }

            @Override
            public void onNotifyMessageReceive(final Context context, MobPushNotifyMessage message) {
            }

            @Override
            public void onTagsCallback(final Context context, final String[] tags, final int operation, final int errorCode) {
            }

            @Override
            public void onAliasCallback(final Context context, final String alias, final int operation, final int errorCode) {
            }
        });

        // 获取推送注册ID
        MobPush.getRegistrationId(new MobPushCallback<String>() {

            @Override
            public void onCallback(String clientId) {
                registrationId = clientId;
                WgSDKWrapper.wgLog("推送注册ID为：" + clientId);
            }
        });

        // Restarts only when the service reports that it is stopped; a running service is left as
        // it is.
        if (MobPush.isPushStopped()) {
            MobPush.restartPush();
        }
    }

    public String getRegistrationId(){
        return registrationId;
    }

    public boolean notificationEnable(){
        WgSDKWrapper.wgLog("获取通知权限 ");
        // Any exception is logged and turned into false, so a failed check looks the same to
        // callers as notifications being off.
        try {
            boolean status = NotificationManagerCompat.from(WgSDKWrapper.getMainActivity()).areNotificationsEnabled();
            WgSDKWrapper.wgLog("通知权限 " + status);
            return status;
        } catch (Exception e) {
            WgSDKWrapper.wgLogErrorInternal("检查通知权限失败 " + e.getMessage());
            return false;
        }
    }

    public void enableNotification() {
        CocosHelper.runOnGameThread(new Runnable() {// 在cocos游戏线程中打开通知设置
            @Override
            public void run() {
                try {
                    // The package is set under both the app_package/app_uid keys and the
                    // android.provider.extra.APP_PACKAGE key, so settings screens that read either
                    // form open on this app. A failure to start the activity is only logged.
                    Intent intent = new Intent();
                    intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                    intent.putExtra("app_package", WgSDKWrapper.getMainActivity().getPackageName());
                    intent.putExtra("app_uid", WgSDKWrapper.getMainActivity().getApplicationInfo().uid);
                    intent.putExtra("android.provider.extra.APP_PACKAGE", WgSDKWrapper.getMainActivity().getPackageName());
                    WgSDKWrapper.getMainActivity().startActivity(intent);
                } catch (Exception e) {
                    WgSDKWrapper.wgLogErrorInternal("打开通知权限失败 " + e.getMessage());
                }
            }
        });
    }
}
