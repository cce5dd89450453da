/*
 * Bridges MobSDK features to the game's script: third-party login, share sheets and push status.
 * init accepts the privacy policy with MobSDK and creates the Push helper. getRegistrationId,
 * notificationEnable and enableNotification all delegate to that helper, so init must run before
 * them. Login and share each start an SDK flow whose listener later builds a result and passes it
 * to wrapLoginResult or wrapShareResult. Those methods evaluate the matching script callback,
 * onLogin or onShare, on the Cocos game thread. Failures before a flow starts are caught where
 * they happen: login reports code 2, while share only logs.
 */
package com.obvovan.wgmob;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.cocos.lib.CocosHelper;
import com.cocos.lib.CocosJavascriptJavaBridge;
import com.obvovan.wgsdk.WgSDKWrapper;
import com.mob.MobSDK;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class wgmob {
    private static wgmob mInstace = null;
    private Push push = null;

    public static wgmob getInstance() {
        if (mInstace == null) {
            mInstace = new wgmob();
        }
        return mInstace;
    }

    // ----------------------> MOB SDK 初始化 <----------------------

    protected void init() {
        // Marks the privacy policy as accepted before the Push helper below is created and
        // started.
        MobSDK.submitPolicyGrantResult(true);

        this.push = new Push();
        this.push.init();

        WgSDKWrapper.wgLog("ShareSDK 初始化成功");
    }

    // ----------------------> 登录 <----------------------

    protected void wechatLogin() {
        doLogin(Wechat.NAME);
    }

    protected void qqLogin() {
        doLogin(QQ.NAME);
    }

    private void doLogin(String platformName) {
        WgSDKWrapper.wgLog("调用登录 " + platformName);
        try {
            Platform plat = ShareSDK.getPlatform(platformName);
            // Clears any authorization stored for this platform, so showUser below asks for it
            // again instead of reusing an earlier session.
            plat.removeAccount(true);
            plat.setPlatformActionListener(new PlatformActionListener() {
                @Override
                public void onCancel(Platform platform, int i) {
                    WgSDKWrapper.wgLog("登录取消 " + platform.getName());
                    // A cancel reports code 1 with an empty error and no channel data.
                    wrapLoginResult(1, platform.getName(), "", null);
                }

                @Override
                public void onError(Platform platform, int i, Throwable t) {
                    String error = t.toString();
                    WgSDKWrapper.wgLogErrorInternal("登录失败 " + platform.getName() + " " + error);
                    wrapLoginResult(2, platform.getName(), error, null);
                }

                @Override
                public void onComplete(Platform platform, int i, HashMap extData) {
                    try {
                        // Starts from the platform's stored account data and adds extData keys
                        // only when they are absent, so stored values win on duplicates. Example:
                        // stored {userID:a} and extData {userID:b, nickname:n} give {userID:a,
                        // nickname:n}.
                        JSONObject channelData = new JSONObject(platform.getDb().exportData());
                        if (null != extData) {
                            JSONObject extraData = new JSONObject(extData);
                            for (String key : toStringArray(extraData.names())) {
                                if (!channelData.has(key)) {
                                    channelData.put(key, extraData.get(key));
                                }
                            }
                        }
                        WgSDKWrapper.wgLog("登录成功 " + platform.getName());
                        wrapLoginResult(0, platform.getName(), "", channelData);
                    } catch (Exception e) {
                        wrapLoginResult(2, platform.getName(), e.getMessage(), null);
                        WgSDKWrapper.wgLogErrorInternal("解析登录结果失败" + e.getMessage());
                    }
                }
            });
            // Nothing comes back here; the outcome arrives only through the listener set above.
            plat.showUser(null);
        } catch (Exception e) {
            WgSDKWrapper.wgLogErrorInternal("调用登录失败" + e.getMessage());
            wrapLoginResult(2, platformName, e.toString(), null);
        }
    }

    /**
     * JSONObject.names() returns null for an object with no keys. That becomes an empty array, so
     * the merge loop does nothing.
     */
    private String[] toStringArray(JSONArray array) {
        if (array == null) {
            return new String[0];
        }
        String[] result = new String[array.length()];
        for (int i = 0; i < result.length; i++) {
            result[i] = array.optString(i);
        }
        return result;
    }

    /**
     * Codes are 0 for success, 1 for cancel and 2 for error. channelData is stored as a JSON
     * string inside the result, so the script must parse it a second time. The error key is always
     * present and is empty except on failure. Example: a cancelled login produces
     * {"code":1,"error":"","platform":<name>}.
     */
    private void wrapLoginResult(int code, String platformName, String error, JSONObject channelData) {
        try {
            JSONObject result = new JSONObject();
            result.put("code", code);
            if (channelData != null) {
                result.put("channelData", channelData.toString());
            }
            result.put("error", error);
            result.put("platform", platformName);

            final String evalString = WgSDKWrapper.getJSCallback("onLogin") + "(" + result + ");";
            // 登录数据含有凭证，日志中只记录结果码和平台
            WgSDKWrapper.wgLog("登录结果 " + code + " " + platformName);
            CocosHelper.runOnGameThread(new Runnable() {
                @Override
                public void run() {
                    CocosJavascriptJavaBridge.evalString(evalString);
                }
            });
        } catch (Exception e) {
            WgSDKWrapper.wgLogErrorInternal("登录回调失败" + e.getMessage());
        }
    }

    // ----------------------> 分享 <----------------------

    protected void share(String options) {
        WgSDKWrapper.wgLog("调用分享");
        try {
            // Each of title, text, imageUrl, url, miniProgramId and query is read with getString,
            // so any missing key throws. The catch only logs in that case, and no onShare callback
            // is sent.
            JSONObject jOption = new JSONObject(options);

            OnekeyShare oks = new OnekeyShare();
            oks.setTitle(jOption.getString("title"));
            oks.setText(jOption.getString("text"));
            oks.setImageUrl(jOption.getString("imageUrl"));
            oks.setUrl(jOption.getString("url"));
            // The same url serves as both the link and the title link.
            oks.setTitleUrl(jOption.getString("url"));


            String miniProgramId = jOption.getString("miniProgramId");
            String query = jOption.getString("query");
            // 微信小程序参数
            oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
                @Override
                public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
                    // Only the platform named Wechat becomes a mini-program share built from
                    // miniProgramId and query. Other platforms keep the plain link content set
                    // above.
                    if (platform.getName().equals("Wechat")) {
                        paramsToShare.setShareType(11);         //指定分享类型为微信小程序
                        paramsToShare.setWxUserName(miniProgramId);         //添加小程序原始id
                        paramsToShare.setWxPath(query);   //设置小程序页面路径
                        paramsToShare.setWxMiniProgramType(0);       //小程序版本，0-正式版
                        paramsToShare.setWxWithShareTicket(true);
                        WgSDKWrapper.wgLog("微信分享参数 " + paramsToShare);
                    }
                }
            });

            // 分享回调
            oks.setCallback(new PlatformActionListener() {
                @Override
                public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                    // Success reports 0 for Wechat and WechatMoments and 1 for any other platform.
                    // Cancel and error both report 2.
                    if (platform.getName().equals("Wechat") || platform.getName().equals("WechatMoments")) {
                        WgSDKWrapper.wgLog("onComplete ----> " + " 分享成功, 微信平台无回调");
                        wrapShareResult(0);
                    } else {
                        WgSDKWrapper.wgLog("onComplete ----> " + " 分享成功");
                        wrapShareResult(1);
                    }
                }

                @Override
                public void onError(Platform platform, int i, Throwable throwable) {
                    WgSDKWrapper.wgLog("onError ----> " + " 失败" + throwable.getMessage());
                    wrapShareResult(2);
                }

                @Override
                public void onCancel(Platform platform, int i) {
                    WgSDKWrapper.wgLog("onCancel ----> " + " 分享取消");
                    wrapShareResult(2); //取消也当作失败
                }
            });
            // 启动分享
            oks.show(MobSDK.getContext());
        } catch (Exception e) {
            WgSDKWrapper.wgLogErrorInternal("分享失败" + e.getMessage());
        }

    }

    private void wrapShareResult(int code) {
        try {
            // Example: a cancelled share evaluates the onShare callback expression followed by
            // "(2);".
            final String evalString = WgSDKWrapper.getJSCallback("onShare") + "(" + code + ");";
            WgSDKWrapper.wgLog("分享结果 " + evalString);
            CocosHelper.runOnGameThread(new Runnable() {
                @Override
                public void run() {
                    CocosJavascriptJavaBridge.evalString(evalString);
                }
            });
        } catch (Exception e) {
            WgSDKWrapper.wgLogErrorInternal("分享回调失败" + e.getMessage());
        }
    }

    // ----------------------> 推送 <----------------------
    protected String getRegistrationId() {
        return this.push.getRegistrationId();
    }

    protected boolean notificationEnable() {
        return this.push.notificationEnable();
    }

    protected void enableNotification() {
        this.push.enableNotification();
    }

}
