// Stand-in for Umeng share (not served); see ../ShareAction.java.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Keeps only a text label, not the image that Umeng's UMImage carries.
 */
public class UMImage {
    private final String source;

    public UMImage(Context context, Bitmap bitmap) {
        source = bitmap == null ? "no image" : "image " + bitmap.getWidth() + "x" + bitmap.getHeight();
    }

    public UMImage(Context context, int resource) {
        source = "image resource " + resource;
    }

    @Override
    public String toString() {
        return source;
    }
}
