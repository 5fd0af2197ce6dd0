// Stand-in for SmartRefreshLayout 1.x (not served by any registry): a FrameLayout round the list that
// keeps the refresh / load-more state and calls the listeners. autoRefresh() and autoLoadMore() start
// one (the listener runs on the main looper, as the library's own animation ends there); a list that
// is scrolled to its end starts a load-more; finishRefresh()/finishLoadMore() end them. Headers and
// footers come from the default creators and are not drawn.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private static DefaultRefreshHeaderCreator sHeaderCreator;
    private static DefaultRefreshFooterCreator sFooterCreator;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean enableRefresh = true;
    private boolean enableLoadMore = false;
    private boolean refreshing;
    private boolean loading;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private RefreshHeader refreshHeader;
    private RefreshFooter refreshFooter;

    private final RecyclerView.OnScrollListener endListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            if (dy > 0 && !recyclerView.canScrollVertically(1)) autoLoadMore();
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void setDefaultRefreshHeaderCreator(@NonNull DefaultRefreshHeaderCreator creator) {
        sHeaderCreator = creator;
    }

    public static void setDefaultRefreshFooterCreator(@NonNull DefaultRefreshFooterCreator creator) {
        sFooterCreator = creator;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (refreshHeader == null && sHeaderCreator != null) {
            refreshHeader = sHeaderCreator.createRefreshHeader(getContext(), this);
        }
        if (refreshFooter == null && sFooterCreator != null) {
            refreshFooter = sFooterCreator.createRefreshFooter(getContext(), this);
        }
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // Only a RecyclerView added directly to this layout can start a load-more here; the
        // library also finds scrolling content nested deeper.
        if (child instanceof RecyclerView) ((RecyclerView) child).addOnScrollListener(endListener);
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    /** Setting a load-more listener turns load-more on, as in the library. */
    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        enableLoadMore = enableLoadMore || listener != null;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        // This only clears the flag, whereas the library also plays the header's finish state and
        // animates it back.
        refreshing = false;
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        // This only clears the flag, whereas the library also plays the footer's finish state and
        // animates it away.
        loading = false;
        return this;
    }

    @Override
    public boolean autoRefresh() {
        if (!enableRefresh || refreshing || loading) return false;
        refreshing = true;
        handler.post(() -> {
            if (refreshing && refreshListener != null) refreshListener.onRefresh(this);
        });
        return true;
    }

    @Override
    public boolean autoLoadMore() {
        if (!enableLoadMore || refreshing || loading) return false;
        loading = true;
        handler.post(() -> {
            if (loading && loadMoreListener != null) loadMoreListener.onLoadMore(this);
        });
        return true;
    }
}
