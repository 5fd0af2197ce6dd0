/*
 * Draws a panel with three value-and-caption pairs, an optional title image, a help hint and a
 * nested scrolling list, all set through Epoxy model props. The constructor inflates the layout
 * into this view and connects the inner RecyclerView to its own SimpleEpoxyController. The list
 * content arrives later as a ready-made model list through setEpoxyModels. Each default argument
 * is the value used when a model leaves that prop unset.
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
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.airbnb.epoxy.SimpleEpoxyController
import com.bumptech.glide.Glide
import com.valvozo.shopping.R
import com.zx.common.utils.findViewLazy
import com.zx.common.utils.dpValueToPx

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class IncentiveActivityRankingThreeItemParentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val recycler by findViewLazy<RecyclerView>(R.id.recycler)
    private val recyclerParent by findViewLazy<View>(R.id.recyclerParent)
    private val firstDesc by findViewLazy<TextView>(R.id.tvFirstDesc)
    private val firstTips by findViewLazy<TextView>(R.id.tvFirstTips)
    private val secondDesc by findViewLazy<TextView>(R.id.tvSecondDesc)
    private val secondTips by findViewLazy<TextView>(R.id.tvSecondTips)
    private val thirdDesc by findViewLazy<TextView>(R.id.tvThirdDesc)
    private val thirdTips by findViewLazy<TextView>(R.id.tvThirdTips)
    private val helpTips by findViewLazy<TextView>(R.id.tvHelpTips)
    private val imageTitle by findViewLazy<ImageView>(R.id.imageTitle)

    /**
     * Owns the nested list's models and is created with the view, so each instance keeps its own
     * inner list across rebinds.
     */
    val controller = SimpleEpoxyController()

    init {
        // Inflation comes first so that the child views resolved by the lazy fields above are
        // attached before the recycler is read.
        inflate(context, R.layout.layout_epoxy_item_incentive_activity_ranking_three_item, this)
        recycler.layoutManager = LinearLayoutManager(context)
        recycler.adapter = controller.adapter
    }

    @JvmOverloads
    @ModelProp
    fun setPanelColor(@ColorInt color: Int = Color.TRANSPARENT) {
        setBackgroundColor(color)
    }

    @JvmOverloads
    @ModelProp
    fun setEpoxyModels(models: List<EpoxyModel<*>> = listOf()) {
        // The controller diffs this list against the one set before, so a rebind updates the inner
        // list rather than rebuilding it from scratch.
        controller.setModels(models)
    }

    @JvmOverloads
    @ModelProp
    fun setFirst(contentPair: ContentPair = ContentPair()) {
        // The pair's value fills the Desc view and its desc fills the Tips view; setSecond and
        // setThird map their pairs the same way.
        firstDesc.text = contentPair.value
        firstTips.text = contentPair.desc
    }

    @JvmOverloads
    @ModelProp
    fun setRecyclerHeight(height: Int = dpValueToPx(270)) {
        // The height is set on the recycler's parent, in pixels, and the default is 270 dp
        // converted to pixels. Reassigning the params makes the parent lay out again.
        val lp = recyclerParent.layoutParams
        lp.height = height
        recyclerParent.layoutParams = lp
    }

    @JvmOverloads
    @ModelProp
    fun setSecond(contentPair: ContentPair = ContentPair()) {
        secondDesc.text = contentPair.value
        secondTips.text = contentPair.desc
    }

    @JvmOverloads
    @ModelProp
    fun setThird(contentPair: ContentPair = ContentPair()) {
        thirdDesc.text = contentPair.value
        thirdTips.text = contentPair.desc
    }

    @JvmOverloads
    @ModelProp
    fun setTitleImage(image: String? = null) {
        // The image is hidden for null or empty, but load still runs on every call, so the view
        // always reflects the latest value.
        imageTitle.isVisible = image.isNullOrEmpty().not()
        Glide.with(this).load(image).into(imageTitle)
    }

    @JvmOverloads
    @ModelProp
    fun setHelpTipsVisible(visible: Boolean = true) {
        helpTips.isVisible = visible
    }

}
