/*
 * Runs a share as a chain of interceptors over a payload, then hands the final platform and
 * resource to the platform's share call. start creates a ShareResult, ties its cancellation to the
 * lifecycle owner's destruction, and launches the chain on the main thread. Each step gets a
 * ShareInterceptorAction whose methods first report a ShareInterceptorResult to one shared
 * callback and then notify every listener. The callback either settles the ShareResult or launches
 * the next interceptor with the payload and ShareInfo the step passed on. A built-in closing
 * interceptor ends the chain once every supplied step has passed.
 */
package com.zx.common.share

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import com.zx.common.utils.postOrRun
import com.zx.common.utils.launchMain

/**
 * 说明：关联性成员的封装。
 * 所有操作分享的能力的初始入口，创建者提供一个分享场景的人员集合。
 * 这些成员的职责各自不同：
 * 分享内容（Payload）分享时所必需的数据。
 * 分享平台（SharePlatform）标识分享渠道。
 * 平台分享媒介（ShareResource）具体的分享媒介。
 *
 * 进而进行功能性成员的修饰。
 * 分享监听器（ShareListener）分析分享行为的过程及结果。
 * 分享拦截器（ShareInterceptor）修饰分享行为的期间行为。
 *
 * @param payload 分享数据
 * @param list 分享拦截器
 * @param listeners 分享监听者
 * @param platform 分享渠道
 * @param resource 将分享数据转换后的媒介
 */
class ShareComponent<T>(
    private val payload: T,
    list: List<ShareInterceptor<T>>,
    val listeners: List<ShareListener<T>>,
    private val platform: SharePlatform?,
    private val resource: ShareResource?,
) {

    companion object {
        fun <T> builder(payload: T) = ShareComponentBuilder(payload)
    }

    /**
     * Supplied interceptors followed by the closing one; with two supplied, indices 0 and 1 are
     * theirs and index 2 ends the chain. Lazy, since lastInterceptor is declared below and would
     * not yet be initialised otherwise.
     */
    val interceptors by lazy { list + lastInterceptor }

    // 拦截链末尾，直接结束拦截流程
    private val lastInterceptor by lazy {
        object : ShareInterceptor<T> {
            override suspend fun intercept(
                ref: ContextRef,
                payload: T,
                info: ShareInfo,
                action: ShareInterceptorAction
            ) {
                // Ends with the payload and info the previous step passed on, not the
                // constructor's payload, because this parameter shadows it.
                action.onEnd(payload, info)
            }
        }
    }

    /**
     * Runs the block on each listener in list order, suspending between them, so a slow listener
     * delays the rest.
     */
    suspend fun notifyListeners(block: suspend ShareListener<T>.() -> Unit) {
        for (listener in listeners) {
            block.invoke(listener)
        }
    }

    interface ProcessCallback<T> {
        fun onResult(result: ShareInterceptorResult<T>)
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun runInterceptor(
        ref: ContextRef,
        info: ShareInfo,
        index: Int,
        callback: ProcessCallback<T>,
        current: T = payload
    ) {
        val interceptor = interceptors[index]
        // Each method reports to the callback before notifying listeners, so the next step or the
        // ShareResult is settled first; the terminal outcomes also send onFinished to each
        // listener, while onNext does not.
        val action = object : ShareInterceptorAction {
            override fun onNext(payload: Any?, info: ShareInfo) {
                callback.onResult(ShareInterceptorResult.next(payload as T, info))
                ref.run {
                    notifyListeners {
                        onNext(interceptor, index, payload, info)
                    }
                }
            }

            override fun onFailure(msg: String) {
                callback.onResult(ShareInterceptorResult.failure(msg))
                ref.run {
                    notifyListeners {
                        onFailure(msg)
                        onFinished()
                    }
                }
            }

            override fun onCancel(msg: String) {
                callback.onResult(ShareInterceptorResult.cancel(msg))
                ref.run {
                    notifyListeners {
                        onCancel(msg)
                        onFinished()
                    }
                }
            }

            override fun onEnd(payload: Any?, info: ShareInfo) {
                callback.onResult(ShareInterceptorResult.end(payload as T, info))
                ref.run {
                    notifyListeners {
                        onEnd(payload)
                        onFinished()
                    }
                }
            }

            override fun onIntercept() {
                callback.onResult(ShareInterceptorResult.intercept())
                ref.run {
                    notifyListeners {
                        onIntercept()
                        onFinished()
                    }
                }
            }
        }
        // current is the payload handed on by the previous step, or the constructor's payload for
        // the first step.
        interceptor.intercept(ref, current, info, action)
    }

    /**
     * Returns at once. The interceptor chain runs in a coroutine on the main thread and reports
     * through the returned ShareResult.
     */
    fun start(activity: FragmentActivity?, lifecycleOwner: LifecycleOwner): ShareResult {
        val shareResult = ShareResult()
        // 界面已经销毁，则取消整个任务链
        postOrRun { lifecycleOwner.lifecycle.addObserver(ShareStartObserver(shareResult)) }
        // Without an activity no interceptor runs and the result fails at once, though the
        // lifecycle observer is still registered above.
        if (activity == null) {
            shareResult.failNoActivity()
        } else {
            val context = ContextRef(activity, lifecycleOwner)
            // Shared by every step of this run; each Next result pre-increments it, so steps run
            // at indices 0, 1, 2 and so on.
            var index = 0
            lifecycleOwner.launchMain {
                val info = ShareInfo(platform, resource)
                notifyListeners { onStart(payload, info) }
                runInterceptor(context, info, index, object : ProcessCallback<T> {
                    // Captured so the lambda launched for the next step passes this same callback
                    // on, since this inside that lambda is not the callback.
                    val self = this
                    override fun onResult(result: ShareInterceptorResult<T>) {
                        when (result) {
                            is ShareInterceptorResult.Cancel -> {
                                shareResult.cancelWith(result.msg)
                            }

                            is ShareInterceptorResult.Failure -> {
                                shareResult.failWith(result.msg)
                            }

                            is ShareInterceptorResult.Intercept -> {
                                // Stopping the chain through onIntercept counts as success, with
                                // no platform share.
                                shareResult.succeed()
                            }

                            is ShareInterceptorResult.Next -> {
                                // 生命周期仍存活时才继续执行下一个拦截器
                                val owner = context.getLifecycleOwner()
                                // If the context no longer holds a lifecycle owner, the chain
                                // stops as a failure instead of running the next step.
                                if (owner == null) {
                                    shareResult.failWith("生命周期已经结束")
                                } else {
                                    owner.launchMain {
                                        runInterceptor(context, result.info, ++index, self, result.data)
                                    }
                                }
                            }

                            is ShareInterceptorResult.End -> {
                                val info = result.info
                                // Only with both platform and resource set does the platform
                                // perform the share and settle the result; a missing resource
                                // fails it as incomplete here, and a missing platform is caught by
                                // the check below.
                                info.platform?.let {
                                    info.resource?.let { resource ->
                                        it.share(resource, shareResult)
                                    }
                                    if (info.resource == null) {
                                        shareResult.failIncompleteInfo()
                                    }
                                }
                                if (info.platform == null) {
                                    shareResult.failIncompleteInfo()
                                }
                            }
                        }
                    }
                })
            }
        }
        return shareResult
    }
}

/**
 * One step of the share chain: looks at the payload and ends its step through the action.
 */
interface ShareInterceptor<T> {
    /**
     * The chain advances or ends only when the interceptor calls a method of action; returning
     * without calling one leaves the ShareResult unsettled.
     */
    suspend fun intercept(ref: ContextRef, payload: T, info: ShareInfo, action: ShareInterceptorAction)
}

/**
 * Told how a share goes; every callback does nothing unless overridden.
 */
interface ShareListener<T> {
    suspend fun onStart(payload: T, info: ShareInfo) {}
    suspend fun onNext(interceptor: ShareInterceptor<T>, index: Int, payload: T, info: ShareInfo) {}
    suspend fun onFailure(msg: String) {}
    suspend fun onCancel(msg: String) {}
    suspend fun onEnd(payload: T) {}
    suspend fun onIntercept() {}
    suspend fun onFinished() {}
}
