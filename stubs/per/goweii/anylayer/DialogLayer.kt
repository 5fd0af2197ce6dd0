// Stand-in for AnyLayer (per.goweii.anylayer): DialogLayer, shown as a plain android.app.Dialog
// holding the content layout.
package per.goweii.anylayer

import android.app.Dialog
import android.content.Context
import androidx.annotation.LayoutRes

open class DialogLayer(private val context: Context) : Layer() {
    @LayoutRes
    private var contentLayoutId = 0
    private var cancelableOnClickKeyBack = true
    private var cancelableOnTouchOutside = true
    private var dialog: Dialog? = null

    fun contentView(@LayoutRes contentViewId: Int) = apply { contentLayoutId = contentViewId }

    fun cancelableOnClickKeyBack(enable: Boolean) = apply { cancelableOnClickKeyBack = enable }

    fun cancelableOnTouchOutside(enable: Boolean) = apply { cancelableOnTouchOutside = enable }

    override fun show() {
        if (isShown()) return
        dialog = Dialog(context).apply {
            if (contentLayoutId != 0) setContentView(contentLayoutId)
            setCancelable(cancelableOnClickKeyBack)
            setCanceledOnTouchOutside(cancelableOnTouchOutside)
            show()
        }
    }

    override fun dismiss() {
        dialog?.dismiss()
        dialog = null
    }

    override fun isShown(): Boolean = dialog?.isShowing == true
}
