/*
 * Shows a goods detail page: navigation arguments go into a view model, which loads the goods and
 * feeds the list controller and the bottom bar. A pull to refresh calls viewModel.requestGoods,
 * and onResume starts that refresh automatically unless the view model reports saved state. The
 * goods LiveData drives both the Epoxy list and setGoods, which builds the share and buy labels.
 * Share, buy, home and collect clicks read the current LiveData value and route through
 * Business.go. createFragment chooses whether this page, a login page or an action fragment is
 * shown, based on the injected platform.
 */
package com.valvozo.shopping.module.detail

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.annotation.Keep
import androidx.core.text.buildSpannedString
import androidx.core.text.inSpans
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyRecyclerView
import com.airbnb.epoxy.GlidePreloadRequestHolder
import com.airbnb.epoxy.addGlidePreloader
import com.airbnb.epoxy.preload.EpoxyModelPreloader
import com.airbnb.epoxy.preload.ViewMetadata
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.coorchice.library.SuperTextView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.valvozo.business.Business
import com.valvozo.business.Platform
import com.valvozo.business.checkPlatform
import com.valvozo.business.platformFromName
import com.valvozo.business.pushPlatform
import com.valvozo.business.component.BusinessFragment
import com.valvozo.business.component.attachFragmentToastObserver
import com.valvozo.business.component.bindRefreshLoading
import com.valvozo.business.util.attachScroller
import com.valvozo.business.util.ImmersionKt
import com.valvozo.business.view.bindRefreshToLifecycle
import com.valvozo.shopping.R
import com.valvozo.shopping.bean.GoodsDetailBean
import com.valvozo.shopping.epoxy.SingleImageModel_
import com.valvozo.shopping.util.sumOfStrings
import com.zx.common.aspect.annotations.Debounce
import com.zx.common.base.BaseFragment
import com.zx.common.router.IFragmentRouter
import com.zx.common.router.createActionFragment
import com.zx.common.router.Router
import com.zx.common.utils.Mock
import com.zx.common.utils.formatTo
import com.zx.common.utils.getString
import com.zx.common.utils.toNoNullHolder
import java.text.SimpleDateFormat
import java.util.Locale
import com.zx.common.utils.dpValueToPx

@Route(
    path = "/shopping/detail",
    name = "商品详情页面"
)
class GoodsInfoFragment : BusinessFragment(R.layout.valvozo_fragment_goods_info),
    IFragmentRouter<BaseFragment> {

    /**
     * The view model holds the request parameters, so they survive recreation without reading the
     * arguments again.
     */
    private val viewModel by viewModels<GoodsInfoViewModel>()
    /**
     * These views are looked up on first access through requireView, so they must not be read
     * before onViewCreated.
     */
    private val recyclerView: EpoxyRecyclerView by lazy { requireView().findViewById(R.id.recycler) }
    private val refreshLayout: SmartRefreshLayout by lazy { requireView().findViewById(R.id.refresh) }
    private val controller: GoodsInfoController by lazy { GoodsInfoController(this) }
    private val btnHomePage: View by lazy { requireView().findViewById<View>(R.id.btnHomePage) }
    private val btnCollect: Button by lazy { requireView().findViewById<Button>(R.id.btnCollect) }
    private val btnShare: TextView by lazy { requireView().findViewById<TextView>(R.id.btnShare) }
    private val btnBuy: SuperTextView by lazy { requireView().findViewById(R.id.btnBuy) }
    private val imageBack: View by lazy { requireView().findViewById<View>(R.id.imageBack) }
    private val layoutBottom: View by lazy { requireView().findViewById<View>(R.id.layoutBottom) }
    private val tvTips: TextView by lazy { requireView().findViewById<TextView>(R.id.tvTips) }

    /**
     * Filled by the generated syringe from the argument of the same name; a missing argument keeps
     * this default.
     */
    @Keep
    @Autowired(desc = "商品所属平台（tb/tm/pdd/jd）", name = "platform")
    @JvmField
    var platform: String? = ""

    @Keep
    @Autowired(desc = "商品id", name = "id")
    @JvmField
    var id: String? = ""

    @Keep
    @Autowired(desc = "是否通过搜索得到的商品id，默认false", name = "isFromJump")
    @JvmField
    var isFromJump: String? = "0"

    @Keep
    @Autowired(desc = "后台要求加的字段", name = "linkJsonData")
    @JvmField
    var linkJsonData: String? = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Copy the arguments only on first creation; after a restore the view model keeps its own
        // values. Null fields fall back to empty strings, "0", or the TB platform code.
        if (savedInstanceState == null) {
            viewModel.id = id ?: ""
            viewModel.isFromJump = isFromJump ?: "0"
            viewModel.platform = platform ?: Platform.TB.code
            viewModel.linkJsonData = linkJsonData ?: ""
        }
    }

    override fun onDestroyView() {
        // Clears the list while the view still exists, before the base class tears it down.
        recyclerView.clear()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        ImmersionKt.cancelFragmentImmersion(this)

        // autoRefresh fires the refresh listener set in registerListeners, which requests the
        // goods.
        if (!viewModel.hasSaveState) {
            refreshLayout.autoRefresh()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()
        registerListeners()
    }


    private fun initView() {
        requireView().setBackgroundResource(R.color.backGroundColor2)

        // The controller builds the list models from the data passed to setInfo.
        recyclerView.setController(controller)

        // Only pull to refresh is used; the detail page has no paging.
        refreshLayout.setEnableLoadMore(false)
        refreshLayout.setEnableRefresh(true)
        recyclerView.attachScroller(this, showOffset = 10)

        // Ties the refresh state to the view lifecycle rather than the fragment lifecycle.
        refreshLayout.bindRefreshToLifecycle(viewLifecycleOwner)

        // Gives this list its own view pool instead of a shared one.
        recyclerView.setRecycledViewPool(RecyclerView.RecycledViewPool())
    }

    private fun registerListeners() {
        //处理预加载
        recyclerView.addGlidePreloader(
            Glide.with(recyclerView),
            2,
            { _, err ->
                Mock.mock(err)
                // Preloading covers the next 2 items. Only SingleImageModel_ entries are
                // preloaded, into the view R.id.image, with each model's image as the URL.
                // Failures are passed to Mock and printed but never stop the list.
                err.printStackTrace()
            },
            EpoxyModelPreloader.with(
                arrayListOf(
                    R.id.image
                ),
                SingleImageModel_::class.java,
                { ViewMetadata.getDefault(it) },
                { null },
                { epoxyModel, target: GlidePreloadRequestHolder, viewData ->
                    target.startRequest(viewData) { requestManager ->
                        requestManager.load(epoxyModel.image)
                    }
                }
            )
        )

        attachFragmentToastObserver(viewModel)
        bindRefreshLoading(viewModel, refreshLayout)

        imageBack.setOnClickListener {
            requireActivity().onBackPressed()
        }

        // Clicks within 500 ms are dropped; this opens the main screen on tab index 0.
        btnHomePage.setOnClickListener @Debounce(500L) {
            Business.go(it, "/valvozo/module/fragment/main") {
                it.putArg("currentIndex", 0)
            }
        }

        btnShare.setOnClickListener @Debounce(500L) {
            // Sharing does nothing until the goods have loaded.
            viewModel.goodsInfoLiveData.value?.let { goods ->
                Business.go(it, "/shopping/share/goods") {
                    it.putArg("goodsId", goods.goodsId)
                    it.putArg("platform", goods.platform)

                    val platform = platformFromName(goods.platform)

                    // The goods' recommend text is used when it is non-empty. Otherwise a text is
                    // built from the title, the original price and the after-coupon price, each
                    // price followed by the yuan string. The goods link is added only for PDD and
                    // JD goods.
                    val desc = goods.recommend.let { desc ->
                        if (desc.isNullOrEmpty()) {
                            buildString {
                                append(goods.title)
                                append("\n")
                                append("【原价】").append(goods.originalPrice).append(getString(R.string.yuan))
                                    .append("\n")
                                append("【券后】").append(goods.currentPrice).append(getString(R.string.yuan))
                                    .append("\n")

                                if (platform == Platform.PDD || platform == Platform.JD) {
                                    append("【商品链接】").append(goods.goodsUrl)
                                }
                            }
                        } else {
                            desc
                        }
                    }
                    it.putArg("recommend", desc)

                    val images = buildImages(goods)
                    if (images.isEmpty()) {
                        images.addAll(arrayListOf(goods.coverImage).filterNotNull())
                    }
                    it.putArg("images", images)
                }
            }
        }

        btnBuy.setOnClickListener @Debounce(500L) {
            val goodsDetail = viewModel.goodsInfoLiveData.value
            openGoodsDetailApp(goodsDetail)
        }

        // A null collect state leaves the button as it is; otherwise the button's selected state
        // shows whether the goods are collected.
        viewModel.collectStateLiveData.observeViewLifecycle { isCollected ->
            isCollected?.let { btnCollect.setSelected(it) }
        }
        btnCollect.setOnClickListener @Debounce(1000L) {
            // Toggling the collect state needs a logged-in user; a guest is sent to the login
            // page.
            if (Business.isUserLoggedIn()) {
                viewModel.toggleCollect()
            } else {
                Business.go(it, "/ui/valvozo/login")
            }
        }

        // Each new goods value reaches the list first and then the bottom bar.
        viewModel.goodsInfoLiveData.observeViewLifecycle {
            controller.setInfo(it)
            setGoods(it)
        }

        refreshLayout.setOnRefreshListener {
            viewModel.requestGoods()
        }
    }

    /**
     * Argument keys for the purchase route opened by openGoodsDetailApp.
     */
    private val ARG_PLATFORM = "platform"
    private val ARG_ID = "id"


    /**
     * Opens the purchase route for the loaded goods; a null value, meaning the goods have not
     * loaded, does nothing.
     */
    fun openGoodsDetailApp(goods: GoodsDetailBean?) {
        goods ?: return

        Business.go(
            this,
            "/valvozo/shopping/go"
        ) {
            it.putArg(ARG_ID, goods.goodsId)
            it.putArg(ARG_PLATFORM, goods.platform)
        }
    }

    /**
     * Builds an ordered, duplicate-free image list with the cover first. For example, cover "a"
     * and imageList ["a", " ", "b", "b"] give ["a", "b"]. Blank entries are dropped by a trimmed
     * check, but kept entries are added untrimmed. The cover is added whenever it is non-null.
     */
    private fun buildImages(goods: GoodsDetailBean?): ArrayList<String> {
        val images = ArrayList<String>() //for保证次序

        if (goods == null) return images

        //封面图放在首位
        goods.coverImage.let {
            it?.let { images += it }
        }

        //其余非空图片去重后追加
        (goods.imageList)?.let {
            if (it.isNotEmpty()) {
                val filtered = it.filter { it.trim().isNotEmpty() }
                filtered.forEach { if (!images.contains(it)) images += it }
            }
        }

        return images
    }

    /**
     * Arguments are injected first because the platform must be known here. PDD goods need a
     * login, so the login fragment is returned instead. If checkPlatform(PDD) fails, pushPlatform
     * is called and an ignore fragment is returned. Every other platform opens this page directly.
     */
    override suspend fun createFragment(callback: Any?): BaseFragment {
        // The fragment is built by the router before its arguments are injected, so platform still
        // holds its default until this call.
        Router.inject(this)
        return when (platformFromName(platform)) {
            Platform.PDD -> {
                if (!Business.isUserLoggedIn()) {
                    Business.getFragment("/ui/valvozo/login") //先登录
                } else if (checkPlatform(Platform.PDD)) {
                    this
                } else {
                    pushPlatform(Platform.PDD); createActionFragment()
                }
            }
            else -> {
                this //默认不处理
            }
        }
    }

    /**
     * Fills the bottom bar for loaded goods; a null value leaves the bar unchanged.
     */
    private fun setGoods(goods: GoodsDetailBean?) {
        goods ?: return
        layoutBottom.visibility = View.VISIBLE

        btnShare.text = buildSpannedString {
            append("立即分享\n")
            inSpans(StyleSpan(Typeface.BOLD)) {
                inSpans(AbsoluteSizeSpan(14.dpValueToPx())) {
                    // The share label shows the sum of commission and subsidy in bold at 14 dp,
                    // after a fixed first line.
                    append("赚¥").append(sumOfStrings(goods.commission, goods.subsidy))
                }
            }
        }

        // Pre-coupon or promotion goods get a green gradient on the buy button; all other goods
        // get a red one.
        if (goods.isPreCoupon || goods.isPromotion) {
            btnBuy.toNoNullHolder().apply {
                setShaderStartColor(Color.parseColor("#FF6BE690"))
                setShaderEndColor(Color.parseColor("#FF32CC5C"))
            }
        } else {
            btnBuy.toNoNullHolder().apply {
                setShaderStartColor(Color.parseColor("#ffff745d"))
                setShaderEndColor(Color.parseColor("#ffff1d38"))
            }
        }
        if (goods.isPreCoupon) {
            // The tip is shown only when couponStartTime is positive. SimpleDateFormat.format
            // treats the Long as epoch milliseconds and prints it in a year-month-day pattern.
            // With no start time, tvTips keeps its current visibility.
            goods.couponStartTime?.let {
                if (it > 0) {
                    tvTips.visibility = View.VISIBLE
                    tvTips.text = "${
                        SimpleDateFormat(
                            "yyyy年MM月dd日",
                            Locale.getDefault()
                        ).format(goods.couponStartTime)
                    }以后可使用，请提前领券"
                }
            }
            btnBuy.toNoNullHolder().apply {
                text = buildSpannedString {
                    inSpans(AbsoluteSizeSpan(14.dpValueToPx())) {
                        // Pre-coupon goods show only the coupon amount, passed through
                        // formatTo(2), at 14 dp.
                        append("提前领${goods.couponAmount.formatTo(2)}元券")
                    }
                }
            }
        } else {
            // Other goods hide the tip and show the total saving, which is the sum of coupon
            // amount, commission and subsidy, in bold at 14 dp.
            tvTips.visibility = View.GONE
            btnBuy.toNoNullHolder().apply {
                text = buildSpannedString {
                    append("领券自购\n")
                    inSpans(StyleSpan(Typeface.BOLD)) {

                        inSpans(AbsoluteSizeSpan(14.dpValueToPx())) {
                            append("省¥")
                            append(sumOfStrings(goods.couponAmount, goods.commission, goods.subsidy))
                        }
                    }
                }
            }
        }
    }
}
