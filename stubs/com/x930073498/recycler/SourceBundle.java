// Stand-in for the x930073498 "recycler" list library (JitPack only, served by no registry):
// an item as it is bound: its holder and the views in it.
package com.x930073498.recycler;

import android.view.View;

public final class SourceBundle<T> extends InitialBundle<T> {
    ViewHolder mHolder;

    SourceBundle(ItemLinker<T> item, T data) {
        super(item, data);
    }

    public int getViewType() {
        TypeProvider<T> provider = item.getType(this);
        return provider == null ? 0 : provider.type(this);
    }

    public ViewHolder getHolder() {
        return mHolder;
    }

    public <V extends View> V getView(int id) {
        return mHolder.getView(id);
    }
}
