/*
 * Holds an activity rule's content and title image and maps them onto an Epoxy view model whose id
 * is derived from the data class hashCode.
 */
package com.valvozo.shopping.module.activity

import android.os.Parcelable

import com.airbnb.epoxy.EpoxyModel
import com.valvozo.shopping.epoxy.activity.IncentiveActivityRuleViewModel_

import kotlinx.parcelize.Parcelize

/**
 * @property titleImage 图片url
 */
@Parcelize
data class ActivityRule(
    val content: CharSequence = "",
    val titleImage: String = ""
) : Parcelable, EpoxyModelTransfer {
    override fun toEpoxyModel(): EpoxyModel<*> =
        IncentiveActivityRuleViewModel_().apply {
            id(this@ActivityRule.hashCode())
            setTitleImage(this@ActivityRule.titleImage)
            setContent(this@ActivityRule.content)
        }
}
