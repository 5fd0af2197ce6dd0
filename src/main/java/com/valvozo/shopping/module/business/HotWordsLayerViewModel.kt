/*
 * Attaches a suggestion list to a search EditText inside a BusinessFragment and keeps that list in
 * step with what the user types. Each text change with new text starts a background lookup of
 * related words through Api. The newest result goes into the words LiveData, whose observer
 * refills SearchAdapter and switches the layer's visibility. Tapping a row stores it as keyword,
 * closes the layer and passes the word to the Configuration callback. requestId drops stale
 * replies, and searching with hidePending keeps a finished search from reopening a layer that was
 * closed while it ran.
 */
package com.valvozo.shopping.module.business

import android.app.Application
import android.graphics.drawable.ColorDrawable
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.findFragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valvozo.business.Business
import com.valvozo.business.component.BusinessFragment
import com.valvozo.business.component.BusinessViewModel
import com.valvozo.business.component.attachFragmentToastObserver
import com.valvozo.business.component.launchOnBackgroundThread
import com.valvozo.business.throwable.handle
import com.valvozo.shopping.R
import com.valvozo.shopping.api.Api
import com.valvozo.shopping.bean.RelativeWordBean
import com.zx.common.layer.LayerHandle
import com.zx.common.layer.LayerLocation
import com.zx.common.layer.forFragment
import com.zx.common.layer.view.VisibleCallback
import com.zx.common.utils.getColor
import com.zx.common.utils.dpValueToPx
import com.zx.common.utils.getDrawable
import com.zx.common.utils.suspendOnMain

class HotWordsLayerViewModel(
    application: Application,
    savedStateHandle: SavedStateHandle
) : BusinessViewModel(application, savedStateHandle) {

    /**
     * True from the start of a lookup until the reply for the newest requestId is applied;
     * showLayer reads it.
     */
    private var searching = false
    /**
     * Set by showLayer during a search and cleared by the next hideLayer, which then skips
     * layer.show().
     */
    private var hidePending = false

    /**
     * Raised on the main thread for each non-empty lookup but compared inside onFailure on the
     * background thread, so it is marked volatile.
     */
    @Volatile
    private var requestId = 0

    /**
     * An empty list leads to showLayer, which hides the layer; a non-empty list leads to
     * hideLayer, which shows it.
     */
    private val words = MutableLiveData<List<String>>()

    /**
     * Stays a bare handle until attach replaces it, so showLayer and hideLayer before attach only
     * act on that bare handle.
     */
    private var layer = LayerHandle()

    private val config = Configuration()
    private val adapter = SearchAdapter()

    /**
     * Text that last started a lookup, or the last tapped word, so text equal to it starts no new
     * request.
     */
    private var keyword = ""

    /**
     * Config runs first so location and visible are already set when the layer is built; if the
     * EditText has no BusinessFragment, findFragment throws and attach does nothing.
     */
    fun attach(editText: EditText, onConfig: Configuration.() -> Unit) {
        onConfig(config)
        val fragment = runCatching {
            editText.findFragment<BusinessFragment>()
        }.getOrNull() ?: return
        fragment.attachFragmentToastObserver(this)
        // Bound to the fragment's view lifecycle, so updates stop once its view is destroyed.
        words.observe(fragment.viewLifecycleOwner) {
            adapter.setItems(it)
            adapter.notifyDataSetChanged()
            if (adapter.isEmpty) {
                showLayer()
            } else {
                hideLayer()
            }
        }
        layer = forFragment<RecyclerView>(fragment)
            .setOnLocation(config.location)
            .setVisibleCallback(config.visible)
            .setOnAttached { holder ->
                holder.withLifecycle {
                    // When the layer's lifecycle ends, the callbacks go back to no-ops so they are
                    // no longer held.
                    addObserver(object : DefaultLifecycleObserver {
                        override fun onDestroy(owner: LifecycleOwner) {
                            config.reset()
                        }
                    })
                }
                holder.withView {
                    val dp15 = 15f.dpValueToPx()
                    setPadding(dp15, paddingTop, dp15, paddingBottom)
                    editText.addTextChangedListener(object : TextWatcher {
                        override fun beforeTextChanged(
                            s: CharSequence?, start: Int, count: Int, after: Int
                        ) = Unit

                        override fun onTextChanged(
                            s: CharSequence?, start: Int, before: Int, count: Int
                        ) = Unit

                        override fun afterTextChanged(s: Editable?) {
                            val str = s.toString()
                            editText.requestFocus()
                            // Empty text hides the layer at once; the keyword check below then
                            // posts an empty list without a network call.
                            if (str.isEmpty()) {
                                showLayer()
                            }
                            if (str != keyword) {
                                getSearchRelativeWords(s.toString())
                                keyword = str
                            }
                        }
                    })
                    // Runs layer.hide(), so the list starts hidden until results arrive.
                    showLayer()
                    this.adapter = this@HotWordsLayerViewModel.adapter
                    addItemDecoration(DividerItemDecoration(context, RecyclerView.VERTICAL).also { decoration ->
                        getDrawable(R.drawable.valvozo_shape_vertical_recycler_divider_1)?.let {
                            decoration.setDrawable(it)
                        }
                    })
                    layoutManager = LinearLayoutManager(context)
                }
            }
            .ofView(RecyclerView(editText.context).apply {
                background = ColorDrawable(getColor(R.color.backGroundColor1))
            })
            .show(fragment.viewLifecycleOwner)
    }

    /**
     * An empty key posts an empty list and starts no request, leaving requestId and searching as
     * they were.
     */
    private fun getSearchRelativeWords(key: String) {
        if (key.isEmpty()) {
            words.postValue(emptyList())
            return
        }
        // Example: typing "a" takes id 1 and "ab" takes id 2; if the reply for "a" arrives later,
        // 1 differs from requestId 2, so it is dropped and searching stays true until "ab"
        // returns.
        val id = ++requestId
        searching = true
        launchOnBackgroundThread {
            runCatching {
                val response = Business.retryOnService(3, Business.shoppingRetrofit.create(Api::class.java)) {
                    it.getRelativeWords(key)
                }
                // A failed response or a null result gives an empty list; entries with a null kw
                // are dropped.
                val res = if (response.isSuccess()) {
                    response.result.orEmpty().mapNotNull(RelativeWordBean::kw)
                } else {
                    emptyList()
                }
                // Switches to main so words.value and searching change on the main thread.
                suspendOnMain {
                    if (id == requestId) {
                        searching = false
                        words.value = res
                    }
                }
            }.onFailure {
                // Passes the error to the ViewModel's handler, then clears the list only if this
                // was the newest request; postValue is used because this runs off the main thread.
                it.handle(this@HotWordsLayerViewModel)
                if (id == requestId) {
                    searching = false
                    words.postValue(emptyList())
                }
            }
        }
    }

    /**
     * Calls layer.hide(). Example: a row is tapped while "ab" is still loading, so hidePending is
     * set and the layer hides; when the non-empty reply arrives, hideLayer only clears the flag,
     * so the layer stays closed.
     */
    fun showLayer() {
        // while a search is running, the next hideLayer() call is skipped
        if (searching) {
            hidePending = true
        }
        layer.hide()
    }

    val isLayerShowing: Boolean
        get() = layer.isActive

    /**
     * Calls layer.show() unless a hide was requested during a search, in which case it only clears
     * that flag.
     */
    fun hideLayer() {
        if (hidePending) {
            hidePending = false
        } else {
            layer.show()
        }
    }

    inner class SearchAdapter : RecyclerView.Adapter<Holder>() {
        private val items = ArrayList<String>()
        val isEmpty get() = itemCount <= 0
        override fun onBindViewHolder(holder: Holder, position: Int) {
            // The position is captured at bind time, so the bounds check covers a list that has
            // shrunk since then.
            holder.itemView.setOnClickListener {
                if (position >= items.size) {
                    return@setOnClickListener
                }
                keyword = items[position]
                showLayer()
                config.callback(keyword)
            }
            holder.textView.text = items[position]
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            return Holder(AppCompatTextView(parent.context).apply {
                layoutParams = ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    50f.dpValueToPx()
                )
                textSize = 14f
                setTextColor(getColor(R.color.textColor4))
                background = ColorDrawable(getColor(R.color.backGroundColor1))
                gravity = Gravity.CENTER_VERTICAL
            })
        }

        override fun getItemCount(): Int = items.size

        /**
         * Replaces all contents; the caller must notify the adapter, as the words observer does.
         */
        fun setItems(list: List<String>) {
            items.clear()
            items.addAll(list)
        }
    }

    class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The cast holds because onCreateViewHolder always builds an AppCompatTextView.
         */
        val textView = itemView as TextView
    }

    /**
     * Setters are private, so values are set only through the onX calls in attach's block, and
     * reset puts each one back to a no-op.
     */
    class Configuration {
        var location: suspend (LayerLocation) -> Unit = {}
            private set
        var callback: (keyword: String) -> Unit = {}
            private set
        var visible: VisibleCallback.() -> Unit = {}
            private set

        fun onLocation(location: suspend (LayerLocation) -> Unit) {
            this.location = location
        }

        fun onVisible(callback: VisibleCallback.() -> Unit) {
            this.visible = callback
        }

        fun onSelected(callback: (String) -> Unit) {
            this.callback = callback
        }

        fun reset() {
            location = {}
            callback = {}
            visible = {}
        }
    }
}
