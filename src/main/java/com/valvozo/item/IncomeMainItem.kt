/*
 * Binds a list row that shows an income category name and an entry view. Tapping the entry view
 * opens the branch fragment route, passing the row's type and name as arguments.
 */
package com.valvozo.item

import android.view.View
import android.widget.TextView
import com.valvozo.R
import com.valvozo.dto.IncomeMainItemDto
import com.valvozo.util.startFragment
import com.x930073498.recycler.AbstractSelfItemLinker
import com.x930073498.recycler.FactoryParams
import com.x930073498.recycler.InitialBundle
import com.x930073498.recycler.SourceBundle
import com.x930073498.recycler.ViewHolder

class IncomeMainItem : AbstractSelfItemLinker<IncomeMainItemDto>() {
    override fun bind(bundle: SourceBundle<IncomeMainItemDto>) {
        // The safe calls mean a layout without this view is skipped instead of failing.
        bundle.getView<TextView>(R.id.valvozo_income_main_title)?.apply {
            text = bundle.data.name
        }
        bundle.getView<TextView>(R.id.valvozo_income_main_enter)?.apply {
            setOnClickListener {
                navigateToBranch(
                    this, bundle, it
                )
            }
        }

    }

    override fun create(params: FactoryParams): ViewHolder {
        return params.create(params.viewType)
    }

    override fun type(bundle: InitialBundle<IncomeMainItemDto>): Int {
        return R.layout.valvozo_layout_item_income_main_list
    }

    companion object {

        private fun navigateToBranch(
            self: View,
            bundle: SourceBundle<IncomeMainItemDto>,
            view: View
        ) {
            self.startFragment(
                "/valvozo/module/main/me/fragment/income/branch"
            ) {
                // A null type falls back to 0, and a null name falls back to a fixed default
                // title.
                putArg("type", bundle.data.type ?: 0)
                putArg("title", bundle.data.name ?: "收益详情")

            }
        }
    }
}
