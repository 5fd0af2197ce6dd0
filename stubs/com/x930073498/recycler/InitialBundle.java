// Stand-in for the x930073498 "recycler" list library (JitPack only, served by no registry):
// an item as its view type is worked out (position, adapter, source).
package com.x930073498.recycler;

import androidx.recyclerview.widget.RecyclerView;

public class InitialBundle<T> extends Bundle<T> {
    Source<?> mSource;
    int mPosition;
    RecyclerView.Adapter<?> mAdapter;

    InitialBundle(ItemLinker<T> item, T data) {
        super(item, data);
    }

    public SourceInterface<?> getSource() {
        return mSource;
    }

    public int getPosition() {
        return mPosition;
    }

    public RecyclerView.Adapter<?> getAdapter() {
        return mAdapter;
    }

    @Override
    public T getData() {
        return super.getData();
    }
}
