/*
 * Static entry points that forward each call to the shared wgmob singleton. init must be called
 * before the three push-related methods, because wgmob creates its Push object only in init.
 */
package com.obvovan.wgmob;

public class WgMobWrapper {
    public static void init() {
        wgmob.getInstance().init();
    }

    public static void wechatLogin() {
        wgmob.getInstance().wechatLogin();
    }

    public static void qqLogin() {
        wgmob.getInstance().qqLogin();
    }

    public static void share(String json) {
        wgmob.getInstance().share(json);
    }

    public static String getRegistrationId(){
        return wgmob.getInstance().getRegistrationId();
    }

    public static boolean notificationEnable(){
        return wgmob.getInstance().notificationEnable();
    }

    public static void enableNotification(){
        wgmob.getInstance().enableNotification();
    }
}
