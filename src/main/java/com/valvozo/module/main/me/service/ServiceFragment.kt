/*
 * Shows a customer-service screen with fixed images, a service QR code and an official-account
 * name, and lets the user copy the account or save the QR area as an image. onViewCreated loads
 * the fixed images, wires the listeners, subscribes to the view model's qrString and wxString,
 * calls showBusinessDialog and then starts fetchCustomerQRcode. Each observer calls
 * bindBusinessToFragment before handling its value. The observers store wechatAccount and
 * qrBitmap, which the copy button and onDestroyView read later.
 */
package com.valvozo.module.main.me.service

import android.graphics.Bitmap
import com.valvozo.util.showBusinessDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.drawToBitmap
import androidx.fragment.app.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.request.RequestOptions
import com.valvozo.R
import com.valvozo.business.util.ImmersionKt.applyFragmentImmersion
import com.valvozo.business.util.ImageKt.isUsableImage
import com.valvozo.business.util.saveBitmapToFile
import com.valvozo.databinding.ValvozoDialogPopupBinding
import com.valvozo.databinding.ValvozoFragmentServiceBinding
import com.valvozo.module.base.ValvozoBaseFragment
import com.valvozo.module.common.CommonDialog
import com.valvozo.util.bindBusinessToFragment
import com.valvozo.util.genDRCodeImg
import com.zx.common.aspect.annotations.Debounce
import com.zx.common.utils.launchMain
import com.zx.common.utils.ExtensionsUtils
import com.zx.common.utils.viewBinding

@Route(path = "/valvozo/module/main/me/activity/service", name = "客服中心页面")
class ServiceFragment : ValvozoBaseFragment(R.layout.valvozo_fragment_service) {

    private val binding by viewBinding<ValvozoFragmentServiceBinding>()
    private val viewModel by viewModels<ServiceViewModel>()

    /**
     * Stays empty until wxString delivers a non-empty value, so tapping copy before then puts an
     * empty string on the clipboard.
     */
    private var wechatAccount = ""
    /**
     * Kept as a field so that onDestroyView can recycle it after the view is gone.
     */
    private var qrBitmap: Bitmap? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            initImage()
            registerListener()
            observe()
            // Called before the fetch starts; the observers in observe call bindBusinessToFragment
            // once each result arrives.
            showBusinessDialog()
            viewModel.fetchCustomerQRcode()
        }
    }

    private fun ValvozoFragmentServiceBinding.initImage() {
        // skipMemoryCache keeps these large static drawables out of Glide's memory cache, and
        // onDestroyView clears that cache too.
        Glide.with(valvozoServiceWechatHeader).load(R.drawable.valvozo_service_number_bg).skipMemoryCache(true)
            .into(valvozoServiceWechatHeader)
        Glide.with(valvozoServiceExample1).load(R.drawable.valvozo_service_img01).skipMemoryCache(true)
            .into(valvozoServiceExample1)
        Glide.with(valvozoServiceExample2).load(R.drawable.valvozo_service_img02).skipMemoryCache(true)
            .into(valvozoServiceExample2)
    }

    private fun ValvozoFragmentServiceBinding.observe() {
        with(viewModel) {
            qrString.observeViewLifecycle { qrStr ->
                bindBusinessToFragment()
                // A null or empty string only shows a toast and leaves the QR image view as it
                // was.
                if (qrStr.isNullOrEmpty()) {
                    toast2("获取客服二维码失败")
                } else {
                    // Builds the code image locally from the fetched string at 188 by 188, then
                    // hands the bitmap to Glide, which decodes it as RGB_565.
                    qrBitmap = genDRCodeImg(qrStr, 188f, 188f)
                    Glide.with(valvozoServiceQrImg).load(qrBitmap)
                        .apply(RequestOptions().skipMemoryCache(true).format(DecodeFormat.PREFER_RGB_565))
                        .skipMemoryCache(true).into(valvozoServiceQrImg)
                }
            }
            wxString.observeViewLifecycle {
                bindBusinessToFragment()
                if (it.isNullOrEmpty()) {
                    toast2("获取微信公众号失败")
                } else {
                    wechatAccount = it
                    // The bare value is kept in wechatAccount for copying, while the label adds a
                    // prefix for display.
                    valvozoServiceWechatNumber.text = "关注微信公众号：$it"
                }
            }
        }
    }

    private fun ValvozoFragmentServiceBinding.registerListener() {
        valvozoServiceCopyWxh.setOnClickListener(object : View.OnClickListener {
            @Debounce(1000L)
            override fun onClick(view: View) {
                ExtensionsUtils.setClipBoard(wechatAccount)
            }
        })
        // Returns false so the long click is not consumed
        valvozoServiceBg2.setOnLongClickListener {
            showSaveQrDialog()
            false
        }
    }


    private fun ValvozoFragmentServiceBinding.showSaveQrDialog() {
        val view = LayoutInflater.from(requireContext()).inflate(R.layout.valvozo_dialog_popup, null)
        val popupBinding = ValvozoDialogPopupBinding.bind(view)
        popupBinding.popupMessage.text = "保存二维码图片到本地？"
        popupBinding.popupConfirm.text = "确定"
        popupBinding.popupCancel.text = "取消"
        CommonDialog
            .createDialog(
                requireContext(),
                view,
                CommonDialog.commonBottomDialogStyle
            ).setViewClickListener(popupBinding.popupConfirm) {
                this@ServiceFragment.launchMain {
                    showBusinessDialog()
                    // Snapshots the whole QR container view rather than qrBitmap, so whatever
                    // surrounds the code in that layout is saved too; RGB_565 drops transparency.
                    val bitmap = valvozoServiceQrContainer.drawToBitmap(Bitmap.Config.RGB_565)
                    val fileWrapper = bitmap.saveBitmapToFile(true) { "y_s_w" }
                    bindBusinessToFragment()
                    // A toast appears only when isUsableImage accepts the saved result; otherwise
                    // the user gets no message.
                    if (isUsableImage(fileWrapper)) {
                        toast2("图片已下载到相册")
                    }
                }
            }.setViewClickListener(popupBinding.popupCancel) {}.showAutoDismiss(-1)
    }

    override fun initImmersion() {
        super.initImmersion()
        applyFragmentImmersion(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Frees the generated QR pixels once the view that displayed them is destroyed.
        qrBitmap?.recycle()
        // requireContext throws if the fragment is no longer attached; runCatching swallows that,
        // so the cache is then simply not cleared.
        runCatching {
            Glide.get(requireContext()).clearMemory()
        }
    }
}
