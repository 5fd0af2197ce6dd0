package com.valvozo.business.epoxy

import android.content.Context
import android.util.AttributeSet
import com.airbnb.epoxy.Carousel

/**
 * The horizontal carousel of the server-driven home blocks; an Epoxy Carousel as it stands.
 */
class BusinessCarousel @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : Carousel(context, attrs, defStyleAttr)
