/*
 * Shows a title, a subtitle and three circular images that slide together in an endless loop.
 * setImages stores the URL list, and refreshAnimation starts the loop only when the view is
 * attached and holds at least three URLs; it runs on attach and from resetState. Each six-second
 * cycle moves all three images from an offset equal to their combined outer width back to zero. At
 * the start of a cycle and on each repeat, the next three URLs are loaded, wrapping through the
 * list. Detaching cancels the loop and leaves the images pushed out by that offset.
 */
package com.valvozo.shopping.epoxy

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isInvisible
import androidx.core.view.marginEnd
import androidx.core.view.marginStart
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.valvozo.shopping.R
import com.zx.common.utils.findViewLazy

class HighCommissionHeaderView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val image1 by findViewLazy<ImageView>(R.id.image1)
    private val image2 by findViewLazy<ImageView>(R.id.image2)
    private val image3 by findViewLazy<ImageView>(R.id.image3)

    private val images = ArrayList<String?>()
    private var imageIndex = 0
    private val tvTitle by findViewLazy<TextView>(R.id.tvTitle)
    private val tvDesc by findViewLazy<TextView>(R.id.tvDesc)

    private var animator:ValueAnimator? =null

    /**
     * Returns the stored index, or 0 once it has run past the list end, and stores that plus one.
     * With four URLs, three calls per cycle give 0,1,2 then 3,0,1 then 2,3,0.
     */
    private fun getNextImageIndex():Int{
        val index = imageIndex
        val next = if(index >= images.size){
            0
        }else{
            index
        }
        imageIndex = next + 1
        return next
    }

    init {
        inflate(context, R.layout.shopping_epoxy_high_commission_header, this)
    }

    private fun setVisible(visible: Boolean) {
        image1.isInvisible = !visible
        image2.isInvisible = !visible
        image3.isInvisible = !visible
    }

    fun resetView(){
        resetState()
    }

    /**
     * Counts the view's width plus its start and end margins, so the slide distance covers the
     * gaps between images.
     */
    fun getOuterWidth(view: ImageView):Int{
        val width = view.width
        val startMargin = view.marginStart
        val endMargin = view.marginEnd
        return width+startMargin+endMargin
    }

    fun getTotalWidth():Int{
        return getOuterWidth(image1) + getOuterWidth(image2) + getOuterWidth(image3)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        refreshAnimation()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopAnimation()
    }

    /**
     * Only builds and stores the animator; it does not start it. Cancelling the old one first
     * triggers its cancel listener, which resets the translation.
     */
    fun createAnimator() {
        animator?.cancel()
        // The value falls from 1 to 0, so the offset shrinks from the full total width to 0 and
        // the images slide into place.
        val animator = ValueAnimator.ofFloat(1.0f,0.0f)
        animator.duration = 6000L
        animator.repeatMode = ValueAnimator.RESTART
        animator.repeatCount = ValueAnimator.INFINITE
        animator.addListener(object :AnimatorListenerAdapter(){
            override fun onAnimationCancel(animation: Animator?) {
                super.onAnimationCancel(animation)
                resetTranslation()
            }

            override fun onAnimationRepeat(animation: Animator?) {
                super.onAnimationRepeat(animation)
                reloadImages()
            }

            // Makes the images visible only once running, since resetState hides them.
            override fun onAnimationStart(animation: Animator?) {
                setVisible(true)
                reloadImages()
            }
        })

        animator.addUpdateListener {
            // Width is re-read on every frame, so layout changes during the loop are picked up.
            val totalWidth = getTotalWidth().toFloat()
            val value = it.animatedValue as Float
            translateImages(totalWidth * value)
        }
        this.animator = animator
    }

    fun resetState(){
        resetTranslation()
        setVisible(false)
        // Rebuilds the animator; the images stay hidden unless refreshAnimation can start it.
        refreshAnimation()
    }

    fun reloadImages() {
        // Fewer than three URLs loads nothing and leaves the images showing what they had.
        if(images.size < 3){
            return
        }
        Glide.with(this).load(
            images[getNextImageIndex()]).apply(RequestOptions.circleCropTransform()
        ).into(image1)
        Glide.with(this).load(
            images[getNextImageIndex()]).apply(RequestOptions.circleCropTransform()
        ).into(image2)
        Glide.with(this).load(
            images[getNextImageIndex()]).apply(RequestOptions.circleCropTransform()
        ).into(image3)
    }

    fun setImages(images:List<String?>?){
        this.images.clear()
        if(images != null){
            this.images.addAll(images)
        }
    }

    fun setSubtitle(subtitle:CharSequence?){
        tvDesc.text = subtitle
    }

    fun setTitle(title:CharSequence?){
        tvTitle.text = title
    }

    fun refreshAnimation(){
        // When not attached nothing is built; onAttachedToWindow calls this again.
        if(isAttachedToWindow) {
            createAnimator()
            if (images.size >= 3){
                startAnimator()
            }
        }
    }

    fun startAnimator() {
        animator?.start()
    }

    fun stopAnimation(){
        animator?.cancel()
        resetTranslation()
    }

    fun translateImages(translateX:Float){
        image1.translationX = translateX
        image2.translationX = translateX
        image3.translationX = translateX

    }

    fun resetTranslation(){
        translateImages(getTotalWidth().toFloat())
    }
}
