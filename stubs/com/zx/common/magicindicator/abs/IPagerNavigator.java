// Stand-in for MagicIndicator (hackware1993, repackaged under com.zx.common; not served by any
// registry): what a MagicIndicator shows and forwards the pager's movements to.
package com.zx.common.magicindicator.abs;

public interface IPagerNavigator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    void onAttachToMagicIndicator();

    void onDetachFromMagicIndicator();

    void notifyDataSetChanged();
}
