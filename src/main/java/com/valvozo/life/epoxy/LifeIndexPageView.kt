/*
 * Hosts three Epoxy lists in one inflated layout: a grid at the top and vertical lists on the
 * right and left, each driven by its own SimpleEpoxyController. Callers push models through the
 * three setters, and an empty list clears that section. The right list's card starts hidden and is
 * shown only while it holds models.
 */
package com.valvozo.life.epoxy

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.SimpleEpoxyController
import com.valvozo.life.R
import com.valvozo.life.databinding.LifeLayoutIndexEpoxyGroupItemBinding
import com.zx.common.utils.ViewBindingFactory
import com.zx.common.utils.ViewBindingLifecycle
import com.zx.common.utils.createDelegate

class LifeIndexPageView @JvmOverloads constructor(
  context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : CustomCoordinatorLayout(context, attrs, defStyleAttr) {
  private val topController = SimpleEpoxyController()
  private val rightController = SimpleEpoxyController()
  private val leftController = SimpleEpoxyController()

  /**
   * The binding binds to this view itself, so it only finds its children after init has inflated
   * the layout into it.
   */
  private val binding: LifeLayoutIndexEpoxyGroupItemBinding by createDelegate(
    this,
    LifeLayoutIndexEpoxyGroupItemBinding::class.java,
    ViewBindingFactory.createFactory(ViewBindingLifecycle()) { LifeLayoutIndexEpoxyGroupItemBinding.bind(this@LifeIndexPageView) }
  )

  init {
    inflate(context, R.layout.life_layout_index_epoxy_group_item, this)
    // The grid's layout manager and the top controller share spanCount, and the manager takes the
    // controller's span lookup, so the spans each model asks for are measured against the same row
    // total the grid divides.
    binding.topRecyclerView.layoutManager =
      GridLayoutManager(context, spanCount).also { it.spanSizeLookup = topController.spanSizeLookup }
    topController.spanCount = spanCount
    binding.topRecyclerView.setController(topController)
    binding.rightRecyclerView.layoutManager = LinearLayoutManager(context)
    binding.rightRecyclerView.adapter = rightController.adapter
    binding.leftRecyclerView.layoutManager = LinearLayoutManager(context)
    binding.leftRecyclerView.adapter = leftController.adapter
    // Starts hidden; setRightModels is the only method that shows it.
    binding.cardView.visibility = View.GONE
  }

  fun setTopModels(models: List<EpoxyModel<*>> = emptyList()) {
    topController.setModels(models)
  }

  fun setRightTitle(text: CharSequence?) {
    binding.rightTitle.text = text
  }

  fun setRightModels(models: List<EpoxyModel<*>> = emptyList()) {
    // Visibility follows the list, so an empty list, including the default, both clears the right
    // list and hides its card.
    binding.cardView.visibility = if (models.isNotEmpty()) View.VISIBLE else View.GONE
    rightController.setModels(models)
  }

  fun setLeftModels(models: List<EpoxyModel<*>> = emptyList()) {
    leftController.setModels(models)
  }

  companion object {
    private const val spanCount = 3991680
  }
}
