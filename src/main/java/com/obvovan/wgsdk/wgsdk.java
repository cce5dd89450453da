/*
 * Holds the state behind WgSDKWrapper in a lazily created singleton: the game activity, a JSON
 * table of callback names and a debug flag. onCreate stores the activity and keeps the screen on;
 * init then starts UMConfigure and CrashReport from manifest meta-data, registers
 * DeviceIdentifier, parses the callback table and sets a flag so later calls return at once. Other
 * methods answer queries such as package name, APK path, hashed device id and seeded file MD5, or
 * log messages and optionally report errors to CrashReport.
 */
package com.obvovan.wgsdk;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.WindowManager;

import com.cocos.lib.CocosActivity;
import com.github.gzuliyujiang.oaid.DeviceIdentifier;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.io.File;
import java.io.FileInputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.json.JSONArray;
import org.json.JSONObject;

public class wgsdk {

    private static wgsdk mInstace;

    public final String TAG = "WGSDK";

    public CocosActivity mainActive = null;

    /**
     * Defaults to true; only setDebug and isDebug touch it.
     */
    private boolean debug = true;
    /**
     * Set only after every step of init succeeds, so a failed init can be retried.
     */
    private boolean inited = false;
    private JSONObject callbacks;

    public static wgsdk getInstance() {
        if (mInstace == null) {
            mInstace = new wgsdk();
        }

        return mInstace;
    }

    protected void onCreate(CocosActivity activity) {
        Log.d(TAG, "微游SDK启动");
        mainActive = activity;
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	}

    protected void init(String params) {
	    if (inited) {
            return;
        }

        try {
            // 友盟
            ApplicationInfo appInfo = mainActive.getPackageManager().getApplicationInfo(mainActive.getPackageName(), PackageManager.GET_META_DATA);
            String UM_APPKEY = appInfo.metaData.get("UM_ID").toString();
            String UM_CHANNEL = appInfo.metaData.get("UM_CHANNEL").toString();
            UMConfigure.init(mainActive, UM_APPKEY, UM_CHANNEL, UMConfigure.DEVICE_TYPE_PHONE, "");
            DeviceIdentifier.register(mainActive.getApplication());

            // 腾讯Bugly
            String BUGLY_APPKEY = appInfo.metaData.get("BUGLY_ID").toString();
            CrashReport.initCrashReport(mainActive.getApplicationContext(), BUGLY_APPKEY, false);
            CrashReport.setDeviceModel(mainActive, deviceInfo());
            Log.d(TAG, "设备型号为： " + deviceInfo());

            // params must be a JSON object; if parsing fails, the libraries above stay started but
            // inited stays false.
            callbacks = new JSONObject(params);
            // Called only for its log line; the returned id is discarded.
            getIdentifier();

            Log.d(TAG, "注册回调为： " + callbacks.toString(4));

            inited = true;
        } catch (Exception e) {
            Log.e(TAG, "初始化失败" + e.getMessage());
        }
    }

    protected String getJSCallback(String params) {
        try {
            // Throws for a missing key, and for a null table before init, so both cases return an
            // empty string.
            return callbacks.getString(params);
        } catch (Exception e) {
            return "";
        }
    }

    protected void setDebug(boolean isDebug) {
	    this.debug = isDebug;
    }

    protected Boolean isDebug() {
	    return debug;
    }

    protected void wgLog(String params) {
        Log.d(TAG, params);
    }

    protected void wgLogError(String params, boolean report) {
        if (report) {
            CrashReport.postCatchedException(new WgSDKException(params));
        }
        Log.e(TAG, params);
    }

    /**
     * Prefers the MD5 of the Android ID and falls back to the MD5 of the OAID; md5 maps empty
     * input to an empty string, so the result can be empty, as on any exception.
     */
    protected String getIdentifier() {
        String uuid = "";
        try {
            String andid = DeviceIdentifier.getAndroidID(mainActive);
            if (!(TextUtils.isEmpty(andid))) {
                uuid = md5(andid);
            }
            if (TextUtils.isEmpty(uuid)) {
                uuid = md5(DeviceIdentifier.getOAID(mainActive));
            }
            Log.d(TAG, "设备唯一标识为： " + uuid);
        } catch (Exception e) {
            Log.e(TAG, "获取设备ID出错" + e.getMessage());
            return "";
        }
        return uuid;
    }

    protected String bundleId() {
        return mainActive.getPackageName();
    }

    /**
     * params looks like {"file": "/path/x", "seeds": [1,2,3,4]}. Each 4096-byte chunk has its
     * first four bytes replaced by the seeds before hashing, so the result equals a plain file MD5
     * only when those bytes already match. Returns an empty string for a missing or unreadable
     * file, a missing key or a read error.
     */
    protected String fileMd5(String params) {
        String value = "";
        try {
            JSONObject json = new JSONObject(params);
            String filePath = json.getString("file");
            JSONArray seeds = json.getJSONArray("seeds");

            File file = new File(filePath);
            if (!file.isFile() || !file.canRead()) {
                return value;
            }

            MessageDigest digest = MessageDigest.getInstance("MD5");
            FileInputStream in = new FileInputStream(filePath);
            byte[] buffer = new byte[4096];
            int read;
            // read returns -1 at end of file; only the first read bytes of the chunk are hashed.
            while ((read = in.read(buffer)) > 0) {
                digest.update(seedBytes(buffer, seeds), 0, read);
            }

            // Lowercase hex, padded to 32 characters, since BigInteger drops leading zeros.
            // md5() uppercases instead.
            value = String.format("%032x", new BigInteger(1, digest.digest()));
            in.close();
        } catch (Exception e) {
            Log.e(TAG, "获取MD5 " + e.getMessage());
        }
        return value;
    }

    private String deviceInfo() {
        return Build.BRAND + " " + Build.MODEL + " " + Build.DEVICE + " " + Build.DISPLAY;
    }

    /**
     * Hex-encodes the MD5 of the string's default-charset bytes in uppercase, 32 characters; null
     * or empty input returns an empty string.
     */
    private String md5(String string) {
        if (TextUtils.isEmpty(string)) {
            return "";
        }

        String uuid = "";
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] bytes = digest.digest(string.getBytes());
            for (byte b : bytes) {
                // Masking turns a negative byte such as -1 into 255, giving "ff" instead of a
                // sign-extended "ffffffff"; one-digit results like "a" are padded to "0a".
                String temp = Integer.toHexString(b & 0xff);
                if (temp.length() == 1) {
                    temp = "0" + temp;
                }
                uuid += temp;
            }
            uuid = uuid.toUpperCase();
        } catch (NoSuchAlgorithmException e) {
            Log.e(TAG, "获取设备ID MD5" + e.getMessage());
        }

        return uuid;
    }

    protected void setUserId(String params) {
        Log.d(TAG, "玩家ID为： " + params);
        CrashReport.setUserId(params);
    }

    protected void exit() {
        mainActive.finish();
        System.exit(0);
    }

    protected void onStart() {}

    protected void onPause() {}

    protected void onResume() {}

    protected void onStop() {}

    protected void onDestroy() {
        MobclickAgent.onKillProcess(mainActive);
    }

    protected void onBackPressed() {
        Log.d(TAG, "onBackPressed");
    }

    protected void onRestart() {}

    protected String localPath() {
        return mainActive.getPackageCodePath();
    }

    /**
     * Overwrites bytes 0 to 3 of the buffer in place with seeds 0 to 3, each cast to a byte, so
     * 257 becomes 1; if seeds has fewer than four integers, the catch keeps the bytes already set.
     */
    private byte[] seedBytes(byte[] buffer, JSONArray seeds) {
        if (buffer.length < 4) {
            return buffer;
        }

        try {
            buffer[0] = (byte)seeds.getInt(0);
            buffer[1] = (byte)seeds.getInt(1);
            buffer[2] = (byte)seeds.getInt(2);
            buffer[3] = (byte)seeds.getInt(3);
        } catch (Exception e) { }

        return buffer;
    }

    /**
     * Carries the message that wgLogError posts to CrashReport; as a non-static inner class, each
     * instance keeps a reference to its wgsdk instance.
     */
    class WgSDKException extends Exception {
        public WgSDKException() {
            super();
        }
        public WgSDKException(String message) {
            super(message);
        }
    }
}
