/*
 * Builds a bottom-sheet share dialog for one commission message bean and wires its three action
 * rows to the fragment's share-to-friend, share-to-timeline and save-image methods. Each action
 * hands the fragment's work to launchMain and then dismisses the dialog straight away.
 */
package com.valvozo.shopping.module.hCommission

import android.app.Dialog
import android.view.View
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.valvozo.shopping.R
import com.valvozo.shopping.bean.HighCommissionMsgBean
import com.zx.common.dialog.FactoryParams
import com.zx.common.utils.launchMain
import com.zx.common.utils.toNullableHolder

internal class ShareDialogFactory(
    private val fragment: HighCommissionFragment,
    private val bean: HighCommissionMsgBean
) {

    /**
     * The params argument is ignored, and nothing in this body suspends; the dialog is built and
     * returned in one pass.
     */
    suspend operator fun invoke(@Suppress("UNUSED_PARAMETER") params: FactoryParams): Dialog {
        val dialog = BottomSheetDialog(fragment.requireContext())

        dialog.setContentView(R.layout.valvozo_dialog_share)

        // Clears the default sheet container background so that only the inflated layout's own
        // background shows.
        dialog.findViewById<View>(R.id.design_bottom_sheet)?.setBackgroundResource(R.color.transparent)

        // The views are resolved under android.R.id.content because setContentView placed the
        // layout there.
        val holder = dialog.findViewById<View>(android.R.id.content).toNullableHolder()
        holder.findView<TextView>(R.id.valvozo_dialog_share_title)
            .apply {
                setText("分享到")
            }

        holder.findView<TextView>(R.id.valvozo_dialog_share_wx)
            .apply {
                setText("微信")
            }
            .click {
                fragment.launchMain {
                    fragment.shareImageToFriend(bean)
                }
                dialog.dismiss()
            }

        holder.findView<TextView>(R.id.valvozo_dialog_share_pyq)
            .apply {
                setText("朋友圈")
            }
            .click {
                fragment.launchMain {
                    fragment.shareImageToTimeLine(bean)
                }
                dialog.dismiss()
            }

        holder.findView<TextView>(R.id.valvozo_dialog_share_save)
            .apply {
                setText("保存图片")
            }
            .click {
                fragment.launchMain {
                    fragment.saveImage(bean)
                }
                dialog.dismiss()
            }

        holder.findView<View>(R.id.valvozo_dialog_share_cancel).click { dialog.dismiss() }

        return dialog
    }


}
