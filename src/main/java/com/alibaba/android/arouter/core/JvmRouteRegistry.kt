package com.alibaba.android.arouter.core

import com.alibaba.android.arouter.facade.template.IInterceptorGroup
import com.alibaba.android.arouter.facade.template.IProviderGroup
import com.alibaba.android.arouter.facade.template.IRouteRoot
import com.alibaba.android.arouter.launcher.rerunAfterInitIfInitialized
import com.alibaba.android.arouter.routes.`ARouter$$Providers$$arouterapi`
import com.alibaba.android.arouter.routes.`ARouter$$Root$$arouterapi`

/**
 * Stands in for ARouter's scan of the dex files for its generated tables, which a JVM host has
 * none of: registers arouter-api's own tables and the given Root/Providers/Interceptors tables, as
 * the register plugin does in a Gradle build. Call before or after ARouter.init.
 */
object JvmRouteRegistry {
    @JvmStatic
    fun register(vararg groups: Any) {
        `ARouter$$Root$$arouterapi`().loadInto(Warehouse.groupsIndex)
        `ARouter$$Providers$$arouterapi`().loadInto(Warehouse.providersIndex)
        for (g in groups) when (g) {
            is IRouteRoot -> g.loadInto(Warehouse.groupsIndex)
            is IProviderGroup -> g.loadInto(Warehouse.providersIndex)
            is IInterceptorGroup -> g.loadInto(Warehouse.interceptorsIndex)
        }
        rerunAfterInitIfInitialized()
    }

    @JvmStatic
    fun groupCount(): Int = Warehouse.groupsIndex.size
}
