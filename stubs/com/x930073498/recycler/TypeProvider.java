// Stand-in for the x930073498 "recycler" list library (JitPack only, served by no registry):
// gives the view type of an item.
package com.x930073498.recycler;

public interface TypeProvider<T> {
    int type(InitialBundle<T> bundle);
}
