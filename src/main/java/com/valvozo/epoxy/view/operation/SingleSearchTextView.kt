/*
 * Wraps one text view whose hint is a search icon followed by hint text.
 */
package com.valvozo.epoxy.view.operation

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.valvozo.R
import com.valvozo.view.span.ImageSpan
import com.zx.common.utils.findViewLazy

class SingleSearchTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val tv: TextView by findViewLazy<TextView>(R.id.tv)

    init {
        View.inflate(context, R.layout.valvozo_epoxy_single_search_text, this)
    }

    override fun setOnClickListener(l: OnClickListener?) {
        super.setOnClickListener(l)
    }

    @JvmOverloads
    fun setSearchHint(hint: CharSequence? = "搜你想要的") {
        // The span start reads ssb.length as 0 before the append, and the end reads 6 after six
        // spaces are added. The icon therefore covers the range 0 to 6.
        val ssb = SpannableStringBuilder()
        // search icon drawn over the leading spaces
        ssb.setSpan(
            ImageSpan(context, R.drawable.valvozo_icon_search),
            ssb.length,
            ssb.append("      ").length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        // INCLUSIVE_EXCLUSIVE keeps this appended text at the span's end out of the icon span,
        // leaving two spaces as a gap before the hint.
        ssb.append("  $hint")
        // Copies the builder into an immutable SpannedString before setting it as the hint.
        tv.hint = SpannedString(ssb)
    }
}
