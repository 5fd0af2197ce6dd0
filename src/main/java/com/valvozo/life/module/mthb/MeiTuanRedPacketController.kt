/*
 * Builds an Epoxy list for the Meituan red packet page. A tips row that links to the guide comes
 * first, then one clickable image model per bean, then rule title and description text rows when
 * they have text. Each setter replaces the stored state and calls requestModelBuild, so
 * buildModels always renders the values set last. The tips row is added first on every build,
 * which is why position 0 is reported as the sticky header.
 */
package com.valvozo.life.module.mthb

import android.graphics.Color
import android.graphics.Typeface
import android.view.Gravity
import com.airbnb.epoxy.EpoxyController
import com.valvozo.business.Business
import com.valvozo.business.bean.PaddingDp
import com.valvozo.business.epoxy.BusinessSingleTextViewModel_
import com.valvozo.life.R
import com.valvozo.life.bean.MeiTuanRedPacketBean
import com.valvozo.life.epoxy.TipsViewModel_
import com.zx.common.utils.dpValueToPx
import com.zx.common.utils.getColor

class MeiTuanRedPacketController : EpoxyController() {

    private val list: ArrayList<MeiTuanRedPacketBean> = arrayListOf()
    private var ruleTitle: CharSequence? = null
    private var ruleDesc: CharSequence? = null

    override fun buildModels() {
        // Copies into local vals so isNullOrEmpty can smart-cast them for msg(); the mutable
        // properties could not be smart-cast.
        val ruleTitle = ruleTitle
        val ruleDesc = ruleDesc

        add(
            TipsViewModel_()
                .setKey("tips")
                .setLText("如何在美团查看红包？")
                .setRText("查看教程")
                .setBackgroundColor(Color.parseColor("#FFFDF4E9"))
                .setPaddingDp(PaddingDp(10, 11, 10, 11))
                .setOnClickListener { _, _, clickedView, _ ->
                    Business.go(clickedView, "/guide/mthb")
                }
        )
        // Maps a copy of the list, and setIds takes the bean's index, so three beans get 0, 1 and
        // 2 even if two beans are equal.
        add(
            list.toList()
                .mapIndexed { index, it ->
                    it.toImageViewBean()
                        .toModel()
                        .setIds(index)
                        .setOnClickListener { _, img, _, _ ->
                            it.onRedPacketClick(img)
                        }
                }
        )
        // Null and empty both skip the title row, so a blank title leaves no gap.
        if (!ruleTitle.isNullOrEmpty()) {
            BusinessSingleTextViewModel_()
                .key("ruleTitle")
                .textSize(14f)
                .textGravity(Gravity.START)
                .typeface(Typeface.DEFAULT_BOLD)
                .updateTopPadding(10.dpValueToPx())
                .updateBottomPadding(0)
                .updateLeftPadding(10.dpValueToPx())
                .updateRightPadding(10.dpValueToPx())
                .textColor(getColor(R.color.textColor3))
                .msg(ruleTitle)
                .also { add(it) };
        }
        // Same skip rule as the title; the description's 7dp top padding sits under the title's
        // zero bottom padding.
        if (ruleDesc.isNullOrEmpty().not()) {
            BusinessSingleTextViewModel_()
                .key("ruleDesc")
                .msg(ruleDesc)
                .textSize(12f)
                .textGravity(Gravity.START)
                .typeface(Typeface.DEFAULT)
                .textColor(getColor(R.color.textColor3))
                .updateBottomPadding(10.dpValueToPx())
                .updateTopPadding(7.dpValueToPx())
                .updateLeftPadding(10.dpValueToPx())
                .updateRightPadding(10.dpValueToPx())
                .spacingMultiplier(1.3f)
                .also { add(it) };
        }
    }

    /**
     * A null list clears the old items instead of keeping them, and an empty list renders only the
     * tips and rule rows.
     */
    fun setList(list: List<MeiTuanRedPacketBean>?) {
        this.list.clear()
        list?.let { this.list.addAll(list) }
        requestModelBuild()
    }

    fun setRuleDesc(text: CharSequence?) {
        ruleDesc = text
        requestModelBuild()
    }

    fun setRuleTitle(text: CharSequence?) {
        ruleTitle = text
        requestModelBuild()
    }

    /**
     * Always position 0, because the tips model is added first on every build.
     */
    override fun isStickyHeader(position: Int): Boolean = position == 0
}
