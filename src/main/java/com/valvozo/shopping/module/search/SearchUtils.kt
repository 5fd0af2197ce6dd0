/*
 * Shows keyword suggestions under an EditText in a fragment. attachSearch builds a RecyclerView
 * layer and watches the field's text. For each changed keyword, getSearchRelativeWords asks the
 * shopping Api for related words with up to three retries. Results pass through a per-list
 * MutableLiveData, but postIfLatest drops any reply whose keyword is no longer the newest for that
 * list. The observer refills SearchAdapter and hides the layer on an empty list or shows it
 * otherwise, while the watcher and adapter share one lastKeyword holder so a picked word fills the
 * field without a new lookup.
 */
package com.valvozo.shopping.module.search

import android.graphics.drawable.ColorDrawable
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.observe
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valvozo.business.Business
import com.valvozo.business.throwable.handle
import com.valvozo.shopping.R
import com.valvozo.shopping.api.Api
import com.zx.common.base.BaseFragment
import com.zx.common.layer.LayerHandle
import com.zx.common.layer.LayerLocation
import com.zx.common.layer.forFragment
import com.zx.common.layer.view.ViewHolder
import com.zx.common.utils.getDrawable
import com.zx.common.utils.launchMain
import com.zx.common.utils.getColor
import kotlin.jvm.internal.Ref
import java.util.WeakHashMap
import com.zx.common.utils.dpValueToPx

object SearchUtils {
    // Most recent keyword requested for each suggestion list
    private val latestKeywords = WeakHashMap<MutableLiveData<List<String>>, String>()

    /**
     * Posts only when keyword equals the one getSearchRelativeWords last stored for this list. For
     * example, if "sh" then "sho" are typed and the "sh" reply arrives last, that reply is
     * dropped. Keys are weak, so a list no longer referenced does not keep its entry.
     */
    private fun postIfLatest(data: MutableLiveData<List<String>>, keyword: String, words: List<String>) {
        if (latestKeywords[data] == keyword) {
            data.postValue(words)
        }
    }

    /**
     * Returns the handle of the shown layer. The action is handed to setOnLocation unchanged, and
     * onClick receives the picked word only after the field has been filled with it.
     */
    fun attachSearch(
        et: EditText,
        fragment: BaseFragment,
        action: suspend (LayerLocation) -> Unit,
        onClick: (String) -> Unit
    ): LayerHandle {
        return forFragment<RecyclerView>(fragment).ofView(RecyclerView(et.context).apply {
            background = ColorDrawable(getColor(R.color.backGroundColor1))
        }).setOnLocation(action).setOnAttached { holder ->
            holder.withView {
                setPadding(15f.dpValueToPx(), paddingTop, 15f.dpValueToPx(), paddingBottom)
                val recyclerView = this
                // Each attach gets its own LiveData, which is also its key in latestKeywords.
                val relativeWords = MutableLiveData<List<String>>()
                // Keyword last searched or picked, so unchanged text does not trigger a new lookup
                val lastKeyword = Ref.ObjectRef<String>()
                // Starts empty, so the first non-empty text always differs from it and triggers a
                // lookup.
                lastKeyword.element = ""
                val adapter = SearchAdapter(lastKeyword, holder, et, onClick)
                et.addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(s: Editable?) {
                        val now = s.toString()
                        et.requestFocus()
                        // After a suggestion click, onItemClick stores the word before calling
                        // setText, so this check sees equal text and skips the lookup.
                        if (now != lastKeyword.element) {
                            getSearchRelativeWords(s.toString(), relativeWords, fragment)
                            lastKeyword.element = now
                        }
                    }

                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                    }
                })
                // Observed with the fragment as owner, so updates arrive only while it is active.
                // An empty list, as posted for empty text or a failed request, hides the layer.
                relativeWords.observe(fragment) {
                    adapter.setItems(it)
                    adapter.notifyDataSetChanged()
                    if (adapter.isEmpty()) {
                        holder.getLayerHandle().hide()
                    } else {
                        holder.getLayerHandle().show()
                    }
                }
                // Kept hidden until the first non-empty suggestion list arrives.
                holder.getLayerHandle().hide()
                recyclerView.adapter = adapter
                recyclerView.addItemDecoration(
                    DividerItemDecoration(
                        recyclerView.context,
                        DividerItemDecoration.VERTICAL
                    ).apply {
                        // If no drawable comes back, the divider keeps its default drawable.
                        getDrawable(R.drawable.valvozo_shape_vertical_recycler_divider_1)?.let {
                            setDrawable(it)
                        }
                    }
                )
                recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
            }
        }.show(fragment.viewLifecycleOwner)
    }


    private fun getSearchRelativeWords(
        keyword: String,
        data: MutableLiveData<List<String>>,
        owner: LifecycleOwner
    ) {
        // Recorded before the early return, so an empty keyword also supersedes a request still
        // running for an earlier one.
        latestKeywords[data] = keyword
        if (keyword.isEmpty()) {
            data.postValue(emptyList())
            return
        }
        // Any exception from the request is handled and turned into an empty list, which hides the
        // layer.
        owner.launchMain {
            try {
                Business.retryOnService(
                    retry = 3,
                    value = Business.shoppingRetrofit.create(Api::class.java)
                ) {
                    it.getRelativeWords(keyword)
                }.run {
                    if (isSuccess()) {
                        // Entries with a null kw are skipped, and a null result counts as no
                        // suggestions.
                        postIfLatest(data, keyword, result.orEmpty().mapNotNull {
                            it.kw
                        })
                    } else {
                        postIfLatest(data, keyword, emptyList())
                    }
                }
            } catch (e: Throwable) {
                e.handle()
                postIfLatest(data, keyword, emptyList())
            }
        }
    }

    private class SearchAdapter(
        private val lastKeyword: Ref.ObjectRef<String>,
        private val viewHolder: ViewHolder<RecyclerView>,
        private val et: EditText,
        private val onClick: (String) -> Unit
    ) :
        RecyclerView.Adapter<Holder>() {
        val items = ArrayList<String>()

        private fun onItemClick(position: Int, view: View) {
            // Guards against a click on a position bound before setItems shortened the list.
            if (position >= items.size) return
            // Set before setText so the watcher's afterTextChanged sees the same text and does not
            // look the word up again.
            lastKeyword.element = items[position]
            viewHolder.getLayerHandle().hide()
            et.setText(items[position])
            onClick(items[position])
        }

        fun isEmpty() = itemCount <= 0
        override fun onBindViewHolder(holder: Holder, position: Int) {
            holder.itemView.setOnClickListener {
                onItemClick(position, it)
            }
            holder.textView.text = items[position]
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            return Holder(AppCompatTextView(parent.context).apply {
                layoutParams =
                    ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 50f.dpValueToPx())
                textSize = 14f
                setTextColor(getColor(R.color.textColor4))
                background = ColorDrawable(getColor(R.color.backGroundColor1))
                gravity = Gravity.CENTER_VERTICAL
            })
        }

        override fun getItemCount(): Int {
            return items.size
        }

        /**
         * Replaces the whole list. The caller must notify the adapter afterwards, as the observer
         * in attachSearch does.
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
}
