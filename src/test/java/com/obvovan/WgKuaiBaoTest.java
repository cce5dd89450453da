/*
 * Checks the anti-addiction answers sent to the script. A check code of 100 becomes
 * onAntiAddiction(0) and any other code becomes 2. With no KB_CLIENT_ID in the manifest, the
 * wrapper answers 2 without registering a listener.
 */
package com.obvovan;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.m3839.sdk.single.UnionFcmSDK;
import com.obvovan.wgkuaibao.WgKuaiBaoWrapper;
import com.obvovan.wgsdk.WgSDKWrapper;

import org.junit.Before;
import org.junit.Test;

public class WgKuaiBaoTest extends WrapperTestBase {
    @Before
    public void initSdk() {
        WgSDKWrapper.init(CALLBACKS);
    }

    @Test
    public void antiAddictionAnswersZeroOnlyForAPass() {
        WgKuaiBaoWrapper.antiAddiction("p1");
        assertEquals("game.onAntiAddiction(2);", lastScript());
        UnionFcmSDK.getListener().onFcm(100, "passed");
        assertEquals("game.onAntiAddiction(0);", lastScript());
        UnionFcmSDK.getListener().onFcm(1001, "other");
        assertEquals("game.onAntiAddiction(2);", lastScript());
    }

    @Test
    public void antiAddictionFailsWithoutClientId() {
        // releaseSDK clears any earlier listener first, so the null listener asserted below shows
        // that antiAddiction registered none.
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo("com.obvovan.wgsdk")
                .applicationInfo.metaData.remove("KB_CLIENT_ID");
        UnionFcmSDK.releaseSDK();
        WgKuaiBaoWrapper.antiAddiction("p1");
        assertEquals("game.onAntiAddiction(2);", lastScript());
        assertEquals(null, UnionFcmSDK.getListener());
    }
}
