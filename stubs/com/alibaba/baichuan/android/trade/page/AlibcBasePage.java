// Stand-in for the Alibaba Baichuan trade SDK (vendor-only, no registry serves it).
package com.alibaba.baichuan.android.trade.page;

public abstract class AlibcBasePage {
}
