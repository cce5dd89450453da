/*
 * Pre-initializes the UMConfigure analytics library at process start with the key and channel from
 * manifest meta-data; wgsdk.init later completes it with the activity.
 */
package com.obvovan.wgsdk;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.umeng.commonsdk.UMConfigure;

public class WgApp extends Application {
	public final String TAG = "WGSDK";
    @Override
    public void onCreate() {
        super.onCreate();
        try {
            ApplicationInfo appInfo = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            // A missing meta-data key throws here, and the catch logs it rather than crashing
            // startup.
            String UM_APPKEY = appInfo.metaData.get("UM_ID").toString();
            String UM_CHANNEL = appInfo.metaData.get("UM_CHANNEL").toString();
            UMConfigure.preInit(this, UM_APPKEY, UM_CHANNEL);
            Log.d(TAG, "友盟预初始化成功");
        } catch (Exception e) {
            Log.e(TAG, "预初始化友盟失败" + e.getMessage());
        }
    }
}
