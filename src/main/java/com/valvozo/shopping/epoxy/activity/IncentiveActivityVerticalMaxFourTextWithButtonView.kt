/*
 * Renders a vertical promotional item with a title image, up to four text lines and a gradient
 * button, each shown only when it has content. A caller fills each part through its own setter.
 * The text and button setters share one rule: a null or empty value hides the view with GONE, so
 * it takes no space and the rest of the layout closes up. The binding reads its children from this
 * view, and init inflates that layout into it, so the setters are meant to be called after
 * construction.
 */
package com.valvozo.shopping.epoxy.activity

import android.content.Context
import android.graphics.Color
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
import com.valvozo.shopping.databinding.LayoutEpoxyItemIncentiveActivityTwoTextWithButtonBinding
import com.zx.common.utils.ViewBindingFactory
import com.zx.common.utils.ViewBindingLifecycle
import com.zx.common.utils.createDelegate
import com.zx.common.utils.inflateLayout

public class IncentiveActivityVerticalMaxFourTextWithButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * The bind lambda looks up children inside this view itself, so it relies on the layout that
     * init adds.
     */
    private val binding: LayoutEpoxyItemIncentiveActivityTwoTextWithButtonBinding by createDelegate(
        this,
        LayoutEpoxyItemIncentiveActivityTwoTextWithButtonBinding::class.java,
        ViewBindingFactory.createFactory(ViewBindingLifecycle()) {
            LayoutEpoxyItemIncentiveActivityTwoTextWithButtonBinding.bind(this@IncentiveActivityVerticalMaxFourTextWithButtonView)
        }
    )

    init {
        inflateLayout(R.layout.layout_epoxy_item_incentive_activity_two_text_with_button)
    }

    @JvmOverloads
    public fun applyBackgroundColor(@ColorInt color: Int? = null) {
        // A null color leaves the current background untouched; no default color is applied.
        color?.let(::setBackgroundColor)
    }

    @JvmOverloads
    public fun setLayoutVisible(visible: Boolean = binding.layerInnerBackground.isShowState()) {
        binding.layerInnerBackground.setShowState(visible)
    }

    public fun setButtonClickListener(listener: View.OnClickListener?) {
        binding.button.setOnClickListener(listener)
    }

    @JvmOverloads
    public fun setButtonGradient(gradient: Gradient = Gradient(Color.RED, Color.RED)) {
        binding.button.setShaderStartColor(gradient.start)
        binding.button.setShaderEndColor(gradient.end)
    }

    @JvmOverloads
    public fun setButtonText(text: CharSequence? = null) {
        binding.button.text = text
        // The button is hidden whenever the label is null or empty, e.g. "" gives GONE.
        binding.button.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * Shared by the four line setters: null or empty text hides the view with GONE so the
     * remaining lines close up, and any other text makes it VISIBLE.
     */
    public fun bindText(textView: TextView, text: CharSequence?) {
        textView.text = text
        textView.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    @JvmOverloads
    public fun setFirst(text: CharSequence? = null) {
        bindText(binding.tvFirst, text)
    }

    @JvmOverloads
    public fun setForth(text: CharSequence? = null) {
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
        // Coil's shared loader for this context; enqueue returns at once and the image arrives
        // later.
        val imageLoader: ImageLoader = Coil.imageLoader(imageView.context)
        imageLoader.enqueue(ImageRequest.Builder(imageView.context).data(url).target(imageView).build())
        // Visibility depends only on whether the url is null or empty, and it is set right away
        // without waiting for the load.
        binding.imageTitle.visibility = if (url.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}
