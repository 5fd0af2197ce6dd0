// Stand-in for the x930073498 "recycler" list library (JitPack only, served by no registry):
// makes the view holder of a view type.
package com.x930073498.recycler;

public interface HolderFactory {
    ViewHolder create(FactoryParams params);
}
