/*
 * Drives a goods-sharing screen: a GoodsDetailData or an optional list of image URLs is turned
 * into selectable GoodsImageShareDto entries, a share text and a comment text, and each result is
 * published through LiveData for the UI to observe. Set the detail with setGoodsDetail before
 * calling loadShareData, because every builder reads goodsDetail and loadShareData returns early
 * while it is null. The shareImages list is the shared state: loading fills it, and toggling,
 * selecting all and the two text getters read or change it. After each change the count and the
 * recycler bundle are reposted.
 */
package com.valvozo.module.main.home.share

import android.app.Application
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.valvozo.R
import com.valvozo.business.Platform
import com.valvozo.business.isSpecialPlatform
import com.valvozo.business.showShareGoodsImageWithDecode
import com.valvozo.common.apiRetry
import com.valvozo.dto.GoodsDetailData
import com.valvozo.dto.GoodsImageShareDto
import com.valvozo.item.GoodsImageShareItem
import com.valvozo.module.base.ValvozoBaseViewModel
import com.valvozo.module.base.launchThisOnBackground
import com.valvozo.util.handle
import com.valvozo.util.launchInScope
import com.x930073498.recycler.Bundle
import com.zx.common.utils.bundleOfWithDefault
import com.zx.common.utils.createSaveCacheStore
import com.zx.common.base.liveDataProperty
import com.zx.common.utils.getString
import org.json.JSONObject

class ShareGoodsViewModel(application: Application, savedStateHandle: SavedStateHandle) :
    ValvozoBaseViewModel(application, savedStateHandle) {
    private var goodsDetail: GoodsDetailData? = null

    /**
     * 外部传入的自己的图片，如果传入了分享将只分享该图片
     */
    var imageUrls: List<String>? = null
    val recommendLiveData by liveDataProperty<CharSequence>()
    private val bundleLiveData = MutableLiveData<List<Bundle<*>>>()
    val commentLiveData by liveDataProperty<String>()
    val shareLayoutVisible by liveDataProperty<Boolean>()
    val showSelectedCountLiveData by liveDataProperty<Int>()
    private val selectedImagesLiveData =
        MutableLiveData<Pair<List<String>, Int>>()
    val copyCommentTextLiveData by liveDataProperty<String>()
    var shareText: CharSequence? = null

    // 是否在评论文案中附带返利信息，持久化保存
    internal var isChecked by createSaveCacheStore().bundleOfWithDefault(
        "key_share_goods_show_commission", false
    )
    var platform: Platform = Platform.NONE
    private val shareImages = ArrayList<GoodsImageShareDto>()
    /**
     * Returns the URL of the first entry that is both selected and flagged shouldDecode, or null
     * if there is none; getSelectedImageTexts covers the selected entries without that flag.
     */
    fun getFirstCheckedText(): String? =
        shareImages.firstOrNull { it.shouldDecode && it.selected }?.url

    fun getSelectedImageTexts() =
        shareImages.filter { it.selected && !it.shouldDecode }.map { it.url }


    /**
     * The copy-comment text is posted only for a non-null detail, but the field is assigned even
     * when the detail is null.
     */
    fun setGoodsDetail(detail: GoodsDetailData?) {
        detail?.apply {
            copyCommentTextLiveData.postValue(getString(R.string.copyComment))
        }
        goodsDetail = detail
    }

    fun getGoodsDetail(): GoodsDetailData? {
        return goodsDetail
    }


    fun getBundleLiveData(): MutableLiveData<List<Bundle<*>>> = bundleLiveData


    /**
     * A preset shareText is returned unchanged and overrides everything else; otherwise null
     * detail gives null, and the goods link is appended only for PDD or JD.
     */
    fun buildShareText(detail: GoodsDetailData?): CharSequence? {
        val sText = shareText
        if (sText != null) return sText
        return detail?.let {
            buildString {
                append(it.title)
                append("\n")
                append("【原价】")
                append(it.originalPrice)
                append(getString(R.string.yuan))
                append("\n")
                append("【券后】")
                append(it.couponPrice)
                append(getString(R.string.yuan))
                append("\n")
                if (platform == Platform.PDD || platform == Platform.JD) {
                    append("【商品链接】")
                    append(it.goodsUrl)
                }
            }
        }
    }

    /**
     * Caller-supplied imageUrls take priority over the detail's list. Empty strings are dropped
     * but keep their source index, so ["", "a", "b"] gives a at index 1 and b at index 2, and no
     * entry gets the two-true-flag form. The main image is used only when both lists are null.
     */
    fun loadShareImages() {
        val shouldShareUrls = (imageUrls ?: goodsDetail?.imageUrls)?.mapIndexedNotNull { index, s ->
            if (s.isEmpty()) return@mapIndexedNotNull null
            if (index == 0) GoodsImageShareDto(s, index, true, true) else GoodsImageShareDto(s, index)
        }?:goodsDetail?.mainImage?.let {
            arrayListOf(
                GoodsImageShareDto(it, 0, true, true),
                GoodsImageShareDto(it, 1, true, false)
            )
        }
        // An all-empty list yields an empty result rather than null, which clears shareImages.
        // When there is no source at all, the previous images are kept and reposted.
        if (shouldShareUrls != null) {
            shareImages.clear()
            shareImages.addAll(shouldShareUrls)
        }
        bundleLiveData.postValue(Bundle.create(shareItem, shareImages))
        showSelectedCountLiveData.postValue(shareImages.count { it.selected })
    }

    /**
     * Created during construction in declaration order; it is only read from methods, which run
     * after construction has finished.
     */
    private val shareItem = GoodsImageShareItem(this)

    fun getSelectedImagesLiveData(): MutableLiveData<Pair<List<String>, Int>> =
        selectedImagesLiveData

    fun postSelectedImages(selectedImages: List<String>, index: Int) {
        selectedImagesLiveData.postValue(selectedImages to index)
    }

    /**
     * The selected list follows shareImages order. With 9 selected, an unselected image is
     * refused, but a selected one can still be deselected.
     */
    fun toggleImageSelected(imageShareDto: GoodsImageShareDto) {
        if (shareImages.isEmpty()) return
        //超过9张忽略
        val list = shareImages.filter { it.selected }
        if (list.size >= 9 && imageShareDto !in list) {
            toast2("最多只能选择9张图分享")
            return
        }
        val indexOf = list.indexOf(imageShareDto)
        if (indexOf < 0) {
            //没有
            imageShareDto.selected = true
        } else if (indexOf == 0) {//主图只能删掉主图后将第二张图设置为主图
            if (list.size == 1) {
                toast2("请至少选择一张图片")
            } else {
                imageShareDto.selected = false
                list[1].selected = true
            }
        } else {
            imageShareDto.selected = false
        }
        showSelectedCountLiveData.postValue(shareImages.count { it.selected })
        bundleLiveData.postValue(Bundle.create(shareItem, shareImages))
    }

    /**
     * Decode-flagged images open through showShareGoodsImageWithDecode in the view's scope, and
     * only when a detail is present. Other images post every non-decode URL plus the clicked one's
     * position within that filtered list.
     */
    fun onImageClick(view: View, imageShareDto: GoodsImageShareDto) {
        if (imageShareDto.shouldDecode) {
            goodsDetail?.let {
                view.launchInScope {
                    showShareGoodsImageWithDecode(view, it, imageShareDto.url)
                }
            }
        } else {
            val list = shareImages.filter { !it.shouldDecode }
            postSelectedImages(list.map { it.url }, list.indexOf(imageShareDto))
        }
    }


    /**
     * A non-empty commentText is used as-is. Otherwise a platform template is built: special
     * platforms show couponPrice and copyCode, and the rest show finalPrice and goodsUrl. In both
     * cases isChecked appends the remark, or a maxRebate line when the remark is empty.
     */
    fun buildCommentText(detail: GoodsDetailData?): String? {
        return detail?.let {
            if (!it.commentText.isNullOrEmpty()) {
                buildString {

                    append(it.commentText)
                    append("\n")
                    if (isChecked) {
                        append(it.remark.let { rs ->
                            if (rs.isNullOrEmpty()) {
                                "-------------------\n【联系我下载APP】最高返¥${it.maxRebate}"
                            } else rs
                        })
                    }
                }
            } else {
                buildString {
                    if (isSpecialPlatform(platform)) {
                        // Fixed template text for special platforms; only the prices and copyCode
                        // vary.
                        append("1\uD83D\uDC47\uD83D\uDC47\uD83D\uDC47\n原价】¥")
                        append("${it.originalPrice}元")
                        append("\n")
                        append("【券后价】¥")
                        append("${it.couponPrice}元\n")
                        append("復製评论${it.copyCode}，去【\uD83C\uDF51寳】下单")
                        append("\n")
                    } else {
                        append("【原价】¥")
                        append("${it.originalPrice}元")
                        append("\n")
                        append("【券后价】¥")
                        append("${it.finalPrice}元\n")
                        append("【商品链接】")
                        append(it.goodsUrl)
                        append("\n")
                    }

                    if (isChecked) {
                        append(it.remark.let { rs ->
                            if (rs.isNullOrEmpty()) {
                                "-------------------\n【联系我下载APP】最高返¥${it.maxRebate}"
                            } else rs
                        })
                    }
                }
            }
        }
    }

    /**
     * postValue delivers on the main thread, and when several posts land before dispatch, only the
     * last value is seen.
     */
    fun updateCommentText() {
        commentLiveData.postValue(buildCommentText(goodsDetail))
    }

    fun updateShareText() {
        recommendLiveData.postValue(buildShareText(goodsDetail))
    }

    fun refreshCommentText() {
        updateCommentText()
    }

    /**
     * The showToast argument is ignored; the result depends only on whether a detail has been set.
     */
    override fun hasGoodsDetail(showToast: Boolean): Boolean {
        return goodsDetail != null
    }

    /**
     * The share text, images and comment are refreshed before the layout is made visible, so
     * observers get content before or with the visibility change.
     */
    fun loadShareData() {
        if (goodsDetail == null) return
        updateShareText()
        loadShareImages()
        updateCommentText()
        shareLayoutVisible.postValue(true)
    }

    /**
     * 选择所有的图片
     */
    fun selectAllImages() {
        // Unlike toggleImageSelected, this applies no 9-image cap.
        shareImages.forEach { it.selected = true }
        showSelectedCountLiveData.postValue(shareImages.count { it.selected })
        bundleLiveData.postValue(Bundle.create(shareItem, shareImages))
    }

    /**
     * Records a "timeline" share event. A missing detail ends the retried block without logging,
     * and any failure that escapes apiRetry is passed to handle with this ViewModel.
     */
    fun mockShareToPyq() {
        launchThisOnBackground {
            runCatching {
                apiRetry {
                    val detail = goodsDetail ?: return@apiRetry
                    val jsonObject = JSONObject()
                    with(detail) {
                        jsonObject.put("shareType", "timeline")
                        jsonObject.put("platform", platformCode)
                        jsonObject.put("goodsId", goodsId)
                    }
                    logs("shareType", jsonObject.toString())
                }
            }.onFailure { it.handle(this@ShareGoodsViewModel) }
        }
    }

    /**
     * Same flow as mockShareToPyq, but with shareType "session".
     */
    fun mockShareToFriend() {
        launchThisOnBackground {
            runCatching {
                apiRetry {
                    val detail = goodsDetail ?: return@apiRetry
                    val jsonObject = JSONObject()
                    with(detail) {
                        jsonObject.put("shareType", "session")
                        jsonObject.put("platform", platformCode)
                        jsonObject.put("goodsId", goodsId)
                    }
                    logs("shareType", jsonObject.toString())
                }
            }.onFailure { it.handle(this@ShareGoodsViewModel) }
        }
    }

    /**
     * Same flow as mockShareToPyq, but with shareType "save".
     */
    fun mockSaveImages() {
        launchThisOnBackground {
            runCatching {
                apiRetry {
                    val detail = goodsDetail ?: return@apiRetry
                    val jsonObject = JSONObject()
                    with(detail) {
                        jsonObject.put("shareType", "save")
                        jsonObject.put("platform", platformCode)
                        jsonObject.put("goodsId", goodsId)
                    }
                    logs("shareType", jsonObject.toString())
                }
            }.onFailure { it.handle(this@ShareGoodsViewModel) }
        }
    }

}
