package com.zx.common.utils

import android.view.View
import androidx.annotation.IdRes

abstract class ActionViewHolder<T: View, R: T, S: ActionViewHolder<T, R, S>>(private val view: R?) {
    /**
     * 尝试找到View[V]
     * @param id Int
     * @return NullableActionViewHolder<V>
     */
    fun <V: View> findView(@IdRes id: Int): NullableActionViewHolder<V> {
        return NullableActionViewHolder(view?.findViewById(id))
    }

    /**
     * 点击时启动协程
     * @param action suspend T.() -> Unit
     * @return S
     */
    fun click(action: suspend T.()->Unit): S {
        // A null view makes this a no-op; on a view, setOnClickListener replaces any earlier click
        // listener.
        view?.setOnClickListener {
            // 有生命周期所有者时在其作用域内启动，否则在主线程启动
            it.lifecycleOwner?.let {
                it.launchMain {
                    view?.action()
                }
            } ?: launchMain {
                view?.action()
            }
        }
        // Unchecked cast: S must be the concrete subclass, otherwise a ClassCastException appears
        // where the result is used.
        return this as S
    }

    /**
     * 配置数据并返回View
     * @param action Function1<T, Unit>
     * @return R?
     */
    fun over(action: T.()->Unit = {}): R? {
        // Unlike apply, this ends the chain and returns the view itself, or null when absent.
        return view?.apply(action)
    }

    /**
     * 配置数据但保留链
     * @param action Function1<T, Unit>
     * @return S
     */
    fun apply(action: T.()->Unit): S {
        view?.apply(action)
        return this as S
    }
}
