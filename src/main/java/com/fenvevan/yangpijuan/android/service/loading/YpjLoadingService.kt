/*
 * Shows and hides a loading dialog for a caller object, which can be an activity, a fragment, a
 * view or anything else, falling back to the top activity of the stack. showLoading and
 * dismissLoading narrow the target to a LifecycleOwner, then showLoadingFor and hideLoadingFor
 * pick the activity or fragment path. Each dialog is an AnyLayer dialog handed to DialogManager
 * and tagged with the owner's saved state store id. Hiding cancels by that same tag in the same
 * activity's dialog store, so show and hide must resolve to the same owner.
 */
package com.fenvevan.yangpijuan.android.service.loading

import android.content.Context
import android.view.View
import androidx.annotation.MainThread
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.findFragment
import androidx.lifecycle.LifecycleOwner
import com.alibaba.android.arouter.facade.annotation.Route
import com.valvozo.business.provider.LoadingProvider
import com.fenvevan.yangpijuan.android.R
import com.zx.common.base.BaseActivity
import com.zx.common.base.BaseFragment
import com.zx.common.dialog.DialogHandle
import com.zx.common.dialog.DialogManager
import com.zx.common.dialog.LayerChannel
import com.zx.common.dialog.component
import com.zx.common.dialog.layer
import com.zx.common.dialog.setChannel
import com.zx.common.dialog.show
import com.zx.common.utils.ActivityStackManager
import com.zx.common.utils.finder.ActivityFinder
import per.goweii.anylayer.AnyLayer
import per.goweii.anylayer.ktx.setCancelableOnClickKeyBack
import per.goweii.anylayer.ktx.setCancelableOnTouchOutside
import per.goweii.anylayer.ktx.setContentView

@Route(path = "/business/service/loading")
class YpjLoadingService : LoadingProvider {
    
    /**
     * Default for maxTime in the show methods that take it; it ends up as the dialog's timeout
     * property.
     */
    private val defaultTimeout = 20000L
    
    override fun init(context: Context?) {
        super.init(context)
    }
    
    @MainThread
    fun showActivityLoading(
        activity: BaseActivity,
        maxTime: Long = defaultTimeout,
        cancelable: Boolean = true,
        force: Boolean = true
    ): DialogHandle {
        return DialogManager.show {
            setLifecycleOwner(activity)
            layer {
                AnyLayer.dialog(activity)
                    .contentView(R.layout.valvozo_layout_loading)
                    .setCancelableOnClickKeyBack(cancelable)
                    .setCancelableOnTouchOutside(cancelable)
            }
            component(activity)
            property {
                timeout = maxTime
                setChannel(LayerChannel.Loading)
                // hideActivityLoading cancels by this tag, so the two must stay equal.
                tag = activity.storeViewModel.savedStateStore.id
            }
        }
    }
    
    @MainThread
    fun showFragmentLoading(
        fragment: BaseFragment,
        maxTime: Long = defaultTimeout,
        cancelable: Boolean = true,
        force: Boolean = true
    ): DialogHandle {
        return DialogManager.show {
            // The dialog is owned by the host activity, so it lives in the activity's dialog
            // store, and hideFragmentLoading looks it up there too; requireActivity throws if the
            // fragment is detached.
            setLifecycleOwner(fragment.requireActivity())
            component(fragment)
            layer {
                AnyLayer.dialog(fragment.requireContext())
                    .setContentView(R.layout.valvozo_layout_loading)
                    .setCancelableOnClickKeyBack(cancelable)
                    .setCancelableOnTouchOutside(cancelable)
            }
            property {
                timeout = maxTime
                setChannel(LayerChannel.Loading)
                // Tagging with the fragment's own id keeps a fragment's loader apart from its
                // activity's loader in the shared store.
                tag = fragment.storeViewModel.savedStateStore.id
            }
        }
    }
    
    @MainThread
    fun showLoadingOnTopActivity(
        maxTime: Long = defaultTimeout,
        cancelable: Boolean = true
    ): DialogHandle {
        // If the top activity is null or not a BaseActivity, nothing is shown and the EMPTY handle
        // is returned.
        return (ActivityStackManager.getTopActivity() as? BaseActivity?)?.let {
            showActivityLoading(it, maxTime, cancelable)
        } ?: DialogHandle.EMPTY
    }
    
    fun showLoadingFor(
        lifecycleOwner: LifecycleOwner,
        maxTime: Long = defaultTimeout,
        cancelable: Boolean = true,
        force: Boolean = true,
    ): DialogHandle {
        // Only BaseActivity and BaseFragment owners get a dialog; any other owner returns EMPTY
        // without throwing.
        return when (lifecycleOwner) {
            is BaseActivity -> showActivityLoading(lifecycleOwner, maxTime, cancelable, force)
            is BaseFragment -> showFragmentLoading(lifecycleOwner, maxTime, cancelable, force)
            else -> DialogHandle.EMPTY
        }
    }
    
    fun hideActivityLoading(activity: BaseActivity) {
        DialogManager.getDialogStore(activity).cancel(tag = activity.storeViewModel.savedStateStore.id)
    }
    
    fun hideFragmentLoading(fragment: BaseFragment) {
        DialogManager.getDialogStore(fragment.requireActivity()).cancel(tag = fragment.storeViewModel.savedStateStore.id)
    }
    
    fun hideTopActivityLoading() {
        (ActivityStackManager.getTopActivity() as? BaseActivity?)?.let {
            hideActivityLoading(it)
        }
    }
    
    fun hideLoadingFor(lifecycleOwner: LifecycleOwner) {
        when (lifecycleOwner) {
            is BaseActivity -> hideActivityLoading(lifecycleOwner)
            is BaseFragment -> hideFragmentLoading(lifecycleOwner)
        }
    }
    
    override fun showLoading(target: Any?, maxTime: Long, cancelable: Boolean, force: Boolean) {
        when (target) {
            is Fragment -> {
                // A Fragment or FragmentActivity that is not the Base type ends in EMPTY with no
                // fallback to the top activity, and the returned handle is dropped.
                showLoadingFor(target, maxTime, cancelable, force)
            }
            
            is FragmentActivity -> {
                showLoadingFor(target, maxTime, cancelable, force)
            }
            
            is View -> {
                // Try the view's fragment, then its activity, then the top activity
                runCatching { showLoadingFor(target.findFragment<Fragment>(), maxTime, cancelable, force) }
                    .recoverCatching {
                        // Reached only when findFragment throws, as it does for a view outside any
                        // fragment. A found fragment that is not a BaseFragment yields EMPTY
                        // without throwing, so this step is skipped. A null or
                        // non-FragmentActivity result makes the cast throw and falls through to
                        // the top activity.
                        val activity = ActivityFinder.findAppCompatActivityOfView(target)
                            as FragmentActivity
                        showLoadingFor(activity, maxTime, cancelable, force)
                    }
                    .recoverCatching {
                        // If this also throws, the failure stays inside the discarded Result and
                        // is never reported.
                        showLoadingOnTopActivity(maxTime, cancelable)
                    }
            }
            
            else -> {
                // A null target and any unrecognized type fall back to the top activity.
                showLoadingOnTopActivity(maxTime, cancelable)
            }
        }
    }
    
    override fun dismissLoading(lifecycleOwner: Any?) {
        when (lifecycleOwner) {
            is Fragment -> {
                // This must resolve to the same owner the show call used, or the tag lookup finds
                // nothing to cancel.
                hideLoadingFor(lifecycleOwner)
            }
            
            is FragmentActivity -> {
                hideLoadingFor(lifecycleOwner)
            }
            
            is View -> {
                // Try the view's fragment, then its activity, then the top activity
                runCatching { hideLoadingFor(lifecycleOwner.findFragment<Fragment>()) }
                    .recoverCatching {
                        // The fallback order matches showLoading, so a view resolves to the same
                        // owner for hiding as it did for showing.
                        val activity = ActivityFinder.findAppCompatActivityOfView(lifecycleOwner)
                            as FragmentActivity
                        hideLoadingFor(activity)
                    }
                    .recoverCatching {
                        hideTopActivityLoading()
                    }
            }
            
            else -> {
                // This cancels by the top activity's own tag, so a loader shown for one of its
                // fragments is not dismissed here.
                hideTopActivityLoading()
            }
        }
    }
}
