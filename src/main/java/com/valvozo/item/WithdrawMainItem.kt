/*
 * Binds a withdrawal summary row, or a single description line instead of it when the item was
 * built with a non-empty desc. In summary mode it shows the name and total, and the button's label
 * and target depend on status. A status of 0 opens the limit page. Any other status opens the
 * withdraw activity with type, minimum limit, current cash and the withdrawal description.
 */
package com.valvozo.item

import android.view.View
import android.widget.TextView
import com.valvozo.R
import com.valvozo.dto.WithdrawMainItemDto
import com.valvozo.util.startFragment
import com.x930073498.recycler.AbstractSelfItemLinker
import com.x930073498.recycler.FactoryParams
import com.x930073498.recycler.InitialBundle
import com.x930073498.recycler.SourceBundle
import com.x930073498.recycler.ViewHolder

/**
 * desc is mutable and read on every bind, so changing it affects rows bound afterwards.
 */
class WithdrawMainItem(var desc: String? = null) :
    AbstractSelfItemLinker<WithdrawMainItemDto>() {

    override fun bind(bundle: SourceBundle<WithdrawMainItemDto>) {
        val withdrawMainLayout = bundle.getView<View>(R.id.valvozo_withdraw_main_layout)
        val withdrawMainDesc = bundle.getView(R.id.valvozo_withdraw_main_desc) as TextView
        // Local copy so the empty check is made against one stable value.
        val desc = desc
        if (desc.isNullOrEmpty()) {
            withdrawMainLayout.visibility = View.VISIBLE
            withdrawMainDesc.visibility = View.GONE
            val withdrawMainTitle = bundle.getView(R.id.valvozo_withdraw_main_title) as TextView
            withdrawMainTitle.text = bundle.data.name
            val withdrawMainTotal = bundle.getView(R.id.valvozo_withdraw_main_total) as TextView
            withdrawMainTotal.text = bundle.data.total
            val withdrawMainBtn = bundle.getView(R.id.valvozo_withdraw_main_btn) as TextView
            // Status 0 gives the unlock label, and every other value, null included, gives the
            // withdraw label.
            withdrawMainBtn.text = if (bundle.data.status == 0) "解锁收益" else "立即提现"
            withdrawMainBtn.setOnClickListener {
                // Status is read again at click time from the bound data.
                if (bundle.data.status == 0) {
                    withdrawMainBtn.startFragment("/valvozo/module/main/me/fragment/withdraw/limit")
                } else {
                    withdrawMainBtn.startFragment(
                        "/valvozo/module/main/me/activity/withdraw"
                    ) {
                        // Null numeric fields default to 0 or 0.0 before they are passed as
                        // arguments.
                        putArg("type", bundle.data.type ?: 0)
                        putArg("minLimit", bundle.data.min ?: 0.0)
                        putArg("curCash", bundle.data.amount ?: 0.0)
                        putArg("withdrawDesc", bundle.data.withdrawDesc)
                    }
                }
            }
        } else {
            withdrawMainLayout.visibility = View.GONE
            withdrawMainDesc.visibility = View.VISIBLE
            withdrawMainDesc.text = this.desc
        }
    }

    override fun create(params: FactoryParams): ViewHolder {
        return params.create(params.viewType)
    }

    /**
     * All rows of this linker share one layout id as their view type.
     */
    override fun type(bundle: InitialBundle<WithdrawMainItemDto>): Int {
        return R.layout.valvozo_layout_item_withdraw_main_list
    }
}
