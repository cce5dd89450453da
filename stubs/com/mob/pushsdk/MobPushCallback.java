package com.mob.pushsdk;

/**
 * Stand-in for Mob's push SDK: the callback that an asked-for value comes back through.
 */
public interface MobPushCallback<T> {
    void onCallback(T data);
}
