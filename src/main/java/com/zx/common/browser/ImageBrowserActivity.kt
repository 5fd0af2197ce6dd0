/*
 * Full-screen pager of images whose configuration is stored statically through setConfig before
 * the activity starts. onCreate reads it and finishes at once when none is set. Each page is a
 * full-screen ImageView filled by the config's image engine. Each selected page updates the text
 * indicator at the bottom.
 */
package com.zx.common.browser

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.zx.common.browser.model.ImageBrowserConfig

/**
 * Shows the configured images in a pager, each loaded through the config's image engine, with a page
 * indicator; a tap on an image closes it.
 */
class ImageBrowserActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // No config means nothing to show, so the activity finishes without setting a content
        // view.
        val config = config ?: return finish()
        val images = config.imageList
        val indicator = TextView(this).apply { setTextColor(Color.WHITE) }
        val pager = ViewPager2(this)
        pager.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(ImageView(parent.context).apply {
                    layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                    // A tap on any page closes the whole browser.
                    setOnClickListener { finish() }
                }) {}

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                // With no image engine set, the pages stay blank.
                config.imageEngine?.invoke(this@ImageBrowserActivity, images[position], holder.itemView as ImageView)
            }

            override fun getItemCount() = images.size
        }
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // The number style shows a 1-based count, e.g. the third of 8 images reads "3/8";
                // otherwise one mark per image, e.g. 4 images on the second reads "○ ● ○ ○".
                indicator.text = if (config.indicatorType == ImageBrowserConfig.IndicatorType.INDICATOR_NUMBER) {
                    "${position + 1}/${images.size}"
                } else {
                    images.indices.joinToString(" ") { if (it == position) "●" else "○" }
                }
            }
        })
        // Jumps straight to the configured start page without a scroll animation.
        pager.setCurrentItem(config.position, false)
        setContentView(FrameLayout(this).apply {
            setBackgroundColor(Color.BLACK)
            addView(pager, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
            addView(indicator, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL))
        })
    }

    companion object {
        /**
         * Held in the companion, so it is shared by every instance, is replaced by each setConfig
         * call, and stays referenced after the activity closes.
         */
        private var config: ImageBrowserConfig? = null

        @JvmStatic
        fun setConfig(config: ImageBrowserConfig) {
            this.config = config
        }
    }
}
