/*
 * Shows the share screen for one goods item. onCreate copies the injected route arguments into
 * GoodsDetailViewModel and ShareGoodsViewModel. onResume loads the detail if it is not loaded yet.
 * The detail LiveData then feeds ShareGoodsViewModel, whose LiveData fill and reveal the image,
 * comment, recommend and share layouts. The save and share buttons read the current selection back
 * from ShareGoodsViewModel and run saveWithData or shareWithData on the main coroutine. initViews
 * must run before registerListeners, because the listeners and observers use the lateinit views.
 */
package com.valvozo.module.main.home.share

import android.graphics.Bitmap
import com.valvozo.util.startFragment
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.Keep
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.valvozo.R
import com.valvozo.business.Platform
import com.valvozo.business.Share
import com.valvozo.business.component.attachLoadingAndToast
import com.valvozo.business.saveWithData
import com.valvozo.business.shareWithData
import com.valvozo.business.util.ImmersionKt.applyFragmentImmersion
import com.valvozo.common.valvozoBaseUrl
import com.valvozo.module.base.NullableLoginInterceptFactory
import com.valvozo.module.base.ValvozoBaseFragment
import com.valvozo.module.base.registerInterceptors
import com.valvozo.util.showSimpleDialog
import com.valvozo.business.view.title.LeftBackCenterTextTitleView
import com.x930073498.recycler.Source
import com.zx.common.browser.ImageBrowser
import com.zx.common.browser.model.ImageBrowserConfig
import com.zx.common.utils.ActivityStackManager
import com.zx.common.utils.dpValueToPx
import com.zx.common.utils.getDrawable
import com.zx.common.utils.launchMain
import com.zx.common.utils.copyToClipboard

@Route(
    name = "商品分享页面",
    path = "/valvozo/module/fragment/main/home/activity/share/goods"
)
class ShareGoodsFragment : ValvozoBaseFragment(R.layout.valvozo_fragment_goods_share) {

    /**
     * The injector fills this from the "goodsId" argument. onCreate hands it to
     * goodsDetailViewModel, with an empty string when it is null.
     */
    @Keep
    @JvmField
    @Autowired(name = "goodsId", desc = "分享商品id，必填")
    var goodsId: String? = null

    /**
     * Runs at construction, so both interceptors are registered before any lifecycle callback of
     * this fragment.
     */
    init {
        registerInterceptors(
            NullableLoginInterceptFactory.INSTANCE,
            ShareGoodsFragmentInterceptFactory
        )
    }

    /**
     * onCreate copies at most 8 of these entries into shareGoodsViewModel, after an extra copy of
     * the first one. A null list stays null.
     */
    @JvmField
    @Keep
    @Autowired(name = "images", desc = "分享图片列表，不提供外部使用，不填")
    var images: ArrayList<String>? = null

    /**
     * These are assigned in initViews from onViewCreated. Reading any of them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var titleView: LeftBackCenterTextTitleView
    private lateinit var tvCopyRecommendReason: View
    private lateinit var layoutIntroduce: View
    private lateinit var tvCopyCommend: TextView
    private lateinit var tvRecommendText: TextView
    private lateinit var tvCommentText: EditText
    private lateinit var tvSelectedCount: TextView
    private lateinit var recycler: RecyclerView
    /**
     * Looked up in the current view on each read. requireView() throws if this is read before the
     * view exists or after it is destroyed.
     */
    private val checkBox: CheckBox
            get() = requireView().findViewById(R.id.cb)
    /**
     * Looked up on each read, like checkBox, so it needs a live view.
     */
    private val selectAllButton: TextView
        get() = requireView().findViewById(R.id.btnSelectAll)
    /**
     * The LiveData observers in registerListeners set these layouts visible once their data
     * arrives. Nothing in this class hides them again.
     */
    lateinit var layoutShare: View
    lateinit var layoutRecommend: View
    lateinit var layoutGoodsImage: View
    lateinit var layoutComment: View
    lateinit var tvShareToFriend: View
    lateinit var tvShareToPyq: View
    lateinit var tvSaveImages: View

    /**
     * Both view models are scoped to this fragment, so they outlive view recreation and keep the
     * loaded detail and selection.
     */
    private val shareGoodsViewModel by viewModels<ShareGoodsViewModel>()
    private val goodsDetailViewModel by viewModels<GoodsDetailViewModel>()


    /**
     * 分享商品平台(tb/pdd/jd)，必填
     */
    @Keep
    @JvmField
    @Autowired(name = "platform", desc = "分享商品平台(tb/pdd/jd)，必填")
    var platform: String? = Platform.TB.code

    /**
     * onCreate passes this to goodsDetailViewModel.sourceId, and "0" when it is null.
     */
    @Keep
    @JvmField
    @Autowired(name = "isFromJump")
    var isFromJump: String? = "0"

    /**
     * onCreate reads this from the "recommend" argument. It stays null when the argument is absent
     * and is then handed to shareGoodsViewModel.shareText.
     */
    var recommend: CharSequence? = null

    private fun onTitleBackClick(view: View) {
        supportDelegate.pop()
    }

    /**
     * Copies the edited comment, then opens a dialog. The left button only dismisses it. The right
     * button dismisses it and launches the package com.tencent.mm.
     */
    private fun onCopyCommentClick(view: View) {
        val text = tvCommentText.text.toString()
        text.copyToClipboard(false)
        showSimpleDialog {
            initTitle { _, tv->
                tv.text="复制评论"
            }
            enabled = false
            initDesc { _, tv->
                tv.text="评论已复制成功"
            }
            initLeft { dialog, tv->
                tv.setPadding(10.dpValueToPx(), 0, 10.dpValueToPx(), 0)
                tv.text="暂不粘贴"
                tv.setOnClickListener {
                    dialog.dismiss()
                }
            }
            initRight { dialog, tv->
                tv.setPadding(10.dpValueToPx(), 0, 10.dpValueToPx(), 0)
                tv.text="去微信粘贴"
                tv.setOnClickListener {
                    dialog.dismiss()
                    val pm = ActivityStackManager.packageManager
                    val launchIntentForPackage = pm.getLaunchIntentForPackage("com.tencent.mm")
                    // getLaunchIntentForPackage returns null when that package is not installed or
                    // has no launcher activity, so a toast is shown instead of starting an
                    // activity.
                    if (launchIntentForPackage==null){
                        toast2("请安装微信")
                    }else{
                        startActivity(launchIntentForPackage)
                    }
                }
            }
        }
    }

    private fun onCopyRecommendClick(view: View) {
        val text = tvRecommendText.text.toString()
        text.copyToClipboard(false)
        toast2("推荐语已复制")
    }

    /**
     * Stores the flag and rebuilds the comment, which comes back through commentLiveData into
     * tvCommentText.
     */
    private fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        shareGoodsViewModel.isChecked = isChecked
        shareGoodsViewModel.refreshCommentText()
    }

    /**
     * Held by the fragment rather than by the view, so the same adapter is reattached when the
     * view is recreated.
     */
    private val source by lazy {
        Source.create()
    }

    private fun onSelectAllClick(view: View) {
        shareGoodsViewModel.selectAllImages()
    }

    /**
     * mockSaveImages runs before the null check. If no goods detail is loaded yet, the handler
     * returns without saving. A null first checked text is passed as an empty string.
     */
    private fun onSaveImagesClick(view: View) {
        shareGoodsViewModel.mockSaveImages()
        val goodsDetail = shareGoodsViewModel.getGoodsDetail() ?: return
        launchMain {
            saveWithData(
                view,
                goodsDetail,
                shareGoodsViewModel.getSelectedImageTexts(),
                shareGoodsViewModel.getFirstCheckedText().orEmpty()
            ) {
                setSaveCallback {
                    toast2("图片已保存到手机")
                }
            }
        }
    }

    private fun onShareToFriendClick(view: View) {
        shareGoodsViewModel.mockShareToFriend()
        // Returns without sharing until the goods detail has loaded.
        val goodsDetail = shareGoodsViewModel.getGoodsDetail() ?: return
        launchMain {
            shareWithData(
                Share.FRIEND,
                view,
                goodsDetail,
                shareGoodsViewModel.getSelectedImageTexts(),
                shareGoodsViewModel.getFirstCheckedText().orEmpty()
            ) {
                // The lambda reads tvRecommendText when the callback is invoked, so it supplies
                // the recommend text shown at that moment.
                setCopyCallback {
                    tvRecommendText.text
                }
            }
        }
    }

    /**
     * Does the same as onShareToFriendClick, but passes Share.PYQ.
     */
    private fun onShareToPyqClick(view: View) {
        shareGoodsViewModel.mockShareToPyq()
        val goodsDetail = shareGoodsViewModel.getGoodsDetail() ?: return
        launchMain {
            shareWithData(
                Share.PYQ,
                view,
                goodsDetail,
                shareGoodsViewModel.getSelectedImageTexts(),
                shareGoodsViewModel.getFirstCheckedText().orEmpty()
            ) {
                setCopyCallback {
                    tvRecommendText.text
                }
            }
        }
    }

    override fun initImmersion() {
        super.initImmersion()
        applyFragmentImmersion(this)
    }

    /**
     * Runs before the view exists, so both view models are configured before registerListeners
     * attaches the observers.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        recommend = arguments?.getCharSequence("recommend", recommend)

        goodsDetailViewModel.platform = platform ?: "tb"
        goodsDetailViewModel.goodsId = goodsId ?: ""
        goodsDetailViewModel.sourceId = isFromJump ?: "0"
        // The first image is added once more ahead of at most 8 images.
        shareGoodsViewModel.imageUrls = images?.let { list ->
            ArrayList<String>().apply {
                if (list.isNotEmpty()) {
                    add(list[0])
                }
                // Example: 10 urls a..j give [a, a, b, c, d, e, f, g, h], which is 9 entries.
                // Three urls a, b, c give [a, a, b, c]. An empty list gives an empty list.
                if (list.size > 8) {
                    addAll(list.subList(0, 8))
                } else
                    addAll(list)
            }
        }
        shareGoodsViewModel.shareText = recommend
    }

    /**
     * Opens the web fragment with a page URL built from valvozoBaseUrl.
     */
    private fun onIntroduceClick(view: View) {
        startFragment("/valvozo/common/fragment/web") {
            putArg("url", "$valvozoBaseUrl/20/49/page")
            putArg("title", "分享商品")
        }
    }

    override fun onResume() {
        super.onResume()
        // This check runs on every resume, so returning to the screen only loads the detail again
        // when it is not loaded.
        if (!goodsDetailViewModel.hasDetailLoaded(false)) {
            goodsDetailViewModel.loadData()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews(view)
        registerListeners()
    }

    private fun initViews(view: View) {
        titleView = view.findViewById(R.id.layoutTitle)
        tvCopyRecommendReason = view.findViewById(R.id.tvCopyRecommendText)
        layoutIntroduce = view.findViewById(R.id.layoutIntroduce)
        tvRecommendText = view.findViewById(R.id.tvRecommendText)
        tvCopyCommend = view.findViewById(R.id.tvCopyCommend)
        tvCommentText = view.findViewById(R.id.tvCommentText)
        tvSelectedCount = view.findViewById(R.id.tvSelectedCount)
        recycler = view.findViewById(R.id.recycler)
        layoutShare = view.findViewById(R.id.layoutShare)
        layoutRecommend = view.findViewById(R.id.layoutRecommend)
        layoutGoodsImage = view.findViewById(R.id.layoutGoodsImage)
        layoutComment = view.findViewById(R.id.layoutComment)
        tvShareToFriend = view.findViewById(R.id.tvShareToFriend)
        tvShareToPyq = view.findViewById(R.id.tvShareToPyq)
        tvSaveImages = view.findViewById(R.id.tvSaveImages)
        // The images form a horizontal row. Nested scrolling is disabled on the recycler.
        recycler.setAdapter(source.adapter)
        recycler.setNestedScrollingEnabled(false)
        recycler.setLayoutManager(
            LinearLayoutManager(
                requireContext(),
                RecyclerView.HORIZONTAL, false
            )
        )
        DividerItemDecoration(requireContext(), DividerItemDecoration.HORIZONTAL).apply {
            // If the drawable cannot be resolved, the decoration keeps its default divider.
            getDrawable(R.drawable.valvozo_shape_horizontal_recycler_divider_6)?.let {
                setDrawable(it)
            }
            recycler.addItemDecoration(this)
        }
        selectAllButton.text = "全选"
    }

    private fun registerListeners() {
        selectAllButton.setOnClickListener(this::onSelectAllClick)

        titleView.setOnLeftClickListener(this::onTitleBackClick)
        // Each detail emission stores the detail in shareGoodsViewModel and starts loadShareData.
        // That load drives every other observer below.
        goodsDetailViewModel.detailLiveData.observe(
            viewLifecycleOwner,
            Observer {
                shareGoodsViewModel.setGoodsDetail(it)
                shareGoodsViewModel.loadShareData()
            }
        )
        tvCopyCommend.setOnClickListener(this::onCopyCommentClick)
        tvCopyRecommendReason.setOnClickListener(this::onCopyRecommendClick)
        // The stored state is applied before the listener is attached, so restoring it does not
        // call onCheckedChanged or rebuild the comment.
        checkBox.isChecked = shareGoodsViewModel.isChecked
        checkBox.setOnCheckedChangeListener(this::onCheckedChanged)
        tvSaveImages.setOnClickListener(this::onSaveImagesClick)
        tvShareToFriend.setOnClickListener(this::onShareToFriendClick)
        tvShareToPyq.setOnClickListener(this::onShareToPyqClick)
        layoutIntroduce.setOnClickListener(this::onIntroduceClick)

        attachLoadingAndToast(shareGoodsViewModel)
        attachLoadingAndToast(goodsDetailViewModel)
        // Each emission replaces every item in source and refreshes the whole adapter.
        shareGoodsViewModel.getBundleLiveData().observeViewLifecycle {
            layoutGoodsImage.isVisible = true
            source.replace(it)
            source.notifyDataSetChanged()
        }
        shareGoodsViewModel.commentLiveData.observeViewLifecycle {
            layoutComment.isVisible=true
            tvCommentText.setText(it)
            // Moves the cursor to the end of the new text. A null text gives position 0.
            tvCommentText.setSelection(it?.length ?: 0)
        }
        shareGoodsViewModel.recommendLiveData.observeViewLifecycle {
            layoutRecommend.isVisible =true
            tvRecommendText.text = it
        }
        // The emitted value is ignored. Any emission shows the share layout.
        shareGoodsViewModel.shareLayoutVisible.observeViewLifecycle {
            layoutShare.isVisible = true
        }
        shareGoodsViewModel.showSelectedCountLiveData.observeViewLifecycle {
            tvSelectedCount.text = getString(R.string.hasSelectedImagesNumber, it)
        }
        // The pair carries the image list first and the start position second. A null value opens
        // nothing.
        shareGoodsViewModel.getSelectedImagesLiveData().observeViewLifecycle {
            if (it == null)
                return@observeViewLifecycle
            // Drawable and Bitmap items are set on the ImageView directly. Any other item is
            // loaded by Glide.
            ImageBrowser.create(requireContext()).setPosition(it.second).setImageList(ArrayList(it.first)).setImageEngine { context, url, imageView ->
                when (url) {
                    is Drawable -> {
                        imageView.setImageDrawable(url)
                    }
                    is Bitmap -> {
                        imageView.setImageBitmap(url)
                    }
                    else -> {
                        Glide.with(context).load(url).into(imageView)
                    }
                }
            }.setIndicatorType(ImageBrowserConfig.IndicatorType.INDICATOR_NUMBER).show(null)
        }
        // The emitted text becomes the label of the copy comment button.
        shareGoodsViewModel.copyCommentTextLiveData.observeViewLifecycle {
            tvCopyCommend.text = it
        }
    }
}
