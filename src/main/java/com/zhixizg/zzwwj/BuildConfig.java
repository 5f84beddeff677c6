package com.zhixizg.zzwwj;

/**
 * Build settings (Android's build would generate this class).
 */
public final class BuildConfig {
    public static final boolean EASE_MOB_DEBUG_MODE = true;
}
