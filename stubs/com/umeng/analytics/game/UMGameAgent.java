// Stand-in for Umeng game analytics (not served; plain).
package com.umeng.analytics.game;

import android.content.Context;

public class UMGameAgent {
    public static void init(Context context) {
    }
}
