// Stand-in for the x930073498 "recycler" list library (JitPack only, served by no registry):
// what an item sees of the list that holds it.
package com.x930073498.recycler;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public interface SourceInterface<T> {
    int size();

    RecyclerView.Adapter<?> getAdapter();

    SourceInterface<T> replace(List<? extends Bundle> items);

    SourceInterface<T> notifyDataSetChanged();
}
