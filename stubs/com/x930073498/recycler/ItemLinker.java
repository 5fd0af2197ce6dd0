// Stand-in for the x930073498 "recycler" list library (JitPack only, served by no registry):
// an item kind of a list; it names the view type, makes the view holder and binds one item.
package com.x930073498.recycler;

import androidx.annotation.NonNull;

public interface ItemLinker<T> {
    TypeProvider<T> getType(@NonNull InitialBundle<T> bundle);

    HolderFactory createHolder(@NonNull FactoryParams params);

    void bind(@NonNull SourceBundle<T> bundle);
}
