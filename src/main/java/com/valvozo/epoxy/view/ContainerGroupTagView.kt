/*
 * Inflates a titled container whose RecyclerView shows Epoxy models through one
 * SimpleEpoxyController and one GridLayoutManager, both attached in init. Callers then set the
 * title, models, spacing, margins, padding and grid shape, and the grid setters change the shared
 * manager in place.
 */
package com.valvozo.epoxy.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyItemSpacingDecorator
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.SimpleEpoxyController
import com.valvozo.R
import com.valvozo.epoxy.Padding
import com.valvozo.epoxy.PaddingDp
import com.zx.common.utils.dpValueToPx
import com.zx.common.utils.findViewLazy

class ContainerGroupTagView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

  private val tvTitle: TextView by findViewLazy(R.id.tvTitle)
  private val container: View by findViewLazy(R.id.container)

  private val recyclerView: RecyclerView by findViewLazy(R.id.recycler)
  private val controller: SimpleEpoxyController by lazy { SimpleEpoxyController() }
  /**
   * Starts as one vertical span, not reversed, so it lays out a plain single-column list until
   * setSpanCount or setOrientation changes it.
   */
  private val layoutManager: GridLayoutManager by lazy {
    GridLayoutManager(context, 1, RecyclerView.VERTICAL, false)
  }

  /**
   * Held so the next setItemSpace call can remove it; it stays null until then, so items start
   * with no spacing.
   */
  private var itemDecoration: RecyclerView.ItemDecoration? = null

  init {
    View.inflate(context, R.layout.valvozo_epoxy_container_group_tag, this)
    recyclerView.adapter = controller.adapter
    recyclerView.layoutManager = layoutManager
    // 背景透明度
    val background = container.background.mutate().apply {
      alpha = 128
    }
    container.background = background
  }

  /**
   * 设置标题
   * @param title CharSequence
   */
  fun setTitle(title: CharSequence?) {
    tvTitle.text = title
  }


  /**
   * 设置item边距
   * @param itemSpace 间距,默认为10 dp
   */
  @JvmOverloads
  fun setItemSpace(itemSpace: Int = 10.dpValueToPx()) {
    // Removing the old decoration first keeps spacing from stacking; two calls with 10 and then 20
    // leave only 20 between items.
    itemDecoration?.let {
      recyclerView.removeItemDecoration(it)
    }
    val decoration = EpoxyItemSpacingDecorator(itemSpace)
    recyclerView.addItemDecoration(decoration)
    itemDecoration = decoration
  }

  /**
   * 设置view的margin
   * @param padding Padding
   */
  @JvmOverloads
  fun setMargins(padding: Padding = Padding(10.dpValueToPx(), 10.dpValueToPx(), 10.dpValueToPx(), 10.dpValueToPx())) {
    (layoutParams as ViewGroup.MarginLayoutParams).run {
      // Needs layoutParams already set to MarginLayoutParams, which holds once the view sits in a
      // parent whose params support margins.
      leftMargin = padding.left
      rightMargin = padding.right
      bottomMargin = padding.bottom
      topMargin = padding.top
      // Assigning the params back requests a new layout so the margins apply.
      layoutParams = this
    }
  }

  fun setModels(models: List<EpoxyModel<*>>) {
    controller.setModels(models)
  }

  fun applyPaddingDp(paddingDp: PaddingDp) {
    applyPadding(paddingDp.toPadding())
  }

  /**
   * 设置布局内部的padding
   * @param padding 边距大小
   */
  @JvmOverloads
  fun applyPadding(padding: Padding = Padding(paddingLeft, paddingTop, paddingRight, paddingBottom)) {
    // With no argument the current padding is reapplied unchanged.
    setPadding(padding.left, padding.top, padding.right, padding.bottom)
  }

  fun setMarginsDp(padding: PaddingDp) {
    setMargins(padding.toPadding())
  }

  /**
   * 设置recycler orientation
   * @param orientation RecyclerView.Orientation
   */
  @JvmOverloads
  fun setOrientation(orientation: Int = RecyclerView.VERTICAL) {
    layoutManager.orientation = orientation
    recyclerView.layoutManager = layoutManager
  }

  /**
   * 设置recycler反转
   * @param reverseLayout Boolean
   */
  @JvmOverloads
  fun setReverseLayout(reverseLayout: Boolean = false) {
    layoutManager.reverseLayout = reverseLayout
    recyclerView.layoutManager = layoutManager
  }

  /**
   * 设置spanCount
   * @param count Int
   */
  @JvmOverloads
  fun setSpanCount(count: Int = 1) {
    // In a vertical grid the span count is the number of columns, so 3 places items three to a
    // row.
    layoutManager.spanCount = count
    recyclerView.layoutManager = layoutManager
  }
}
