/*
 * Answers whether a postcard's path has a registered route, loading that path's route group on
 * first lookup so a group is instantiated only when one of its paths is requested.
 */
package com.alibaba.android.arouter.core

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.template.IRouteGroup

object RouterUtils {

    fun hasRouter(postcard: Postcard): Boolean {
        if (Warehouse.routes[postcard.path] == null) {
            // Route not loaded yet: try to load its group and register its routes
            val aClass = Warehouse.groupsIndex[postcard.group]
            try {
                val loader = aClass?.getConstructor()?.newInstance() as? IRouteGroup ?: return false
                loader.loadInto(Warehouse.routes)
                // After the group entry is removed, a later miss in the same group finds no class
                // and returns false without loading again.
                Warehouse.groupsIndex.remove(postcard.group)
                return Warehouse.routes[postcard.path] != null
            } catch (t: Throwable) {
                return false
            }
        }
        return true
    }

}
