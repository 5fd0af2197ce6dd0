/*
 * Fills the task-record row from a TaskRecordDto: goldTitle as the title, createTime, and goldNum
 * as the amount. Safe calls let a layout omit any of the three views without throwing. Every item
 * uses the same layout.
 */
package com.valvozo.item

import android.annotation.SuppressLint
import android.widget.TextView
import com.valvozo.R
import com.valvozo.dto.TaskRecordDto
import com.x930073498.recycler.AbstractSelfItemLinker
import com.x930073498.recycler.FactoryParams
import com.x930073498.recycler.InitialBundle
import com.x930073498.recycler.SourceBundle
import com.x930073498.recycler.ViewHolder

class TaskRecordItem : AbstractSelfItemLinker<TaskRecordDto>() {
    @SuppressLint("SetTextI18n")
    override fun bind(bundle: SourceBundle<TaskRecordDto>) {
        bundle.getView<TextView>(R.id.valvozo_task_record_title)?.let {
            it.text = bundle.data.goldTitle
        }
        bundle.getView<TextView>(R.id.valvozo_task_record_time)?.let {
            it.text = bundle.data.createTime
        }
        bundle.getView<TextView>(R.id.valvozo_task_record_amount)?.let {
            // goldNum is shown exactly as given, with no sign or formatting added, unlike the plus
            // prefix in the sign-record row.
            it.text = bundle.data.goldNum
        }

    }

    override fun create(params: FactoryParams): ViewHolder = params.create(params.viewType)
    override fun type(bundle: InitialBundle<TaskRecordDto>) = R.layout.valvozo_layout_item_task_record_list
}
