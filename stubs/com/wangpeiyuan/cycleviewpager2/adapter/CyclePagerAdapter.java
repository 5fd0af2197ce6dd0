// Stand-in for CycleViewPager2 (wangpeiyuan, not served by any registry): an adapter that shows its
// real pages with one copy of the last page before and of the first page after, so the pager can
// wrap round.
package com.wangpeiyuan.cycleviewpager2.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public abstract class CyclePagerAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    public abstract int getRealItemCount();

    public abstract void onBindRealViewHolder(@NonNull VH holder, int position);

    @Override
    public final int getItemCount() {
        int real = getRealItemCount();
        return real > 1 ? real + 2 : real;
    }

    @Override
    public final void onBindViewHolder(@NonNull VH holder, int position) {
        onBindRealViewHolder(holder, getRealPosition(position));
    }

    public int getRealPosition(int position) {
        int real = getRealItemCount();
        if (real <= 1) return position;
        if (position == 0) return real - 1;
        if (position == real + 1) return 0;
        return position - 1;
    }
}
