/*
 * Fills one of several record-row layouts from a RecordItemDto, with the layout and the filling
 * rules both chosen by recordType. type() returns a layout resource id, create() builds the holder
 * from params.viewType, and bind() then fills that row. bind() must agree with the layout that
 * type() picked, because it dereferences several views with !! and would throw if a layout lacked
 * them. Type 2 rows show the description and the bare amount. Type 0 rows show the withdraw result
 * and the bare amount. Every other type also shows a signed amount and a balance line.
 */
package com.valvozo.item

import android.graphics.Color
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.TextView
import com.valvozo.R
import com.valvozo.dto.RecordItemDto
import com.x930073498.recycler.AbstractSelfItemLinker
import com.x930073498.recycler.FactoryParams
import com.x930073498.recycler.InitialBundle
import com.x930073498.recycler.SourceBundle
import com.x930073498.recycler.ViewHolder

/**
 * recordType selects the layout in type and the branches below. Any value other than 0, 1 or 2, null
 * included, takes the same path as withdraw records: signed amount plus balance line.
 */
class MeRecordItem(val recordType:Int?): AbstractSelfItemLinker<RecordItemDto>() {
    /**
     * The status text is written before the amount block because the changeType 7 branch below
     * overwrites it.
     */
    override fun bind(bundle: SourceBundle<RecordItemDto>) {
        // A missing description view is skipped instead of throwing.
        bundle.getView<TextView>(R.id.valvozo_withdraw_desc)?.let {
            it.text = bundle.data.withdrawType
        }
        val recordAccount = bundle.getView<TextView>(R.id.valvozo_withdraw_record_desc)
        // Visibility is set in both branches, so a row bound earlier with other data does not keep
        // its old state.
        if (bundle.data.alipayAccount.isNullOrEmpty()){
            recordAccount?.visibility = GONE
        }else{
            recordAccount?.visibility = VISIBLE
            recordAccount?.text = bundle.data.alipayAccount
        }
        // The time and status views must exist in every layout that type() can return.
        bundle.getView<TextView>(R.id.valvozo_withdraw_record_time)!!.text = bundle.data.createTime
        var status = bundle.getView<TextView>(R.id.valvozo_withdraw_status)!!
        // The text colour is not set on this branch, so it stays as whatever the view already had.
        if (recordType == 2){
            //收益相关的，这里不显示提现结果
            status.text = bundle.data.desc
        }else{
            status.text = bundle.data.withdrawResult
            // Only dealStatus 0 gets a different colour; 10, 20, 30 and every other value, null
            // included, get the same one.
            when(bundle.data.dealStatus){
                0 -> status.setTextColor(Color.parseColor("#32CC5C"))
                10 -> status.setTextColor(Color.parseColor("#FFC85D"))
                20 -> status.setTextColor(Color.parseColor("#FFC85D"))
                30 -> status.setTextColor(Color.parseColor("#FFC85D"))
                else -> status.setTextColor(Color.parseColor("#FFC85D"))
            }
        }
        var recordTax = bundle.getView<TextView>(R.id.valvozo_withdraw_record_tax)!!
        var recordArrive = bundle.getView<TextView>(R.id.valvozo_withdraw_record_arrive)!!
        // Both values must be present for either one to show. For example, tax "1.00" with arrive
        // null hides both views.
        if (bundle.data.tax.isNullOrEmpty() || bundle.data.arrive.isNullOrEmpty()){
            recordTax.visibility = GONE
            recordArrive.visibility = GONE
        }else{
            recordTax.visibility = VISIBLE
            recordArrive.visibility = VISIBLE
            recordTax.text = bundle.data.tax
            recordArrive.text = bundle.data.arrive
        }

        bundle.getView<TextView>(R.id.valvozo_withdraw_record_amount).let {
            // Types 2 and 0 print changeAmount unsigned and never touch the balance view.
            when(recordType){
                2->{
                    it.text = bundle.data.changeAmount.toString()
                }
                0->{
                    it.text = bundle.data.changeAmount.toString()
                }
                else->{
                    // Zero is printed as plain "0" with no sign, instead of a signed "0.0".
                    if(bundle.data.changeAmount==0.0){
                        it.text = "0"
                    }else{
                        // For changeType 7, the status text set earlier is replaced and the sign
                        // flips. For example, 5.0 shows "+5.0"; any other changeType shows "-5.0".
                        if(bundle.data.changeType==7){
                            status.text = "提现失败退款"
                            it.text = "+" + bundle.data.changeAmount
                        }else{
                            it.text = "-" + bundle.data.changeAmount
                        }
                    }

                    // The balance view is dereferenced with !!, so the layouts used for types
                    // other than 0 and 2 must contain it.
                    bundle.getView<TextView>(R.id.valvozo_withdraw_record_balance)!!.text = "余额："+bundle.data.availableAmount
                    // Only type 1 fills name and account; its layout is the one chosen for 1 in type.
                    if (recordType == 1){
                        bundle.getView<TextView>(R.id.valvozo_withdraw_record_name).let {
                            it.text= bundle.data.name
                        }
                        bundle.getView<TextView>(R.id.valvozo_withdraw_record_account).let {
                            it.text= bundle.data.account
                        }
                    }
                }
            }
        }
    }

    override fun create(params: FactoryParams): ViewHolder = params.create(params.viewType)

    /**
     * Type 0 and any unlisted value share the same layout; only 1 and 2 get their own.
     */
    override fun type(bundle: InitialBundle<RecordItemDto>): Int {
        return when(recordType){
            1->{
                R.layout.valvozo_layout_item_withdraw_record_list_ttly
            }
            2->{
                R.layout.valvozo_layout_item_income_record_list
            }
            0->{
                R.layout.valvozo_layout_item_withdraw_record_list
            }
            else->{
                R.layout.valvozo_layout_item_withdraw_record_list
            }
        }
    }

}
