package cn.sharesdk.onekeyshare;

import cn.sharesdk.framework.Platform;

/**
 * Stand-in for ShareSDK's share panel: lets the caller change the params for one platform.
 */
public interface ShareContentCustomizeCallback {
    void onShare(Platform platform, Platform.ShareParams paramsToShare);
}
