package com.mob.pushsdk;

/**
 * Stand-in for Mob's push SDK: a custom (silent) push message.
 */
public class MobPushCustomMessage {
}
