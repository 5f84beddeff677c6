/*
 * Sets up process-wide state when the app process starts, because onCreate runs before any
 * activity. It stores the app label and version in Config, then sets up Umeng analytics, Bugly,
 * Fresco, the singleton instance, screen metrics, a shared Gson, Easemob, JPush, the channel name,
 * HMS and the device id, in that order. Calls that use getInstance() run after mInstance is set.
 * The public statics are shared slots that other classes read or write.
 */
package com.quaberio.neckpets;

import android.Manifest;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.support.multidex.MultiDexApplication;
import android.support.v4.app.ActivityCompat;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import cn.jpush.android.api.JPushInterface;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.google.gson.Gson;
import com.huawei.android.hms.agent.HMSAgent;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMOptions;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.game.UMGameAgent;
import com.umeng.commonsdk.UMConfigure;
import com.quaberio.neckpets.activity.MainActivity;
import com.quaberio.neckpets.activity.RoomFragment;
import com.quaberio.neckpets.util.Config;
import com.quaberio.neckpets.util.LogUtils;
import com.zhixizg.zzwwj.BuildConfig;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.Iterator;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lua.AppActivity;
import org.json.JSONArray;
import org.json.JSONObject;

public class MyApplication extends MultiDexApplication {
    /**
     * Apart from crystalNum, isFromCocosToRecharge, the screen values and gson, these statics are
     * never assigned in this class, so they stay null unless other code sets them.
     */
    public static AppActivity cocosActivity;
    public static Cocos2dxGLSurfaceView cocosSurfaceView;
    public static RoomFragment roomFragment;
    public static MainActivity mainActivity;
    public static Handler dollActivityHandler;
    public static JSONObject roomJson;

    public static JSONArray randNameJson;
    public static int crystalNum = 0;
    public static boolean isFromCocosToRecharge = false;

    public static JSONObject machineModel;
    public static JSONArray cashJson;

    private static final String TAG = MyApplication.class.getSimpleName();
    /**
     * Screen size in pixels plus density, filled by getWindowParams during onCreate; before that
     * they read 0.
     */
    public static int ScreenW;
    public static int ScreenH;
    public static float density;
    public static Gson gson;

    @Override
    public void onCreate() {
        super.onCreate();
        // Any failure reading package info is swallowed, so Config.appName and
        // Config.clientVersion keep whatever they held before.
        try {
            // 获取packagemanager的实例
            PackageManager packageManager = getPackageManager();
            PackageInfo packInfo = packageManager.getPackageInfo(
                    getPackageName(), 0);
            ApplicationInfo packApplicationInfo = packageManager.getApplicationInfo(getPackageName(), 0);
            Config.appName = (String) packageManager.getApplicationLabel(packApplicationInfo);
            // The integer versionCode is stored as text, e.g. versionCode 12 becomes "12".
            Config.clientVersion = String.valueOf(packInfo.versionCode);
            LogUtils.d(TAG, "clientVersion is : " + Config.clientVersion);
        } catch (Exception e) {

        }
        initUmengAnalytics();
        initBugly();
        Fresco.initialize(this);
        // Must come before initEasemob and the channel lookup, which both call getInstance(); set
        // later, those calls would get null.
        mInstance = this;

        getWindowParams();
        gson = new Gson();

        initEasemob();

        //极光
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);

        // 获取极光推送的RegistrationId
        String id = JPushInterface.getRegistrationID(this);
        System.out.println("registrationID is : " + id);

        try {
            // The manifest lookup runs only when this check on Config.appChannel passes; otherwise
            // the existing channel is kept.
            if (Config.appChannel == "") {
                ApplicationInfo appInfo = MyApplication.getInstance().getPackageManager()
                        .getApplicationInfo(MyApplication.getInstance().getPackageName(),
                                PackageManager.GET_META_DATA);
                Object metaData = appInfo.metaData.get("UMENG_CHANNEL");
                LogUtils.d(TAG, "metaData" + metaData);

                // String.valueOf turns an absent UMENG_CHANNEL entry (null) into the text "null",
                // so appChannel is not null after this line.
                Config.appChannel = String.valueOf(metaData);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // The match is exact and case-sensitive, so HMSAgent starts only for the channel
        // "huaweiJoin".
        if (Config.appChannel.equals("huaweiJoin")) {
            HMSAgent.init(this);
        }

        //获取idfa
        try {
            TelephonyManager mTm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
            // Without READ_PHONE_STATE granted, Config.idfa is left unchanged; any exception from
            // the lookup is caught and logged.
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                Config.idfa = mTm.getDeviceId();
            }
            LogUtils.d(TAG, "idfa is : " + Config.idfa);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the default display's metrics, e.g. a 1080x1920 screen at density 3.0 sets ScreenW
     * 1080, ScreenH 1920, density 3.0.
     */
    private void getWindowParams() {
        WindowManager wm = (WindowManager) getApplicationContext()
                .getSystemService(WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        Display display = wm.getDefaultDisplay();
        display.getMetrics(dm);
        ScreenH = dm.heightPixels;
        ScreenW = dm.widthPixels;
        density = dm.density;
    }

    /**
     * Set in onCreate, so getInstance() returns null before the application has been created.
     */
    private static MyApplication mInstance;

    public static MyApplication getInstance() {
        return mInstance;
    }

    /**
     * init sdk setting
     */
    private void initEasemob() {
        // 获取当前进程 id
        int pid = android.os.Process.myPid();
        // 获取当前进程名
        String processName = getAppName(pid);
        // 只在主进程中初始化
        if (processName != null
                && processName
                .equalsIgnoreCase(MyApplication.getInstance().getPackageName())) {
            //初始化
            EMClient.getInstance().init(getApplicationContext(), new EMOptions());
            EMClient.getInstance().setDebugMode(BuildConfig.EASE_MOB_DEBUG_MODE);

            LogUtils.d(TAG, "emclient init...");
        } else {
            // Reached when this process's name differs from the package name or cannot be found
            // (null), so service processes skip EMClient setup and it runs once, in the main
            // process.
            LogUtils.d(TAG, "enter the service process!");
        }
    }

    /**
     * Scans the running processes for the one whose pid matches and returns its name, or null when
     * none matches.
     */
    private String getAppName(int pid) {
        ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        Iterator<ActivityManager.RunningAppProcessInfo> iterator = processes.iterator();
        while (iterator.hasNext()) {
            ActivityManager.RunningAppProcessInfo info = iterator.next();
            try {
                if (info.pid == pid) {
                    return info.processName;
                }
            } catch (Exception e) {
                // A failure on one entry is logged and the scan moves on to the next process.
                LogUtils.d(TAG, "Error>> :" + e.toString());
            }
        }
        return null;
    }

    /**
     * Turns off automatic activity duration tracking and starts a manual page count under the name
     * "MyApplication", then starts the game agent and UMConfigure for the phone device type with
     * encryption on.
     */
    private void initUmengAnalytics() {
        MobclickAgent.openActivityDurationTrack(false);
        //首页开始计算
        MobclickAgent.onPageStart(getClass().getSimpleName());   // 手动统计页面
        MobclickAgent.onResume(this);

        UMGameAgent.init(this);
        UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, null);
        UMConfigure.setEncryptEnabled(true);
    }

    private void initBugly() {
        //初始化bugly
        CrashReport.initCrashReport(getApplicationContext());
    }

    /**
     * Reads the first line of /proc/<pid>/cmdline, e.g. /proc/1234/cmdline for pid 1234, and trims
     * it; any Throwable gives null, and the reader is closed in finally either way.
     */
    private static String getProcessName(int pid) {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
            String processName = reader.readLine();
            // Guards against null at end of file; trim also strips trailing NUL padding, since
            // those chars are below a space.
            if (!TextUtils.isEmpty(processName)) {
                processName = processName.trim();
            }
            return processName;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException exception) {
                exception.printStackTrace();
            }
        }
        return null;
    }

}
