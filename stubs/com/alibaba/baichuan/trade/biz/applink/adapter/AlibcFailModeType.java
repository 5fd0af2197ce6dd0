// Stand-in for the Alibaba Baichuan trade SDK (vendor-only, no registry serves it).
package com.alibaba.baichuan.trade.biz.applink.adapter;

public enum AlibcFailModeType {
    AlibcNativeFailModeJumpH5, AlibcNativeFailModeJumpDOWNLOAD
}
