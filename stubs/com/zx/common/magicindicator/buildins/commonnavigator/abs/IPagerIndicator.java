// Stand-in for MagicIndicator (hackware1993, repackaged under com.zx.common; not served by any
// registry): the mark under the titles (the callers here draw none).
package com.zx.common.magicindicator.buildins.commonnavigator.abs;

public interface IPagerIndicator {
}
