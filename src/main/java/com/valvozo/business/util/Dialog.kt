/*
 * Wraps the dialog manager so callers build dialog content inside a suspend initializer that
 * receives a holder object. showDialog creates the platform dialog inside the manager's block,
 * wraps its content frame in a DialogHolder, runs the initializer, and then returns the dialog to
 * the manager as an IDialog. showDefaultStyleDialog builds an AppCompatDialog from the default
 * style provider's layout and style, and inflates the caller's layout into a stub view that the
 * provider creates. Its initializer gets a DefaultStyleDialogHolder, which adds visibility,
 * cancel-click and nested-dialog helpers. A fragment overload builds the Environment from the
 * fragment and its activity.
 */
package com.valvozo.business.util

import android.content.Context
import android.view.View
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.valvozo.business.provider.dialog.DialogDefaultStyleProvider
import com.zx.common.dialog.DialogHandle
import com.zx.common.dialog.DialogManager
import com.zx.common.dialog.Environment
import com.zx.common.dialog.EnvironmentProperty
import com.zx.common.dialog.optionalComponentEnvironmentDefaults
import com.zx.common.dialog.showDialog as showManagerDialog
import com.zx.common.dialog.toEnvironment
import com.zx.common.dialog.toIDialog
import com.zx.common.utils.findViewLazy
import com.zx.common.utils.toNoNullHolder

object Dialog {
    open class DialogHolder(
        private val view: View,
        val dialog: android.app.Dialog,
        private val environment: Environment,
        open val handle: DialogHandle
    ) {
        open val dialogView: View
            get() = view

        open fun <T : View> findView(id: Int): T? {
            return dialogView.findViewById(id)
        }

        /**
         * Uses findView, so on a DefaultStyleDialogHolder only the inflated layout is searched;
         * the id must exist there.
         */
        suspend fun <T : View> onView(id: Int, function: suspend T.() -> Unit) {
            function(findView<T>(id) as T)
        }

        suspend fun invokeOnView(function: suspend View.() -> Unit) {
            function(dialogView)
        }


        /**
         * Closes through the manager's handle rather than the dialog itself, so the manager sees
         * the dismissal.
         */
        fun dismiss() {
            handle.dismiss()
        }
    }

    class DefaultStyleDialogHolder  (
        parent: View,
        private val view: View,
        dialog: android.app.Dialog,
        private val environment: Environment,
        override val handle: DialogHandle,
    ) : DialogHolder(view, dialog, environment, handle) {

        override val dialogView: View
            get() = view

        override fun <T : View> findView(id: Int): T? {
            return view.findViewById(id)
        }

        /**
         * Resolved from parent, the whole content frame, using the id declared by the provider,
         * because that view sits outside the inflated layout.
         */
        val contentView: View by parent.findViewLazy(DialogDefaultStyleProvider.provider.view.contentId)

        val context: Context
            get() = dialog.context

        private var cancelAction: suspend View.() -> Unit = {}

        private var visible = true
        /**
         * GONE rather than INVISIBLE, so hidden content gives up its space in the layout.
         */
        fun setVisible(visible: Boolean) {
            contentView.visibility = if (visible) View.VISIBLE else View.GONE
            this.visible = visible
        }

        /**
         * Replaces the earlier action; the default does nothing, so a click on contentView then
         * only dismisses.
         */
        fun setAction(action: suspend View.() -> Unit) {
            this.cancelAction = action
        }

        private var canceledOnTouchOutside = true
        fun setCanceledOnTouchOutside(canceled: Boolean) {
            dialog.setCanceledOnTouchOutside(canceled)
            canceledOnTouchOutside = canceled
        }

        /**
         * Because this block touches contentView, the lazy lookup runs during construction, so the
         * provider's content id must be present in parent.
         */
        init {
            // Run the cancel action for the content view, then close the dialog.
            contentView.toNoNullHolder().click {
               cancelAction(this)
               dismiss()
           }
        }

        fun showNestedDialog(
            @LayoutRes layout: Int,
            initializer: suspend DefaultStyleDialogHolder.() -> Unit
        ) {
            // Reuses this holder's environment, so the nested dialog is shown against the same
            // context as its parent.
            showDefaultStyleDialog(environment,layout,initializer)
        }
    }

    fun showDialog(environment: Environment,
                           dialog: suspend () -> android.app.Dialog,
                           initializer: suspend DialogHolder.() -> Unit): DialogHandle {
        // Inside the block, environment and handle come from the manager's receiver scope, not
        // from the parameters.
        return DialogManager.showManagerDialog(environment){
            val result = dialog()
             DialogHolder(
                 result.findViewById(android.R.id.content) ,
                 result,
                 this.environment,
                 handle
             ).run {
                 initializer()
             }
            // The block's last value is what the manager shows; the initializer has already run by
            // then.
            result.toIDialog(this.environment, handle)
        }
    }
    fun showDefaultStyleDialog(
        environment: Environment,
        @LayoutRes stubLayout:Int,
        initializer: suspend DefaultStyleDialogHolder.() -> Unit
    ): DialogHandle {
        val defaultStyle = DialogDefaultStyleProvider.provider
        val layout = defaultStyle.view.layout
        // When the provider supplies no layout (0), nothing is shown and the shared EMPTY handle
        // is returned.
        if (layout == 0) {
            return DialogHandle.EMPTY
        }

        return showDialog(environment,
        dialog = {
            createDialog( layout,
                environment.context)
        }){
            val stub = defaultStyle.view.createView(dialogView)
            stub.layoutResource = stubLayout
            // Giving the inflated root the stub's own id keeps lookups by that id working after
            // the stub replaces itself.
            stub.inflatedId = stub.id
            val inflated = stub.inflate()
            // dialogView is the window's content frame here, so contentView is looked up in the whole
            // dialog, while findView only searches the inflated layout.
            DefaultStyleDialogHolder(dialogView,inflated,dialog, environment, handle).run {
                initializer()
            }
        }
    }

    fun showDefaultStyleDialog(
        fragment:Fragment,
        @LayoutRes stubLayout:Int,
        initializer: suspend DefaultStyleDialogHolder.() -> Unit
    ): DialogHandle {
        // The fragment is turned into an Environment with default optional parts and then bound to
        // its activity; requireActivity throws if the fragment is not attached.
        val environment = optionalComponentEnvironmentDefaults(
        EnvironmentProperty.create(
            fragment
        )
    )
        val activity: FragmentActivity = fragment.requireActivity()
        return showDefaultStyleDialog(
            environment.toEnvironment(activity),
             stubLayout,
            initializer
        )
    }

    /**
     * The theme comes from getStyleRes and the window animations from getLayoutRes; if window is
     * null, the animation step is skipped.
     */
    private suspend fun createDialog(@LayoutRes layout:Int,
                             context: Context): android.app.Dialog {
        val dialog =
            AppCompatDialog(context, DialogDefaultStyleProvider.provider.getStyleRes()).apply {
                setContentView(layout)
                window?.setWindowAnimations(DialogDefaultStyleProvider.provider.getLayoutRes())
            }
        return dialog
    }
}
