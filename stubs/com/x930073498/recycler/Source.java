// Stand-in for the x930073498 "recycler" list library (JitPack only, served by no registry):
// the items of one list and the RecyclerView adapter that shows them (a plain adapter stands in for
// vlayout's; every layout helper lays out as a vertical list).
package com.x930073498.recycler;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class Source<T> implements SourceInterface<T> {
    private final List<SourceBundle> data = new ArrayList<>();
    private final T helper;
    private final Adapter adapter = new Adapter();

    private Source(T helper) {
        this.helper = helper;
    }

    public static <T> Source<T> create(T helper) {
        return new Source<>(helper);
    }

    public static Source<LinearLayoutHelper> create() {
        return new Source<>(new LinearLayoutHelper());
    }

    @Override
    public RecyclerView.Adapter<?> getAdapter() {
        return adapter;
    }

    @Override
    public int size() {
        return data.size();
    }

    public SourceBundle<?> getBundle(int position) {
        SourceBundle<?> bundle = data.get(position);
        bundle.mSource = this;
        return bundle;
    }

    public Source<T> add(List<? extends Bundle> items) {
        if (items == null) return this;
        for (Bundle item : items) {
            if (item instanceof SourceBundle) data.add((SourceBundle) item);
        }
        return this;
    }

    @Override
    public Source<T> replace(List<? extends Bundle> items) {
        clear();
        return add(items);
    }

    public Source<T> clear() {
        data.clear();
        return this;
    }

    public Source<T> removeSource(Object... items) {
        List<Object> list = Arrays.asList(items);
        Iterator<SourceBundle> iterator = data.iterator();
        while (iterator.hasNext()) {
            if (list.contains(iterator.next().getData())) iterator.remove();
        }
        return this;
    }

    @Override
    public Source<T> notifyDataSetChanged() {
        adapter.notifyDataSetChanged();
        return this;
    }

    public Source<T> notifyItemRangeInserted(int positionStart, int itemCount) {
        adapter.notifyItemRangeInserted(positionStart, itemCount);
        return this;
    }

    private final class Adapter extends RecyclerView.Adapter<ViewHolder> {
        /** The item kind that makes the holders of each view type. */
        private final SparseArray<ItemLinker> linkers = new SparseArray<>();

        @Override
        public int getItemCount() {
            return data.size();
        }

        @Override
        public int getItemViewType(int position) {
            SourceBundle bundle = getBundle(position);
            bundle.mPosition = position;
            bundle.mAdapter = this;
            int type = bundle.getViewType();
            linkers.put(type, bundle.item);
            return type;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            FactoryParams params = new FactoryParams(Source.this, parent, viewType);
            return linkers.get(viewType).createHolder(params).create(params);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            SourceBundle bundle = getBundle(position);
            bundle.mPosition = position;
            bundle.mAdapter = this;
            bundle.mHolder = holder;
            holder.bundle = bundle;
            bundle.item.bind(bundle);
        }
    }
}
