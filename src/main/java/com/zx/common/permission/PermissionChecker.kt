package com.zx.common.permission

import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

/**
 * Asks for runtime permissions on behalf of a fragment: `with(fragment).permissions(...).request {}`
 * answers once per requested permission. Permissions already held are answered at once, without a
 * prompt.
 */
class PermissionChecker private constructor(private val fragment: Fragment) {

    private var names: Array<out String> = emptyArray()

    fun permissions(vararg names: String): PermissionChecker = apply { this.names = names }

    fun request(callback: (Permission) -> Unit) {
        val context = fragment.requireContext()
        val missing = names.filter {
            ContextCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED
        }
        if (missing.isEmpty()) {
            names.forEach { callback(Permission(it, true, false, true)) }
            return
        }
        val manager = fragment.childFragmentManager
        val host = manager.findFragmentByTag(TAG) as? RequestFragment
            ?: RequestFragment().also { manager.beginTransaction().add(it, TAG).commitNow() }
        host.request(names, callback)
    }

    /** A fragment without a view that carries the system prompt and its answer. */
    class RequestFragment : Fragment() {
        private var callback: ((Permission) -> Unit)? = null

        @Suppress("DEPRECATION")
        fun request(names: Array<out String>, callback: (Permission) -> Unit) {
            this.callback = callback
            requestPermissions(names, REQUEST_CODE)
        }

        @Deprecated("the framework's own answer path")
        @Suppress("DEPRECATION")
        override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
            if (requestCode != REQUEST_CODE) return
            val all = grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }
            val answer = callback ?: return
            callback = null
            permissions.forEachIndexed { i, name ->
                val granted = grantResults.getOrNull(i) == PackageManager.PERMISSION_GRANTED
                answer(Permission(name, granted, shouldShowRequestPermissionRationale(name), all))
            }
        }
    }

    companion object {
        private const val TAG = "com.zx.common.permission.PermissionChecker"
        private const val REQUEST_CODE = 0x5A

        @JvmStatic
        fun with(fragment: Fragment): PermissionChecker = PermissionChecker(fragment)
    }
}
