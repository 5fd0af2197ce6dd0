/*
 * An Epoxy model that shows a Space from the library's empty view-holder layout and reports a span
 * size of 0.
 */
package com.valvozo.shopping.epoxy;

import android.widget.Space;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.viewmodeladapter.R;

public final class EmptyEpoxyModel extends EpoxyModel<Space> {

    public EmptyEpoxyModel() {
    }

    @Override
    public int getDefaultLayout() {
        return R.layout.view_holder_empty_view;
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return 0;
    }
}
