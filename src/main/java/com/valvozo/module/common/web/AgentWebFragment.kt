package com.valvozo.module.common.web

import com.alibaba.android.arouter.facade.annotation.Route

/**
 * The common web page (AgentWeb, "ypjPlugin" bridge) opened from pages that run on it.
 */
@Route(path = "/valvozo/module/main/task/fragment/agentweb/webview", name = "AgentWeb网页")
class AgentWebFragment : WebFragment()
