/*
 * Plays the whole bridge end to end under Robolectric, in the order a game would. The activity is
 * set up first, and WgSDKWrapper.init registers the callbacks before any other wrapper is used, so
 * their answers have script names to call. Direct return values are printed through show, and
 * asynchronous answers appear as scripts evaluated through the bridge. There are no assertions, so
 * the run passes unless a call throws.
 */
package com.obvovan;

import com.m3839.sdk.single.UnionFcmSDK;
import com.obvovan.wgkuaibao.WgKuaiBaoWrapper;
import com.obvovan.wgmob.WgMobWrapper;
import com.obvovan.wgsdk.AppActivity;
import com.obvovan.wgsdk.WgSDKWrapper;
import com.obvovan.wgtradplus.WgTradplusWrapper;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The game's scripts, played: starts the game activity, registers the scripts' callbacks and calls
 * each wrapper as the scripts would. What comes back shows in the log as the scripts evaluated
 * through the bridge. It ends as the game does, by exit, or by the anti-addiction check's forced
 * quit (code 2005) when the system property example.end is 2005.
 */
@RunWith(RobolectricTestRunner.class)
public class GameExample {
    @Test
    public void play() throws Exception {
        // setup drives create, start and resume, so WgSDKWrapper already holds this activity when
        // init runs.
        Robolectric.buildActivity(AppActivity.class).setup();
        WgSDKWrapper.init("{\"onLogin\":\"game.onLogin\",\"onShare\":\"game.onShare\","
                + "\"onAntiAddiction\":\"game.onAntiAddiction\",\"onRewardedVideo\":\"game.onRewardedVideo\","
                + "\"onNative\":\"game.onNative\"}");
        WgSDKWrapper.setUserId("player-1");
        // A temporary file gives fileMd5 real bytes to digest. As WgSDKTest shows, the seeds
        // overwrite its first bytes before hashing.
        File file = File.createTempFile("game", ".bin");
        Files.write(file.toPath(), "game data".getBytes());
        show("getIdentifier", WgSDKWrapper.getIdentifier());
        show("bundleId", WgSDKWrapper.bundleId());
        show("localPath", WgSDKWrapper.localPath());
        show("fileMd5", WgSDKWrapper.fileMd5("{\"file\":\"" + file + "\",\"seeds\":[1,2,3,4]}"));

        WgMobWrapper.init();
        show("getRegistrationId", WgMobWrapper.getRegistrationId());
        show("notificationEnable", WgMobWrapper.notificationEnable());
        WgMobWrapper.enableNotification();
        WgMobWrapper.wechatLogin();
        WgMobWrapper.qqLogin();
        WgMobWrapper.share("{\"title\":\"Play\",\"text\":\"Come and play\",\"imageUrl\":\"https://example.com/i.png\","
                + "\"url\":\"https://example.com\",\"miniProgramId\":\"gh_0123456789ab\",\"query\":\"pages/index?from=share\"}");
        WgKuaiBaoWrapper.antiAddiction("player-1");

        // Each ad form's constructor reads its unit ID with getString, which throws for a missing
        // key.
        WgTradplusWrapper.init("{\"TP_REWARD_ID\":\"reward-unit\",\"TP_NATIVE_ID\":\"native-unit\",\"TP_SPLASH_ID\":\"splash-unit\"}");
        show("permissionGranted", WgTradplusWrapper.permissionGranted());
        WgTradplusWrapper.grantPermission();
        show("isVideoReady", WgTradplusWrapper.isVideoReady());
        // As in WgTradplusTest, nothing is ready right after init, so this answers
        // game.onRewardedVideo(2). showNative and clickNative below only log.
        WgTradplusWrapper.showRewardedVideoAd();
        WgTradplusWrapper.showNative();
        WgTradplusWrapper.clickNative();
        WgTradplusWrapper.showSplash();

        // Runs only with -Dexample.end=2005. The listener answering is the one that the
        // antiAddiction call above registered.
        if ("2005".equals(System.getProperty("example.end"))) {
            System.out.println("anti-addiction answers 2005: the game quits");
            UnionFcmSDK.getListener().onFcm(2005, "play time is over");
        }
        System.out.println("script -> exit");
        WgSDKWrapper.exit();
    }

    private static void show(String call, Object result) {
        System.out.println("script <- " + call + ": " + result);
    }
}
