/*
 * Holds a shared Bitmap configuration, set to RGB_565 once in the static initializer and read
 * through a static getter.
 */
package com.valvozo.shopping.bean;

import android.graphics.Bitmap;

public final class GoodsBeanKt {
    public static final Bitmap.Config defaultConfig;

    public static final Bitmap.Config getDefaultConfig() {
        return defaultConfig;
    }

    static {
        defaultConfig = Bitmap.Config.RGB_565;
    }
}
