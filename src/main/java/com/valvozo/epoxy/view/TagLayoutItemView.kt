/*
 * Shows a title, an optional delete icon and a wrapping group of tag chips, all inflated from one
 * layout. The tag strings live in a single list that the inner adapter was built on. setData
 * refills that list in place and then notifies the adapter, so the adapter is never replaced. init
 * must inflate the layout before attaching the adapter, because the flow layout is looked up
 * inside the inflated views.
 */
package com.valvozo.epoxy.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.valvozo.R
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import com.zhy.view.flowlayout.TagFlowLayout
import com.zx.common.utils.findViewLazy

class TagLayoutItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    private val titleView by findViewLazy<View>(R.id.tvTitle)
    private val deleteView by findViewLazy<View>(R.id.imageDelete)
    private val flowLayoutView by findViewLazy<View>(R.id.flowLayout)
    /**
     * The cast runs on every access, so the view with this id must be a TagFlowLayout or a
     * ClassCastException is thrown.
     */
    private val flowLayout: TagFlowLayout
        get() = flowLayoutView as TagFlowLayout
    private val imageDelete: ImageView
        get() = deleteView as ImageView
    private val tvTitle: TextView
        get() = titleView as TextView

    /**
     * This list is shared with the adapter and is only mutated, never reassigned, so the adapter
     * always reads the current tags.
     */
    private val tagData = arrayListOf<String>()

    /**
     * A null list becomes an empty one, so the adapter starts with zero tags.
     */
    inner class Adapter(list: List<String>?) : TagAdapter<String>(list ?: emptyList()) {
        override fun getView(parent: FlowLayout, position: Int, item: String?): View {
            // attachToRoot is false because the flow layout adds the returned chip itself; parent
            // only supplies layout params.
            val view = LayoutInflater.from(parent.context).inflate(R.layout.valvozo_layout_item_tag, parent, false)
            view.findViewById<TextView>(R.id.tv)?.text = item
            return view
        }
    }

    private val adapter = Adapter(tagData)


    init {
        inflate(context, R.layout.valvozo_layout_epoxy_tag_layout_item, this)
        flowLayout.adapter = adapter
    }


    /**
     * 设置标签数据
     */
    fun setData(data: List<String>?) {
        // Clearing first means null or empty input removes every tag; for example, setData(null)
        // after ["a", "b"] leaves zero chips.
        tagData.clear()
        if (data != null) {
            tagData.addAll(data)
        }
        // The list was changed in place, so the flow layout only rebuilds its chips after this
        // notification.
        adapter.notifyDataChanged()
    }


    /**
     * 设置 右上角删除回调
     */
    @JvmOverloads
    fun setOnDeleteListener(
        listener: OnClickListener? = null
    ) {
        // A non-null listener shows the delete icon and a null one hides it.
        imageDelete.isVisible = listener != null
        imageDelete.setOnClickListener(listener)
    }

    /**
     * 设置标签click回调
     */
    @JvmOverloads
    fun setTagClickListener(
        listener: TagFlowLayout.OnTagClickListener? =
            null
    ) {
        flowLayout.setOnTagClickListener(listener)
    }

    /**
     * The default empty title clears any existing text.
     */
    @JvmOverloads
    fun setTitle(title: CharSequence? = "") {
        tvTitle.text = title
    }
}
