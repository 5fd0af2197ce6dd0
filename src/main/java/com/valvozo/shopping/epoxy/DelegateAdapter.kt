/*
 * Lets any RecyclerView.Adapter, here the Epoxy controller's adapter, serve as the banner
 * library's BannerAdapter. View creation, binding and view-lifecycle calls are passed to the
 * wrapped adapter. The page count comes from that adapter's itemCount. The base class's own data
 * list stays empty, and getData just returns the position. Every change the wrapped adapter
 * reports triggers a full notifyDataSetChanged on this wrapper, so the banner always rebuilds from
 * the wrapped adapter's current state.
 */
package com.valvozo.shopping.epoxy

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.youth.banner.adapter.BannerAdapter

class DelegateAdapter<T : RecyclerView.ViewHolder>(val adapter: RecyclerView.Adapter<T>) :
    BannerAdapter<Any, T>(mutableListOf<Any>()) {

    /**
     * Ignoring this keeps the base list empty, so data can only change through the wrapped
     * adapter.
     */
    override fun setDatas(mDatas: List<Any>?) {
        //ignore

    }

    /**
     * Binds using the position as received and ignores data and size.
     */
    override fun onBindView(holder: T, data: Any?, position: Int, size: Int) {
        adapter.onBindViewHolder(holder, position)
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): T {
        return adapter.onCreateViewHolder(parent, viewType)
    }

    /**
     * There is no separate data object, so the position itself stands in as the item.
     */
    override fun getData(position: Int): Any = position

    override fun getItemId(position: Int): Long {
        return adapter.getItemId(position)
    }

    override fun getItemViewType(position: Int): Int {
        // getRealPosition maps the banner's position, which may include extra pages for looping,
        // to an index in the wrapped adapter.
        return adapter.getItemViewType(getRealPosition(position))
    }

    /**
     * The wrapped adapter's item count is the number of real pages. If it is zero, the banner has
     * nothing to show.
     */
    override fun getRealCount(): Int {
        return adapter.itemCount
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        adapter.onAttachedToRecyclerView(recyclerView)
    }

    override fun onBindViewHolder(holder: T, position: Int, payloads: List<Any?>) {
        // Payload binds also go through getRealPosition, so partial updates reach the matching
        // wrapped item.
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
     * This is not passed to super, so the stable-id setting goes to the wrapped adapter rather
     * than to this wrapper.
     */
    override fun setHasStableIds(hasStableIds: Boolean) {
        adapter.setHasStableIds(hasStableIds)
    }

    override fun setStateRestorationPolicy(strategy: RecyclerView.Adapter.StateRestorationPolicy) {
        adapter.stateRestorationPolicy = strategy
    }

    init {

        // The observer is registered once, for this wrapper's lifetime. Ranges in the wrapped
        // adapter are not translated into banner positions, so every event becomes a full refresh.
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {

            override fun onChanged() {
                notifyDataSetChanged()
            }

            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
                notifyDataSetChanged()
            }

            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                notifyDataSetChanged()
            }

            override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
                notifyDataSetChanged()
            }

            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                notifyDataSetChanged()
            }

            override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
                notifyDataSetChanged()
            }
        })
    }

}
