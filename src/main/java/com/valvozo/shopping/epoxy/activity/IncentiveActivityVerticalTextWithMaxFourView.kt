/*
 * Renders a vertical promotional item with a title image and up to five text lines, without a
 * button. Each line setter forwards to bindText, which hides its view with GONE when the text is
 * null or empty, so only filled lines take space. The binding reads its children from this view,
 * which init inflates. The background color and the inner layer's show state can be set separately
 * from the content.
 */
package com.valvozo.shopping.epoxy.activity

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import coil.Coil
import coil.ImageLoader
import coil.request.ImageRequest
import com.valvozo.shopping.R
import com.valvozo.shopping.databinding.LayoutEpoxyItemIncentiveActivityThreeTextBinding
import com.zx.common.utils.ViewBindingFactory
import com.zx.common.utils.ViewBindingLifecycle
import com.zx.common.utils.createDelegate
import com.zx.common.utils.inflateLayout

public class IncentiveActivityVerticalTextWithMaxFourView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * The bind lambda looks up children in this view, so it depends on the layout that init adds.
     */
    private val binding: LayoutEpoxyItemIncentiveActivityThreeTextBinding by createDelegate(
        this,
        LayoutEpoxyItemIncentiveActivityThreeTextBinding::class.java,
        ViewBindingFactory.createFactory(ViewBindingLifecycle()) {
            LayoutEpoxyItemIncentiveActivityThreeTextBinding.bind(this@IncentiveActivityVerticalTextWithMaxFourView)
        }
    )

    init {
        inflateLayout(R.layout.layout_epoxy_item_incentive_activity_three_text)
    }

    @JvmOverloads
    public fun applyBackgroundColor(@ColorInt color: Int? = null) {
        // A null color keeps whatever background is already set.
        color?.let(::setBackgroundColor)
    }

    @JvmOverloads
    public fun setLayoutVisible(visible: Boolean = binding.layerInnerBackground.isShowState()) {
        // Omitting the argument reads the current show state and passes it straight back.
        binding.layerInnerBackground.setShowState(visible)
    }

    /**
     * Used by all five line setters: null or "" gives GONE, and any other text gives VISIBLE.
     */
    public fun bindText(textView: TextView, text: CharSequence?) {
        textView.text = text
        textView.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    @JvmOverloads
    public fun setFifth(text: CharSequence? = null) {
        bindText(binding.tvFifth, text)
    }

    @JvmOverloads
    public fun setFirst(text: CharSequence? = null) {
        bindText(binding.tvFirst, text)
    }

    @JvmOverloads
    public fun setFourth(text: CharSequence? = null) {
        // setFourth writes to the view named tvForth.
        bindText(binding.tvForth, text)
    }

    @JvmOverloads
    public fun setSecond(text: CharSequence? = null) {
        bindText(binding.tvSecond, text)
    }

    @JvmOverloads
    public fun setThird(text: CharSequence? = null) {
        bindText(binding.tvThird, text)
    }

    @JvmOverloads
    public fun setTitleImage(url: String? = null) {
        val imageView: ImageView = binding.imageTitle
        // The request runs asynchronously; the visibility set below does not wait for it.
        val imageLoader: ImageLoader = Coil.imageLoader(imageView.context)
        imageLoader.enqueue(ImageRequest.Builder(imageView.context).data(url).target(imageView).build())
        // The image is shown only for a non-empty url, e.g. null or "" gives GONE.
        binding.imageTitle.visibility = if (url.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}
