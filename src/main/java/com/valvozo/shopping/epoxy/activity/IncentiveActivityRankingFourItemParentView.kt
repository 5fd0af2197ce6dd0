/*
 * Builds a ranking panel from a title image, an optional help tip, four label and value pairs, and
 * a scrolling list whose rows come from a SimpleEpoxyController owned by the view. The layout is
 * inflated into the view in init, and only then are the recycler's layout manager and adapter
 * attached, so the lookups can find their children. After that each setter touches only its own
 * views and can be called in any order. Calling a setter with no argument puts its part back to an
 * empty, hidden or transparent state.
 */
package com.valvozo.shopping.epoxy.activity

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.SimpleEpoxyController
import com.bumptech.glide.Glide
import com.valvozo.shopping.R
import com.zx.common.utils.findViewLazy
import com.zx.common.utils.dpValueToPx

class IncentiveActivityRankingFourItemParentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    private val imageTitle by findViewLazy<ImageView>(R.id.imageTitle)
    private val tvHelpTips by findViewLazy<TextView>(R.id.tvHelpTips)
    private val tvSecondTips by findViewLazy<TextView>(R.id.tvSecondTips)
    private val tvFirstDesc by findViewLazy<TextView>(R.id.tvFirstDesc)
    private val tvSecondDesc by findViewLazy<TextView>(R.id.tvSecondDesc)
    private val tvThirdTips by findViewLazy<TextView>(R.id.tvThirdTips)
    private val tvThirdDesc by findViewLazy<TextView>(R.id.tvThirdDesc)
    private val tvForthTips by findViewLazy<TextView>(R.id.tvForthTips)
    private val tvForthDesc by findViewLazy<TextView>(R.id.tvForthDesc)
    private val tvFirstTips by findViewLazy<TextView>(R.id.tvFirstTips)
    private val recycler by findViewLazy<RecyclerView>(R.id.recycler)
    private val recyclerParent by findViewLazy<View>(R.id.recyclerParent)

    /**
     * Its adapter is attached once in init, and each setEpoxyModels call replaces the whole row
     * list held here.
     */
    private val epoxyController: SimpleEpoxyController  = SimpleEpoxyController()

    init {
        // This must run before the recycler is touched below, because the lazy lookups resolve
        // their ids on first access and the children exist only after inflation.
        inflate(context, R.layout.layout_epoxy_item_incentive_activity_ranking_four_item, this)
        recycler.layoutManager = LinearLayoutManager(context)
        recycler.adapter = epoxyController.adapter
    }

    @JvmOverloads
    fun setTitleImage(image: String? = null) {
        // A null or empty string hides the title image, but the Glide load still runs with that
        // value, so the view never keeps an earlier request's image while hidden.
        imageTitle.isVisible = !image.isNullOrEmpty()
        Glide.with(this).load(image).into(imageTitle)
    }

    @JvmOverloads
    fun setHelpTipsVisible(visible: Boolean = true) {
        tvHelpTips.isVisible = visible
    }

    @JvmOverloads
    fun setFirst(contentPair: ContentPair = ContentPair()) {
        tvFirstDesc.setText(contentPair.value)
        tvFirstTips.setText(contentPair.desc)
    }

    @JvmOverloads
    fun setSecond(contentPair: ContentPair = ContentPair()) {
        tvSecondDesc.setText(contentPair.value)
        tvSecondTips.setText(contentPair.desc)
    }

    @JvmOverloads
    fun setThird(contentPair: ContentPair = ContentPair()) {
        tvThirdDesc.setText(contentPair.value)
        tvThirdTips.setText(contentPair.desc)
    }

    @JvmOverloads
    fun setForth(contentPair: ContentPair = ContentPair()) {
        tvForthDesc.setText(contentPair.value)
        tvForthTips.setText(contentPair.desc)
    }

    @JvmOverloads
    fun setEpoxyModels(models : List<EpoxyModel<*>> = emptyList()) {
        epoxyController.setModels(models)
    }

    @JvmOverloads
    fun setPanelColor(@ColorInt  color: Int = Color.TRANSPARENT) {
        setBackgroundColor(color)
    }

    /**
     * The height is in pixels. The default 270.dpValueToPx() is converted for the current screen density.
     */
    @JvmOverloads
    fun setRecyclerHeight(height: Int = 270.dpValueToPx()) {
        // The height goes on the container around the list, not on the RecyclerView. Assigning the
        // params back to the container makes the new height take effect.
        val layoutParams = recyclerParent.layoutParams
        layoutParams.height = height
        recyclerParent.layoutParams = layoutParams
    }

}
