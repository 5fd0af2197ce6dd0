/*
 * Resolves route paths through ARouter into BaseFragment instances and shows them in a
 * BaseActivity or beside a parent BaseFragment. Each go variant first finds a host. Inside
 * launchMain it calls routerCallback.onStart, resolves the target through getFragment, reports
 * onEmpty or onFound, then calls onResolved, and finally starts the fragment according to its
 * kind. Action fragments complete the returned RouterResult through whenReady. Other normal
 * fragments complete it with (null, true) once started, and unresolved targets complete it with
 * (null, false). Null or empty paths never reach ARouter and yield the fragment from the
 * replaceable emptyFragment factory.
 */
package com.zx.common.router

import android.content.Context
import android.net.Uri
import android.view.View
import com.alibaba.android.arouter.facade.template.IProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.zx.common.base.BaseActionFragment
import com.zx.common.base.BaseActivity
import com.zx.common.base.BaseFragment
import com.zx.common.utils.ActivityStackManager
import com.zx.common.utils.suspendOnBackground
import com.zx.common.utils.finder.ActivityFinder
import com.zx.common.utils.finder.FragmentFinder
import com.zx.common.utils.launchMain
import me.yokeyword.fragmentation.ISupportFragment

/**
 * 路由调用入口
 * 1、路径为空或无法得到BaseFragment时，使用EmptyFragment统一表示
 * 2、路由到BaseActionFragment时，等待其返回结果
 * 3、其他Fragment按照FragmentLaunchMode或者默认的替换方式启动
 *
 * BaseActivity.startFragmentWithMode的启动模式：0 标准，1 栈顶复用，2 栈内复用
 * */
object Router {

    // 使用自定义的EmptyFragment来创建
    var emptyFragment : () -> EmptyFragment = {
        EmptyFragment()
    }

    /**
     * 在后台解析路由路径，获取对应的Fragment
     */
    suspend fun getFragment(
            path: String?,
            isSafe: Boolean = false,
            // 以FragmentGetter为接收者的suspend函数
            next: suspend FragmentGetter.() -> Unit = {}
    ): BaseFragment {
        // A null or empty path returns the factory's fragment at once, so no Uri is parsed and the
        // next block is never handed on.
        if (path.isNullOrEmpty()) {
            return emptyFragment()
        }
        // The parsed Uri, isSafe and the caller's next block all go to FragmentGetter inside
        // suspendOnBackground, and getFragmentSimple's fragment is what the suspended caller
        // receives.
        return suspendOnBackground {
            val uri = Uri.parse(path)
            FragmentGetter(next).getFragmentSimple(uri, isSafe)
        }
    }

    // 主要用于供给定制，定制完之后获得一个Fragment对象
    // 1、初始化一个Postcard
    // 2、获得一个建造者Arg;
    // 3、调用next方法，设置建造者Arg的相关属性
    // 4、创建Fragment
    fun buildFragment(path: String?, next: Arg.() -> Unit): BaseFragment {
        // Unlike getFragment, this runs on the calling thread and next is not suspending, so the
        // Postcard is configured synchronously before the fragment is built.
        if (path.isNullOrEmpty()) {
            return emptyFragment()
        }
        val uri = Uri.parse(path)
        var postcard = ARouter.getInstance().build(uri)
        val arg = Arg(postcard).apply(next)
        // Any result that is not a BaseFragment, including null, falls back to the emptyFragment
        // factory, so callers get a BaseFragment in every case.
        return arg.getResult() as? BaseFragment ?: emptyFragment()
    }

    /**
     * Service路由导航
     */
    inline fun <reified T : IProvider> findService(path: String): T? {
        // The safe cast yields null when navigation returns nothing or returns an object that is
        // not a T.
        return ARouter.getInstance().build(path).navigation() as? T
    }

    /**
     * 通过Context所在的BaseActivity发起路由跳转
     */
    fun go(context: Context, path: String?,
                      routerCallback: RouterCallback,
                      // 以FragmentGetter为接收者的suspend函数
                      next: suspend FragmentGetter.() -> Unit): RouterResult {
        // 1、获得Activity对象
        val activity = ActivityFinder.findActivity(context) ?: ActivityStackManager.getActivity(BaseActivity::class.java)
        // The RouterResult is created before the coroutine starts, so it can be returned at once
        // and completed later from inside launchMain.
        val routerResult = RouterResult()
        // If neither the context nor the activity stack gives a BaseActivity, the result is
        // completed as (null, false) and no callback runs at all.
        if (activity !is BaseActivity) {
            routerResult.complete(null, false)
            return routerResult
        }
        activity.launchMain {
            routerCallback.onStart(activity)

            // isSafe is true here, while startFragmentWithPop passes false.
            val targetFragment = getFragment(path, true, next)
            // Ignored and empty targets report onEmpty; every other target reports onFound,
            // whether or not it is an activity fragment.
            if (isIgnoreFragment(targetFragment) || targetFragment.isEmptyFragment()) {
                routerCallback.onEmpty(activity)
            } else if (targetFragment.isActivityFragment()) {
                routerCallback.onFound(activity)
            } else {
                routerCallback.onFound(activity)
            }
            routerCallback.onResolved(activity)

            // Non-normal targets, such as the empty fragment, complete as (null, false) after
            // onResolved has already fired.
            if (!targetFragment.isNormalFragment()) {
                // 不是普通的Fragment则返回
                routerResult.complete(null, false)
                return@launchMain
            }

            // whenReady is registered before the fragment is started, and the result is completed
            // with the value it delivers, not in this branch.
            if (targetFragment is BaseActionFragment<*>) {
                targetFragment.whenReady {
                    routerResult.complete(it, true)
                }
                routerResult.setActionFragment(targetFragment)
                // 跳转到了一个前台展示的Fragment
                activity.startActionFragment(targetFragment)

            } else if (targetFragment is FragmentLaunchMode) {
                // 按照启动模式启动Fragment
                when (targetFragment.launchMode) {
                    // Each launch mode maps to the ISupportFragment constant of the same name,
                    // which matches the 0, 1 and 2 codes listed above the object.
                    FragmentLaunchMode.Mode.STANDARD -> {
                        activity.startFragmentWithMode(targetFragment, ISupportFragment.STANDARD)
                    }

                    FragmentLaunchMode.Mode.SINGLE_TOP -> {
                        activity.startFragmentWithMode(targetFragment, ISupportFragment.SINGLETOP)
                    }

                    FragmentLaunchMode.Mode.SINGLE_TASK -> {
                        activity.startFragmentWithMode(targetFragment, ISupportFragment.SINGLETASK)
                    }
                }
                // 通知调用者，线程结束
                routerResult.complete(null, true)
            } else {
                // 在当前的Fragment之上启动，返回时回到当前的Fragment
                activity.pushFragment(targetFragment)
                // 通知调用者，线程结束
                routerResult.complete(null, true)
            }
        }
        // This returns before the launched work finishes. Callers must wait on RouterResult for
        // the outcome.
        return routerResult
    }


    /**
     *  在BaseFragment的视图上进行路由操作，
     *  找不到视图所在的BaseFragment时，改用视图的Context进行路由
     *
     *  @return RouterResult
     */
    fun goWithView(view: View, path: String?,
                   routerCallback: RouterCallback,
                   next: suspend FragmentGetter.() -> Unit): RouterResult {
        // 1、获得当前View所在的BaseFragment
        val routerResult = RouterResult()
        // A finder failure, or a result that is not a BaseFragment, becomes a Result failure by
        // throwing, so both cases take the Context path below.
        val result = kotlin.runCatching {
            FragmentFinder.findFragmentByView(view, BaseFragment::class.java,
                    { true }) as? BaseFragment ?: throw NullPointerException()
        }

        // 2、存在所在的Fragment，通过该Fragment跳转
        if (result.isSuccess) {
            // 拿到发生跳转的Fragment
            val curFragment = result.getOrThrow()
            // The owning fragment becomes the parent, so action fragments are added to it instead
            // of being started on the activity.
            return go(curFragment, path, routerCallback, next)
        }

        // The exception is never inspected; any failure simply routes through the Context
        // overload.
        result.exceptionOrNull().let {
            // 调用上下文
            return go(view.context, path, routerCallback, next)
        }

    }


    /**
     *  通过参数Fragment发起路由跳转
     */
    fun go(
            parent: BaseFragment, path: String?,
            routerCallback: RouterCallback,
            // 以FragmentGetter为接收者的suspend函数
            next: suspend FragmentGetter.() -> Unit,
    ): RouterResult {
        // 1、获得Activity
        val activity = parent.requireActivity()

        // requireActivity above runs synchronously, so a parent not attached to an activity throws
        // on the caller's thread before any RouterResult exists.
        val routerResult = RouterResult()
        // 2、在主线程的协程中进行处理
        parent.launchMain {
            routerCallback.onStart(parent)

            val targetFragment = getFragment(path, true, next)
            // Only isNormalFragment decides between onEmpty and onFound here, and the same test
            // then decides the (null, false) outcome below.
            if (!targetFragment.isNormalFragment()) {
                routerCallback.onEmpty(parent)
            } else {
                routerCallback.onFound(parent)
            }
            routerCallback.onResolved(parent)

            if (!targetFragment.isNormalFragment()) {
                // 不是普通的Fragment则返回
                routerResult.complete(null, false)
                return@launchMain
            }

            if (targetFragment is BaseActionFragment<*>) {
                targetFragment.whenReady {
                    routerResult.complete(it, true)
                }
                routerResult.setActionFragment(targetFragment)
                // 跳转到了一个前台展示的Fragment
                parent.addActionFragment(targetFragment)
                // Returning here keeps an action fragment out of the launch-mode and push handling
                // below.
                return@launchMain
            }

            if (targetFragment is FragmentLaunchMode) {
                // 按照启动模式启动Fragment
                when (targetFragment.launchMode) {
                    FragmentLaunchMode.Mode.STANDARD -> {
                        // When the host is not a BaseActivity, nothing is started, yet the result
                        // still completes as (null, true).
                        if (activity is BaseActivity) {
                            activity.startFragmentWithMode(targetFragment, ISupportFragment.STANDARD)
                        }

                        // 通知调用者，线程结束
                        routerResult.complete(null, true)
                    }

                    FragmentLaunchMode.Mode.SINGLE_TOP -> {
                        if (activity is BaseActivity) {
                            activity.startFragmentWithMode(targetFragment, ISupportFragment.SINGLETOP)
                        }

                        // 通知调用者，线程结束
                        routerResult.complete(null, true)
                    }

                    FragmentLaunchMode.Mode.SINGLE_TASK -> {
                        if (activity is BaseActivity) {
                            activity.startFragmentWithMode(targetFragment, ISupportFragment.SINGLETASK)
                        }

                        // 通知调用者，线程结束
                        routerResult.complete(null, true)
                    }
                }


            } else {
                // 在当前的Fragment之上启动，返回时回到当前的Fragment
                if (activity is BaseActivity) {
                    // A fragment without a launch mode is pushed on top of the current one, so it
                    // returns here on back.
                    activity.pushFragment(targetFragment)
                }
                // 通知调用者，线程结束
                routerResult.complete(null, true)
            }
        }

        return routerResult
    }



    /**
     * 对目标对象进行依赖注入
     */
    fun inject(target: Any) {
        // ARouter.init runs on every call, and runCatching swallows any exception from init or
        // injection, so a failed injection is not reported to the caller.
        kotlin.runCatching {
            // 对读取到依赖的地方，进行注入
            ARouter.init(ActivityStackManager.getApplication())
            ARouter.getInstance().inject(target)
        }
    }

    /**
     * 先弹出当前的Fragment，再启动路由到的Fragment
     * BaseActionFragment不通过这种方式启动
     */
    fun startFragmentWithPop(context: Context,
                                          path: String?,
                                          routerCallback: RouterCallback,
                                          // 以FragmentGetter为接收者的suspend函数
                                          next: suspend FragmentGetter.() -> Unit) {
        // 1、获得Activity对象
        val activity = ActivityFinder.findActivity(context) ?: ActivityStackManager.getActivity(BaseActivity::class.java)

        // Without a BaseActivity host this returns silently, and with no RouterResult the caller
        // learns nothing, not even through routerCallback.
        if (activity !is BaseActivity) {
            return
        }
        activity.launchMain {
            routerCallback.onStart(activity)
            // isSafe is false here, unlike in both go overloads.
            val targetFragment = getFragment(path, false, next)

            if (!targetFragment.isNormalFragment()) {
                routerCallback.onEmpty(activity)
            } else {
                routerCallback.onFound(activity)
            }

            routerCallback.onResolved(activity)

            // Only a normal fragment that is not an action fragment causes the pop; for anything
            // else the current fragment stays and nothing is started, so an unresolved path leaves
            // the stack as it was.
            if (targetFragment.isNormalFragment() && targetFragment !is BaseActionFragment<*>) {
                // 先弹出当前的Fragment
                activity.popFragment()

                if (targetFragment is FragmentLaunchMode) {
                    // 按照启动模式启动Fragment
                    when (targetFragment.launchMode) {
                        FragmentLaunchMode.Mode.STANDARD -> {
                            // After the pop, STANDARD starts the fragment with pushFragment instead of
                            // startFragmentWithMode code 0.
                            activity.pushFragment(targetFragment)
                        }

                        // SINGLE_TOP and SINGLE_TASK still go through startFragmentWithMode after
                        // the pop, so reuse is checked against the stack without the popped
                        // fragment.
                        FragmentLaunchMode.Mode.SINGLE_TOP -> {
                            activity.startFragmentWithMode(targetFragment, ISupportFragment.SINGLETOP)
                        }

                        FragmentLaunchMode.Mode.SINGLE_TASK -> {
                            activity.startFragmentWithMode(targetFragment, ISupportFragment.SINGLETASK)
                        }
                    }
                } else {
                    // 替换当前的Fragment
                    activity.pushFragment(targetFragment)
                }
            }
        }
    }
}
