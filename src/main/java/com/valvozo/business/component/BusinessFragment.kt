/*
 * Base fragment that injects Business dependencies after create, reports page start and end to
 * Business with the host context on resume and pause, and shows toasts through ToastUtil. A
 * LifecycleCallbackImpl is attached to the view lifecycle owner each time the view is created and
 * reset in onDestroy. addLifecycleAction registers suspend actions on that same callback.
 */
package com.valvozo.business.component

import android.os.Bundle
import android.view.View
import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.lifecycle.LifecycleOwner
import com.valvozo.business.Business
import com.zx.common.base.BaseFragment
import com.zx.common.base.ILifecycleCallbackAction
import com.zx.common.base.SavedStateStore
import com.zx.common.router.FragmentLaunchMode
import com.zx.common.utils.LifecycleCallbackImpl
import com.zx.common.utils.ToastUtil

abstract class BusinessFragment(@LayoutRes layoutResId: Int = 0) : BaseFragment(layoutResId), Toaster,
    FragmentLaunchMode {

    override fun getSavedStateStore(id: String): SavedStateStore {
        return PreferenceSavedStateStore(id)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Business.inject(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        unbindLifecycle()
    }

    @CallSuper
    override fun onPause() {
        super.onPause()
        // Page events are reported with the host context rather than with this fragment object.
        Business.onPageEnd(requireContext())
    }

    @CallSuper
    override fun onResume() {
        super.onResume()
        Business.onPageStart(requireContext())
    }

    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Called once per created view, each time with that view's viewLifecycleOwner; the
        // callback is reset only in onDestroy, not in onDestroyView.
        bindLifecycle(viewLifecycleOwner)
    }

    override fun toast(msg: CharSequence?, duration: Int, gravity: Int) {
        ToastUtil.showToast(msg, duration, gravity)
    }

    private val lifecycleCallback = LifecycleCallbackImpl()

    open fun bindLifecycle(owner: LifecycleOwner) {
        lifecycleCallback.attachOwner(owner)
    }

    open fun unbindLifecycle() {
        lifecycleCallback.reset()
    }

    open fun addLifecycleAction(action: suspend (LifecycleOwner, ILifecycleCallbackAction) -> Unit): ILifecycleCallbackAction {
        return lifecycleCallback.addSuspendActionUntilDestroy(action)
    }
}
