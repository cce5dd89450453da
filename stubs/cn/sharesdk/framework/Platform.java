package cn.sharesdk.framework;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * Stand-in for ShareSDK's platform (Wechat, QQ), which is not served here. No WeChat or QQ app is
 * installed on this device, so showUser and a share answer onError on the listener. The listener
 * is kept, so that a test can answer as the platform would.
 */
public class Platform {
    public static final int ACTION_USER_INFOR = 8;
    public static final int SHARE = 9;

    private final String name;
    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;

    Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public PlatformDb getDb() {
        return db;
    }

    public void removeAccount(boolean removeCookie) {
        db.clear();
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public PlatformActionListener getPlatformActionListener() {
        return listener;
    }

    public void showUser(String account) {
        notInstalled(ACTION_USER_INFOR);
    }

    public void share(ShareParams params) {
        notInstalled(SHARE);
    }

    private void notInstalled(int action) {
        if (listener != null) {
            listener.onError(this, action, new IllegalStateException(name + " app is not installed"));
        }
    }

    /**
     * What is shared: keeps what is set and shows it in toString.
     */
    public static class ShareParams {
        private final HashMap<String, Object> params;

        public ShareParams(HashMap<String, Object> params) {
            this.params = new HashMap<>(params);
        }

        public void setShareType(int shareType) {
            params.put("shareType", shareType);
        }

        public void setWxUserName(String wxUserName) {
            params.put("wxUserName", wxUserName);
        }

        public void setWxPath(String wxPath) {
            params.put("wxPath", wxPath);
        }

        public void setWxMiniProgramType(int wxMiniProgramType) {
            params.put("wxMiniProgramType", wxMiniProgramType);
        }

        public void setWxWithShareTicket(boolean wxWithShareTicket) {
            params.put("wxWithShareTicket", wxWithShareTicket);
        }

        @Override
        public String toString() {
            return new JSONObject(params).toString();
        }
    }
}
