package cn.sharesdk.onekeyshare;

import android.content.Context;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import java.util.HashMap;

/**
 * Stand-in for ShareSDK's share panel, which is not served here. There is no one here to pick
 * from the panel, so show shares to Wechat, its first platform, with the params that the
 * customize callback has been handed first.
 */
public class OnekeyShare {
    private final HashMap<String, Object> params = new HashMap<>();
    private ShareContentCustomizeCallback customizeCallback;
    private PlatformActionListener callback;

    public void setTitle(String title) {
        params.put("title", title);
    }

    public void setText(String text) {
        params.put("text", text);
    }

    public void setImageUrl(String imageUrl) {
        params.put("imageUrl", imageUrl);
    }

    public void setUrl(String url) {
        params.put("url", url);
    }

    public void setTitleUrl(String titleUrl) {
        params.put("titleUrl", titleUrl);
    }

    public void setShareContentCustomizeCallback(ShareContentCustomizeCallback callback) {
        this.customizeCallback = callback;
    }

    public void setCallback(PlatformActionListener callback) {
        this.callback = callback;
    }

    public void show(Context context) {
        Platform platform = ShareSDK.getPlatform(Wechat.NAME);
        Platform.ShareParams paramsToShare = new Platform.ShareParams(params);
        if (customizeCallback != null) {
            customizeCallback.onShare(platform, paramsToShare);
        }
        platform.setPlatformActionListener(callback);
        platform.share(paramsToShare);
    }
}
