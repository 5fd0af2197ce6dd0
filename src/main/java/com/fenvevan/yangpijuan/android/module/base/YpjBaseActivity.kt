package com.fenvevan.yangpijuan.android.module.base

import android.os.Bundle
import com.alibaba.android.arouter.launcher.ARouter
import com.valvozo.business.component.BusinessActivity

/**
 * The app's base activity: a business activity whose @Autowired fields are filled from the intent
 * before the subclass's onCreate body runs.
 */
abstract class YpjBaseActivity(layout: Int = 0) : BusinessActivity(layout) {

    override fun onCreate(savedInstanceState: Bundle?) {
        ARouter.getInstance().inject(this)
        super.onCreate(savedInstanceState)
    }
}
