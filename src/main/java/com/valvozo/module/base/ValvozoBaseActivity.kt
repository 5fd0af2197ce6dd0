/*
 * Base activity that passes an optional layout, defaulting to 0, to BusinessActivity.
 */
package com.valvozo.module.base

import com.valvozo.business.component.BusinessActivity

abstract class ValvozoBaseActivity(layout: Int = 0) : BusinessActivity(layout)
