/*
 * Builds the share bottom sheet for a GoodsBean when the dialog framework calls it with
 * FactoryParams. It sets the layout and clears the sheet background. It then labels the title and
 * three action views, wires each action to the view, params and bean, and wraps the dialog as an
 * IDialog bound to params.environment and params.handle.
 */
package com.valvozo.shopping.bean

import android.view.View
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.valvozo.shopping.R
import com.zx.common.dialog.FactoryParams
import com.zx.common.dialog.IDialog
import com.zx.common.dialog.toIDialog
import com.zx.common.utils.toNullableHolder

class WphShareDialogFactory(
    private val view: View, private val bean: GoodsBean
) : suspend (FactoryParams) -> IDialog {
    override suspend fun invoke(params: FactoryParams): IDialog {
        val dialog = BottomSheetDialog(view.context)
        dialog.setContentView(R.layout.valvozo_dialog_share)
        // The safe call skips the background change when no view with that id is present.
        dialog.findViewById<View>(R.id.design_bottom_sheet)?.setBackgroundResource(R.color.transparent)
        val holder = dialog.findViewById<View>(android.R.id.content).toNullableHolder()
        // The title only gets a label and no click action.
        holder.findView<TextView>(R.id.valvozo_dialog_share_title).apply(ShareImageLabel)
        holder.findView<TextView>(R.id.valvozo_dialog_share_wx).apply(WechatFriendLabel).click(
            shareToFriendAction(view, params, bean)
        )
        holder.findView<TextView>(R.id.valvozo_dialog_share_pyq).apply(MomentsLabel).click(
            shareToTimeLineAction(view, params, bean)
        )
        holder.findView<TextView>(R.id.valvozo_dialog_share_save).apply(SaveImageLabel).click(
            saveImageAction(view, params, bean)
        )
        // The cancel view keeps its layout text and only gets the dismiss action from params.
        holder.findView<TextView>(R.id.valvozo_dialog_share_cancel).click(dismissAction(params))
        return dialog.toIDialog(params.environment, params.handle)
    }
}
