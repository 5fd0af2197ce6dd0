/*
 * Shows the login screen for the /ui/valvozo/login route and starts WeChat, SMS, help and policy
 * flows from it. onViewCreated binds views first, then wires listeners and observers that depend
 * on them. The agree flag is injected from route arguments and toggled by tvAgree. It gates the
 * WeChat button and is passed on to the SMS login route. Login completion can come from the
 * event_login bus or from Business user state, and the shared loginHandled flag makes only the
 * first one act.
 */
package com.fenvevan.yangpijuan.android.module.login

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.Keep
import androidx.fragment.app.viewModels
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.valvozo.business.Business
import com.valvozo.business.component.attachLoadingAndToast
import com.valvozo.business.user.Login
import com.valvozo.agreementUrl
import com.valvozo.privacyPolicyUrl
import com.valvozo.module.base.fetchFragmentWithArgs
import com.valvozo.util.bindBusinessToFragment
import com.valvozo.util.startFragment
import com.fenvevan.yangpijuan.android.R
import com.fenvevan.yangpijuan.android.module.base.YpjBaseFragment
import com.zx.common.aspect.annotations.Debounce
import com.zx.common.utils.ActivityStackManager
import com.zx.common.utils.WECHAT_PACKAGE
import com.zx.common.utils.isAppInstalled
import com.zx.common.utils.Mock
import com.zx.common.utils.Net
import com.zx.common.utils.launchMain

@Route(path = "/ui/valvozo/login")
class LoginFragment : YpjBaseFragment() {

    private lateinit var tvTitle: TextView
    private lateinit var tvOther: TextView

    private lateinit var viewBack: View //返回按钮
    private lateinit var layoutLogin: ImageView /**登录*/

    private lateinit var btnLoginPhoneNumber: View
    private lateinit var tvAgreement: TextView /**用户协议*/
    private lateinit var tvPrivacy: TextView /**隐私政策*/
    private lateinit var tvVersion: TextView /**版本号*/
    private lateinit var tvAgree: TextView
    /**
     * Scoped to this fragment by viewModels(); its LiveData feeds observeLiveData, and it is also
     * handed to attachLoadingAndToast.
     */
    private val viewModel: LoginViewModel by viewModels()

    /** 协议是否勾选 */
    @JvmField
    @Autowired(name = "agree")
    @Keep
    var agree: Boolean = false

    /**
     * 登陆成功后查看
     */
    @JvmField
    @Autowired(name = "goods_id")
    @Keep
    var goodsId: String = ""

    @JvmField
    @Autowired(name = "pendingIntent")
    @Keep
    var pendingIntent: Uri? = null

    /**
     * Whichever login signal is handled first sets this flag, so the bus event and the user-state
     * observer do not both bind the business and pop to root.
     */
    private var loginHandled: Boolean = false

    /**
     * 启动微信登录
     */
    private fun loginWithWechat() {
        viewModel.loginWithPhone()
    }

    private fun bindViews(mainView: View) {
        // Both Glide loads skip the memory cache, so these images are not kept there between
        // loads.
        mainView.findViewById<ImageView>(R.id.ypj_login_log).apply {
            Glide.with(this).load(R.drawable.login_desc_img).skipMemoryCache(true).into(this)
        }
        tvTitle = mainView.findViewById(R.id.valvozo_activity_title)
        tvTitle.text = "登录"

        tvOther = mainView.findViewById(R.id.valvozo_activity_other)
        tvOther.visibility = View.VISIBLE
        tvOther.text = "联系客服"

        viewBack = mainView.findViewById(R.id.valvozo_activity_back)

        //微信登录
        layoutLogin = mainView.findViewById(R.id.login_wetch)
        Glide.with(layoutLogin).load(R.mipmap.wx_back).skipMemoryCache(true).into(layoutLogin)
        btnLoginPhoneNumber = mainView.findViewById(R.id.btnLoginPhoneNumber)
        tvAgreement = mainView.findViewById(R.id.login_agreement)
        tvPrivacy = mainView.findViewById(R.id.login_privacy)
        tvVersion = mainView.findViewById(R.id.ypj_login_version)
        tvVersion.text = ActivityStackManager.appVersionName
        tvAgree = mainView.findViewById(R.id.login_agree)
    }

    private fun observeLiveData() {
        // A non-empty value is passed as sessionId to the SMS bind route; null or empty values are
        // ignored.
        viewModel.loginErrorData.observeViewLifecycle {
            if (!it.isNullOrEmpty()){
                startFragment("/extra/module/login/sms/bind") {
                    putArg("sessionId", it)
                }
            }
        }
        // Observed with the fragment as owner, not the view lifecycle; the loginHandled check
        // turns repeated or late events into no-ops.
        LiveEventBus.get("event_login", String::class.java).observe(this){
            if (!it.isNullOrEmpty() && !loginHandled){
                bindBusinessToFragment()
                loginHandled = true
                popToRoot()
            }
        }

        // A non-empty session id opens the activity page in the host activity and carries goodsId
        // along; empty ids do nothing.
        viewModel.loginSuccessData.observeViewLifecycle(@Debounce(100L) { sessionId ->
            if (!sessionId.isNullOrEmpty()){
                launchMain {
                    startFragmentInActivity(fetchFragmentWithArgs("/valvozo/module/main/me/activity/active") {
                        putArg("goods_id", goodsId)
                        putArg("sessionId", sessionId)
                    })
                }
            }
        })
    }

    private fun registerListeners() {
        attachLoadingAndToast(viewModel)
        Business.observeUserState(viewLifecycleOwner) {
            if (it == Login && !loginHandled) {
                bindBusinessToFragment()
                popToRoot()
                loginHandled = true
            }
        }

        viewBack.setOnClickListener {
            popToRoot()
        }

        tvOther.setOnClickListener(@Debounce(1000L) {
            Mock.mock("click_help_in_login")
            closeBeforeHelp()
            startFragment("/valvozo/module/main/me/activity/service")
        })

        // Both policy links open the same web route and differ only in their title and url
        // arguments.
        tvAgreement.setOnClickListener {
            //点击用户协议链接
            startFragment("/valvozo/common/fragment/web") {
                putArg("title", "用户服务协议")
                putArg("url", agreementUrl)
            }
        }

        tvPrivacy.setOnClickListener {
            //点击隐私政策链接
            startFragment("/valvozo/common/fragment/web") {
                putArg("title", "隐私政策")
                putArg("url", privacyPolicyUrl)
            }
        }

        // The checks run in order: agreement ticked, network connected, WeChat installed. The
        // first check that fails shows a toast and returns, so loginWithWechat runs only when all
        // three pass.
        layoutLogin.setOnClickListener {
            /**微信登录*/
            if (!agree) {
                toast("请阅读并同意 用户服务协议 和 隐私政策")
                return@setOnClickListener
            }
            if (!Net.isConnected()) {
                toast("网络异常，请稍候重试！")
                return@setOnClickListener
            }
            if (!isAppInstalled(WECHAT_PACKAGE)) {
                toast("请先安装微信APP！")
                return@setOnClickListener
            }

            loginWithWechat()
        }

        btnLoginPhoneNumber.setOnClickListener {
            //手机号码登录，跳转短信验证码登录
            startFragment("/extra/module/login/sms/login") {
                putArg("agree", agree)
            }
        }

        // Flips only the field and redraws the icon; nothing else stores this state.
        tvAgree.setOnClickListener {
            agree = !agree
            updateAgreeIcon()
        }
    }

    /**
     * updateAgreeIcon reads tvAgree, so this must run after bindViews has assigned that lateinit
     * view, or it throws.
     */
    override fun setupStatusBar() {
        super.setupStatusBar()
        ImmersionBar.with(this)
            .statusBarColor(R.color.valvozo_white, 1.0f)
            .statusBarDarkFont(true, 1.0f)
            .navigationBarColor(R.color.valvozo_white, 1.0f)
            .navigationBarDarkIcon(true, 1.0f)
            .init()
        updateAgreeIcon()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.ypj_fragment_login, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Posts result code 140 with an empty Bundle each time the fragment is destroyed, whatever
        // the login outcome.
        setFragmentResult(140, Bundle())
    }

    /**
     * bindViews must come first, because registerListeners and observeLiveData both use the
     * lateinit views it assigns.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews(view)
        registerListeners()
        observeLiveData()
    }

    private fun updateAgreeIcon() {
        // Unticked shows valvozo_unselect_flag and ticked shows valvozo_selected_flag, set as the
        // only, left-side drawable of tvAgree.
        val drawableRes = if (!agree) R.drawable.valvozo_unselect_flag else R.drawable.valvozo_selected_flag
        tvAgree.setCompoundDrawablesWithIntrinsicBounds(drawableRes, 0, 0, 0)
    }
}
