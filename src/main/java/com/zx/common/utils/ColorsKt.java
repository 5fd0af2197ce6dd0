package com.zx.common.utils;

import androidx.core.graphics.ColorUtils;

public final class ColorsKt {
    /**
     * 替换颜色的饱和度
     *
     * @param color      原颜色
     * @param saturation 新饱和度，范围 0.0f ~ 1.0f.
     * @return 新颜色值
     */
    public static final int withSaturation(final int color, final float saturation) {
        // Only saturation changes; hue and lightness are kept. The result is opaque, as the HSL
        // round trip drops alpha.
        final float[] hsl = new float[3];
        ColorUtils.colorToHSL(color, hsl);
        hsl[1] = saturation;
        return ColorUtils.HSLToColor(hsl);
    }
}
