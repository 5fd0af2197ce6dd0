// Stand-in for the Alibaba Baichuan trade SDK (vendor-only, no registry serves it).
package com.alibaba.baichuan.trade.biz.context;

public class AlibcTradeResult {
}
