/*
 * Empty router service with no members beyond those it inherits from RouterService.
 */
package com.valvozo.business.provider

import com.zx.common.router.RouterService

interface SplashFragmentProvider: RouterService {

}
