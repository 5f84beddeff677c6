// Stand-in for Umeng's sign-in through a social platform (a sign-in service, not rebuilt): no user
// is signed in unless a test's own call has set one, so the listener gets onError.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class UMShareAPI {
    private static final int ACTION_GET_INFO = 2;
    private static volatile Map<String, String> userForTest;

    public static UMShareAPI get(Context context) {
        return new UMShareAPI();
    }

    /** Only tests call this. */
    public static void setUserForTest(Map<String, String> user) {
        userForTest = user;
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        Map<String, String> user = userForTest;
        if (user == null) {
            listener.onError(platform, ACTION_GET_INFO, new Throwable("no " + platform + " user signed in"));
        } else {
            listener.onComplete(platform, ACTION_GET_INFO, user);
        }
    }
}
