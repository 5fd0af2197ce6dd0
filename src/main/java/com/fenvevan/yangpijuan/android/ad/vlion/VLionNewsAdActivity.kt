package com.fenvevan.yangpijuan.android.ad.vlion

import com.alibaba.android.arouter.facade.annotation.Route
import com.fenvevan.yangpijuan.android.module.base.YpjBaseActivity

/**
 * 专门用于承载瑞狮新闻广告的
 */
@Route(path = "/ad/vlion/news", name = "瑞狮新闻页面")
class VLionNewsAdActivity : YpjBaseActivity()
