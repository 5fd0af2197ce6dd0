// Stand-in for the x930073498 "recycler" list library (JitPack only, served by no registry):
// one list item: its data and the item kind that shows it.
package com.x930073498.recycler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class Bundle<T> {
    final ItemLinker<T> item;
    private final T mData;

    Bundle(ItemLinker<T> item, T data) {
        this.item = item;
        this.mData = data;
    }

    public T getData() {
        return mData;
    }

    @SafeVarargs
    public static <T> List<Bundle<T>> create(ItemLinker<T> item, T... data) {
        return create(item, Arrays.asList(data));
    }

    public static <T> List<Bundle<T>> create(ItemLinker<T> item, List<T> data) {
        List<Bundle<T>> result = new ArrayList<>();
        if (data == null) return result;
        for (T one : data) {
            result.add(new SourceBundle<>(item, one));
        }
        return result;
    }
}
