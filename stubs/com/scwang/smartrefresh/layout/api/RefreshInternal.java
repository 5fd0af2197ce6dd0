// Stand-in for SmartRefreshLayout 1.x (not served by any registry): the part a header and a footer share.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import androidx.annotation.NonNull;

public interface RefreshInternal {
    @NonNull
    View getView();
}
