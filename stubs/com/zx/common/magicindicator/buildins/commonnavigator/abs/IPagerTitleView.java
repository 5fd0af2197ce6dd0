// Stand-in for MagicIndicator (hackware1993, repackaged under com.zx.common; not served by any
// registry): a title of the common navigator, told when it is selected or left.
package com.zx.common.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
