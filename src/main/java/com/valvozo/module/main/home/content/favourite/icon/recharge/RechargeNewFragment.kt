package com.valvozo.module.main.home.content.favourite.icon.recharge

import com.alibaba.android.arouter.facade.annotation.Route
import com.valvozo.module.common.web.WebFragment

/**
 * The recharge page: the common web page with the recharge address and title it is routed with.
 */
@Route(path = "/valvozo/module/fragment/main/home/content/favourite/icon/recharge", name = "话费充值")
class RechargeNewFragment : WebFragment()
