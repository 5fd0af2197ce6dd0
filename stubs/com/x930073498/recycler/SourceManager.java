// Stand-in for the x930073498 "recycler" list library (JitPack only, served by no registry):
// joins the Sources of one RecyclerView (a vertical LinearLayoutManager and a ConcatAdapter stand in
// for vlayout's VirtualLayoutManager and DelegateAdapter).
package com.x930073498.recycler;

import android.content.Context;

import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class SourceManager {
    private final Context context;
    private final ConcatAdapter adapter = new ConcatAdapter();

    private SourceManager(Context context) {
        this.context = context;
    }

    public static SourceManager create(Context context) {
        return new SourceManager(context);
    }

    public SourceManager attach(RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        return this;
    }

    public SourceManager addSource(Source<?> source) {
        adapter.addAdapter(source.getAdapter());
        return this;
    }
}
