package com.zx.common.router

import com.alibaba.android.arouter.facade.template.IProvider

/**
 * Base of the app's services that ARouter finds by path (Router.findService).
 */
interface RouterService : IProvider
