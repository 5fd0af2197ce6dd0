/*
 * Binds one row of a monthly income list, showing the date, profit and an optional withdrawal time
 * from an IncomeBranchItemDto. When iconMode is 1, the profit text gets a trailing icon and
 * tapping the row opens a details dialog. The dialog is filled from the same DTO that drives the
 * row. It is shown through the nearest hosting BaseFragment when there is one, otherwise through
 * the view's AppCompatActivity.
 */
package com.valvozo.item

import android.view.View
import android.widget.TextView
import com.valvozo.R
import com.valvozo.business.util.Dialog
import com.valvozo.databinding.ValvozoDialogMonthIncomeDetailsBinding
import com.valvozo.dto.IncomeBranchItemDto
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

/**
 * iconMode may be null; only the value 1 enables the icon and the dialog, and null or any other
 * value clears the icon.
 */
class ImcomeBranchItem(private val iconMode: Int?) : AbstractSelfItemLinker<IncomeBranchItemDto>() {

    companion object {
        fun showIncomeDetailDialog(
            self: View,
            bundle: SourceBundle<IncomeBranchItemDto>, view: View) {
            // Runs with the dialog holder as receiver once the details layout is inflated. Tapping
            // anywhere on the dialog's root view dismisses it.
            val action: suspend Dialog.DefaultStyleDialogHolder.() -> Unit =
                {
                    dialog.setCancelable(false)
                    setCanceledOnTouchOutside(true)
                    val incomeBinding =
                        ValvozoDialogMonthIncomeDetailsBinding.bind(dialogView)

                    dialog.window?.setWindowAnimations(android.R.style.Animation)

                    incomeBinding.apply {
                        // Titles and values are copied as-is from the row's DTO, so the dialog
                        // always mirrors the tapped row.
                        profitTitleText.text = bundle.data.profitTitle
                        taxTitleText.text = bundle.data.taxTitle
                        withdrawTitleText.text = bundle.data.withdrawTitle

                        profitText.text = bundle.data.profit
                        taxText.text = bundle.data.tax
                        withdrawText.text = bundle.data.withdraw

                    }

                    dialogView.setOnClickListener { dismiss() }
                }

            // Show from the hosting fragment if there is one, otherwise from the activity
            (FragmentFinder.findFragmentByView(
                self,
                BaseFragment::class.java
            ) { true } as? BaseFragment)?.apply {
                // apply returns the fragment, so the activity branch below runs only when no
                // BaseFragment is found. If neither a fragment nor an activity is found, nothing
                // is shown.
                showDialogFromFragment(
                    R.layout.valvozo_dialog_month_income_details,
                    action
                )
            } ?: ActivityFinder.findAppCompatActivityOfView(self)?.apply {
                showDialogFromActivity(R.layout.valvozo_dialog_month_income_details,
                    action)
            }
        }
    }

    override fun bind(bundle: SourceBundle<IncomeBranchItemDto>) {
        bundle.getView<TextView>(R.id.valvozo_month_income_date).text = bundle.data.time
        val textView = bundle.getView<TextView>(R.id.valvozo_month_income_profit).apply {
            text = bundle.data.profit
        }
        bundle.getView<TextView>(R.id.valvozo_month_income_desc).apply {
            // Both branches set visibility, so a recycled holder never keeps the previous row's
            // state; a null or empty withdrawTime hides the view entirely with GONE.
            bundle.data.withdrawTime.let {
                if (it.isNullOrEmpty()) {
                    visibility = View.GONE
                } else {
                    visibility = View.VISIBLE
                    text = bundle.data.withdrawTime
                }
            }

        }
        // The else branch clears all compound drawables so a recycled row does not keep the icon.
        if (iconMode == 1) {
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.valvozo_questions_grey_right, 0)
            bundle.getView<View>(R.id.valvozo_month_income_layout).apply {
                setOnClickListener {
                    showIncomeDetailDialog(this, bundle, it)
                }
            }
        } else {
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        }

    }

    override fun create(params: FactoryParams): ViewHolder {
        return params.create(params.viewType)
    }

    /**
     * Every row uses the same layout id, regardless of the bundle.
     */
    override fun type(bundle: InitialBundle<IncomeBranchItemDto>): Int {
        return R.layout.valvozo_layout_item_income_month_list
    }

}
