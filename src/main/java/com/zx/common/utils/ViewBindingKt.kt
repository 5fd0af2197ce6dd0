/*
 * Builds view-binding property delegates for activities and fragments, and picks by reflection
 * which inflate method a binding class offers. The fragment helpers reach the view through
 * target.requireView(), so they only work while the fragment has a view. For activities, a creator
 * lambda yields the binding and is passed to createDelegate inside a ViewBindingFactory. Two Ref
 * holders persist across that lambda's calls.
 */
package com.zx.common.utils

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.annotation.IdRes
import androidx.annotation.RestrictTo
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import kotlin.jvm.internal.Ref
import kotlin.properties.ReadOnlyProperty

@RestrictTo(RestrictTo.Scope.LIBRARY)
internal fun <VB : ViewBinding> inflaterFor(
    viewBindingClass: Class<VB>,
): InflateViewBinding<VB> {
    // The three-argument inflate is tried first, and only its NoSuchMethodException leads to the
    // two-argument lookup; if neither exists, the second getMethod throws out of this function.
    return try {
        FullInflateViewBinding(
            viewBindingClass
                .getMethod(
                    "inflate",
                    LayoutInflater::class.java,
                    ViewGroup::class.java,
                    Boolean::class.java,
                ),
        )
    } catch (e: NoSuchMethodException) {
        // Merge layouts only provide inflate(LayoutInflater, ViewGroup)
        MergeInflateViewBinding(
            viewBindingClass.getMethod(
                "inflate",
                LayoutInflater::class.java,
                ViewGroup::class.java,
            ),
        )
    }
}

@PublishedApi
internal fun <T : Fragment, VB : ViewBinding> ViewBindingStore<T, VB>.bindRoot(): VB =
    bind(requireRootView())

internal fun <T : Fragment, VB : ViewBinding> ViewBindingStore<T, VB>.bindViewById(
    @IdRes id: Int,
): VB = runOnView(id) {
    this@bindViewById.bind(this)
}

internal fun <T : Fragment, VB : ViewBinding> ViewBindingStore<T, VB>.requireRootView(): View {
    return target.requireView()
}

internal fun <T : Fragment, VB : ViewBinding, R> ViewBindingStore<T, VB>.runOnView(
    @IdRes id: Int,
    block: View.() -> R,
): R {
    // Resolves the child with this id under the root view, then runs block with that child as
    // receiver.
    return requireRootView().findViewOrThrow<View>(id).let(block)
}

internal fun <T : Fragment, VB : ViewBinding, R> ViewBindingStore<T, VB>.runOnRootView(
    block: View.() -> R,
): R {
    return requireRootView()
        .let(block)
}


internal fun <VB : ViewBinding> ComponentActivity.viewBinding(
    enableSetContent: Boolean,
    clazz: Class<VB>,
    bindingCreator: (ViewBindingStore<ComponentActivity, VB>.() -> VB)?,
): ReadOnlyProperty<ComponentActivity, VB> {
    // Both holders are captured by the creator lambda, so their values outlive a single binding
    // request.
    val contentOnce = Ref.BooleanRef()
    val contentBinding = Ref.ObjectRef<VB?>()
    val creator: ViewBindingStore<ComponentActivity, VB>.() -> VB = {
        val vb = contentBinding.element ?: bindingCreator?.invoke(this) ?: if (enableSetContent) {
            inflate(this@viewBinding.layoutInflater, null, false)
        } else {
            bind(this@viewBinding.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        }
        setContentOnce(enableSetContent, contentOnce, this@viewBinding, vb)
        if (enableSetContent) contentBinding.element = vb
        vb
    }
    return createDelegate(
        this,
        clazz,
        ViewBindingFactory(
            registerLifecycle = { target, handle ->
                if (enableSetContent && target.lifecycle.currentState.isAtLeast(
                        Lifecycle.State.INITIALIZED,
                    )
                ) {
                    target.lifecycle.addObserver(object : DefaultLifecycleObserver {
                        override fun onCreate(owner: LifecycleOwner) {
                            handle.create()
                        }

                        override fun onDestroy(owner: LifecycleOwner) {
                            handle.destroy()
                        }
                    })
                }
            },
            viewBindingCreator = creator,
        ),
    )
}

@PublishedApi
internal fun <T, VB : ViewBinding> createDelegate(
    obj: T,
    clazz: Class<VB>,
    factory: ViewBindingFactory<T, VB>,
): ReadOnlyProperty<T, VB> = ViewBindingDelegate(obj, clazz, factory)

private fun <VB : ViewBinding> setContentOnce(
    enableSetContent: Boolean,
    contentOnce: Ref.BooleanRef,
    activity: ComponentActivity,
    binding: VB,
) {
    if (enableSetContent) {
        // The flag makes setContentView run at most once, even when the creator runs again.
        if (!contentOnce.element) {
            contentOnce.element = true
            activity.setContentView(binding.root)
        }
    }
}

/**
 * The fragment's view binding, bound to its root view while the view exists.
 */
inline fun <reified VB : ViewBinding> Fragment.viewBinding(): ReadOnlyProperty<Fragment, VB> =
    createDelegate(this, VB::class.java, DelegateViewBindingFactory(FragmentViewBindingLifecycle()) { it.bindRoot() })
