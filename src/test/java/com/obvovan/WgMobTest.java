/*
 * Exercises WgMobWrapper against ShareSDK's Platform. Platform.showUser and share call onError on
 * the listener, so login and share first answer code 2. The tests then fire the listener that the
 * wrapper set, driving the cancel and complete paths, and parse the result from the last script
 * evaluated through the bridge.
 */
package com.obvovan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;

import com.obvovan.wgmob.WgMobWrapper;
import com.obvovan.wgsdk.WgSDKWrapper;

import java.util.HashMap;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

public class WgMobTest extends WrapperTestBase {
    /**
     * All six keys are needed. shareWithAMissingKeySendsNoCallback renames query and gets no
     * script at all.
     */
    private static final String SHARE = "{\"title\":\"t\",\"text\":\"x\",\"imageUrl\":\"i\",\"url\":\"u\","
            + "\"miniProgramId\":\"gh_123\",\"query\":\"pages/index?a=1\"}";

    @Before
    public void initSdks() {
        WgSDKWrapper.init(CALLBACKS);
        WgMobWrapper.init();
    }

    @Test
    public void initGivesARegistrationId() {
        assertFalse(WgMobWrapper.getRegistrationId().isEmpty());
    }

    @Test
    public void notificationsEnabledDisabledAndSettingsOpened() {
        // Robolectric reports notifications as enabled until the shadow switches them off, which
        // shows the wrapper reading NotificationManager state.
        assertTrue(WgMobWrapper.notificationEnable());
        NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        shadowOf(manager).setNotificationsEnabled(false);
        assertFalse(WgMobWrapper.notificationEnable());

        WgMobWrapper.enableNotification();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Both the older app_package extra and the EXTRA_APP_PACKAGE key carry the package, for
        // settings screens on older and newer Android releases.
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", intent.getAction());
        assertEquals("com.obvovan.wgsdk", intent.getStringExtra("app_package"));
        assertEquals("com.obvovan.wgsdk", intent.getStringExtra("android.provider.extra.APP_PACKAGE"));
    }

    @Test
    public void loginAnswersErrorCancelAndComplete() throws Exception {
        // showUser goes straight to onError, so each login first answers code 2 together with the
        // platform name.
        WgMobWrapper.qqLogin();
        JSONObject result = loginResult();
        assertEquals(2, result.getInt("code"));
        assertEquals("QQ", result.getString("platform"));

        WgMobWrapper.wechatLogin();
        assertEquals(2, loginResult().getInt("code"));
        Platform wechat = ShareSDK.getPlatform("Wechat");
        // The listener is driven by hand. A cancel maps to code 1.
        wechat.getPlatformActionListener().onCancel(wechat, Platform.ACTION_USER_INFOR);
        assertEquals(1, loginResult().getInt("code"));

        // The userID stored in the platform db wins over the one in the extra map, while nickname
        // comes from extra. channelData arrives as a JSON string inside the result.
        wechat.getDb().put("userID", "stored");
        HashMap<String, Object> extra = new HashMap<>();
        extra.put("userID", "extra");
        extra.put("nickname", "Ann");
        wechat.getPlatformActionListener().onComplete(wechat, Platform.ACTION_USER_INFOR, extra);
        result = loginResult();
        assertEquals(0, result.getInt("code"));
        assertEquals("Wechat", result.getString("platform"));
        JSONObject channelData = new JSONObject(result.getString("channelData"));
        assertEquals("stored", channelData.getString("userID"));
        assertEquals("Ann", channelData.getString("nickname"));
    }

    @Test
    public void shareSendsMiniProgramParamsAndAnswersCodes() throws Exception {
        WgMobWrapper.share(SHARE);
        assertEquals("game.onShare(2);", lastScript());
        String params = null;
        // Share parameters are read back from the WGSDK log line with this prefix, since
        // ShareParams.toString renders them as JSON. The last match wins.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("WGSDK")) {
            if (item.msg.startsWith("微信分享参数 ")) {
                params = item.msg.substring("微信分享参数 ".length());
            }
        }
        JSONObject shared = new JSONObject(params);
        // The wrapper sets shareType 11 and maps miniProgramId and query to wxUserName and wxPath.
        assertEquals(11, shared.getInt("shareType"));
        assertEquals("gh_123", shared.getString("wxUserName"));
        assertEquals("pages/index?a=1", shared.getString("wxPath"));
        assertEquals("t", shared.getString("title"));

        Platform wechat = ShareSDK.getPlatform("Wechat");
        wechat.getPlatformActionListener().onComplete(wechat, Platform.SHARE, null);
        assertEquals("game.onShare(0);", lastScript());
        Platform qq = ShareSDK.getPlatform("QQ");
        // Completing with a platform other than Wechat answers code 1, even through the WeChat
        // listener.
        wechat.getPlatformActionListener().onComplete(qq, Platform.SHARE, null);
        assertEquals("game.onShare(1);", lastScript());
        wechat.getPlatformActionListener().onCancel(wechat, Platform.SHARE);
        assertEquals("game.onShare(2);", lastScript());
    }

    @Test
    public void shareWithAMissingKeySendsNoCallback() {
        WgMobWrapper.share(SHARE.replace("\"query\"", "\"other\""));
        assertEquals(null, lastScript());
    }

    /**
     * Strips game.onLogin( and the trailing ); so the JSON argument can be parsed.
     */
    private static JSONObject loginResult() throws Exception {
        String script = lastScript();
        assertNotNull(script);
        assertTrue(script.startsWith("game.onLogin("));
        return new JSONObject(script.substring("game.onLogin(".length(), script.length() - 2));
    }
}
