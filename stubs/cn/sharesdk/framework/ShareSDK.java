package cn.sharesdk.framework;

import java.util.HashMap;

/**
 * Stand-in for ShareSDK's entry point, which is not served here: one platform a name.
 */
public class ShareSDK {
    private static final HashMap<String, Platform> platforms = new HashMap<>();

    public static Platform getPlatform(String name) {
        return platforms.computeIfAbsent(name, Platform::new);
    }
}
