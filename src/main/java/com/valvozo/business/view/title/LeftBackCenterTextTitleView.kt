/*
 * A TitleView with an image on the left and a text title in the center. Both child views are
 * inflated lazily by their property getters. The init block reads those getters first, so the
 * views exist and their ids are registered with TitleView before XML attributes are applied. Taps
 * on the left stub go through a replaceable lambda that defaults to goBack(). Collapse and logo
 * setters do nothing, zero background values are dropped, and negative layout heights become the
 * action bar size.
 */
package com.valvozo.business.view.title

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.valvozo.business.R
import com.zx.common.utils.getColor
import com.zx.common.utils.getString

open class LeftBackCenterTextTitleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TitleView(context, attrs, defStyleAttr) {

    private var navigationView: ImageView? = null
        get() {
            // The first read inflates the left icon layout through setLeftView, gives it a
            // generated id and registers that id as the back view.
            if (field == null) {
                field = setLeftView { _, parent ->
                    LayoutInflater.from(getContext()).inflate(R.layout.layout_simple_title_left_icon, parent, false)
                } as ImageView

                field!!.id = View.generateViewId()
                setBackViewId(field!!.id)
            }
            return field!!
        }

    private var titleView: TextView? = null
        get() {
            if (field == null) {
                field = setCenterView { _, parent ->
                    LayoutInflater.from(getContext()).inflate(R.layout.layout_simple_title_center_text, parent, false)
                } as TextView
                // The title uses the fixed R.id.tvTitle rather than a generated id.
                field!!.id = R.id.tvTitle
                setTitleViewId(field!!.id)
            }
            return field!!
        }

    /**
     * The stub's click listener reads this at click time, so it can be replaced after the view is
     * built.
     */
    private var leftClickListener: (View) -> Unit

    init {
        // Reading the properties forces inflation in this order, title first and then navigation.
        titleView
        navigationView
        applyAttributes(context, attrs)

        leftClickListener = { goBack() }
    }

    private fun applyAttributes(context: Context, attrs: AttributeSet?) {
        stubLeft.setOnClickListener { leftClickListener.invoke(it) }

        context.obtainStyledAttributes(attrs, R.styleable.LeftBackCenterTextTitleView).apply {
            getString(R.styleable.LeftBackCenterTextTitleView_title)?.also {
                title = it
            }
            // With the default of -1 and the check for a value above 0, a missing attribute leaves
            // the icon from the inflated layout.
            getResourceId(R.styleable.LeftBackCenterTextTitleView_leftIcon, -1).also { resId ->
                if (resId > 0) {
                    ContextCompat.getDrawable(context, resId)?.also {
                        setLeftIconDrawable(it)
                    }
                }
            }
            // Read as a resource id, so a literal color value yields -1 and is ignored.
            getResourceId(R.styleable.LeftBackCenterTextTitleView_titleColor, -1).also { colorRes ->
                if (colorRes > 0) {
                    setTitleColor(ContextCompat.getColor(context, colorRes))
                }
            }
            recycle()
        }
    }

    /**
     * The collapse and logo setters are empty, so toolbar-style callers cannot change those parts.
     */
    override fun setCollapsible(collapsible: Boolean) = Unit

    override fun setCollapseIcon(icon: Drawable?) = Unit

    override fun setCollapseIcon(resId: Int) = Unit

    override fun setCollapseContentDescription(description: CharSequence?) = Unit

    override fun setCollapseContentDescription(resId: Int) = Unit

    override fun setLogo(drawable: Drawable?) = Unit

    override fun setLogo(resId: Int) = Unit

    override fun setNavigationIcon(icon: Drawable?) {
        navigationView!!.setImageDrawable(icon)
    }

    @JvmOverloads
    fun setLeftIcon(@DrawableRes icon: Int = R.drawable.black_back) = apply {
        // An icon of 0 clears the image. With no argument, the black_back icon is used.
        if (icon != 0) {
            navigationView!!.setImageResource(icon)
        } else {
            navigationView!!.setImageDrawable(null)
        }
    }

    fun setLeftIconDrawable(d: Drawable?) = apply {
        navigationView!!.setImageDrawable(d)
    }

    override fun setNavigationContentDescription(description: CharSequence?) {
        navigationView!!.contentDescription = description
    }

    fun setOnLeftClickListener(l: OnClickListener?) = apply {
        // A null listener keeps the current action. In contrast,
        // setNavigationOnClickListener(null) makes taps do nothing.
        if (l == null)
            return@apply
        leftClickListener =  { l.onClick(it) }
    }

    override fun setNavigationOnClickListener(l: OnClickListener?) {
        leftClickListener = { l?.onClick(it) }
    }

    override fun setNavigationContentDescription(resId: Int) {
        navigationView!!.contentDescription = getString(resId)
    }

    override fun setNavigationIcon(resId: Int) {
        navigationView!!.setImageResource(resId)
    }

    fun setTitleColor(@ColorInt color: Int) = apply {
        titleView!!.setTextColor(color)
    }

    @JvmOverloads
    fun setTitleColorRes(@ColorRes colorResId: Int = R.color.textColor5) = apply {
        titleView!!.setTextColor(getColor(colorResId))
    }

    override fun setTitle(title: CharSequence?) {
        super.setTitle(title)
    }

    override fun setTitle(resId: Int) {
        super.setTitle(resId)
    }

    override fun setBackgroundColor(color: Int) {
        // A color of 0 is skipped, so the previous background stays.
        if (color == 0)
            return
        super.setBackgroundColor(color)
    }

    override fun setBackgroundResource(resid: Int) {
        // Resource id 0 is skipped rather than clearing the background.
        if (resid == 0)
            return
        super.setBackgroundResource(resid)
    }

    override fun setBackground(background: Drawable?) {
        super.setBackground(background)
    }

    override fun setLayoutParams(params: ViewGroup.LayoutParams?) {
        params?.also {
            // Negative heights (MATCH_PARENT -1, WRAP_CONTENT -2) are replaced in the passed
            // params by the actionBarSize dimension.
            if (it.height < 0)
                it.height = resources.getDimensionPixelSize(R.dimen.actionBarSize)
        }
        super.setLayoutParams(params)
    }
}
