/*
 * Turns pasted text into a converted link through TransformViewModel and shows the result with the
 * goods it returns. Each time the page becomes visible, new clipboard text is copied into the
 * input. The convert button sends the input to the view model, and two observers handle failure or
 * success. The converted and lastClipText fields, together with the input text, decide what
 * refreshGoods shows: the status text, which buttons appear, the empty-state views and the goods
 * card. onViewCreated must set goodTitle before any result reaches refreshGoods.
 */
package com.valvozo.module.main.me.transform

import android.graphics.Color
import com.zx.common.utils.viewBinding
import android.graphics.Paint
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ImageSpan
import android.view.View
import android.widget.TextView
import androidx.fragment.app.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.imageview.ShapeableImageView
import com.valvozo.R
import com.valvozo.business.platformFromName
import com.valvozo.business.util.ImmersionKt.applyFragmentImmersion
import com.valvozo.databinding.ValvozoFragmentTransformBinding
import com.valvozo.dto.GoodsBean
import com.valvozo.module.base.NotNullLoginInterceptFactory
import com.valvozo.module.base.ValvozoBaseFragment
import com.valvozo.module.base.registerInterceptors
import com.valvozo.util.startFragment
import com.zx.common.utils.ActivityStackManager
import com.zx.common.utils.ClipDataManager
import com.zx.common.utils.ExtensionsUtils
import com.zx.common.utils.getString
import com.zx.common.utils.launchMain

@Route(name = "一键转链页面", path = "/valvozo/module/main/me/activity/transform")
class TransformFragment : ValvozoBaseFragment(R.layout.valvozo_fragment_transform) {

    private val binding: ValvozoFragmentTransformBinding by viewBinding<ValvozoFragmentTransformBinding>()

    /**
     * Runs at construction, so the interceptor is registered before any lifecycle callback.
     */
    init {
        registerInterceptors(NotNullLoginInterceptFactory.INSTANCE)
    }

    private val viewModel by viewModels<TransformViewModel>()
    /**
     * This and the views below are looked up with requireView on first access and then kept, so
     * they may only be read while a view exists.
     */
    private val imageView by lazy {
        requireView().findViewById<ShapeableImageView>(R.id.image)
    }
    private val shopNameView by lazy {
        requireView().findViewById<TextView>(R.id.tvShopName)
    }
    private val couponView by lazy {
        requireView().findViewById<TextView>(R.id.tvCoupon)
    }
    private val soldCountView by lazy {
        requireView().findViewById<TextView>(R.id.tvSoldCount)
    }
    private val priceView by lazy {
        requireView().findViewById<TextView>(R.id.tvPrice)
    }
    private val commissionView by lazy {
        requireView().findViewById<TextView>(R.id.tvCommission)
    }
    private val upMoneyView by lazy {
        requireView().findViewById<TextView>(R.id.tvUpMoney)
    }
    private val originalPriceView by lazy {
        requireView().findViewById<TextView>(R.id.tvOriginalPrice)
    }
    private val hotImageView by lazy {
        requireView().findViewById<View>(R.id.imageHot)
    }
    private lateinit var goodTitle: TextView
    /**
     * Set to true only by a successful transform result; refreshGoods uses it to choose the
     * finished or pending layout.
     */
    private var converted = false
    /**
     * The last clipboard text copied into the input, kept so the same text isn't pasted again.
     */
    private var lastClipText: String? = null

//<editor-fold desc="生命周期">

    override fun onSupportInvisible() {
        super.onSupportInvisible()
        // Stops the same channel key that onSupportVisible starts, so each start has a matching
        // stop.
        ClipDataManager.stopKeyChannel("CLIP_DATA_KEY_SEARCH_GOODS")
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        ClipDataManager.startKeyChannel("CLIP_DATA_KEY_SEARCH_GOODS")

        applyFragmentImmersion(this)
        launchMain {
            val clipText = ExtensionsUtils.getClipBoard()
            // 剪贴板有新内容时填入输入框，并重置为待转换状态
            if (!clipText.isNullOrEmpty() && lastClipText != clipText) {
                lastClipText = clipText
                converted = false
                binding.inputEdit.setText(clipText)
            }
            // Called without goods, so it only updates status, buttons and empty state from
            // converted and the current input; the goods card contents stay as they were.
            refreshGoods(binding)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Any failure here is swallowed, for example requireContext throwing once the fragment is
        // detached.
        try {
            Glide.get(requireContext()).clearMemory()
        } catch (e: Throwable) {
            // no-op
        }
    }

//</editor-fold>

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val b = binding
        // Must run before observe, because it sets the lateinit goodTitle and refreshGoods reads
        // it when a result arrives.
        initImages(b, view)
        registerListener(b)
        observe(b)
    }

//<editor-fold desc="初始化UI">

    private fun initImages(binding: ValvozoFragmentTransformBinding, view: View) {
        // Applied to all six static drawables plus the header, so none of them stays in Glide's
        // memory cache.
        val options = RequestOptions()
            .skipMemoryCache(true) // 跳过内存缓存
            .format(DecodeFormat.PREFER_RGB_565) // 使用RGB565格式，减少图片内存、提升绘制性能
        Glide.with(binding.headerImage).load(R.drawable.valvozo_me_transform_header_bg)
            .apply(options)
            .into(binding.headerImage)
        Glide.with(binding.yjzlImage1).load(R.drawable.valvozo_me_yjzl_img1).apply(options)
            .into(binding.yjzlImage1)
        Glide.with(binding.yjzlImage2).load(R.drawable.valvozo_me_yjzl_img2).apply(options)
            .into(binding.yjzlImage2)
        Glide.with(binding.yjzlImage3).load(R.drawable.valvozo_me_yjzl_img3).apply(options)
            .into(binding.yjzlImage3)
        Glide.with(binding.yjzlImage4).load(R.drawable.valvozo_me_yjzl_img4).apply(options)
            .into(binding.yjzlImage4)
        Glide.with(binding.yjzlImage5).load(R.drawable.valvozo_me_yjzl_img5).apply(options)
            .into(binding.yjzlImage5)
        Glide.with(binding.yjzlImage6).load(R.drawable.valvozo_me_yjzl_img6).apply(options)
            .into(binding.yjzlImage6)
        // Fades the whole page in from transparent on each view creation.
        view.alpha = 0f
        view.animate().alpha(1f).start()

        binding.valvozoMeTransformLoading.visibility = View.GONE


        goodTitle = binding.valvozoMeTransformGood.root.findViewById(R.id.tvTitle)
    }

    private fun observe(binding: ValvozoFragmentTransformBinding) {
        // Hides the loading view and shows the failure status, but leaves converted and the input
        // unchanged. A null message only skips the toast.
        viewModel.errorMsg.observeViewLifecycle { msg ->
            binding.valvozoMeTransformLoading.visibility = View.GONE
            if (msg != null) {
                toast2(msg)
            }
            binding.statusText.text = "转换失败"
            binding.statusText.setTextColor(Color.parseColor("#FD3C40"))
        }
        viewModel.transformResult.observeViewLifecycle { dto ->
            binding.valvozoMeTransformLoading.visibility = View.GONE
            if (dto != null) {
                toast2("转链成功！")
                // converted is set and the input replaced before refreshGoods, so it takes the
                // finished branch and its empty check sees the new content.
                converted = true
                binding.inputEdit.setText(dto.content)
                refreshGoods(binding, dto.goodsInfo)
            }
        }

    }

    private fun registerListener(binding: ValvozoFragmentTransformBinding) {
        binding.clearButton.setOnClickListener {
            converted = false
            // Clearing lastClipText lets the same clipboard text be pasted again the next time the
            // page becomes visible.
            lastClipText = null
            binding.inputEdit.setText("")
            refreshGoods(binding)
            toast2("已清空")
        }
        binding.valvozoMeTransformConvert.setOnClickListener {
            // Loading stays visible until one of the two observers in observe hides it.
            binding.valvozoMeTransformLoading.visibility = View.VISIBLE
            viewModel.transform(binding.inputEdit.text.toString())
        }
        binding.valvozoMeTransformCopy.setOnClickListener {
            ExtensionsUtils.copyToClipBoard(binding.inputEdit.text)
        }
        binding.valvozoMeTransformShare.setOnClickListener {
            // Copies the text, then opens the app whose package is named below. If that app has no
            // launch intent, a toast is shown instead.
            ExtensionsUtils.copyToClipBoard(binding.inputEdit.text, false)
            val intent =
                ActivityStackManager.getApplicationContext().packageManager.getLaunchIntentForPackage("com.tencent.mm")
            if (intent == null) {
                toast2("请安装微信")
            } else {
                startActivity(intent)
            }
        }
        binding.valvozoMeTransformGood.root.setOnClickListener {
            // Reads the view model's latest result, so a tap does nothing until a successful
            // transform with goodsInfo has arrived.
            viewModel.transformResult.value?.goodsInfo?.let { goods ->
                startFragment("/valvozo/module/fragment/main/home/content/detail") {
                    putArg("id", goods.goodsId.toString())
                    putArg("platform", goods.platform)
                    putArg("isFromJump", true)
                }
            }
        }
    }

//</editor-fold>

//<editor-fold desc="视图优化">

    private fun refreshGoods(
        binding: ValvozoFragmentTransformBinding,
        goods: GoodsBean? = null
    ) {
        // This block runs before the goods block, so when goods is passed it still makes the card
        // visible even if this branch hid it.
        if (converted) {
            binding.statusText.text = "转换完成"
            binding.statusText.setTextColor(Color.parseColor("#32CC5C"))
            binding.valvozoMeTransformConvert.visibility = View.GONE
            binding.valvozoMeTransformCopy.visibility = View.VISIBLE
            binding.valvozoMeTransformShare.visibility = View.VISIBLE
            binding.valvozoMeTransformGood.root.visibility = View.VISIBLE
        } else {
            binding.statusText.text = "待转换"
            binding.statusText.setTextColor(Color.parseColor("#FD742A"))
            binding.valvozoMeTransformConvert.visibility = View.VISIBLE
            binding.valvozoMeTransformCopy.visibility = View.GONE
            binding.valvozoMeTransformShare.visibility = View.GONE
            binding.valvozoMeTransformGood.root.visibility = View.GONE
        }
        // An empty input shows the empty-state views and tips and gives the convert button its
        // inactive text and background colors.
        if (binding.inputEdit.text.isNullOrEmpty()) {
            binding.valvozoMeTransformContentLayout.visibility = View.GONE
            binding.valvozoTransformNothing.visibility = View.VISIBLE

            binding.valvozoTransformTips.visibility = View.VISIBLE
            binding.valvozoMeTransformConvert.setTextColor(Color.parseColor("#999999"))
            ExtensionsUtils.setDrawableBg(
                binding.valvozoMeTransformConvert.background,
                Color.parseColor("#F4F4F4")
            )
        } else {
            binding.valvozoMeTransformContentLayout.visibility = View.VISIBLE
            binding.valvozoTransformNothing.visibility = View.GONE

            binding.valvozoTransformTips.visibility = View.GONE
            binding.valvozoMeTransformConvert.setTextColor(Color.parseColor("#282828"))
            ExtensionsUtils.setDrawableBg(
                binding.valvozoMeTransformConvert.background,
                Color.parseColor("#FFC85D")
            )
        }
        if (goods != null) {
            binding.valvozoMeTransformGood.root.visibility = View.VISIBLE
            Glide.with(imageView).load(goods.imageUrl).into(imageView)
            hotImageView.visibility = View.GONE
            goodTitle.text = goods.title
            if (goods.shopName == null) {
                shopNameView.text = ""
            } else {
                // The three leading spaces reserve characters for the span. The ImageSpan over
                // index 0..1 replaces the first space with the icon of the platform resolved from
                // tbType.
                val text = SpannableStringBuilder("   " + goods.shopName)
                val platform = platformFromName(goods.tbType)
                text.setSpan(
                    ImageSpan(requireContext(), platform.iconRes),
                    0,
                    1,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                shopNameView.text = text
            }
            couponView.text = "${goods.couponAmount}元劵"
            soldCountView.text = "已售 ${goods.saleNum}件"
            val priceText = SpannableStringBuilder()
            priceText.append("¥${goods.couponEndPrice}")
            // Only the leading currency sign gets the 14dp size. For example, couponEndPrice 9.9
            // gives "¥9.9" with just "¥" resized.
            priceText.setSpan(
                AbsoluteSizeSpan(ExtensionsUtils.dpToPx(14f)),
                0,
                1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            priceView.text = SpannedString(priceText)
            commissionView.text = "预估赚¥${goods.money}"
            upMoneyView.text = "升级赚¥${goods.upMoney}"
            // OR-ing the flag leaves it set after repeated refreshes instead of switching it off.
            originalPriceView.paint.flags = originalPriceView.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
            val priceTextPre = getString(R.string.originalPrice)
            val yuan = getString(R.string.yuan)
            originalPriceView.text = "$priceTextPre ¥${goods.price}$yuan"
        }
    }

//</editor-fold>

}
