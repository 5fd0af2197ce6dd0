/*
 * Shows an article card (image, title, description, time, read count) from an inflated layout and
 * opens the article page when tapped. The setters fill the views and also store the strings that
 * the click handler sends as route arguments. Those arguments reflect whatever the setters last
 * stored when the tap happens.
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
import com.zx.common.utils.findViewLazy

class OperationArticleItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val imageView:ShapeableImageView by findViewLazy(R.id.image)
    private val titleView:TextView by findViewLazy(R.id.tvTitle)
    private val descView:TextView by findViewLazy(R.id.tvDesc)
    private val timeView:TextView by findViewLazy(R.id.tvTime)
    private val readNumView:TextView by findViewLazy(R.id.tvReadNum)
    /**
     * Read only by the click handler; stays empty until the matching setter runs.
     */
    private var url = ""
    private var title = ""
    private var imageUrl = ""
    private var desc = ""
    init {
        View.inflate(context, R.layout.valvozo_layout_epoxy_operation_article,this)
        // Rounds every corner of the image by 5 pixels.
        imageView.shapeAppearanceModel = ShapeAppearanceModel.builder().setAllCornerSizes(5.0f).build()
        installClickListener()
    }

    /**
     * Puts the article click handler back, replacing any listener set on this view in the
     * meantime.
     */
    fun bindClick() {
        installClickListener()
    }

    fun clearImage() {
        // Any exception from Glide here is swallowed, so clearing never throws.
        runCatching {
            Glide.with(this).clear(imageView)
        }
    }

    // Opens the article page, passing the stored article data as route arguments
    private fun installClickListener() {
        setOnClickListener {
            Business.go(it, "/operation/article") {
                it.putArg("url", url)
                it.putArg("title", title)
                it.putArg("imageUrl", imageUrl)
                it.putArg("desc", desc)
            }
        }
    }

    fun setDesc(desc: CharSequence?) {
        // A null description clears the text, but the earlier route value is kept.
        desc?.toString()?.let { this.desc = it }
        descView.text = desc
    }

    fun setImage(url: String?) {
        // A null URL keeps the earlier route value.
        url?.let { this.imageUrl = it }
        Glide.with(this).load(url).into(imageView)
    }

    fun setReadNum(readNum: CharSequence?) {
        readNumView.text = readNum
    }

    fun setTime(time: CharSequence?) {
        timeView.text = time
    }

    fun setTitle(title: CharSequence?) {
        titleView.text = title
        // Unlike the other setters, null resets the route title to an empty string.
        this.title = title?.toString() ?: ""
    }

    fun setUrl(url: String?) {
        // A null URL leaves the earlier route URL in place.
        url?.let { this.url = it}
    }
}
