/*
 * Replaces the holder's view lookup with a findViewById by id, then wraps that same holder in a
 * LoaderHolderDelegate.
 */
package com.valvozo.module.common.web

import android.view.View
import android.view.ViewGroup

class AgentDelegate(
    private val holder: AgentHolder
) {

    fun bindView(id: Int): LoaderHolderDelegate {
        holder.viewGetter = { view: View ->
            view.findViewById<ViewGroup>(id)
        }
        return LoaderHolderDelegate(holder)
    }
}
