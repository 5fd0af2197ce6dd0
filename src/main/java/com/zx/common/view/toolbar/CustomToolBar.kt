/*
 * Replaces Toolbar's built-in title with its own single-line TextView, added as a wrap-content
 * child centred in the bar and ellipsized at the end. The constructor reads the title, title text
 * appearance and title colour from the Toolbar styleable. The setTitle and setTitleTextColor
 * overrides keep text and colour in fields so they can be reapplied to that view. The view is
 * created on the first setTitle call, so a colour set earlier is stored and applied then.
 */
package com.zx.common.view.toolbar

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import com.zx.common.R

@SuppressLint("CustomViewStyleable")
open class CustomToolBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : Toolbar(context, attrs, defStyleAttr) {

    private var title: CharSequence? = null
    private var titleAppearanceRes = 0
    private var titleColor: ColorStateList? = null
    private var titleView: TextView? = null

    init {
        // Reads the same attributes Toolbar declares, so XML written for a plain Toolbar keeps
        // working here; defStyleRes 0 leaves defaults to defStyleAttr and the theme.
        val a = getContext().obtainStyledAttributes(attrs, R.styleable.Toolbar, defStyleAttr, 0)
        titleAppearanceRes = a.getResourceId(R.styleable.Toolbar_titleTextAppearance, 0)
        title = a.getText(R.styleable.Toolbar_title)
        if (!TextUtils.isEmpty(title)) {
            setTitle(title)
        }
        if (a.hasValue(R.styleable.Toolbar_titleTextColor)) {
            val colorStateList = a.getColorStateList(R.styleable.Toolbar_titleTextColor)
            setTitleTextColor(colorStateList!!)
        }
        a.recycle()
    }

    override fun getTitle(): CharSequence? {
        return title
    }

    override fun setTitle(title: CharSequence?) {
        this.title = title
        if (titleView == null) {
            titleView = AppCompatTextView(context)
            titleView!!.setSingleLine()
            titleView!!.ellipsize = TextUtils.TruncateAt.END
            // The title wraps its content and is centred in the toolbar.
            addView(titleView, Toolbar.LayoutParams(Toolbar.LayoutParams.WRAP_CONTENT, Toolbar.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        }
        // The appearance is applied before the stored colour, so a titleColor from code or XML
        // overrides the appearance's text colour.
        if (titleAppearanceRes != 0) {
            if (titleView != null) {
                titleView!!.setTextAppearance(context, titleAppearanceRes)
            }
        }
        titleColor?.let { titleView?.setTextColor(it) }
        if (titleView != null) {
            titleView!!.text = this.title
        }
    }

    override fun setTitleTextColor(color: ColorStateList) {
        titleColor = color
        if (titleView != null) {
            titleView!!.setTextColor(color)
        }
    }

    override fun setTitle(resId: Int) {
        setTitle(context.getText(resId))
    }
}
