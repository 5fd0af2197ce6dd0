// Stand-in for CycleViewPager2 (wangpeiyuan, not served by any registry): a ViewPager2 in a FrameLayout
// that wraps round (with a CyclePagerAdapter), turns pages on a timer and drives an Indicator.
package com.wangpeiyuan.cycleviewpager2;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.wangpeiyuan.cycleviewpager2.adapter.CyclePagerAdapter;
import com.wangpeiyuan.cycleviewpager2.indicator.Indicator;

public class CycleViewPager2 extends FrameLayout {
    private final ViewPager2 viewPager2;
    private Indicator indicator;
    private long autoTurningTime;
    private boolean turning;

    private final Runnable autoTurnTask = new Runnable() {
        @Override
        public void run() {
            if (!turning) return;
            RecyclerView.Adapter<?> adapter = getAdapter();
            if (adapter != null && adapter.getItemCount() > 1) {
                viewPager2.setCurrentItem(viewPager2.getCurrentItem() + 1);
            }
            postDelayed(this, autoTurningTime);
        }
    };

    private final RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            RecyclerView.Adapter<?> adapter = getAdapter();
            if (adapter instanceof CyclePagerAdapter && adapter.getItemCount() > 1 && viewPager2.getCurrentItem() == 0) {
                viewPager2.setCurrentItem(1, false);
            }
            notifyIndicator();
        }
    };

    public CycleViewPager2(@NonNull Context context) {
        this(context, null);
    }

    public CycleViewPager2(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager2 = new ViewPager2(context);
        addView(viewPager2, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (indicator != null) indicator.onPageScrolled(getRealPosition(position), positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                if (indicator != null) indicator.onPageSelected(getRealPosition(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (state == ViewPager2.SCROLL_STATE_IDLE) wrapRound();
                if (indicator != null) indicator.onPageScrollStateChanged(state);
            }
        });
    }

    public RecyclerView.Adapter getAdapter() {
        return viewPager2.getAdapter();
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        RecyclerView.Adapter<?> old = getAdapter();
        if (old != null) old.unregisterAdapterDataObserver(dataObserver);
        viewPager2.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(dataObserver);
            if (adapter instanceof CyclePagerAdapter && adapter.getItemCount() > 1) viewPager2.setCurrentItem(1, false);
        }
        notifyIndicator();
    }

    public void setIndicator(Indicator indicator) {
        if (this.indicator != null) removeView(this.indicator.getIndicatorView());
        this.indicator = indicator;
        if (indicator != null) {
            addView(indicator.getIndicatorView(), new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
            notifyIndicator();
        }
    }

    public void setAutoTurning(long autoTurningTime) {
        this.autoTurningTime = autoTurningTime;
    }

    public void startAutoTurning() {
        if (autoTurningTime <= 0 || turning) return;
        turning = true;
        postDelayed(autoTurnTask, autoTurningTime);
    }

    public void stopAutoTurning() {
        turning = false;
        removeCallbacks(autoTurnTask);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAutoTurning();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAutoTurning();
        super.onDetachedFromWindow();
    }

    private int getRealPosition(int position) {
        RecyclerView.Adapter<?> adapter = getAdapter();
        return adapter instanceof CyclePagerAdapter ? ((CyclePagerAdapter<?>) adapter).getRealPosition(position) : position;
    }

    private int getRealCount() {
        RecyclerView.Adapter<?> adapter = getAdapter();
        if (adapter == null) return 0;
        return adapter instanceof CyclePagerAdapter ? ((CyclePagerAdapter<?>) adapter).getRealItemCount() : adapter.getItemCount();
    }

    /** On a copy page at either end, jumps without animation to the real page it copies. */
    private void wrapRound() {
        RecyclerView.Adapter<?> adapter = getAdapter();
        if (!(adapter instanceof CyclePagerAdapter) || adapter.getItemCount() <= 1) return;
        int current = viewPager2.getCurrentItem();
        int real = ((CyclePagerAdapter<?>) adapter).getRealItemCount();
        if (current == 0) viewPager2.setCurrentItem(real, false);
        else if (current == real + 1) viewPager2.setCurrentItem(1, false);
    }

    private void notifyIndicator() {
        if (indicator != null) indicator.onChanged(getRealCount(), getRealPosition(viewPager2.getCurrentItem()));
    }
}
