/*
 * Binds one monthly income row and opens a details dialog when the row is tapped. The row shows
 * the month, the profit and an optional withdraw-time line. A tap looks for a dialog host starting
 * from the tapped view. It uses an enclosing BaseFragment if there is one, otherwise the view's
 * AppCompatActivity, and if neither is found nothing is shown. Both branches set up the dialog the
 * same way from the same DTO, so any change to the dialog must be made in both.
 */
package com.valvozo.item

import android.view.View
import android.widget.TextView
import com.valvozo.R
import com.valvozo.databinding.ValvozoDialogMonthIncomeDetailsBinding
import com.valvozo.dto.MonthIncomeDto
import com.valvozo.util.showDialogFromActivity
import com.valvozo.util.showDialogFromFragment
import com.x930073498.recycler.AbstractSelfItemLinker
import com.x930073498.recycler.FactoryParams
import com.x930073498.recycler.InitialBundle
import com.x930073498.recycler.SourceBundle
import com.x930073498.recycler.ViewHolder
import com.zx.common.base.BaseFragment
import com.zx.common.utils.finder.ActivityFinder
import com.zx.common.utils.finder.FragmentFinder

class MeMonthImcomeItem : AbstractSelfItemLinker<MonthIncomeDto>() {


    override fun bind(bundle: SourceBundle<MonthIncomeDto>) {
        val month = bundle.getView(R.id.valvozo_month_income_date) as TextView
        month.text = bundle.data.time
        val income = bundle.getView(R.id.valvozo_month_income_profit) as TextView
        income.text = bundle.data.profit
        val desc = bundle.getView(R.id.valvozo_month_income_desc) as TextView
        // A null or empty withdrawTime hides the line. Visibility is set in both branches so a
        // recycled row never keeps a stale state.
        if (bundle.data.withdrawTime.isNullOrEmpty()) {
            desc.visibility = View.GONE
        } else {
            desc.visibility = View.VISIBLE
            desc.text = bundle.data.withdrawTime
        }
        val layout = bundle.getView<View>(R.id.valvozo_month_income_layout)
        // The click is attached to the inner layout rather than itemView, so taps outside that
        // layout do not open the dialog.
        layout.setOnClickListener {
            showDetailsDialog(layout, bundle, it)
        }
    }

    override fun create(params: FactoryParams): ViewHolder {
        return params.create(params.viewType)
    }

    /**
     * The layout id doubles as the view type that create passes to params.create.
     */
    override fun type(bundle: InitialBundle<MonthIncomeDto>): Int =
        R.layout.valvozo_layout_item_income_month_list

    companion object {

        /**
         * The layout passed as view is only used to find the host fragment or activity.
         */
        private fun showDetailsDialog(
            view: View,
            source: SourceBundle<MonthIncomeDto>, anchor: View
        ) {
            // Any enclosing BaseFragment is accepted
            val finder = FragmentFinder.findFragmentByView(view, BaseFragment::class.java, { true })
            // If the lookup does not return a BaseFragment, the activity branch is used instead.
            if (finder is BaseFragment) {
                finder.showDialogFromFragment(
                    R.layout.valvozo_dialog_month_income_details,
                    {
                        setVisible(false)
                        val binding: ValvozoDialogMonthIncomeDetailsBinding =
                            ValvozoDialogMonthIncomeDetailsBinding.bind(this.dialogView)
                        setCanceledOnTouchOutside(true)
                        // android.R.style.Animation is the platform's default window animation
                        // style.
                        dialog.window?.setWindowAnimations(android.R.style.Animation)
                        binding.profitTitleText.text = source.data.profitTitle
                        binding.taxTitleText.text = source.data.taxTitle
                        binding.withdrawTitleText.text = source.data.withdrawTitle
                        binding.profitText.text = source.data.profit
                        binding.taxText.text = source.data.tax
                        binding.withdrawText.text = source.data.withdraw
                        // A tap anywhere on the dialog content dismisses it, and so does a tap
                        // outside it.
                        this.dialogView.setOnClickListener { _ ->
                            dismiss()
                        }
                    }
                )
            } else {
                // When the view is in neither a BaseFragment nor an AppCompatActivity, the tap
                // does nothing.
                val activity = ActivityFinder.findAppCompatActivityOfView(view) ?: return
                activity.showDialogFromActivity(
                    R.layout.valvozo_dialog_month_income_details,
                    {
                        setVisible(false)
                        val binding: ValvozoDialogMonthIncomeDetailsBinding =
                            ValvozoDialogMonthIncomeDetailsBinding.bind(this.dialogView)
                        setCanceledOnTouchOutside(true)
                        dialog.window?.setWindowAnimations(android.R.style.Animation)
                        binding.profitTitleText.text = source.data.profitTitle
                        binding.taxTitleText.text = source.data.taxTitle
                        binding.withdrawTitleText.text = source.data.withdrawTitle
                        binding.profitText.text = source.data.profit
                        binding.taxText.text = source.data.tax
                        binding.withdrawText.text = source.data.withdraw
                        this.dialogView.setOnClickListener { _ ->
                            dismiss()
                        }
                    }
                )
            }

        }
    }


}
