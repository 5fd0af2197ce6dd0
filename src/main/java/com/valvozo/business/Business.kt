/*
 * Central singleton facade for the business layer. It finds service providers through ARouter and
 * Router, falling back to built-in defaults or to null when lookup fails. It exposes the user
 * session from User and UserState, and wraps Router navigation so that every jump shows loading
 * and adds a WebFragmentUriTransfer. Most providers are resolved lazily once and then cached;
 * unionProvider and the Retrofit getters do their work again on each access. A retry helper covers
 * single requests.
 */
package com.valvozo.business

import android.content.Context
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import com.alibaba.android.arouter.launcher.ARouter
import com.valvozo.business.callback.WebFragmentUriTransfer
import com.valvozo.business.provider.ImmersionProvider
import com.valvozo.business.provider.LoadingProvider
import com.valvozo.business.provider.MethodProvider
import com.valvozo.business.provider.MockerProvider
import com.valvozo.business.provider.RetrofitProvider
import com.valvozo.business.provider.Share
import com.valvozo.business.provider.UnionBusinessProvider
import com.valvozo.business.provider.WxFriendShareProvider
import com.valvozo.business.provider.WxMomentShareProvider
import com.valvozo.business.provider.pay.Pay
import com.valvozo.business.provider.pay.PayStyle
import com.valvozo.business.provider.pay.SandPayProvider
import com.valvozo.business.provider.pay.WxPayProvider
import com.valvozo.business.user.User
import com.valvozo.business.user.UserState
import com.valvozo.business.util.Dialog
import com.zx.common.base.BaseActivity
import com.zx.common.base.BaseFragment
import com.zx.common.router.Arg
import com.zx.common.router.FragmentGetter
import com.zx.common.router.Router
import com.zx.common.router.RouterCallback
import com.zx.common.router.RouterResult
import com.zx.common.utils.ActivityStackManager
import com.zx.common.utils.runOnMainThreadBlocking
import retrofit2.Retrofit

object Business {

    var debugMode: Boolean = false

    private val emptyUser = User.Empty

    /**
     * Falls back to an empty string when no MockerProvider could be found.
     */
    val channel
        get() = mockerProvider?.channel ?: ""

    /**
     * Resolved once on first access. It is null if navigation throws or returns nothing, so the
     * mocker-based calls below silently do nothing in that case.
     */
    val mockerProvider : MockerProvider? by lazy { loadMockerProvider() }
    /**
     * The lookup runs on first access: it tries this path, then the default path, and throws if
     * neither is registered.
     */
    val lifeRetrofitProvider: RetrofitProvider by lazy { getRetrofitProvider("/life/service/retrofit") }
    val shoppingRetrofitProvider: RetrofitProvider by lazy { getRetrofitProvider("/shopping/service/retrofit") }
    val defaultRetrofitProvider: RetrofitProvider by lazy { getRetrofitProvider() }
    /**
     * Nullable, so showLoading and hideLoading become no-ops when no LoadingProvider is
     * registered.
     */
    private val mLoadingProvider: LoadingProvider? by lazy { loadLoadingProvider() }
    val immersionProvider : ImmersionProvider by lazy { loadImmersionProvider() }
    /**
     * Exceptions from navigation are caught by runCatching, and a missing service falls back to
     * MethodProvider.default, so methods is never null.
     */
    private val methodProvider: MethodProvider by lazy {
        Router.runCatching { ARouter.getInstance().navigation(MethodProvider::class.java) }
            .getOrNull() ?: MethodProvider.default
    }

    val methods: MethodProvider
        get() = methodProvider

    fun wxFriendShareProvider(type: Share.Type.WxFriend): WxFriendShareProvider =
        Share.forWxFriend(type)

    fun wxMomentProvider(type: Share.Type.WxMoment): WxMomentShareProvider =
        Share.forWxMoment(type)

    fun sandPayProvider(style: PayStyle.SandPayStyle): SandPayProvider =
        Pay.selectSandPay(style)

    fun wxPayProvider(style: PayStyle.WxPayStyle): WxPayProvider =
        Pay.selectWxPay(style)

    /**
     * A plain getter, so every access repeats the ARouter lookup instead of caching it like the
     * lazy providers.
     */
    val unionProvider
        get() = getUnionBusinessProvider()
    /**
     * Calls create() on the cached provider on every access; the Retrofit itself is not stored
     * here.
     */
    val lifeRetrofit :Retrofit
        get() = lifeRetrofitProvider.create()
    val shoppingRetrofit :Retrofit
        get() = shoppingRetrofitProvider.create()

    /**
     * Shared by all navigation overloads. The same LifecycleOwner is passed as the owner to both
     * showLoading and hideLoading, so the hide call targets the loading that the show call opened.
     */
    private val loadingRouterCallback by lazy {
        object : RouterCallback() {
            override suspend fun onShow(owner: LifecycleOwner) {
                showLoading(owner)
            }

            override suspend fun onHide(owner: LifecycleOwner) {
                hideLoading(owner)
            }
        }
    }

    /**
     * 日志上报错误
     */
    fun reportError(
        context: Context,
        throwable: Throwable,
    ) {
        // The exception is dropped when mockerProvider is null.
        mockerProvider?.recordException(context, throwable)
    }

    fun trackEvent(context: Context, event: String) {
        mockerProvider?.recordEvent(context, event)
    }

    /**
     * onPageStart maps to startMocker and onPageEnd to setupMocker; both are no-ops without a
     * provider.
     */
    fun onPageStart(context: Context) {
        mockerProvider?.startMocker(context)
    }

    fun onPageEnd(context: Context) {
        mockerProvider?.setupMocker(context)
    }

    /**
     * 构建用户
     */
    fun buildUser(
        id: String,
        session: String,
        build: User.Builder.() -> Unit
    ) = User.create(id, session, build)

    /**
     * 订阅用户登录状态，由于加上了去重，使用此方法就可以只加一个 register，否则容易出现多次回调的情况。
     * 另外 observeUserState 和 editUser 以及 logout 中的 UserState 发布是一个的，编辑用户和登出都会触发回调
     */
    fun observeUserState(lifecycleOwner: LifecycleOwner, callback: (UserState) -> Unit) {
        // Each call wraps the LiveData anew and adds its own observer. Duplicate states (the same
        // state of an unchanged user) are filtered per observer, so an edited user still reaches
        // it, and calling this twice still gives two callbacks.
        User.state.map { it to it.getUser()?.run { listOf(userId, sessionId, userHeader, userName, hasMessage) } }
            .distinctUntilChanged()
            .observe(lifecycleOwner, Observer {
                // The list of five user fields exists only for the distinctUntilChanged
                // comparison, which uses Pair and List equality; only the state reaches the
                // callback.
                callback(it.first)
            })
    }

    /**
     * 获取当前登录用户
     */
    fun getCurrentUser() : User = User.current

    fun getUserId() = getCurrentUser().userId

    fun getUserToken() = getCurrentUser().sessionId

    fun getUserState() = UserState.current

    fun getDialog() = Dialog

    /**
     * Logged in means the current user is not invalid, the same test editUser uses.
     */
    fun isUserLoggedIn() : Boolean = !User.current.isInvalid()

    /**
     * 编辑用户
     */
    fun editUser(build: User.() -> Unit) {
        // The current user is edited in place rather than copied.
        val user = getCurrentUser()
        // Without a valid user the block is not run and nothing is published, so observers get no
        // callback.
        if (user.isInvalid()) return
        build(user)
        // Publishing after the edit lets observeUserState subscribers see the new field values.
        // Those values are part of the comparison key, so the change is not filtered out.
        user.publish()
    }

    /**
     * 单纯的退出登录
     */
    fun logout() {
        // Publishing the empty user is what moves observers to the logged-out state; the previous
        // user object is left untouched.
        emptyUser.publish()
    }

    /*
     *   ----------路由相关 start---------------
     * */

    /**
     * 跳转fragment
     *
     */
    fun go(
        fragment: BaseFragment,
        url: String?,
        next:(suspend (FragmentGetter)->Unit) = {}
    ) = Router.go(fragment, url, loadingRouterCallback) {
        // The transfer is added before the caller's next block, so next sees a getter that already
        // has it installed.
        addUriFragmentTransfer(WebFragmentUriTransfer())
        next(this)
    }

    /**
     * 以当前栈中的 BaseActivity 发起跳转，找不到时返回空结果
     */
    fun go(
        url: String?,
        next:(suspend (FragmentGetter)->Unit) = {}
    ): RouterResult {
        val from = ActivityStackManager.getActivity(BaseActivity::class.java)
        // With no BaseActivity on the stack, no jump is attempted and a failed result is returned.
        if (from==null) return RouterResult.failed()
        return Router.go(from, url, loadingRouterCallback) {
            addUriFragmentTransfer(WebFragmentUriTransfer())
            next(this)
        }
    }

    /**
     * 从 View 发起跳转
     */
    fun go(
        view: View,
        url: String?,
        next:(suspend (FragmentGetter)->Unit) = {}
    ) :RouterResult{
        return Router.goWithView(view, url, loadingRouterCallback) {
            addUriFragmentTransfer(WebFragmentUriTransfer())
            next(this)
        }
    }

    /**
     * 从 Context 发起跳转
     */
    fun go(
        context: Context,
        url: String?,
        next:(suspend (FragmentGetter)->Unit) = {}
    ) {
        // Unlike the other overloads, this one drops the RouterResult and returns Unit.
        Router.go(context, url, loadingRouterCallback) {
            addUriFragmentTransfer(WebFragmentUriTransfer())
            next(this)
        }
    }

    /**
     * 直接创建 fragment
     */
    fun getFragmentImmediate(url: String?, next: Arg.() -> Unit = {}) = Router.buildFragment(url, next)

    /**
     * Builds the fragment without navigating, so no loading callback is passed.
     */
    suspend fun getFragment(
        url: String?,
        next:(suspend (FragmentGetter)->Unit) = {}
    ) :BaseFragment = Router.getFragment(url) {
        addUriFragmentTransfer(WebFragmentUriTransfer())
        next(this)
    }

    fun startFragmentWithPop(
        url: String?,
        next:(suspend (FragmentGetter)->Unit) = {}
    ){
        // Returns silently when no BaseActivity is on the stack, whereas go(url) reports a failed
        // result.
        val from = ActivityStackManager.getActivity(BaseActivity::class.java) ?: return
        Router.startFragmentWithPop(from, url, loadingRouterCallback) {
            addUriFragmentTransfer(WebFragmentUriTransfer())
            next(this)
        }
    }

    /*
     *   ----------路由相关 end---------------
     * */

    /*
     *   ----------其他 start---------------
     * */

    // 展示loading，调用hideLoading消除
    fun showLoading(
        owner: Any?=null,
        timeOutMills:Long= 10_000L,
        canceledOnTouchOutside:Boolean = true,
        cancelAble:Boolean = true
    ) {
        // Shows nothing when no provider is registered. By default the loading times out after
        // 10_000 ms and is cancelable, including by touching outside.
        runOnMainThreadBlocking {
            mLoadingProvider?.showLoading(
                owner,
                timeOutMills,
                canceledOnTouchOutside,
                cancelAble
            )
        }
    }

    fun hideLoading(owner: Any? = null) {
        // Passing the same owner used for showLoading lets the provider dismiss that specific
        // loading.
        runOnMainThreadBlocking {
            mLoadingProvider?.dismissLoading(owner)
        }
    }

    fun inject(target: Any?) {
        // A null target is ignored rather than passed to Router.
        if (target==null) return
        Router.inject(target)
    }

    /*
     *   ----------其他 end---------------
     * */

    /*
     *   ----------单独请求相关的 start---------------
     * */

    /**
     * 最多尝试 retry + 1 次，失败的异常被忽略；仍无结果时再直接调用一次 block
     */
    suspend fun <T, R> retryOnService(retry:Int, value:T, block: suspend (T) -> R) :R {
        // A block that returns null is treated like a failure and tried again.
        var result: R? = null
        var currentRetry = 0
        // With retry = 2 the loop calls block at most three times, with currentRetry 0, 1 and 2. A
        // negative retry skips the loop entirely.
        while (result==null && currentRetry <= retry) {
            // Exceptions from these attempts are swallowed, and the next attempt follows at once
            // with no delay.
            kotlin.runCatching { result = block(value) }
            currentRetry++
        }
        // If every attempt failed, block runs once more outside runCatching, so this last
        // exception reaches the caller. That makes up to retry + 2 calls in total.
        return result ?: block(value)
    }

    /*
     *   ----------单独请求相关的 end---------------
     * */

    /*
     *   ----------find service start---------------
     * */

    private fun loadImmersionProvider() =
        Router.runCatching { ARouter.getInstance().navigation(ImmersionProvider::class.java) }
            .getOrNull() ?: ImmersionProvider.defaultImmersionProvider

    /**
     * Returns null instead of a default when lookup fails.
     */
    private fun loadLoadingProvider(): LoadingProvider? =
        Router.runCatching { ARouter.getInstance().navigation(LoadingProvider::class.java) }
            .getOrNull()

    private fun loadMockerProvider(): MockerProvider? =
        Router.runCatching { ARouter.getInstance().navigation(MockerProvider::class.java) }
            .getOrNull()

    /**
     * For example, a missing life path resolves to the default provider; only when the default is
     * also missing is the RuntimeException thrown.
     */
    private fun getRetrofitProvider(url: String = "/default/service/retrofit") :RetrofitProvider {
        return Router.findService(url) ?: Router.findService("/default/service/retrofit") ?:throw RuntimeException("没有提供对应的 RetrofitProvider")
    }

    private fun getUnionBusinessProvider(): UnionBusinessProvider =
        Router.runCatching { ARouter.getInstance().navigation(UnionBusinessProvider::class.java) }
            .getOrNull() ?: UnionBusinessProvider.defaultProvider

    /*
     *   ----------find service end---------------
     * */

}
