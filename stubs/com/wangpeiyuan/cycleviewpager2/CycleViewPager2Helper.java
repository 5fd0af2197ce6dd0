// Stand-in for CycleViewPager2 (wangpeiyuan, not served by any registry): sets a CycleViewPager2 up in
// one chain.
package com.wangpeiyuan.cycleviewpager2;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class CycleViewPager2Helper {
    private final CycleViewPager2 cycleViewPager2;
    private RecyclerView.Adapter<?> adapter;
    private long autoTurningTime;

    public CycleViewPager2Helper(@NonNull CycleViewPager2 cycleViewPager2) {
        this.cycleViewPager2 = cycleViewPager2;
    }

    public CycleViewPager2Helper setAdapter(RecyclerView.Adapter<?> adapter) {
        this.adapter = adapter;
        return this;
    }

    public CycleViewPager2Helper setAutoTurning(long autoTurningTime) {
        this.autoTurningTime = autoTurningTime;
        return this;
    }

    public CycleViewPager2 build() {
        if (adapter != null) cycleViewPager2.setAdapter(adapter);
        cycleViewPager2.setAutoTurning(autoTurningTime);
        return cycleViewPager2;
    }
}
