/*
 * Shows the signed-in user's profile fields, version, cache size and test entries, and opens
 * dialogs or routes to change them. onViewCreated connects the view model's loading and toast
 * output, sets the click listeners, starts the observers, fills the views once and asks for the
 * cache size. bindUserInfo reads the shared ApiInterface.userDetailInfo directly and runs again on
 * each UserDetailInfoRepository emission. Edits go through PersonInfoViewModel calls (logout,
 * setGender, setWechat, setPrivacy, clearCache), and the repository LiveData triggers the refresh
 * that shows them.
 */
package com.valvozo.module.main.me.info

import android.graphics.Typeface
import com.valvozo.util.startFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.jeremyliao.liveeventbus.LiveEventBus
import com.valvozo.R
import com.valvozo.ValvoZo
import com.valvozo.business.Business
import com.valvozo.business.component.attachLoadingAndToast
import com.valvozo.business.util.ImmersionKt.applyFragmentImmersion
import com.valvozo.common.ApiInterface
import com.valvozo.common.UserDetailInfoRepository
import com.valvozo.databinding.ValvozoDialogPopupBinding
import com.valvozo.databinding.ValvozoDialogPrivacySettingsBinding
import com.valvozo.databinding.ValvozoDialogSexChooserBinding
import com.valvozo.databinding.ValvozoFragmentPersoninfoBinding
import com.valvozo.module.base.NotNullLoginInterceptFactory
import com.valvozo.module.base.ValvozoBaseFragment
import com.valvozo.module.base.registerInterceptors
import com.valvozo.module.common.CommonDialog
import com.valvozo.util.showDialogFromFragment
import com.valvozo.util.showNoticeDialog
import com.valvozo.util.showSetWxDialog
import com.zx.common.aspect.annotations.Debounce
import com.zx.common.utils.ActivityStackManager
import com.zx.common.utils.getColor
import com.zx.common.utils.countClick
import com.zx.common.utils.launchMain
import com.zx.common.utils.viewBinding
import java.util.regex.Pattern

/**
 * 个人信息页面：展示并修改用户资料、退出登录、清理缓存等
 */
@Route(
    path = "/valvozo/module/main/me/activity/personalinfo",
    name = "个人信息页面"
)
/**
 * The layout id passed to the base constructor must match ValvozoFragmentPersoninfoBinding, which
 * the viewBinding delegate binds to.
 */
class PersonInfoFragment : ValvozoBaseFragment(R.layout.valvozo_fragment_personinfo) {

    private val binding by viewBinding<ValvozoFragmentPersoninfoBinding>()

    /**
     * Interceptors are registered during construction, so they are in place before any lifecycle
     * callback runs.
     */
    init {
        registerInterceptors(NotNullLoginInterceptFactory.INSTANCE)
    }

    private val viewModel by viewModels<PersonInfoViewModel>()

    override fun initImmersion() {
        super.initImmersion()
        // Applied after the base setup, so this fragment's immersion settings are the last ones
        // set.
        applyFragmentImmersion(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs before any click can trigger a view model request, so the loading and toast output
        // of those requests is shown.
        attachLoadingAndToast(viewModel)
        updateTestVisibility()
        registerListeners()
        observeData()
        // This fills the views from the current ApiInterface.userDetailInfo right away, without
        // waiting for the repository LiveData to emit.
        bindUserInfo()
        // The size arrives through cacheSizeResult, which observeData has already subscribed to
        // the clear-size label.
        viewModel.getCacheSize()
    }

    // View Configuration Helpers
    private fun updateTestVisibility() {
        // The test entry is shown only when ValvoZo.manualServerPref is set. Otherwise it takes no
        // space.
        binding.valvozoPersonTest.visibility = if (ValvoZo.manualServerPref) View.VISIBLE else View.GONE
    }

    private fun observeData() {
        // Every emission leads to bindUserInfo, which reads ApiInterface.userDetailInfo rather
        // than the emitted value.
        UserDetailInfoRepository.userDetailInfoLiveData.observeViewLifecycle {
            bindUserInfo()
        }

        // 退出登录事件只处理一次
        var hasHandleLogoutEvent = false
        LiveEventBus.get("event_logout", String::class.java).observe(this) {
            if (!hasHandleLogoutEvent) {
                popToRoot()
                hasHandleLogoutEvent = true
            }
        }

        // The view model formats the value, and it is written to the label as it is.
        viewModel.cacheSizeResult.observeViewLifecycle { value ->
            binding.valvozoPersonInfoClearSize.text = value
        }
    }

    /**
     * Every field reads ApiInterface.userDetailInfo with safe calls, so a null profile leaves text
     * fields empty and shows the fallback texts below.
     */
    private fun bindUserInfo() {
        // A null or empty avatar skips the Glide load, and the icon keeps whatever image it
        // already had.
        ApiInterface.userDetailInfo?.avatar?.takeIf { it.isNotEmpty() }?.let {
            Glide.with(this).load(ApiInterface.userDetailInfo?.avatar)
                .apply(RequestOptions.bitmapTransform(CircleCrop()))
                .into(binding.valvozoPersonInfoIcon)
        }

        binding.valvozoPersonInfoName.text = ApiInterface.userDetailInfo?.nickname
        binding.valvozoPersonInfoSexTv.text = ApiInterface.userDetailInfo?.sex

        ApiInterface.userDetailInfo?.mobile?.let { mobile ->
            // 手机号中间四位打码
            val regexStr = "(\\d{3})\\d{4}(\\d{4})"
            val p = Pattern.compile(regexStr)
            val m = p.matcher(mobile)
            val formatMobile = m.replaceAll("$1****$2")
            binding.valvozoPersonInfoMobileTv.text = formatMobile
        } ?: kotlin.run {
            binding.valvozoPersonInfoMobileTv.text = "请绑定手机号"
        }

        ApiInterface.userDetailInfo?.wechat?.let {
            binding.valvozoPersonInfoWxTv.text = it
        } ?: kotlin.run {
            binding.valvozoPersonInfoWxTv.text = "请绑定微信号"
        }

        // Both realName and idCard must be non-empty to show the verified text. The verify click
        // handler checks the same condition.
        if (ApiInterface.userDetailInfo?.realName.isNullOrEmpty().not() && ApiInterface.userDetailInfo?.idCard.isNullOrEmpty().not()) {
            binding.valvozoPersonInfoVerifyTv.text = "已认证"
        } else {
            binding.valvozoPersonInfoVerifyTv.text = "未认证"
        }

        // Only 0 maps to the open label. Any other value, and null, shows the closed label. This
        // matches the dialog below, where open sends 0 and close sends 1.
        when (ApiInterface.userDetailInfo?.privacySetting) {
            0 -> {
                binding.valvozoPersonPrivacySettingsStatus.text = "开启"
            }

            else -> {
                binding.valvozoPersonPrivacySettingsStatus.text = "关闭"
            }
        }

        binding.valvozoPersonInfoAboutTv.text = ActivityStackManager.appVersionName

        binding.valvozoPersonCreatedTime.text = ApiInterface.userDetailInfo?.createdTime
        binding.valvozoPersonInfoRecommender.text = ApiInterface.userDetailInfo?.recommender
    }

    // Click Handling Configuration
    private fun registerListeners() {
        binding.valvozoPersonTest?.setOnClickListener { onTestClick(it) }

        // Each handler marked @Debounce is an anonymous OnClickListener so the annotation can sit
        // on its onClick. The handlers set as lambdas carry no such annotation.
        binding.valvozoPersonInfoLogout?.setOnClickListener(object : View.OnClickListener {
            @Debounce(1000L)
            override fun onClick(v: View) {
                val view = LayoutInflater.from(requireContext())
                    .inflate(R.layout.valvozo_dialog_popup, null)
                val dialogBinding = ValvozoDialogPopupBinding.bind(view)
                dialogBinding.popupMessage.text = "确定要退出当前帐号？"
                dialogBinding.popupConfirm.text = "确定"
                dialogBinding.popupCancel.text = "取消"
                // Only the confirm button starts logout. The logout event observer then pops to
                // the root once.
                CommonDialog.createDialog(requireContext(), view, CommonDialog.commonTransparentDialogStyle)
                    .setViewClickListener(dialogBinding.popupConfirm) {
                        viewModel.logout()
                    }.setViewClickListener(dialogBinding.popupCancel) {
                    }.showAutoDismiss(-1L)
            }
        })
        // 连续点击昵称10次进入测试页
        binding.layoutNickName?.countClick(10) {
            Business.go(this, "/ypj/module/fragment/test")
        }
        binding.valvozoPersonInfoSex?.setOnClickListener(object : View.OnClickListener {
            @Debounce(1000L)
            override fun onClick(v: View) {
                val view = LayoutInflater.from(requireContext())
                    .inflate(R.layout.valvozo_dialog_sex_chooser, null)
                val dialogBinding = ValvozoDialogSexChooserBinding.bind(view)
                // Any sex value other than the male string, including null, opens the chooser with
                // female selected.
                var isMan = ApiInterface.userDetailInfo?.sex == "男"

                updateSexChooser(dialogBinding, isMan)

                // Taps only change the captured isMan flag and the highlight. Nothing is sent
                // until confirm.
                dialogBinding.maleText.setOnClickListener {
                    isMan = true
                    updateSexChooser(dialogBinding, isMan)
                }
                dialogBinding.femaleText.setOnClickListener {
                    isMan = false
                    updateSexChooser(dialogBinding, isMan)
                }
                CommonDialog.createDialog(requireContext(), view, CommonDialog.commonTransparentDialogStyle)
                    .setViewClickListener(dialogBinding.confirmButton) {
                        // The value sent is whichever option was last selected, or the starting
                        // selection if neither option was tapped.
                        viewModel.setGender(if (isMan) "男" else "女")
                    }.setViewClickListener(dialogBinding.cancelButton) {
                    }.showAutoDismiss(-1L)
            }
        })
        binding.valvozoPersonInfoMobile?.setOnClickListener(object : View.OnClickListener {
            @Debounce(1000L)
            override fun onClick(v: View) {
                this@PersonInfoFragment.startFragment("/valvozo/module/main/me/activity/bindedmobile")
            }
        })

        binding.valvozoPersonInfoWx?.setOnClickListener(object : View.OnClickListener {
            @Debounce(1000L)
            override fun onClick(v: View) {
                showSetWxDialog(this@PersonInfoFragment, false) {
                    // A null or empty result from the WeChat dialog is dropped, so this screen
                    // never sends an empty value.
                    if (!it.isNullOrEmpty()) {
                        viewModel.setWechat(it)
                    }
                }
            }
        })
        binding.valvozoPersonInfoVerify?.setOnClickListener(object : View.OnClickListener {
            @Debounce(1000L)
            override fun onClick(v: View) {
                // Verified users open the verified page. Everyone else gets a notice dialog and no
                // navigation.
                if (ApiInterface.userDetailInfo?.realName.isNullOrEmpty()
                        .not() && ApiInterface.userDetailInfo?.idCard.isNullOrEmpty().not()
                ) {
                    this@PersonInfoFragment.startFragment("/valvozo/module/main/me/fragment/verified")
                } else {
                    showNoticeDialog(
                        this@PersonInfoFragment,
                        "实名认证",
                        "您还未认证身份信息，为了您的账户 安全，请前去实名认证，完善资料。"
                    )
                }
            }
        })
        binding.valvozoPersonInfoAbout.setOnClickListener { onAboutClick(it) }
        binding.valvozoDeleteAccount.setOnClickListener { onDeleteAccountClick(it) }
        binding.valvozoPersonInfoClear.setOnClickListener(object : View.OnClickListener {
            @Debounce(1000L)
            override fun onClick(v: View) {
                // The new size reaches the label only if the view model posts to cacheSizeResult.
                viewModel.clearCache()
            }
        })

        binding.valvozoPersonPrivacySettings?.setOnClickListener(object : View.OnClickListener {
            @Debounce(1000L)
            override fun onClick(v: View) {
                showDialogFromFragment(
                    R.layout.valvozo_dialog_privacy_settings
                ) {
                    // dialogView and dismiss come from the receiver that showDialogFromFragment
                    // provides to this block.
                    val dialogBinding = ValvozoDialogPrivacySettingsBinding.bind(dialogView)
                    dialogBinding.content.closeOption.text = "关闭"
                    dialogBinding.content.closeOption.setOnClickListener {
                        // Each option sends its privacy code and then closes the dialog. The
                        // status label changes only when bindUserInfo runs again.
                        viewModel.setPrivacy(1)
                        dismiss()
                    }

                    dialogBinding.content.openOption.text = "开启"
                    dialogBinding.content.openOption.setOnClickListener {
                        viewModel.setPrivacy(0)
                        dismiss()
                    }
                }
            }
        })
    }

    /**
     * The selected option gets tagColor4 and bold text, and the other gets the black text color
     * and regular weight. Both options are set on every call, so no style from an earlier state
     * remains.
     */
    private fun updateSexChooser(view: ValvozoDialogSexChooserBinding, isMan: Boolean) {
        if (isMan) {
            // This uses the imported getColor helper, while the black color is read through
            // resources.getColor. Both are resolved when the call runs.
            view.maleText.setTextColor(
                getColor(R.color.tagColor4)
            )
            view.maleText.setTypeface(Typeface.DEFAULT_BOLD)
            view.femaleText.setTextColor(
                this@PersonInfoFragment.resources.getColor(R.color.valvozo_text_black)
            )
            view.femaleText.setTypeface(Typeface.DEFAULT)
        } else {
            view.maleText.setTextColor(
                this@PersonInfoFragment.resources.getColor(R.color.valvozo_text_black)
            )
            view.maleText.setTypeface(Typeface.DEFAULT)
            view.femaleText.setTextColor(
                getColor(R.color.tagColor4)
            )
            view.femaleText.setTypeface(Typeface.DEFAULT_BOLD)
        }
    }

    //region View Click Functionality
    private fun onTestClick(view: View) {
        // The route is started through launchMain, not on the click's own call stack.
        this.launchMain {
            // This uses a different route from the nickname gesture, which goes through
            // Business.go.
            Business.startFragmentWithPop("/valvozo/module/main/me/activity/test")
        }
    }

    /**
     * The view parameter of this and the next handler is not used. Each only starts a fixed route
     * from this fragment.
     */
    private fun onAboutClick(view: View) {
        this@PersonInfoFragment.startFragment("/valvozo/module/main/me/activity/about")
    }

    private fun onDeleteAccountClick(view: View) {
        this@PersonInfoFragment.startFragment("/valvozo/module/main/me/activity/deleteaccount")
    }
    //endregion
}
