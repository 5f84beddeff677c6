/*
 * Bridges calls in both directions between Java and the native cocos2dlua library. Incoming orders
 * go through doInvork, which looks up a provider registered by service code, runs it on the
 * caller's thread and returns its data as JSON. Outgoing calls go to the native methods, either
 * queued onto the GL thread of a Cocos2dxGLSurfaceView or run directly. The provider map, the call
 * log and the freeze flag are static and shared by the whole process.
 */
package com.quaberio.neckpets.provider;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.quaberio.neckpets.enums.NativeInvorkServiceEnum;
import com.quaberio.neckpets.util.Config;
import com.quaberio.neckpets.util.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class NativeServiceInvokUtil {

    private static final String TAG = NativeServiceInvokUtil.class.getSimpleName();
    private static Gson gson = new Gson();

    /**
     * Keyed by the service code string, which is what doInvork receives as order.
     */
    private static Map<String, NativeServiceProvider> serviceProviders = new HashMap<>();

    /**
     * A second registration for the same code replaces the first.
     */
    public static void registProvider(NativeInvorkServiceEnum invorkCode, NativeServiceProvider serviceProvider) {
        serviceProviders.put(invorkCode.getCode(), serviceProvider);
    }
    private static boolean isFreeze = false;
    /**
     * An instance method writing a static flag, so any instance changes it for all.
     */
    public void changeCocosActionFreeze(boolean freeze){
        isFreeze = freeze;
    }

    /**
     * Steps run in order: look up, run, log, then serialize. An unknown order gets a failure
     * result rather than an exception. A provider that throws skips the log entry, and the caller
     * gets the failure result's toString instead of Gson output.
     */
    public static String doInvork(String order, String params) {
        PrividerResult res;
        try {
            NativeServiceProvider serviceProvider = serviceProviders.get(order);
            if (serviceProvider == null) {
                res = PrividerResult.retFailure("无法获取对应的处理器");
            } else {
                res = serviceProvider.doProvider(params);
            }
            // Logged whether or not a provider was found, and before the null check, so calls that
            // return null are logged too.
            invorkRecords.add(new InvorkRecord(order));
            if (res == null) {
                return "";
            }
            String data = gson.toJson(res.getData());

            // Replaces whatever the provider returned with a fixed success body carrying
            // Config.clientVersion; a provider returning null still yields "" because that check
            // comes first.
            if (TextUtils.equals(order, "LOAD_LOCAL_VERSION")) {
                return String.format(Locale.getDefault(), "{\"data\":{\"nowVersionNum\":\"%s\"},\"msg\":\"Success!\",\"success\":true}", Config.clientVersion);
            }
            if (TextUtils.equals(order, "GET_DATA_BY_CONFIG")) {
                return data;
            }
            if (TextUtils.equals(order, "GET_MISSION_DATA_BY_CONFIG")) {
                return data;
            }
            if (TextUtils.equals(order, "GET_PHONE_SIZE")) {
                return data;
            }
            return data;
        } catch (Exception e) {
            LogUtils.e(TAG, "服务调用异常", e);
            return PrividerResult.retFailure("服务调用异常").toString();
        }
    }

    /**
     * Queues the native call on the view's GL thread and returns at once, echoing params back, so
     * the native result is dropped. A null view returns "not prepared" and nothing is queued.
     */
    public static String doInvorkNativeOnGlThread(final Cocos2dxGLSurfaceView view, final String order, final String params) {
        try {
            if (view == null) {
                LogUtils.d(TAG,"环境未准备完成" + order + params);
                return "not prepared";
            } else {
                view.queueEvent(new Runnable() {
                    @Override
                    public void run() {
                        doInvorkNative(order,params);
                    }
                });
            }
        } catch (Exception e) {
            LogUtils.e("doInvorkNativeOnGlThread", "native调用错误" + order + "~~" + params, e);
        }
        return params;
    }


    /**
     * Same pattern as doInvorkNativeOnGlThread, but it queues postNotification instead.
     */
    public static  String postNotificationOnGlThread(final Cocos2dxGLSurfaceView view, final String order, final String params) {
        try {
            if (view == null) {
                LogUtils.d(TAG,"环境未准备完成" + order + params);
                return "not prepared";
            } else {
                view.queueEvent(new Runnable() {
                    @Override
                    public void run() {
                        postNotification(order,params);
                    }
                });
            }
        } catch (Exception e) {
            LogUtils.e("doInvorkNativeOnGlThread", "native调用错误" + order + "~~" + params, e);
        }
        return params;
    }

    /**
     * Despite the view argument, the native call runs on the calling thread; the view is only
     * checked for null. It returns params, not the native result.
     */
    public static String doInvorkNativeOnGlThreadSync(Cocos2dxGLSurfaceView view, String order, String params) {
        try {
            if (view == null) {
                LogUtils.d(TAG,"环境未准备完成" + order + params);
                return "not prepared";
            } else {
                NativeServiceInvokUtil.doInvorkNative(order, params);
            }
        } catch (Exception e) {
            LogUtils.e("doInvorkNativeOnGlThread", "native调用错误" + order + "~~" + params, e);
        }
        return params;
    }

    /**
     * Implemented in the library loaded by the static block below.
     */
    public static native String doInvorkNative(String order, String params);
    public static native String postNotification(String order, String params);


    /**
     * One entry is appended for each doInvork call whose provider returns without throwing; the
     * list has no bound or locking here.
     */
    public static List<InvorkRecord> invorkRecords = new ArrayList<>();

    static {
        try {
            // Runs once, when the class is first initialized, so the native methods are bound
            // before any of them can be called.
            System.loadLibrary("cocos2dlua");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Inner class pairing a command string with its parameter map.
     */
    class Order {
        private String cmd;
        private Map<String, String> params;

        public String getCmd() {
            return cmd;
        }

        public void setCmd(String cmd) {
            this.cmd = cmd;
        }

        public Map<String, String> getParams() {
            return params;
        }

        public void setParams(Map<String, String> params) {
            this.params = params;
        }
    }


}
