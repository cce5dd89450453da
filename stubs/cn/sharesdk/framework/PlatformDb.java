package cn.sharesdk.framework;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * Stand-in for ShareSDK's store of a platform's authorized account, which is not served here.
 */
public class PlatformDb {
    private final HashMap<String, Object> account = new HashMap<>();

    public void put(String key, String value) {
        account.put(key, value);
    }

    public String exportData() {
        return new JSONObject(account).toString();
    }

    void clear() {
        account.clear();
    }
}
