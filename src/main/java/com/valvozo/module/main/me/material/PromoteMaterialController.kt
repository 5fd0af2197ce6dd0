/*
 * Builds the promotion-material screen as Epoxy models and runs the dialogs for downloading
 * promotion QR codes. `setInfo` stores the DTO and asks for a rebuild. `buildModels` then adds a
 * header group, a two-column action row and an optional goods grid, in that order. Click handlers
 * read the current `info` when they run, so they see the newest data. The promo-code action opens
 * a list dialog; from there the user can save every code at once, or open one code in a nested
 * dialog and save it.
 */
package com.valvozo.module.main.me.material

import android.graphics.Bitmap
import com.valvozo.util.startFragment
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModelGroup
import com.bumptech.glide.Glide
import com.valvozo.R
import com.valvozo.business.util.Dialog
import com.valvozo.business.util.ImageFileWrapper
import com.valvozo.business.util.ImageKt.isUsableImage
import com.valvozo.business.util.saveBitmapToFile
import com.valvozo.dto.PromoteMaterialDto
import com.valvozo.epoxy.PaddingDp
import com.valvozo.epoxy.view.ContainerGroupTagViewModel_
import com.valvozo.epoxy.view.SingleImageModel_
import com.valvozo.epoxy.view.material.PromoteMaterialActionView
import com.valvozo.epoxy.view.material.PromoteMaterialActionViewModel_
import com.valvozo.epoxy.view.material.PromoteMaterialGoodsViewModel_
import com.valvozo.util.createQrCodeBitmap
import com.valvozo.util.setSuspendClickListener
import com.valvozo.util.showDialogFromActivity
import com.valvozo.util.showDialogFromFragment
import com.zx.common.base.BaseFragment
import com.zx.common.utils.ExtensionsUtils
import com.zx.common.utils.MD5Utils
import com.zx.common.utils.suspendOnBackground
import com.zx.common.utils.ToastUtil
import com.zx.common.utils.finder.ActivityFinder
import com.zx.common.utils.finder.FragmentFinder

class PromoteMaterialController : EpoxyController() {
    internal var info: PromoteMaterialDto? = null
    fun setInfo(info: PromoteMaterialDto) {
        // Only a value that differs by `equals` triggers a rebuild, so passing an equal DTO again
        // keeps the current models.
        if (this.info != info) {
            this.info = info
            requestModelBuild()
        }
    }

    private var colorCallback: (Int) -> Unit = {}
    fun setonBackgroundColor(callback: (Int) -> Unit) {
        colorCallback = callback
    }


    override fun buildModels() {
        // Until `setInfo` has been called, no models are built and the list stays empty.
        val promoteMaterialInfo = info ?: return
        buildModelsForHeader(promoteMaterialInfo)
        buildModelsForPromoteMaterial()
        buildModelsForGoods(promoteMaterialInfo)
    }

    private fun buildModelsForHeader(promoteMaterialInfo: PromoteMaterialDto) {
        EpoxyModelGroup(
            R.layout.valvozo_epoxy_image_header_with_bottom_view_stub,
            SingleImageModel_()
                .setKey("headerImage" + promoteMaterialInfo.hashCode())
                .adjustViewBounds(true)
                .image(promoteMaterialInfo.topImage),
            PromoteMaterialActionViewModel_()
                .key("strategy")
                .clickTipsSize(20F)
                .clickTips("立即\n查看")
                .updatePaddingDp(PaddingDp(10, 7, 10, 7))
                .imageIcon(R.drawable.valvozo_ditui_strategy)
                .title("官方地推攻略")
                .titleSize(18F)
                .subTitle("手把手教你如何做地推")
                .subTitleSize(14F)
                .subTitleVisible(true)
                .onClickListener { _, view, _, _ ->
                    view.startFragment(info?.pushMatGuide) { putArg("title", "地推攻略") }
                }
        ).id("header").addTo(this)
    }

    private fun buildModelsForPromoteMaterial(){
        EpoxyModelGroup(
            R.layout.valvozo_epoxy_row_1_column_2,
            PromoteMaterialActionViewModel_()
                .key("netDisk${info.hashCode()}")
                .clickTipsSize(14F)
                .clickTips("点击\n下载")
                .updatePaddingDp(PaddingDp(10, 7, 5, 7))
                .imageIcon(R.drawable.valvozo_ditui_cloud_disk)
                .title("物料云盘")
                .titleSize(15F)
                .subTitleVisible(false)
                .onClickListener { _, view, _, _ ->
                    ExtensionsUtils.copyToClipboard(info?.extractedCode, false)
                    ToastUtil.showToast("提取码已复制")
                    view.startFragment(info?.cloudDiskUrl) { putArg("title", "百度网盘") }
                },
            PromoteMaterialActionViewModel_()
                .key("code")
                .clickTipsSize(14F)
                .clickTips("点击\n下载")
                .updatePaddingDp(PaddingDp(7, 7, 10, 7))
                .imageIcon(R.drawable.valvozo_ditui_promotion_code)
                .title("推广码")
                .titleSize(15F)
                .subTitleVisible(false)
                .onClickListener { _, view, _, _ -> showDownloadCodeDialog(view) }
        ).id("promoteMaterial").addTo(this)
    }

    private fun buildModelsForGoods(promoteMaterialInfo: PromoteMaterialDto){
        // places for goods
        val promoProducts = promoteMaterialInfo.promoProducts ?: return
        val goodsTagModel = ContainerGroupTagViewModel_().key("goods")
        val goodsEpoxyModels = promoProducts.map{item->
            PromoteMaterialGoodsViewModel_()
                .key("goods${item.url}")
                .image(item.img)
                .title(item.title)
                .onButtonAction { _, view, _, _ -> view.startFragment(item.url) { putArg("title", item.title) } }
        }
        goodsTagModel
            .setModels(goodsEpoxyModels)
            .setSpanCount(2)
            .setTitle("常见推广利器单品")
            .addTo(this)

    }

    /**
     * Prefers a `BaseFragment` found from the clicked view as the dialog host and falls back to
     * its AppCompat activity. The initializer wires the save-all button, the per-row callback and
     * the recycler in the opened dialog.
     */
    private fun showDownloadCodeDialog(parentView: PromoteMaterialActionView) {
        val controller = DownloadCodeListController()
        val initializer: suspend (Dialog.DefaultStyleDialogHolder) -> Unit = { holder ->
            holder.findView<View>(R.id.button)!!.setSuspendClickListener {
                val promoCodes = info?.promoCodes
                val validCodeList = arrayListOf<ImageFileWrapper>()
                promoCodes?.forEach { promoCodeV2 ->
                    val logo = promoCodeV2.logo
                    // There are three cases. An image code downloads the url as a bitmap. A code
                    // with a logo loads the logo and draws a 300-pixel QR code with it in the
                    // middle. Any other code gets a plain 300-pixel QR code. Glide's
                    // `submit().get()` blocks, so the loads run in `suspendOnBackground`.
                    val bitmap: Bitmap? = when {
                        promoCodeV2.isImage -> suspendOnBackground {
                            Glide.with(parentView)
                                .asBitmap()
                                .load(promoCodeV2.url)
                                .submit()
                                .get()
                        }
                        logo != null -> {
                            val logoDrawable = suspendOnBackground {
                                Glide.with(parentView)
                                    .load(logo)
                                    .submit()
                                    .get()
                            }
                            createQrCodeBitmap(
                                promoCodeV2.url, 300, logoDrawable
                            )
                        }
                        else -> createQrCodeBitmap(promoCodeV2.url, 300)
                    }
                    // A failed bitmap or a failed save skips only that code, so `validCodeList`
                    // counts only the successful saves. For example, with 3 codes and one failure,
                    // the size is 2 against 3, so no toast is shown, but the dialog is still
                    // dismissed.
                    bitmap ?: return@forEach
                    // The file name is the MD5 of the url, so the same url always maps to the same
                    // file name.
                    val imageFileWrapper = bitmap.saveBitmapToFile(true, name = { MD5Utils.encode(promoCodeV2.url) })
                    imageFileWrapper ?: return@forEach
                    validCodeList.add(imageFileWrapper)
                }
                // every code was saved (or there was no list at all)
                if (promoCodes == null || validCodeList.size == promoCodes.size) {
                    ToastUtil.showToast("二维码已全部下载")
                }
                holder.dismiss()
            }

            controller.setCallback { index ->
                showSingleCodeDownloadDialog(holder, index, parentView)
            }
            holder.findView<RecyclerView>(R.id.recycler)!!.run {
                // The adapter and layout manager are attached before `setCodeList`, so the first
                // model build goes straight into a recycler that is ready to show it.
                adapter = controller.adapter
                layoutManager = LinearLayoutManager(parentView.context)
            }
            controller.setCodeList(info?.promoCodes)
        }

        val fragment = FragmentFinder.findFragmentByView(parentView, BaseFragment::class.java) { true } as? BaseFragment
        if (fragment != null) {
            fragment.showDialogFromFragment(R.layout.valvozo_dialog_download_code_list, initializer)
        } else {
            // If the view has neither a `BaseFragment` nor an activity, no dialog is shown.
            val activity = ActivityFinder.findAppCompatActivityOfView(parentView)
                ?: return
            activity.showDialogFromActivity(R.layout.valvozo_dialog_download_code_list, initializer)
        }
    }

    internal fun showSingleCodeDownloadDialog(
        holder: Dialog.DefaultStyleDialogHolder,
        index: Int,
        parentView: PromoteMaterialActionView
    ): Boolean {
        // A null `info`, a null code list or a null entry returns true without touching the
        // dialog.
        val item = info?.promoCodes?.get(index) ?: return true

        val url = item.url ?: return true
        val logo = item.logo

        // The list dialog is dismissed first, and the nested dialog then shows just the chosen
        // code.
        holder.dismiss()
        holder.showNestedDialog(R.layout.valvozo_dialog_download_promote_material_code) {
            // Same three-way choice as the save-all path, but the bitmap is built as soon as the
            // nested dialog opens so it can be previewed.
            val bitmap: Bitmap = if (item.isImage) {
                suspendOnBackground {
                    Glide.with(parentView)
                        .asBitmap()
                        .load(url)
                        .submit()
                        .get()
                }
            } else {
                when {
                    logo == null -> createQrCodeBitmap(url, 300)
                    else -> {
                        val logoDrawable = suspendOnBackground {
                            Glide.with(parentView)
                                .load(logo)
                                .submit()
                                .get()
                        }
                        createQrCodeBitmap(url, 300, logoDrawable)
                    }
                } ?: run {
                    ToastUtil.showToast("生成二维码失败")
                    return@showNestedDialog
                }
            }

            val btn = findView<TextView>(R.id.button)!!
            findView<ImageView>(R.id.image)!!.apply {
                setImageBitmap(bitmap)
            }
            // The preview bitmap is saved only when the button is pressed. `isUsableImage` decides
            // between the failure toast and a long toast with the file's absolute path. The dialog
            // closes in both cases.
            btn.setSuspendClickListener {
                val imageFileWrapper = bitmap.saveBitmapToFile(true, name = { MD5Utils.encode(url) })
                if (!isUsableImage(imageFileWrapper)) {
                    ToastUtil.showToast("二维码下载失败")
                } else {
                    val f = imageFileWrapper?.file
                    ToastUtil.showToast("二维码已经下载到${f?.absolutePath}", Toast.LENGTH_LONG)
                }
                this@showNestedDialog.dismiss()
            }
        }
        // Returns false once the nested dialog has been requested; the true returns above mean
        // nothing was shown.
        return false
    }
}
