/*
 * Shows a promotion page for one platform: a horizontal list of poster templates, a header image
 * or text description, a copy button and a share button tinted with a colour chosen from the
 * platform. On view creation it either hands an existing QR bitmap to PromoteViewModel and loads
 * the promote data, or first asks the view model for QR content. When that content arrives, it
 * builds the bitmap and then loads the data. LiveData observers feed the header, description, copy
 * text and poster list back into the views. Sharing renders the selected poster off-screen into a
 * bitmap cached by index, then offers sending, saving or cancelling in a bottom dialog.
 */
package com.valvozo.module.main.life.promote

import android.graphics.Bitmap
import com.valvozo.util.showBusinessDialog
import com.zx.common.utils.viewBinding
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.annotation.Keep
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.request.RequestOptions
import com.jeremyliao.liveeventbus.LiveEventBus
import com.valvozo.R
import com.valvozo.business.Platform
import com.valvozo.business.util.ImmersionKt.applyFragmentImmersion
import com.valvozo.business.util.ImageKt.isUsableImage
import com.valvozo.business.util.saveBitmapToFile
import com.valvozo.databinding.ValvozoDialogShareBinding
import com.valvozo.databinding.ValvozoFragmentLifePromoteBinding
import com.valvozo.dto.PromotePosterDto
import com.valvozo.module.base.NullableLoginInterceptFactory
import com.valvozo.module.base.ValvozoBaseFragment
import com.valvozo.module.base.registerInterceptors
import com.valvozo.module.common.CommonDialog
import com.valvozo.util.bindBusinessToFragment
import com.valvozo.util.genDRCodeImg
import com.valvozo.util.syncDrawableWithTimeout
import com.x930073498.recycler.Source
import com.x930073498.recycler.SourceInterface
import com.zx.common.utils.ViewToBitmap
import com.zx.common.utils.ExtensionsUtils.copyToClipBoard
import com.zx.common.utils.ExtensionsUtils.isNotNull
import com.zx.common.utils.ExtensionsUtils.isNull
import com.zx.common.utils.launchMain
import com.zx.common.utils.launchInScope
import com.zx.common.utils.ExtensionsUtils.setDrawableBg
import com.zx.common.utils.ExtensionsUtils.setDrawableStroke

@Route(path = "/valvozo/module/main/life/fragment/promote", name = "生活推广页面")
class PromoteFragment :
    ValvozoBaseFragment(R.layout.valvozo_fragment_life_promote) {

    /**
     * Filled from the "qrcode" argument; when it is non-empty, initViews turns it into a 140 by
     * 140 QR bitmap.
     */
    @Keep
    @Autowired(
        desc = "二维码内容或者获取二维码的链接",
        name = "qrcode"
    )
    @JvmField
    var qrcode: String? = null // 二维码内容

    @Keep
    @Autowired(
        desc = "标题",
        name = "title"
    )
    @JvmField
    var title: String? = null // 标题

    /**
     * The injector passes the current value as the default, so this stays Platform.ELM.code when
     * no argument is given. It selects the tint colour and the load path in onViewCreated, and it
     * forms part of the saved file name.
     */
    @Keep
    @Autowired(
        desc = "推广的平台（elm/mt/fh/mthb/mttg/tlj/sprint/sprintDirector）",
        name = "platform"
    )
    @JvmField
    var platform: String? = Platform.ELM.code

    /**
     * Both bitmaps are recycled in onDestroyView, so code that draws them checks isRecycled first.
     */
    private var qrCodeBitmap: Bitmap? = null
    private var posterBitmap: Bitmap? = null

    // 避免同一张图片生成多次
    private var posterIndex = -1

    private val viewModel: PromoteViewModel by viewModels()
    private val binding: ValvozoFragmentLifePromoteBinding by viewBinding<ValvozoFragmentLifePromoteBinding>()

    /**
     * Recomputed on every read. Unknown codes, null included, fall back to the same colour as the
     * MT group. Color.parseColor throws on a malformed string, so every branch must stay a valid
     * #RRGGBB literal.
     */
    private val platformColor: Int
        get() {
            val color = when (platform) {
                // 饿了么
                Platform.ELM.code -> "#188FFB"

                // 美团
                Platform.MT.code, Platform.MTHB.code, Platform.MTTG.code -> "#FFC85D"

                Platform.FH.code -> "#0FC493"

                Platform.TLJ.code, "sprint" -> "#FD4F2C"
                "sprintDirector" -> "#4D5B8D"
                else -> "#FFC85D"
            }
            return Color.parseColor(color)
        }
    private val whiteColor: Int
        get() = Color.parseColor("#FFFFFF")

    init {
        registerInterceptors(NullableLoginInterceptFactory.INSTANCE, PromoteFragmentFragmentInterceptFactory.INSTANCE)
    }

    /**
     * Created on first use. Its adapter backs the poster list, and its bundles are looked up by
     * viewModel.selectedIndex when a poster is rendered.
     */
    private val source: Source<*> by lazy { Source.create() }

    private fun isElmOrFh() = platform == Platform.ELM.code || platform == Platform.FH.code

    private var lastClickTime = 0L

    /**
     * Accepts at most one click per 1000 ms. A click at t=4500 followed by one at t=5000 rejects
     * the second. The two send buttons add 4000 to lastClickTime, so a click made at T blocks new
     * clicks until T+5000.
     */
    private fun onShareClick(it: View) {
        if (System.currentTimeMillis() < lastClickTime + 1000L) {
            toast2("点击过于频繁，请稍候点击")
            return
        }
        lastClickTime = System.currentTimeMillis()
        viewLifecycleOwner.launchInScope {
            // 如果缓存的海报索引和当前选中的索引不相等,则清理掉当前的posterBitmap,并置缓存的索引为-1
            if (posterIndex != viewModel.selectedIndex) {
                // Only frees the old poster; the reference stays, and the isRecycled check below
                // then forces a new render.
                posterBitmap?.recycle()
                posterIndex = -1
            }

            // Posters arrive asynchronously from the view model; with an empty source there is no
            // bundle to index yet.
            if (isNull(source) || source.size() == 0) {
                toast2("专属海报加载中，请稍候...")
                return@launchInScope
            }
            // The callback fills the inflated layout synchronously: the background comes from
            // data.image, and the mini program code comes from the QR bitmap when it is usable,
            // otherwise from data.elmImage.
            if (posterBitmap == null || posterBitmap!!.isRecycled) {
                posterBitmap = ViewToBitmap.inflateToBitmap(
                    R.layout.valvozo_layout_item_normal_promote_share_poster,
                    1000L,
                    Bitmap.Config.RGB_565
                ) { view ->
                    val data = source.getBundle(viewModel.selectedIndex).data as PromotePosterDto
                    // 海报背景
                    val bg: ImageView = view.findViewById(R.id.valvozo_promote_poster_bg)
                    // Skipping Glide's memory cache keeps these one-off renders out of it. RGB_565
                    // uses 2 bytes per pixel instead of the 4 of ARGB_8888.
                    val options = RequestOptions().skipMemoryCache(true)
                        .format(DecodeFormat.PREFER_RGB_565)
                    Glide.with(bg.context)
                        .load(data.image)
                        .apply(options)
                        .syncDrawableWithTimeout(bg)

                    // 小程序码如果是用的elm
                    val miniCode: ImageView = view.findViewById(R.id.valvozo_promote_mini_program)
                    // A recycled QR bitmap cannot be drawn, so this case also falls back to the
                    // poster's elmImage URL.
                    if (isNotNull(qrCodeBitmap) && !qrCodeBitmap!!.isRecycled) {
                        Glide.with(miniCode.context)
                            .load(qrCodeBitmap)
                            .syncDrawableWithTimeout(miniCode)
                    } else {
                        Glide.with(miniCode.context)
                            .load(data.elmImage)
                            .apply(options)
                            .syncDrawableWithTimeout(miniCode)
                    }

                    return@inflateToBitmap true
                }
            }
            // 如果库存空间不足，会出现生成的bitmap为null
            if (posterBitmap == null || posterBitmap!!.isRecycled) {
                toast2("内存不足，无法生成邀请海报！")
                return@launchInScope
            }
            // 缓存当前要显示的海报索引
            posterIndex = viewModel.selectedIndex
            val dialogView: View = LayoutInflater.from(context).inflate(R.layout.valvozo_dialog_share, null)
            val shareBinding = ValvozoDialogShareBinding.bind(dialogView)
            shareBinding.valvozoDialogShareTitle.text = "分享专属海报"
            CommonDialog.createDialog(requireContext(), dialogView, CommonDialog.commonBottomDialogStyle)
                .setViewClickListener(shareBinding.valvozoDialogShareWx) { // 微信好友分享
                    // Shows the business dialog and pushes lastClickTime 4000 ms ahead; the actual
                    // send is left to whoever listens on this bus key.
                    this@PromoteFragment.showBusinessDialog()
                    lastClickTime += 4000
                    posterBitmap?.let {
                        LiveEventBus.get("valvozo_share_poster_img_to_wx", Bitmap::class.java).post(it)
                    }
                }
                .setViewClickListener(shareBinding.valvozoDialogSharePyq) { // 微信朋友圈
                    this@PromoteFragment.showBusinessDialog()
                    lastClickTime += 4000
                    posterBitmap?.let {
                        LiveEventBus.get("valvozo_share_poster_img_to_pyq", Bitmap::class.java).post(it)
                    }
                }
                .setViewClickListener(shareBinding.valvozoDialogShareSave) { // 保存到相册
                    // The file name follows y_p_<platform>_<posterIndex>: platform "elm" with
                    // poster 2 gives y_p_elm_2, so repeated saves of one poster use the same name.
                    // bindBusinessToFragment runs whatever the result, and the toast appears only
                    // when isUsableImage accepts the file.
                    launchMain {
                        this@PromoteFragment.showBusinessDialog()
                        val file = posterBitmap?.let { it.saveBitmapToFile(true) { "y_p_${platform}_$posterIndex" } }
                        this@PromoteFragment.bindBusinessToFragment()

                        if (isUsableImage(file)) {
                            toast2("图片已下载到相册")
                        }
                    }
                }
                .setViewClickListener(shareBinding.valvozoDialogShareCancel) { // 取消
                    /* do nothing */
                }
                .showAutoDismiss(-1L)
        }
    }

    /**
     * Must run before onViewCreated picks a load path, because it builds qrCodeBitmap from the
     * qrcode argument and that bitmap decides the branch. Nested scrolling is turned off so the
     * horizontal list does not take part in its parent's scrolling.
     */
    private fun initViews(view: View) {
        binding.valvozoLifePromoteList.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.valvozoLifePromoteList.adapter = source.adapter
        binding.valvozoLifePromoteList.isNestedScrollingEnabled = false

        // 初始化二维码
        if (!qrcode.isNullOrEmpty()) {
            qrCodeBitmap = genDRCodeImg(qrcode, 140F, 140F, 0)
        }
        // 文案复制按钮初始化
        binding.valvozoLifePromoteCopy.setTextColor(platformColor)
        setDrawableStroke(binding.valvozoLifePromoteCopy.background, 1F, platformColor)
        // 保存下载按钮初始化
        setDrawableBg(binding.valvozoLifePromoteShare.background, platformColor)
        binding.valvozoLifePromoteShare.setTextColor(whiteColor)
        if (title != null) {
            binding.valvozoLifePromoteTitleBar.title = title
        }
    }

    /**
     * Reapplies immersion each time the fragment becomes visible. bindBusinessToFragment is called
     * here only once a poster has been rendered.
     */
    override fun onSupportVisible() {
        super.onSupportVisible()
        applyFragmentImmersion(this)
        if (null != posterBitmap) {
            bindBusinessToFragment()
        }
    }

    /**
     * The fields keep their references after recycling, which is why later reads check isRecycled.
     * Resetting posterIndex to -1 makes the next share render again.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        qrCodeBitmap?.recycle()
        posterBitmap?.recycle()
        posterIndex = -1
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews(view)
        setClickListeners()
        observeViewModel()
        // ELM and FH, or any platform whose qrcode argument produced a bitmap, skip the QR request
        // and load the promote data directly. Other platforms first request QR content, which
        // comes back through onQrContentChanged. Both paths show the business dialog, matched by
        // the bindBusinessToFragment calls in the observers.
        if (isElmOrFh() || !isNull(qrCodeBitmap)) {
            viewModel.setQrCodeBmp(qrCodeBitmap, platform)
            showBusinessDialog()
            viewModel.loadPromoteData()
        } else {
            showBusinessDialog()
            viewModel.loadPromoteQRCode(platform.orEmpty())
        }
        // The view starts transparent and fades in.
        view.alpha = 0F
        view.animate().alpha(1F).start()
    }

    /**
     * Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed and are
     * registered again for a new view.
     */
    private fun observeViewModel() {
        viewModel.promoteUrl.observe(viewLifecycleOwner) {
            onHeaderImageChanged(it)
        }
        viewModel.promoteDesc.observe(viewLifecycleOwner) {
            onDescChanged(it)
        }
        viewModel.copyDesc.observe(viewLifecycleOwner) {
            onTitleChanged(it)
        }
        viewModel.promoteQRCode.observe(viewLifecycleOwner) {
            onQrContentChanged(it)
        }
        viewModel.posterItems.observe(viewLifecycleOwner) {
            onPosterListChanged(it)
        }
    }

    private fun setClickListeners() {
        binding.valvozoLifePromoteCopy.setOnClickListener {
            onCopyClick(it)
        }
        binding.valvozoLifePromoteShare.setOnClickListener {
            onShareClick(it)
        }
    }

    private fun onCopyClick(view: View) {
        // Copies only the current description; nothing happens while promoteDesc has no value.
        viewModel.promoteDesc.value?.run(::copyToClipBoard)
    }

    /**
     * Replaces qrCodeBitmap with one built from the received content, passes it to the view model,
     * then starts the data load. This is the second step of the non-ELM/FH path.
     */
    private fun onQrContentChanged(content: String?) {
        qrCodeBitmap = genDRCodeImg(content, 140F, 140F, 0)
        viewModel.setQrCodeBmp(qrCodeBitmap, platform)
        viewModel.loadPromoteData()
    }

    /**
     * bindBusinessToFragment runs even for a null list. A non-null list fully replaces the
     * source's contents before the adapter is refreshed.
     */
    private fun onPosterListChanged(promotePosters: List<com.x930073498.recycler.Bundle<PromotePosterDto>>?) {
        bindBusinessToFragment()
        promotePosters ?: return
        source.replace(promotePosters)
        source.notifyDataSetChanged()
    }

    /**
     * A header URL hides the text description and shows the image in its place; null leaves both
     * views unchanged.
     */
    private fun onHeaderImageChanged(url: String?) {
        bindBusinessToFragment()
        url?.run {
            binding.valvozoLifePromoteDesc.visibility = View.GONE
            binding.valvozoLifePromoteHeader.visibility = View.VISIBLE
            Glide.with(binding.valvozoLifePromoteHeader).load(this).into(binding.valvozoLifePromoteHeader)
        }
    }

    private fun onDescChanged(desc: String?) {
        bindBusinessToFragment()
        desc?.run { binding.valvozoLifePromoteDesc.text = this }
    }

    /**
     * Sets the copy button's label from copyDesc; the title bar is set only in initViews.
     */
    private fun onTitleChanged(desc: String?) {
        desc?.run { binding.valvozoLifePromoteCopy.text = this }
    }
}
