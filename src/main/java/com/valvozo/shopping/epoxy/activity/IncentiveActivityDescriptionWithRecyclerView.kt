/*
 * Builds a card with optional top and bottom texts, an optional title image and a grid of Epoxy
 * models, each part set up through its own setter. The layout is inflated in init and reached
 * through a binding of this view's own children, and the recycler's adapter is tied once to a
 * SimpleEpoxyController, so setModels only hands models to that controller. setSpanCount builds a
 * GridLayoutManager that uses the controller's span lookup, so each model's span size applies.
 * dividerColor is shared by setDividerColor and setDecorationEnabled, and whichever of the two
 * runs last sets the recycler background.
 */
package com.valvozo.shopping.epoxy.activity

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import coil.load
import com.airbnb.epoxy.EpoxyItemSpacingDecorator
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.SimpleEpoxyController
import com.valvozo.shopping.R
import com.valvozo.shopping.databinding.LayoutEpoxyItemIncentiveActivityDescriptionWithRecyclerBinding
import com.zx.common.utils.LineSpace
import com.zx.common.utils.ViewBindingFactory
import com.zx.common.utils.ViewBindingLifecycle
import com.zx.common.utils.createDelegate
import com.zx.common.utils.dpValueToPx
import com.zx.common.utils.getColor
import com.zx.common.utils.inflateLayout
import com.zx.common.utils.lineSpace

class IncentiveActivityDescriptionWithRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding by createDelegate(
        this,
        LayoutEpoxyItemIncentiveActivityDescriptionWithRecyclerBinding::class.java,
        ViewBindingFactory.createFactory(ViewBindingLifecycle()) { LayoutEpoxyItemIncentiveActivityDescriptionWithRecyclerBinding.bind(this@IncentiveActivityDescriptionWithRecyclerView) }
    )

    private val epoxyController = SimpleEpoxyController()
    /**
     * A single decorator instance, so setDecorationEnabled can remove exactly what it added and
     * never stacks copies.
     */
    private val spacingDecorator = EpoxyItemSpacingDecorator(1.dpValueToPx())
    /**
     * Starts from the splitLinesColor1 resource in init and is kept so that turning decoration
     * back on restores the last colour chosen.
     */
    private var dividerColor: Int

    init {
        // Inflates the children before binding is first used below, because the binding looks its
        // views up inside this view.
        inflateLayout(R.layout.layout_epoxy_item_incentive_activity_description_with_recycler)
        binding.recycler.apply {
            // Keeps the recycler out of nested scrolling, so it does not scroll on its own inside
            // an enclosing scrolling parent.
            isNestedScrollingEnabled = false
            adapter = epoxyController.adapter
        }
        dividerColor = getColor(R.color.splitLinesColor1, context)
    }

    @JvmOverloads
    fun setTopDescription(desc: CharSequence? = null) = with(binding) {
        // Only null hides the text; an empty CharSequence still leaves an empty visible view.
        tvTopDesc.isVisible = desc != null
        tvTopDesc.text = desc
    }

    @JvmOverloads
    fun setBottomDescription(desc: CharSequence? = null) = with(binding) {
        tvBottomDesc.isVisible = desc != null
        tvBottomDesc.text = desc
    }

    @JvmOverloads
    fun setTopLineSpace(lineSpace: LineSpace = binding.tvTopDesc.lineSpace) = with(binding) {
        // A call with no argument does nothing, since the default equals the current value;
        // LineSpace.DEFAULT is never applied here, so this cannot reset spacing to DEFAULT.
        if (tvTopDesc.lineSpace != lineSpace && lineSpace != LineSpace.DEFAULT) {
            lineSpace.applyTo(tvTopDesc)
        }
    }

    @JvmOverloads
    fun setBottomLineSpace(lineSpace: LineSpace = binding.tvBottomDesc.lineSpace) = with(binding) {
        if (tvBottomDesc.lineSpace != lineSpace && lineSpace != LineSpace.DEFAULT) {
            lineSpace.applyTo(tvBottomDesc)
        }
    }

    fun setModels(models: List<EpoxyModel<*>>) = with(binding) {
        // An empty list hides the grid but is still passed on, so the controller drops any models
        // it showed before.
        recycler.isVisible = models.isNotEmpty()
        epoxyController.setModels(models)
    }

    @JvmOverloads
    fun setSpanCount(count: Int = RECYCLER_DEFAULT_SPAN) = with(binding) {
        // Zero or a negative count hides the grid, and coerceAtLeast(1) still gives
        // GridLayoutManager a valid count: setSpanCount(0) hides the grid and builds a layout with
        // 1 span.
        recycler.isVisible = count > 0
        val lm = GridLayoutManager(context, count.coerceAtLeast(1))
        lm.spanSizeLookup = epoxyController.spanSizeLookup
        binding.recycler.layoutManager = lm
    }

    @JvmOverloads
    fun setTitleImage(url: String? = null): Unit = with(binding) {
        // Null or empty hides the image, but load is still called with that url.
        imageTitle.isVisible = !url.isNullOrEmpty()
        imageTitle.load(url)
    }

    @JvmOverloads
    fun setContainerColor(@ColorInt color: Int? = null) {
        // Null leaves the current background as it is instead of clearing it.
        if (color != null) setBackgroundColor(color)
    }

    @JvmOverloads
    fun setDividerColor(color: Int = dividerColor) {
        // Stored even while decoration is off and painted at once, so the colour shows even
        // without gaps.
        dividerColor = color
        binding.recycler.setBackgroundColor(color)
    }

    @JvmOverloads
    fun setDecorationEnabled(enable: Boolean = DECORATION_DEFAULT_ENABLED) = with(binding) {
        // Removed first so that repeated enable calls never add the decorator twice.
        binding.recycler.removeItemDecoration(spacingDecorator)
        val padding = when (enable) {
            // With decoration on, 1 dp padding around the grid plus 1 dp spacing between items
            // lets the recycler background show through as thin divider lines.
            true -> 1.dpValueToPx()
            false -> 0
        }
        recycler.setPadding(padding, padding, padding, padding)
        when (enable) {
            true -> {
                binding.recycler.addItemDecoration(spacingDecorator)
                recycler.setBackgroundColor(dividerColor)
            }
            // Disabling clears the background but keeps dividerColor for a later enable.
            false -> binding.recycler.setBackgroundColor(Color.TRANSPARENT)
        }
    }

    companion object {
        const val RECYCLER_DEFAULT_SPAN = 3
        const val DECORATION_DEFAULT_ENABLED = true
    }
}
