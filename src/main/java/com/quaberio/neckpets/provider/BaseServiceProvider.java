/*
 * Base for providers that answer a call given as a parameter string. toMap turns a JSON object of
 * string pairs into a map, and isRecent checks whether calls come too close together. doProvider
 * returns null here, so subclasses override it to give a result. SceneAction bundles an activity,
 * a parameter string and a service constant.
 */
package com.quaberio.neckpets.provider;

import android.app.Activity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quaberio.neckpets.enums.NativeInvorkServiceEnum;
import com.quaberio.neckpets.util.LogUtils;

import java.util.HashMap;
import java.util.Map;

public class BaseServiceProvider implements NativeServiceProvider {
    private static final String TAG = BaseServiceProvider.class.getSimpleName();
    protected static String EMPTY_JSON = "{}";

    /**
     * Time of the last isRecent call in epoch milliseconds; starting at zero makes the first call
     * count as not recent. Each provider instance keeps its own value.
     */
    protected long lastInvorkTime = 0;

    /**
     * Records the current time whichever way it answers, so calls 300 ms apart with delayTime 500
     * keep returning true; a gap of exactly 500 ms also returns true, because the test is strictly
     * greater than.
     */
    boolean isRecent(int delayTime) {
        if (System.currentTimeMillis() - lastInvorkTime > delayTime) {
            lastInvorkTime = System.currentTimeMillis();
            return false;
        } else {
            lastInvorkTime = System.currentTimeMillis();
            return true;
        }
    }

    /**
     * Null input or a parse failure gives an empty map, and a nested object as a value fails the
     * parse. Gson returns null for an empty string, though, so callers must still allow for null.
     */
    public static Map<String, String> toMap(String params) {
        Map<String, String> remap = new HashMap<>();
        try {

            LogUtils.d(TAG,"toMap--params:" + params);
            if (params != null) {
                remap = new Gson().fromJson(params, new TypeToken<Map<String, String>>() {
                }.getType());
            }
        } catch (Exception e) {
            LogUtils.d(TAG, "toMap异常 params:" + params);

        }
        return remap;
    }

    @Override
    public PrividerResult doProvider(String params) {
        return null;
    }

    /**
     * Inner, not static, so every instance holds a reference to the provider that created it.
     */
    class SceneAction {
        Activity activity;
        String params;
        NativeInvorkServiceEnum sceneAction;

        SceneAction(Activity activity, String params, NativeInvorkServiceEnum sceneAction) {
            this.activity = activity;
            this.params = params;
            this.sceneAction = sceneAction;
        }

        public String getParams() {
            return params;
        }

        public void setParams(String params) {
            this.params = params;
        }

        public Activity getActivity() {
            return activity;
        }

        public void setActivity(Activity activity) {
            this.activity = activity;
        }

        public NativeInvorkServiceEnum getSceneAction() {
            return sceneAction;
        }

        public void setSceneAction(NativeInvorkServiceEnum sceneAction) {
            this.sceneAction = sceneAction;
        }
    }
}
