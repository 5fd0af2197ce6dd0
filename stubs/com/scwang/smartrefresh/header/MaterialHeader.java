// Stand-in for SmartRefreshLayout 1.x's SmartRefreshHeader (not served by any registry): the Material
// spinner header; it keeps the spinner colours it is given.
package com.scwang.smartrefresh.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

public class MaterialHeader extends View implements RefreshHeader {
    private int[] colorSchemeColors = new int[0];

    public MaterialHeader(Context context) {
        this(context, null);
    }

    public MaterialHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaterialHeader setColorSchemeColors(@ColorInt int... colors) {
        colorSchemeColors = colors.clone();
        return this;
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }
}
