/*
 * Shows one video entry (a rounded image, title, time and read count) and keeps the title, video
 * URL, cover and image URL in fields for its click handlers. A tap on the item opens the
 * single-video route with the title, URL and cover as arguments. The share button opens a bottom
 * dialog whose left and center actions build a Share.Video from the same fields and pass it to the
 * friend or moment provider. The values are read at click time, so the setters must run before a
 * tap for the opened or shared data to match what is shown.
 */
package com.valvozo.epoxy.view.operation

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.ShapeAppearanceModel
import com.valvozo.R
import com.valvozo.business.Business
import com.valvozo.business.provider.Share
import com.valvozo.util.ShareBottomDialogInitializer
import com.valvozo.util.createShareDialogFromFragment
import com.valvozo.util.showShareDialogFromActivity
import com.valvozo.util.startFragment
import com.zx.common.base.BaseFragment
import com.zx.common.utils.findViewLazy
import com.zx.common.utils.finder.ActivityFinder
import com.zx.common.utils.finder.FragmentFinder
import com.zx.common.utils.getString
import com.zx.common.utils.toLog

class OperationVideoItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val image: ShapeableImageView by findViewLazy<ShapeableImageView>(R.id.image)

    private val tvTitle: TextView by findViewLazy<TextView>(R.id.tvTitle)

    private val tvTime: TextView by findViewLazy<TextView>(R.id.tvTime)

    private val tvReadNum: TextView by findViewLazy<TextView>(R.id.tvReadNum)

    private val btnShare: View by findViewLazy<View>(R.id.btnShare)

    /**
     * These four fields start as empty strings and become null only when their setter receives
     * null.
     */
    private var videoUrl: String? = ""

    private var title: String? = ""

    private var cover: String? = ""

    private var imageUrl: String? = ""

    init {
        View.inflate(context, R.layout.valvozo_layout_epoxy_operation_video, this)
        // Rounds every corner of the image by 5 pixels, so loaded pictures are clipped to that
        // shape.
        image.shapeAppearanceModel = ShapeAppearanceModel.builder()
            .setAllCornerSizes(5f)
            .build()
        // Each view holds one click listener, so a later setupListeners call replaces these with
        // equivalent ones rather than stacking them.
        bindClickListeners()
    }

    fun setupListeners() {
        bindClickListeners()
    }

    /**
     * Cancels any Glide request into the image, and any Throwable is swallowed so clearing never
     * throws to the caller.
     */
    fun clearImage() {
        try {
            Glide.with(this).clear(image)
        } catch (e: Throwable) {
            // errors while clearing are ignored
        }
    }

    /**
     * The share uses the stored title with an empty second text and takes imageUrl, not cover, as
     * its picture, with both middle slots null.
     */
    private fun buildShareVideo(): Share.Video {
        val share = Share.Video(
            Share.Image(
                Share.Text(title, ""),
                null,
                null,
                imageUrl,
            ),
            videoUrl,
        )
        share.toLog()
        return share
    }

    private fun bindClickListeners() {
        setOnClickListener {
            startFragment("/valvozo/module/main/video/single") {
                putArg("title", title)
                putArg("url", videoUrl)
                putArg("thumbUrl", cover)
            }
        }
        btnShare.setOnClickListener {
            showShareDialog()
        }
    }

    /**
     * Stored only for the route's thumbUrl argument and never loaded into the image.
     */
    fun setCover(url: String?) {
        cover = url
    }

    /**
     * Stored for sharing and also loaded into the image at once.
     */
    fun setImage(url: String?) {
        imageUrl = url
        Glide.with(this)
            .load(url)
            .into(image)
    }

    fun setReadNum(readNum: CharSequence?) {
        tvReadNum.text = readNum
    }

    fun setTime(time: CharSequence?) {
        tvTime.text = time
    }

    fun setTitle(title: CharSequence?) {
        // Keeps a plain-string copy, so any spans in the title reach the route and the share as
        // plain text.
        this.title = title?.toString()
        tvTitle.text = title
    }

    fun setVideoUrl(videoUrl: String?) {
        this.videoUrl = videoUrl
    }

    private fun showShareDialog() {
        // Hides the right button and sets the title to the shareTo string. Left shares to a friend
        // and center to moments, each then dismissing, while bottom only dismisses.
        val initializer: suspend ShareBottomDialogInitializer<Unit>.() -> Unit = {
            dispatchRightClick { _, view ->
                view.visibility = View.GONE
            }
            onLeftClick { dialog, _ ->
                Business.wxFriendShareProvider(Share.Type.WxFriend)
                    .shareVideo(buildShareVideo())
                dialog.dismiss()
            }
            dispatchTitleClick { _, view ->
                view.text = getString(R.string.shareTo)
            }
            onCenterClick { dialog, _ ->
                Business.wxMomentProvider(Share.Type.WxMoment)
                    .shareVideo(buildShareVideo())
                dialog.dismiss()
            }
            onBottomClick { dialog, _ ->
                dialog.dismiss()
            }
        }
        // Looks for an enclosing BaseFragment first and falls back to the view's
        // AppCompatActivity, and if neither is found no dialog is shown.
        val fragment = FragmentFinder.findFragmentByView(this, BaseFragment::class.java, AnyFragmentPredicate) as? BaseFragment
        if (fragment != null) {
            fragment.createShareDialogFromFragment(initializer)
        } else {
            val activity = ActivityFinder.findAppCompatActivityOfView(this) ?: return
            activity.showShareDialogFromActivity(initializer)
        }
    }
}
