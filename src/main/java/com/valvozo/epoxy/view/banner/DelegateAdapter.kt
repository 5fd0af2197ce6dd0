/*
 * Lets a BannerAdapter present pages from an existing RecyclerView adapter. Item count, view
 * types, holder creation and binding are read from the wrapped adapter instead of a data list, so
 * the list given to the base stays empty and setDatas drops anything passed in. Positions from the
 * banner go through getRealPosition for view-type lookup and payload binding. Each change the
 * wrapped adapter reports becomes notifyDataSetChanged on this wrapper.
 */
package com.valvozo.epoxy.view.banner

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.youth.banner.adapter.BannerAdapter

class DelegateAdapter<T : RecyclerView.ViewHolder>(
    private val adapter: RecyclerView.Adapter<T>
) : BannerAdapter<Any?, T>(ArrayList()) {
    /**
     * The content belongs to the wrapped adapter, so a data list handed in here is ignored.
     */
    override fun setDatas(datas: MutableList<Any?>?) {}

    override fun onBindView(holder: T, data: Any?, position: Int, size: Int) {
        adapter.onBindViewHolder(holder, position)
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): T {
        return adapter.onCreateViewHolder(parent, viewType)
    }

    /**
     * No data objects are kept, so the position itself is returned as the item's data.
     */
    override fun getData(position: Int): Any? {
        return position
    }

    override fun getItemId(position: Int): Long {
        return adapter.getItemId(position)
    }

    override fun getItemViewType(position: Int): Int {
        // The banner's positions can differ from the wrapped adapter's, so getRealPosition maps
        // them before the view type is looked up.
        return adapter.getItemViewType(getRealPosition(position))
    }

    /**
     * Page count comes straight from the wrapped adapter, so an empty controller gives zero pages.
     */
    override fun getRealCount(): Int {
        return adapter.itemCount
    }

    /**
     * Attach, detach, recycle and window events are forwarded so the wrapped adapter sees the
     * holder lifecycle it would get as a direct RecyclerView adapter.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        adapter.onAttachedToRecyclerView(recyclerView)
    }

    override fun onBindViewHolder(holder: T, position: Int, payloads: MutableList<Any>) {
        adapter.onBindViewHolder(holder, getRealPosition(position), payloads)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        adapter.onDetachedFromRecyclerView(recyclerView)
    }

    override fun onFailedToRecycleView(holder: T): Boolean {
        return adapter.onFailedToRecycleView(holder)
    }

    override fun onViewAttachedToWindow(holder: T) {
        adapter.onViewAttachedToWindow(holder)

    }

    override fun onViewDetachedFromWindow(holder: T) {
        adapter.onViewDetachedFromWindow(holder)
    }

    override fun onViewRecycled(holder: T) {
        adapter.onViewRecycled(holder)
    }

    /**
     * Stable-id and state-restoration settings go to the wrapped adapter, not to this wrapper.
     */
    override fun setHasStableIds(hasStableIds: Boolean) {
        adapter.setHasStableIds(hasStableIds)
    }

    override fun setStateRestorationPolicy(strategy: RecyclerView.Adapter.StateRestorationPolicy) {
        adapter.stateRestorationPolicy = strategy
    }

    init {
        // The wrapper's positions do not line up with the wrapped adapter's, so every event,
        // whatever its range or payload, becomes a full refresh rather than a forwarded range.
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver(){
            override fun onChanged() {
                notifyDataSetChanged()
            }

            override fun onItemRangeChanged(
                positionStart: Int,
                itemCount: Int
            ) {
                notifyDataSetChanged()
            }

            override fun onItemRangeChanged(
                positionStart: Int,
                itemCount: Int,
                payload: Any?
            ) {
                notifyDataSetChanged()
            }

            override fun onItemRangeInserted(
                positionStart: Int,
                itemCount: Int
            ) {
                notifyDataSetChanged()
            }

            override fun onItemRangeMoved(
                fromPosition: Int,
                toPosition: Int,
                itemCount: Int
            ) {
                notifyDataSetChanged()
            }

            override fun onItemRangeRemoved(
                positionStart: Int,
                itemCount: Int
            ) {
                notifyDataSetChanged()
            }
        })
    }
}
