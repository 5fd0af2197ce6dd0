/*
 * Turns a route uri from the fragment arguments into an action fragment whose value comes from the
 * subclass's runAction. onCreate decodes the uri's action and jump query parameters into fields.
 * fetchValue then registers a whenReady block that either chains the action fragment or navigates
 * to the jump target, and returns runAction's result.
 */
package com.valvozo.business.component

import android.net.Uri
import android.os.Bundle
import com.valvozo.business.Business
import com.zx.common.base.BaseActionFragment
import com.zx.common.base.SavedStateStore
import com.zx.common.utils.ToastUtil
import java.net.URLDecoder

abstract class BusinessActionFragment<T : Any> : BaseActionFragment<T>(), Toaster {

    override fun getSavedStateStore(id: String): SavedStateStore {
        return PreferenceSavedStateStore(id)
    }

    // The route uri is passed in the fragment arguments
    private val uriLazy = lazy {
        arguments?.getString("NTeRQWvye18AkPd6G")?.let { Uri.parse(it) }
    }

    protected val uri get() = uriLazy.value

    /**
     * action wins over jump: jump is followed only when action is null or empty, and nothing
     * happens when both are missing.
     */
    final override suspend fun fetchValue(): T {
        whenReady {
            val action = action
            if (action.isNullOrEmpty().not()) {
                runNextAction(action)
            } else {
                val jump = jump
                if (jump.isNullOrEmpty().not()) {
                    Business.go(requireActivity(), jump)
                }
            }
        }

        return runAction()
    }

    override val fragmentTag: String get() {
        return uri.toString()
    }

    abstract suspend fun runAction(): T

    private var action: String? = null
    private var jump: String? = null

    suspend fun runNextAction(action: String?) {
        if (action.isNullOrEmpty()) {
            return
        }

        // Returns without adding anything when the lookup gives null or a fragment that is not a
        // BaseActionFragment.
        val fragment = Business.getFragment(action) as? BaseActionFragment<*> ?: return

        addActionFragment(fragment)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        Business.inject(this)
        // Both fields are filled before super.onCreate runs, so they already hold the decoded
        // values during the base class's onCreate.
        action = uri?.getQueryParameter("action")?.let { URLDecoder.decode(it) }
        jump = uri?.getQueryParameter("jump")?.let { URLDecoder.decode(it) }

        super.onCreate(savedInstanceState)
    }

    override fun toast(msg: CharSequence?, duration: Int, gravity: Int) {
        ToastUtil.showToast(msg, duration, gravity)
    }
}
