/*
 * Builds share posters for a web page and shows share dialogs for them, keeping the fragment only
 * through a weak reference. sharePosterInner throttles taps, rebuilds the cached QR bitmap when
 * its inputs change, and reuses the cached poster when every input matches. Otherwise it picks a
 * layout by share type and renders through genPoster, or through genPowerPoster after a Glide
 * preload of the background. Both renderers end in showSharePosterDialog, which posts the poster
 * on event-bus keys or saves it to a file. sharedAllRoundInner separately offers a web-page share
 * to friend or moment providers.
 */
package com.valvozo.module.common.web

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.jeremyliao.liveeventbus.LiveEventBus
import com.valvozo.R
import com.valvozo.business.Business
import com.valvozo.business.provider.Share
import com.valvozo.business.util.ImageKt.isUsableImage
import com.valvozo.business.util.saveBitmapToFile
import com.valvozo.common.ApiInterface
import com.valvozo.databinding.ValvozoDialogShareBinding
import com.valvozo.module.common.CommonDialog
import com.valvozo.util.syncImageWithTimeout
import com.valvozo.util.bindBusinessToFragment
import com.valvozo.util.showShareDialogFromFragment
import com.valvozo.util.genDRCodeImg
import com.valvozo.util.showBusinessDialog
import com.zx.common.base.BaseFragment
import com.zx.common.utils.launchMain
import com.zx.common.utils.ToastUtil
import com.zx.common.utils.ViewToBitmap
import com.zx.common.utils.WeakReferenceKt.createWeakReference
import com.zx.common.utils.dpValueToPx
import com.zx.common.utils.ExtensionsUtils
import com.zx.common.utils.layoutToBitmap
import com.zx.common.utils.getString
import java.lang.ref.WeakReference

class WebJSInterfaceShare(fragment: BaseFragment) {
    /**
     * Every public entry point and the dialog builder read this and return or do nothing once the
     * fragment has been collected.
     */
    private val fragmentRef: WeakReference<BaseFragment> = createWeakReference(fragment)
    /**
     * Time in milliseconds of the last accepted poster share; sharePosterInner refuses calls
     * within 3000 ms of it, and the dialog's share buttons push it 4000 ms forward.
     */
    private var lastShareTime: Long = 0L
    /**
     * Cached QR image, reused while lastQrContent and lastShareType still match the request.
     */
    private var qrBitmap: Bitmap? = null
    private var lastQrContent: String? = null
    /**
     * Last rendered poster; the share dialog shows it, posts it and saves it.
     */
    private var posterBitmap: Bitmap? = null
    /**
     * Inputs of the cached poster, compared field by field in sharePosterInner to decide whether
     * the poster can be reused.
     */
    private var lastBgUrl: String? = null
    private var lastShareType: String? = null
    private var lastInviteCode: String? = null
    private var lastDesc: String? = null

    /**
     * Clearing both bitmaps makes the next sharePosterInner rebuild the QR code, which sets
     * qrChanged and so also forces a new poster.
     */
    internal fun recycle() {
        qrBitmap?.recycle()
        posterBitmap?.recycle()
        posterBitmap = null
        qrBitmap = null
        lastBgUrl = null
        lastShareType = null
    }

    /**
     * Requires d.layout to have been set by sharePosterInner. The layout is rendered off-screen
     * into an RGB_565 bitmap with a 5000 ms limit. The cache keys are recorded inside the bind
     * lambda, so they describe what was actually drawn into the view.
     */
    private suspend fun genPoster(d: PosterParams) {
        posterBitmap = ViewToBitmap.inflateToBitmap(
            d.layout!!, 5000L, Bitmap.Config.RGB_565,
        ) { vi ->
            vi.findViewById<TextView>(R.id.valvozo_js_share_invite_code)?.apply {
                text = ApiInterface.userDetailInfo?.inviteCode
            }
            val v = vi.findViewById<ImageView>(R.id.valvozo_js_share_bg)
            val b = RequestOptions.bitmapTransform(RoundedCorners(dpValueToPx(5f)))
            // Loads the background with 5 dp rounded corners into the view through
            // syncImageWithTimeout before the poster is captured.
            Glide.with(v.context).load(d.bgUrl).apply(b).syncImageWithTimeout(v)
            bindPosterViews(vi, d.inviteCode, d.desc)
            lastBgUrl = d.bgUrl
            lastShareType = d.type
            lastInviteCode = d.inviteCode
            lastDesc = d.desc
            true
        }
        showSharePosterDialog(d.type, d.dialogTitle)
    }

    private suspend fun genPowerPoster(d: PosterParams) {
        // Requires qrPos and all three of its ratios to be non-null. The QR view's width is set as
        // a fraction of its parent, and its position comes from constraint biases. For example,
        // xRatio 0.5 and yRatio 1.0 put the code centred along the bottom edge.
        posterBitmap = layoutToBitmap(d.layout!!) {
            getView().findViewById<ImageView>(R.id.valvozo_js_share_qr).apply {
                val p = d.qrPos!!
                setSampleSize(p.gravity)
                setQuality(p.margin)
                (layoutParams as ConstraintLayout.LayoutParams).apply {
                    matchConstraintPercentWidth = p.sizeRatio!!
                    verticalBias = p.yRatio!!
                    horizontalBias = p.xRatio!!
                }.let { layoutParams = it }
            }
            val v = getView().findViewById<TextView>(R.id.valvozo_js_share_invite_code)
            v?.apply { text = ApiInterface.userDetailInfo?.inviteCode }
            val iv = getView().findViewById<ImageView>(R.id.valvozo_js_share_bg)
            val b = RequestOptions.bitmapTransform(RoundedCorners(dpValueToPx(5f)))
            // The background load is deferred to the attach action instead of running during
            // binding.
            setAttachAction {
                Glide.with(iv.context).load(d.bgUrl).apply(b).syncImageWithTimeout(iv)
            }
            bindPosterViews(getView(), d.inviteCode, d.desc)
        }
        showSharePosterDialog(d.type, d.dialogTitle)
    }

    @SuppressLint("SetTextI18n")
    private fun bindPosterViews(vi: View, inviteCode: String?, desc: String?) {
        // The QR view is shown only when a live cached bitmap exists. For example, an empty
        // qrContent leaves it hidden.
        val qr = vi.findViewById<ImageView>(R.id.valvozo_js_share_qr)
        if (ExtensionsUtils.isNotNull(qrBitmap) && !qrBitmap!!.isRecycled) {
            runCatching { qr.setImageBitmap(qrBitmap) }
            qr.isVisible = true
        } else {
            qr.isVisible = false
        }
        vi.findViewById<TextView>(R.id.valvozo_js_share_invite)?.apply {
            // Paints the label's background drawable white.
            ExtensionsUtils.setDrawableBg(background, Color.parseColor("#FFFFFFFF"))
            // A null or empty code hides the invite label; otherwise the code is shown after a
            // fixed prefix.
            if (inviteCode.isNullOrEmpty()) {
                isVisible = false
            } else {
                isVisible = true
                text = "邀请码：$inviteCode"
            }
        }
        vi.findViewById<TextView>(R.id.valvozo_js_share_desc)?.apply {
            if (desc.isNullOrEmpty()) {
                isVisible = false
            } else {
                isVisible = true
                text = desc
            }
        }
    }

    /**
     * Poster-share entry point. Flow: throttle check, QR cache check, poster cache check, layout
     * choice, then render and dialog.
     */
    fun sharePosterInner(
        qrContent: String?, bgUrl: String, inviteCode: String?, desc: String?,
        type: String?, dialogTitle: String? = null, qrPos: QrPosition? = null
    ) {
        val fm = fragmentRef.get() ?: return
        val params = PosterParams(null, qrContent, bgUrl, inviteCode, desc, type, dialogTitle, qrPos)

        // Ignore clicks within 3 seconds of the previous share
        if (System.currentTimeMillis() < lastShareTime + 3000L) {
            ToastUtil.showToast("点击过于频繁，请稍候点击")
            return
        }
        // Stamped before the launched work starts, so taps made while a poster is still being
        // built are also refused.
        lastShareTime = System.currentTimeMillis()
        fm.launchMain {
            // Set when the QR code is rebuilt, so the poster is redrawn even if every other input
            // matches.
            var qrChanged = false
            // Rebuild the QR code unless the cached one still matches content and share type
            if (qrBitmap == null
                || qrBitmap?.isRecycled == true
                || lastQrContent != qrContent
                || lastShareType != type
            ) {
                qrBitmap?.recycle()
                qrBitmap = null
                qrChanged = true
                // With empty content the QR bitmap stays null, and the poster is drawn without a
                // code.
                if (!qrContent.isNullOrEmpty()) {
                    qrBitmap = genDRCodeImg(qrContent, 140f, 140f, 0)
                    lastQrContent = qrContent
                }
            }
            // Reuse the cached poster when it was built from the same background and content
            if (posterBitmap != null && posterBitmap?.isRecycled != true && lastBgUrl == bgUrl
                && lastShareType == type && lastInviteCode == inviteCode && lastDesc == desc
                && !qrChanged
            ) {
                showSharePosterDialog(type, dialogTitle)
                return@launchMain
            }
            // Shows the busy indicator. It is cleared by bindBusinessToFragment in
            // showSharePosterDialog, or in onLoadFailed.
            fm.showBusinessDialog()
            posterBitmap?.recycle()
            // Clearing these keys means the cache cannot match again until a new render records
            // fresh ones.
            lastBgUrl = null
            lastShareType = null
            // Unknown or null types use the common poster layout.
            params.layout = when (type) {
                WebJsShareType.GOODS.key ->
                    R.layout.valvozo_layout_item_js_share_goods_poster

                WebJsShareType.INVITE.key ->
                    R.layout.valvozo_layout_item_js_share_invite_poster

                WebJsShareType.POWER.key ->
                    R.layout.valvozo_layout_item_js_share_power_poster

                WebJsShareType.COMMON.key ->
                    R.layout.valvozo_layout_item_js_share_common_poster

                else ->
                    R.layout.valvozo_layout_item_js_share_common_poster
            }
            // For the POWER type the background is fetched first as a bitmap to learn its pixel
            // size. For example, a 1080×1920 image stores 1080 in qrPos.gravity and 1920 in
            // qrPos.margin, and genPowerPoster then reads both back.
            if (type == WebJsShareType.POWER.key) {
                Glide.with(fm.requireView()).asBitmap().load(bgUrl).listener(object : RequestListener<Bitmap> {
                    override fun onResourceReady(
                        resource: Bitmap?, model: Any?, target: Target<Bitmap>?,
                        dataSource: DataSource?, isFirstResource: Boolean
                    ): Boolean {
                        if (qrContent != null && resource != null) {
                            qrPos?.gravity = resource.width
                            qrPos?.margin = resource.height
                        }
                        // The Glide callback is not a coroutine, so rendering is launched on the
                        // main dispatcher again.
                        fm.launchMain { genPowerPoster(params) }
                        // Returning false lets Glide carry on with its normal handling of the
                        // result.
                        return false
                    }

                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?, target: Target<Bitmap>?, isFirstResource: Boolean,
                    ): Boolean {
                        // A failed load drops the busy indicator and shows a retry toast; no
                        // poster or dialog follows.
                        fm.bindBusinessToFragment()
                        ToastUtil.showToast("海报背景加载失败，请重试！")
                        return false
                    }
                }).preload()
            } else {
                genPoster(params)
            }
        }
    }

    /**
     * Shows the generic share sheet for a web page. Left shares to a friend, center shares to
     * moments, bottom only dismisses, and the right action is hidden. The title falls back to the
     * shareTo string.
     */
    fun sharedAllRoundInner(
        url: String?, imgUrl: String?, title: String?, desc: String?, dialogTitle: String? = null
    ) {
        fragmentRef.get()?.apply {
            launchMain {
                showShareDialogFromFragment {
                    if (dialogTitle != null) {
                        dispatchTitleClick { _, v -> v.text = dialogTitle }
                    }
                    dispatchRightClick { _, v -> v.isVisible = false }
                    onLeftClick { dialog, _ ->
                        Business.wxFriendShareProvider(Share.Type.WxFriend).shareWebPage(
                            Share.WebPage(Share.Text(title, desc), url, imgUrl)
                        )
                        dialog.dismiss()
                    }
                    dispatchTitleClick { _, v -> v.text = dialogTitle ?: getString(R.string.shareTo) }
                    onCenterClick { dialog, _ ->
                        Business.wxMomentProvider(Share.Type.WxMoment).shareWebPage(
                            Share.WebPage(Share.Text(title, desc), url, imgUrl)
                        )
                        dialog.dismiss()
                    }
                    onBottomClick { dialog, _ -> dialog.dismiss() }
                }
            }
        }
    }

    private fun showSharePosterDialog(type: String?, dialogTitle: String?) {
        val fm = fragmentRef.get() ?: return
        val ctx = fm.requireContext()
        // The busy indicator is dropped before the bitmap check, so it is cleared even when no
        // poster can be shown.
        fm.bindBusinessToFragment()
        val p = posterBitmap
        // A missing or recycled poster ends here with a toast; no dialog is created.
        if (p == null || p.isRecycled) {
            ToastUtil.showToast("内存暂时不足，无法生成邀请海报, 请重试！")
            return
        }
        val vi = LayoutInflater.from(ctx)
            .inflate(R.layout.valvozo_dialog_share, null)
        val binding = ValvozoDialogShareBinding.bind(vi)
        // A null dialogTitle falls back to a fixed default title.
        binding.valvozoDialogShareTitle.text = dialogTitle ?: "分享图片"
        CommonDialog.createDialog(ctx, vi, CommonDialog.commonBottomDialogStyle)
            .setViewClickListener(binding.valvozoDialogShareWx) {
                fm.showBusinessDialog()
                // Adding 4000 ms stretches the throttle. For example, a share started at time t is
                // refused until t+7000 once this button is tapped.
                lastShareTime += 4000L
                posterBitmap?.let { p ->
                    LiveEventBus.get("valvozo_share_poster_img_to_wx", Bitmap::class.java)
                        .post(p)
                }
            }
            .setViewClickListener(binding.valvozoDialogSharePyq) {
                fm.showBusinessDialog()
                lastShareTime += 4000L
                posterBitmap?.let { p ->
                    LiveEventBus.get("valvozo_share_poster_img_to_pyq", Bitmap::class.java)
                        .post(p)
                }
            }
            .setViewClickListener(binding.valvozoDialogShareSave) {
                // Saves the poster with quality 100 under a name prefix derived from the share
                // type. The success toast appears only when isUsableImage accepts the result.
                fragmentRef.get()?.let {
                    launchMain {
                        it.showBusinessDialog()
                        val fileWrapper = posterBitmap?.saveBitmapToFile(true, 100) {
                            "y_js_$type"
                        }
                        it.bindBusinessToFragment()
                        if (isUsableImage(fileWrapper)) {
                            ToastUtil.showToast("图片已下载到图库")
                        }
                    }
                }
            }
            .setViewClickListener(binding.valvozoDialogShareCancel) { }
            .showAutoDismiss(-1L)
    }
}
