package com.cocos.lib;

/**
 * Stand-in for the Cocos engine's helper. There is no separate game thread here, so a runnable
 * for the game thread runs at once.
 */
public class CocosHelper {
    /**
     * Unlike Cocos, which queues the runnable for the game thread.
     */
    public static void runOnGameThread(Runnable runnable) {
        runnable.run();
    }
}
