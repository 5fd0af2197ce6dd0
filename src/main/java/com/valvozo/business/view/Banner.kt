package com.valvozo.business.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import com.youth.banner.adapter.BannerAdapter

/**
 * The banner of the server-driven home blocks: the youth Banner as it stands, under the name the
 * layouts and views of this layer use.
 */
open class Banner<T, BA : BannerAdapter<T, out RecyclerView.ViewHolder>> @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : com.youth.banner.Banner<T, BA>(context, attrs, defStyleAttr)
