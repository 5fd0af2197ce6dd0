/*
 * Serves the /valvozo/shopping/go route: ARouter fills platform, id and forceUseId from the
 * route's parameters, then runAction maps the platform name with platformFromName and hands all
 * three to the union provider before finishing.
 */
package com.valvozo.module.main.action

import androidx.annotation.Keep
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.valvozo.business.component.BusinessActionFragment
import com.valvozo.business.Business
import com.valvozo.business.platformFromName

@Route(path = "/valvozo/shopping/go")
class GoShoppingActionFragment : BusinessActionFragment<Unit>() {
    @Autowired(name = "platform", desc = "商品平台")
    @Keep
    @JvmField
    var platform: String = ""

    @Autowired(name = "id", desc = "商品id")
    @Keep
    @JvmField
    var id: String = ""

    @Autowired(name = "TBForceUseId", desc = "是否强制使用id跳转（淘宝）而不使用券链接跳转")
    @Keep
    @JvmField
    var forceUseId: Boolean = false

    /**
     * Opens the goods on its platform (authorising first where needed), then always finishes the action fragment.
     */
    override suspend fun runAction() {
        val platform = this.platform ?: run {
            finish()
            return
        }
        this@GoShoppingActionFragment.platform = platform
        val id = this.id ?: run {
            finish()
            return
        }
        this@GoShoppingActionFragment.id = id
        // Unless the route sets TBForceUseId, forceUseId stays false, so the provider gets the
        // default of not forcing id-based opening.
        Business.unionProvider.handleId(platformFromName(platform), this.id, forceUseId)
        finish()
    }

    companion object
}
