package com.valvozo.module.main.video

import android.content.Context
import android.content.pm.ActivityInfo
import android.util.AttributeSet
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.valvozo.R
import com.valvozo.util.startFragment
import com.zx.common.utils.findViewLazy

/**
 * The type Video item view.
 */
class VideoItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val imageThumbLazy = findViewLazy<ImageView>(R.id.imageThumb)
    val imageThumb: ImageView get() = imageThumbLazy.value

    /**
     * Video url.
     */
    private var videoUrl: String? = null

    private var videoTitle: String? = null

    /**
     * Video play is landscape.
     */
    private var videoPlayIsLandscape: Boolean = false

    init {
        // This must run before imageThumb is touched, because the lazy lookup can only find the
        // view once the layout is inflated into this view.
        inflate(context, R.layout.valvozo_epoxy_video_item, this)
        // Fields are read at click time, so setters called after construction still apply.
        imageThumb.setOnClickListener {
            startFragment("/valvozo/module/main/video/single") {
                putArg("title", videoTitle)
                putArg("url", videoUrl)
                putArg("autoPlay", false)
                // Portrait unless setVideoPlayIsLandscape(true) was called, since the flag starts
                // false.
                putArg("screenOrientation", if (!videoPlayIsLandscape) {
                    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                } else {
                    ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                })
            }
        }
    }

    /**
     * Set video url.
     *
     * @param url video url
     */
    fun setVideoUrl(url: String?) {
        videoUrl = url
    }

    /**
     * Set video title.
     *
     * @param title video title
     */
    fun setVideoTitle(title: CharSequence?) {
        // Converted to a String because the click bundle stores the title with putString; null
        // stays null.
        videoTitle = title?.toString()
    }

    /**
     * Set whether the video plays in landscape.
     *
     * @param isLandscape true to play in landscape
     */
    fun setVideoPlayIsLandscape(isLandscape: Boolean) {
        videoPlayIsLandscape = isLandscape
    }

    fun reset() {
    }

}
