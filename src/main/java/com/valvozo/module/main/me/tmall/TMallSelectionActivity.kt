/*
 * Shows a static promo page of six images and, on each resume, makes sure a share code is loaded
 * before reading the clipboard for a goods title. The code comes from the "tmall_code" dictionary
 * entry and is fetched only while none is held. Clipboard text that is not a bare share code is
 * stored as the title and then replaced by the server's lookup result if that succeeds. Every
 * clipboard path ends in checkHasValidGoodsTitle, which either shows the title or asks the user to
 * copy one. The two buttons copy whatever code and title are held at tap time.
 */
package com.valvozo.module.main.me.tmall

import android.annotation.SuppressLint
import com.valvozo.util.bindBusinessToActivity
import android.os.Bundle
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.request.RequestOptions
import com.valvozo.R
import com.valvozo.common.requestApi
import com.valvozo.databinding.ValvozoActivityTmallSelectionBinding
import com.valvozo.module.common.ValvozoBaseTitleActivity
import com.valvozo.util.extractShareCode
import com.valvozo.util.showBusinessDialog
import com.zx.common.aspect.annotations.Debounce
import com.zx.common.aspect.annotations.IgnoreException
import com.zx.common.utils.copyToClipboard
import com.zx.common.utils.getClipBoard
import com.zx.common.utils.launchInScope
import kotlinx.coroutines.delay

class TMallSelectionActivity : ValvozoBaseTitleActivity() {
    companion object {
        /**
         * Kept in the companion object, so a title found on one visit is shared by every instance
         * and is still shown on later visits, even when the clipboard is then empty.
         */
        private var sharedGoodsTitle: String? = null
    }

    private lateinit var pageBinding: ValvozoActivityTmallSelectionBinding
    /**
     * Stays null until the dictionary request succeeds, and onResume uses null or empty to decide
     * whether to request again.
     */
    private var tmallCode: String? = null

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // its own layout replaces the title activity's row: the base's back button is this layout's title bar
        pageBinding = ValvozoActivityTmallSelectionBinding.inflate(layoutInflater).also { setContentView(it.root) }
        binding = pageBinding.titleBar

        pageBinding.titleBar.title.text = "天猫精选"

        // The images skip Glide's memory cache and decode as RGB_565, which uses 2 bytes per pixel
        // instead of 4.
        val options = RequestOptions()
            .skipMemoryCache(true)
            .format(DecodeFormat.PREFER_RGB_565)

        Glide.with(pageBinding.image1).load(R.drawable.valvozo_tmall_img1).apply(options).into(pageBinding.image1)
        Glide.with(pageBinding.image2).load(R.drawable.valvozo_tmall_img2).apply(options).into(pageBinding.image2)
        Glide.with(pageBinding.image3).load(R.drawable.valvozo_tmall_img3).apply(options).into(pageBinding.image3)
        Glide.with(pageBinding.image4).load(R.drawable.valvozo_tmall_img4).apply(options).into(pageBinding.image4)
        Glide.with(pageBinding.image5).load(R.drawable.valvozo_tmall_img5).apply(options).into(pageBinding.image5)
        Glide.with(pageBinding.image6).load(R.drawable.valvozo_tmall_img6).apply(options).into(pageBinding.image6)

        pageBinding.copyCodeButton?.setOnClickListener(object : View.OnClickListener {
            @Debounce(1000L)
            override fun onClick(view: View) {
                tmallCode.copyToClipboard()
            }
        })

        pageBinding.copyTitleButton?.setOnClickListener(object : View.OnClickListener {
            @Debounce(1000L)
            override fun onClick(view: View) {
                sharedGoodsTitle.copyToClipboard()
            }
        })
    }

    override fun onResume() {
        super.onResume()

        // Only the first successful resume fetches the code; later resumes go straight to reading
        // the clipboard.
        if (tmallCode.isNullOrEmpty()) {
            showBusinessDialog()
            requestApi { getDictionary("tmall_code") }
                .addSuccessHandler { result, _ ->
                    if (result.isSuccess) {
                        tmallCode = result.result[0].enumItemValue
                        pageBinding.tmallCodeText.text = "口令：$tmallCode"
                        // The title step runs only once a code has been set, so if the request
                        // fails the clipboard is not read on this resume.
                        posterShopTitle()
                    }
                }
                .addTerminateHandler { _, _ ->
                    if (tmallCode.isNullOrEmpty()) {
                        bindBusinessToActivity()
                        toast("系统繁忙，获取口令失败，请稍候再试")
                    }
                }.execute { }
        } else {
            posterShopTitle()
        }
    }

    private fun posterShopTitle() {
        launchInScope {
            delay(50)
            val clipBoardStr = getClipBoard()
            // Clipboard text that is empty or already a share code carries no goods title
            if (clipBoardStr.isNullOrEmpty() || clipBoardStr == extractShareCode(clipBoardStr)) {
                checkHasValidGoodsTitle()
            } else {
                // The raw clipboard text is stored first, so if the lookup fails,
                // checkHasValidGoodsTitle shows that text itself as the title.
                sharedGoodsTitle = clipBoardStr
                requestApi { valvozoShopTitleByCode(clipBoardStr) }
                    .addSuccessHandler { result, _ -> if (result.isSuccess) sharedGoodsTitle = result.result.title }
                    .addTerminateHandler { _, _ -> checkHasValidGoodsTitle() }.execute { }
            }
        }
    }

    @IgnoreException
    private fun checkHasValidGoodsTitle() {
        bindBusinessToActivity()
        // An empty check here means any title kept from an earlier visit is shown instead of the
        // prompt.
        if (!sharedGoodsTitle.isNullOrEmpty()) {
            pageBinding.goodsTitleText.text = sharedGoodsTitle
        } else {
            toast("请先将您要购买的商品标题复制到剪切板")
        }
    }
}
