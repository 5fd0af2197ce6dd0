// Stand-in for the x930073498 "recycler" list library (JitPack only, served by no registry):
// an item kind that names its own view type and makes its own view holder.
package com.x930073498.recycler;

import androidx.annotation.NonNull;

public abstract class AbstractSelfItemLinker<T> implements ItemLinker<T>, TypeProvider<T>, HolderFactory {
    @Override
    public final HolderFactory createHolder(@NonNull FactoryParams params) {
        return this;
    }

    @Override
    public final TypeProvider<T> getType(@NonNull InitialBundle<T> bundle) {
        return this;
    }
}
