// Stand-in for the x930073498 "recycler" list library (JitPack only, served by no registry):
// an item kind whose view type is its layout id; the holder inflates that layout.
package com.x930073498.recycler;

public abstract class SimpleAbstractTypeItemLinker<T> extends AbstractSelfItemLinker<T> {
    @Override
    public ViewHolder create(FactoryParams params) {
        return params.create(params.getViewType());
    }

    public abstract int getLayout(InitialBundle<T> bundle);

    @Override
    public final int type(InitialBundle<T> bundle) {
        return getLayout(bundle);
    }
}
