/*
 * Gives each test a freshly started AppActivity and a way to read what the wrappers sent to the
 * scripts. Clearing the singletons before setup makes onCreate and any later init build new
 * instances, so no instance is reused from an earlier test in the same JVM. lastScript relies on
 * the bridge logging each evaluated string under its TAG.
 */
package com.obvovan;

import com.cocos.lib.CocosJavascriptJavaBridge;
import com.obvovan.wgkuaibao.wgkuaibao;
import com.obvovan.wgmob.wgmob;
import com.obvovan.wgsdk.AppActivity;
import com.obvovan.wgsdk.wgsdk;
import com.obvovan.wgtradplus.wgtradplus;

import java.util.List;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

/**
 * Starts the game activity as the app does, with the parts' singletons new, as in a new process.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class WrapperTestBase {
    protected static final String CALLBACKS = "{\"onLogin\":\"game.onLogin\",\"onShare\":\"game.onShare\","
            + "\"onAntiAddiction\":\"game.onAntiAddiction\",\"onRewardedVideo\":\"game.onRewardedVideo\","
            + "\"onNative\":\"game.onNative\"}";

    protected ActivityController<AppActivity> controller;
    protected AppActivity activity;

    @Before
    public void startGame() {
        for (Class<?> part : new Class<?>[] {wgsdk.class, wgmob.class, wgkuaibao.class, wgtradplus.class}) {
            // mInstace is the field name as spelled in each part's class. The reflective set
            // throws if a class has no such static field.
            ReflectionHelpers.setStaticField(part, "mInstace", null);
        }
        controller = Robolectric.buildActivity(AppActivity.class).setup();
        activity = controller.get();
    }

    /** The script last evaluated through the bridge, or null. */
    protected static String lastScript() {
        List<ShadowLog.LogItem> scripts = ShadowLog.getLogsForTag(CocosJavascriptJavaBridge.TAG);
        // Only the latest entry counts. null means no script has been logged, which the
        // early-return cases assert.
        return scripts.isEmpty() ? null : scripts.get(scripts.size() - 1).msg;
    }
}
