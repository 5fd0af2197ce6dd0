/*
 * Contract for one entry on the test screen: a named, colored, clickable and parcelable item that
 * can turn itself into an Epoxy card model whose clicks and span size route back to its own
 * methods.
 */
package com.fenvevan.yangpijuan.android.module.test

import android.os.Parcelable
import android.view.View
import androidx.annotation.ColorInt
import com.airbnb.epoxy.EpoxyModel
import com.fenvevan.yangpijuan.android.epoxy.CardItem
import com.fenvevan.yangpijuan.android.epoxy.CardItemModel_

interface TestAction : Parcelable, Click {
    val name: String

    @get:ColorInt
    val backgroundColor: Int

    val iconRes: Int
        get() = -1

    //region epoxy
    fun toEpoxyModel(): EpoxyModel<*> = CardItemModel_().apply {
        // The Epoxy id comes from hashCode, so for DefaultTestAction two entries with the same
        // name and color get the same id.
        id(this@TestAction.hashCode())
        text(this@TestAction.name)
        backgroundColor(this@TestAction.backgroundColor)
        textColor(this@TestAction.iconRes)
        onClick(this@TestAction::onItemClick)
        spanSizeOverride(this@TestAction::getSpanSize)
    }

    private fun onItemClick(
        model: CardItemModel_,
        parent: CardItem?,
        view: View,
        position: Int
    ) {
        // Model, parent and position are ignored; only the clicked view reaches the action.
        onClick(view)
    }

    private fun getSpanSize(
        totalSpanCount: Int,
        position: Int,
        itemCount: Int
    ): Int {
        // Each card takes half the row, so a grid of 4 spans shows two cards per row; with 3 spans
        // integer division gives 1.
        return totalSpanCount / 2
    }
    //endregion
}
