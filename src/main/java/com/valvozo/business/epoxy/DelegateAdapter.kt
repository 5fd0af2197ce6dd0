/*
 * Lets a banner show any RecyclerView.Adapter. The banner's own data list stays empty and setDatas
 * is ignored. The item count comes from the inner adapter through getRealCount. Holder creation,
 * binding, ids, view types and lifecycle events are all forwarded to the inner adapter. Positions
 * are mapped through getRealPosition where the banner's positions can differ from the inner ones.
 * Any change the inner adapter announces becomes a full notifyDataSetChanged on this wrapper.
 */
package com.valvozo.business.epoxy

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.youth.banner.adapter.BannerAdapter

class DelegateAdapter<T : RecyclerView.ViewHolder>(
        adapter: RecyclerView.Adapter<T>,
) : BannerAdapter<Any, T>(ArrayList()) {

    private val innerAdapter: RecyclerView.Adapter<T> = adapter

    init {
        // Ranged notifications from the inner adapter carry inner positions, which need not match
        // this wrapper's positions. So every callback refreshes everything rather than forwarding
        // ranges.
        innerAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                notifyDataSetChanged()
            }

            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
                notifyDataSetChanged()
            }

            override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
                notifyDataSetChanged()
            }

            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                notifyDataSetChanged()
            }

            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                notifyDataSetChanged()
            }

            override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
                notifyDataSetChanged()
            }
        })
    }

    /**
     * All data lives in the inner adapter, so lists pushed by the banner are dropped and the
     * constructor's empty list stays empty.
     */
    override fun setDatas(list: MutableList<Any>?) {
        //do nothing
    }


    /**
     * The data argument is ignored, and unlike the payload overload, position is forwarded without
     * getRealPosition.
     */
    override fun onBindView(holder: T, data: Any?, position: Int, size: Int) {
        innerAdapter.onBindViewHolder(holder, position)
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): T {
        return innerAdapter.onCreateViewHolder(parent, viewType)
    }

    /**
     * No backing list exists, so the position itself serves as the item.
     */
    override fun getData(position: Int): Any {
        return position
    }

    override fun getItemId(position: Int): Long {
        // Ids and view types are asked for at the mapped real position so they describe the same
        // inner item that gets bound there.
        return innerAdapter.getItemId(getRealPosition(position))
    }

    override fun getItemViewType(position: Int): Int {
        return innerAdapter.getItemViewType(getRealPosition(position))
    }

    override fun getRealCount(): Int {
        return innerAdapter.itemCount
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        innerAdapter.onAttachedToRecyclerView(recyclerView)
    }

    /**
     * The payload path maps the position before delegating, so partial rebinds reach the right
     * inner item.
     */
    override fun onBindViewHolder(holder: T, position: Int, payloads: MutableList<Any>) {
        innerAdapter.onBindViewHolder(holder, getRealPosition(position), payloads)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        innerAdapter.onDetachedFromRecyclerView(recyclerView)
    }

    override fun onFailedToRecycleView(holder: T): Boolean {
        return innerAdapter.onFailedToRecycleView(holder)
    }

    override fun onViewAttachedToWindow(holder: T) {
        innerAdapter.onViewAttachedToWindow(holder)
    }

    override fun onViewDetachedFromWindow(holder: T) {
        innerAdapter.onViewDetachedFromWindow(holder)
    }

    override fun onViewRecycled(holder: T) {
        innerAdapter.onViewRecycled(holder)
    }

    /**
     * Super is not called, so only the inner adapter's stable-id flag changes, not this wrapper's.
     */
    override fun setHasStableIds(hasStableIds: Boolean) {
        innerAdapter.setHasStableIds(hasStableIds)
    }

    override fun setStateRestorationPolicy(strategy: RecyclerView.Adapter.StateRestorationPolicy) {
        innerAdapter.setStateRestorationPolicy(strategy)
    }

}
