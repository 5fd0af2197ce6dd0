// Stand-in for CycleViewPager2 (wangpeiyuan, not served by any registry): a page indicator; told the
// page count and follows the pager's page changes.
package com.wangpeiyuan.cycleviewpager2.indicator;

import android.view.View;

public interface Indicator {
    View getIndicatorView();

    void onChanged(int pageSize, int currentPage);

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
