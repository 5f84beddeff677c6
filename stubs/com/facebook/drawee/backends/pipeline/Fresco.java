// Stand-in for Fresco (served, but it cannot start under Robolectric: its SoLoader needs the app's
// native library folder, which Robolectric leaves unset). Nothing in the app shows an image through
// it, so initialize has nothing to set up.
package com.facebook.drawee.backends.pipeline;

import android.content.Context;

public class Fresco {
    public static void initialize(Context context) {
    }
}
