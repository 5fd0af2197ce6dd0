// Stand-in for MagicIndicator (hackware1993, repackaged under com.zx.common; not served by any
// registry): a title that tells where its content lies.
package com.zx.common.magicindicator.buildins.commonnavigator.abs;

public interface IMeasurablePagerTitleView extends IPagerTitleView {
    int getContentLeft();

    int getContentTop();

    int getContentRight();

    int getContentBottom();
}
