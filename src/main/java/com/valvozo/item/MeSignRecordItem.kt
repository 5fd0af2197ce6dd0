/*
 * Fills the fixed sign-record row from a SignRecordDto: the name as the title, the sign time, and
 * the sign amount prefixed with a plus. Every item uses the same layout.
 */
package com.valvozo.item

import android.widget.TextView
import com.valvozo.R
import com.valvozo.dto.SignRecordDto
import com.x930073498.recycler.AbstractSelfItemLinker
import com.x930073498.recycler.FactoryParams
import com.x930073498.recycler.InitialBundle
import com.x930073498.recycler.SourceBundle
import com.x930073498.recycler.ViewHolder

class MeSignRecordItem : AbstractSelfItemLinker<SignRecordDto>() {
    override fun bind(bundle: SourceBundle<SignRecordDto>) {
        bundle.getView<TextView>(R.id.valvozo_sign_title).let {
            it.text = bundle.data.name
        }
        bundle.getView<TextView>(R.id.valvozo_sign_time).let {
            it.text = bundle.data.signTime
        }
        bundle.getView<TextView>(R.id.valvozo_sign_income).let {
            // The amount's string form follows a plus sign with no further formatting. For
            // example, 3.5 gives "+3.5".
            it.text = "+" + bundle.data.signAmount
        }

    }

    override fun create(params: FactoryParams): ViewHolder = params.create(params.viewType)
    override fun type(bundle: InitialBundle<SignRecordDto>) = R.layout.valvozo_layout_item_sign_record_list

}
