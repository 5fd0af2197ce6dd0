package com.zx.common.permission

import androidx.fragment.app.Fragment
import com.zx.common.base.IPermission
import com.zx.common.base.permissionOfActivity

/**
 * Asks for runtime permissions through the host activity's permission component and answers once
 * per request with a [Permission].
 */
class PermissionChecker private constructor(private val component: IPermission) {

    private var permissions: Array<out String> = emptyArray()

    fun permissions(vararg permissions: String): PermissionChecker = apply {
        this.permissions = permissions
    }

    fun request(callback: (Permission) -> Unit) {
        val asked = permissions
        component.requestPermissions(arrayOf(*asked)) { results ->
            val name = asked.firstOrNull { results[it]?.granted != true } ?: asked.lastOrNull()
            if (name != null) {
                val result = results[name]
                callback(
                    Permission(
                        name,
                        result?.granted == true,
                        result?.shouldShowRationale == true,
                        asked.all { results[it]?.granted == true }
                    )
                )
            }
        }
    }

    companion object {
        fun with(fragment: Fragment): PermissionChecker =
            PermissionChecker(fragment.requireActivity().permissionOfActivity())
    }
}
