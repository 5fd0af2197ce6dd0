/*
 * A horizontal two-row grid list backed by its own SimpleEpoxyController. setModels hands models
 * to that controller, and the grid's span lookup comes from the controller so that models can set
 * their own span sizes. The setters change the grid layout manager that is created in init.
 */
package com.valvozo.shopping.epoxy

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.SimpleEpoxyController

class HorizontalGridRecyclerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    /**
     * Each instance owns its controller, so models given here are shown only by this list.
     */
    private val controller = SimpleEpoxyController()

    init {
        adapter = controller.adapter
        layoutManager = createLayoutManager().also {
            it.spanSizeLookup = controller.spanSizeLookup
        }
    }

    fun createLayoutManager(): GridLayoutManager {
        return GridLayoutManager(context,2,RecyclerView.HORIZONTAL,false)
    }

    override fun setBackgroundColor(color: Int) {
        super.setBackgroundColor(color)
    }

    override fun setBackgroundResource(resid: Int) {
        super.setBackgroundResource(resid)
    }

    fun setModels(models:List<EpoxyModel<*>>){
        controller.setModels(models)
    }

    private val manager:GridLayoutManager
    get() = layoutManager as GridLayoutManager

    @JvmOverloads
    fun setOrientation(orientation:Int = RecyclerView.HORIZONTAL){
        manager.orientation = orientation
    }

    @JvmOverloads
    fun setReverseLayout(reverseLayout:Boolean = false){
        manager.reverseLayout = reverseLayout
    }

    @JvmOverloads
    fun setSpanCount(spanCount:Int = 2){
        manager.spanCount = spanCount
    }

    /**
     * Vertical scrolling is reported as impossible even if the orientation is changed to vertical.
     */
    override fun canScrollVertically(direction: Int): Boolean {
        return false
    }
}
