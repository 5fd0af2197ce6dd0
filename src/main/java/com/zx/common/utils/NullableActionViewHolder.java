/*
 * Fixes ActionViewHolder's first two type arguments to one view type and its third to this class,
 * passing the view up unchanged.
 */
package com.zx.common.utils;

import android.view.View;

/**
 * 可为空的 @see ActionViewHolder
 */
public final class NullableActionViewHolder<T extends View> extends ActionViewHolder<T, T, NullableActionViewHolder<T>> {
    public NullableActionViewHolder(T view) {
        super(view);
    }
}
