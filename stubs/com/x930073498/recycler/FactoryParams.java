// Stand-in for the x930073498 "recycler" list library (JitPack only, served by no registry):
// what a view holder is made from (parent, view type).
package com.x930073498.recycler;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

public final class FactoryParams {
    private final Source<?> source;
    final ViewGroup parent;
    final int viewType;

    FactoryParams(Source<?> source, ViewGroup parent, int viewType) {
        this.source = source;
        this.parent = parent;
        this.viewType = viewType;
    }

    public Context getContext() {
        return parent.getContext();
    }

    public ViewHolder create(int layoutId) {
        return new ViewHolder(LayoutInflater.from(getContext()).inflate(layoutId, parent, false));
    }

    public int getViewType() {
        return viewType;
    }
}
