package com.mob.pushsdk;

/**
 * Stand-in for Mob's push SDK: a notification push message.
 */
public class MobPushNotifyMessage {
}
