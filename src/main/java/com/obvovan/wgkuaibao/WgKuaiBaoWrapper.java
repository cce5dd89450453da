/*
 * Static entry points that hand anti-addiction checks and teardown to the shared wgkuaibao
 * instance.
 */
package com.obvovan.wgkuaibao;

public class WgKuaiBaoWrapper {
    public static void antiAddiction(String id) {
        wgkuaibao.getInstance().antiAddiction(id);
    }

    public static void onDestroy() {
        wgkuaibao.getInstance().onDestroy();
    }
}
