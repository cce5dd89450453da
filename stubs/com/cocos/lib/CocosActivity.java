package com.cocos.lib;

import android.app.Activity;

/**
 * Stand-in for the Cocos engine's game activity. The engine is the host and is not rebuilt here:
 * this is a plain Activity.
 */
public class CocosActivity extends Activity {
}
