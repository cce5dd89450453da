/*
 * Checks WgSDKWrapper's own services by reading the fields that UMConfigure, MobclickAgent and
 * CrashReport record, together with Robolectric shadows. Each test starts from the fresh activity
 * that WrapperTestBase builds. Only some tests call init, so the identifier, app-fact and digest
 * tests run with no callbacks registered.
 */
package com.obvovan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.provider.Settings;
import android.util.Log;
import android.view.WindowManager;

import com.m3839.sdk.single.UnionFcmSDK;
import com.obvovan.wgkuaibao.WgKuaiBaoWrapper;
import com.obvovan.wgsdk.WgSDKWrapper;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.io.File;
import java.math.BigInteger;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

public class WgSDKTest extends WrapperTestBase {
    @Test
    public void appStartPreInitialisesUmengFromManifest() {
        // No init happens here, so these values must already be set by the time the activity has
        // started.
        assertEquals("um_app_key", UMConfigure.appKey);
        assertEquals("um_channel", UMConfigure.channel);
    }

    @Test
    public void activityIsHandedOverKeepsScreenOnAndForwardsDestroy() {
        assertSame(activity, WgSDKWrapper.getMainActivity());
        int flags = activity.getWindow().getAttributes().flags;
        assertTrue((flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);

        MobclickAgent.killed = false;
        WgKuaiBaoWrapper.antiAddiction("p1");
        // The antiAddiction call just above registers a listener, so its clearing on destroy
        // becomes visible.
        controller.pause().stop().destroy();
        assertTrue(MobclickAgent.killed);
        assertEquals(null, UnionFcmSDK.getListener());
    }

    @Test
    public void initRunsOnceAndIsRetriedAfterFailure() {
        // Reset so the assertion below shows that a later successful init sets the flag.
        UMConfigure.inited = false;
        WgSDKWrapper.init("not json");
        // Unparseable JSON leaves the callbacks unregistered, and an unregistered name reads as an
        // empty string.
        assertEquals("", WgSDKWrapper.getJSCallback("onLogin"));

        WgSDKWrapper.init("{\"onLogin\":\"first.onLogin\"}");
        // Once an init has succeeded, a second one is ignored, so first.onLogin stays registered.
        WgSDKWrapper.init("{\"onLogin\":\"second.onLogin\"}");
        assertEquals("first.onLogin", WgSDKWrapper.getJSCallback("onLogin"));
        assertEquals("", WgSDKWrapper.getJSCallback("onShare"));
        assertTrue(UMConfigure.inited);
        assertEquals("bugly_app_id", CrashReport.getAppID());
    }

    @Test
    public void errorsAreLoggedAtErrorLevel() {
        WgSDKWrapper.init(CALLBACKS);
        WgSDKWrapper.wgLog("plain");
        WgSDKWrapper.wgLogError("reported");
        WgSDKWrapper.wgLogErrorInternal("internal");
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("WGSDK");
        // Only the last three WGSDK entries are checked, because setup and init log before them.
        int n = logs.size();
        assertEquals(Log.DEBUG, logs.get(n - 3).type);
        assertEquals("reported", logs.get(n - 2).msg);
        assertEquals(Log.ERROR, logs.get(n - 2).type);
        assertEquals("internal", logs.get(n - 1).msg);
        assertEquals(Log.ERROR, logs.get(n - 1).type);
    }

    @Test
    public void identifierIsMd5OfAndroidIdElseEmpty() throws Exception {
        // With no ANDROID_ID set, the identifier is an empty string.
        assertEquals("", WgSDKWrapper.getIdentifier());
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
        // %032X upper-cases and zero-pads the MD5 to 32 hex digits, which is the form
        // getIdentifier must match.
        String expected = String.format("%032X", new BigInteger(1, MessageDigest.getInstance("MD5").digest("a1b2c3".getBytes())));
        assertEquals(expected, WgSDKWrapper.getIdentifier());
    }

    @Test
    public void appFacts() {
        assertEquals("com.obvovan.wgsdk", WgSDKWrapper.bundleId());
        assertEquals(activity.getPackageCodePath(), WgSDKWrapper.localPath());
    }

    @Test
    public void fileMd5IsSeededAndPaddedToThirtyTwoDigits() throws Exception {
        File file = File.createTempFile("md5", ".bin");
        String expected;
        // Tries "content 0", "content 1" and so on until one qualifies, so fileMd5 must keep the
        // leading zero that a plain hex conversion of a BigInteger would drop.
        int i = 0;
        do {
            // a content whose seeded digest starts with a zero nibble
            byte[] data = ("content " + i++).getBytes();
            Files.write(file.toPath(), data);
            // The seeds overwrite the first four bytes before hashing. 300 cast to byte keeps its
            // low 8 bits, giving 44.
            data[0] = 9;
            data[1] = 8;
            data[2] = 7;
            data[3] = (byte) 300;
            expected = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(data)));
        } while (expected.charAt(0) != '0');
        String params = "{\"file\":\"" + file + "\",\"seeds\":[9,8,7,300]}";
        assertEquals(expected, WgSDKWrapper.fileMd5(params));
        // Once the file is gone, fileMd5 answers an empty string instead of throwing.
        assertTrue(file.delete());
        assertEquals("", WgSDKWrapper.fileMd5(params));
    }

    @Test
    public void userIdGoesToCrashReports() {
        WgSDKWrapper.init(CALLBACKS);
        WgSDKWrapper.setUserId("player-42");
        assertEquals("player-42", CrashReport.getUserId());
    }
}
