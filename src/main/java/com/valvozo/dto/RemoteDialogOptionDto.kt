/*
 * Describes a remotely configured image popup, read from JSON by Gson and passed between
 * components as a Parcelable. showInDialog resolves a display environment from a fragment and
 * hands getInitializer's suspend block to showDialogInEnvironment, which runs it against the
 * dialog holder. That block loads the image through Glide, sizes the ImageRectClickView, registers
 * a tap area per action and clears the Glide request on dismiss.
 */
package com.valvozo.dto

import android.content.DialogInterface
import android.os.Parcel
import android.os.Parcelable
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.google.gson.annotations.SerializedName
import com.valvozo.R
import com.valvozo.business.util.Dialog
import com.valvozo.util.showDialogInEnvironment
import com.zx.common.base.BaseFragment
import com.zx.common.dialog.EnvironmentProperty
import com.zx.common.dialog.optionalComponentEnvironmentDefaults
import com.zx.common.dialog.toEnvironment
import com.zx.common.utils.suspendOnBackground
import com.zx.common.view.ImageRectClickView

data class RemoteDialogOptionDto(
    @SerializedName("designWidth")
    val designWidth: Int,
    @SerializedName("designHeight")
    val designHeight: Int,
    @SerializedName("imageUrl")
    val image: String?,
    @SerializedName("popupId")
    val id: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("desc")
    val desc: String?,
    @SerializedName("priority")
    val priority: String?,
    @SerializedName("showCancel")
    val showCancel: Boolean,
    @SerializedName("actions")
    val actions: List<ClickImageAction>?
) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them; the list is preceded by a
     * presence flag, where 0 means null, and then its size, so an empty list comes back as an
     * empty list rather than null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
            ArrayList<ClickImageAction>(size).apply {
                repeat(size) {
                    add(ClickImageAction.CREATOR.createFromParcel(parcel))
                }
            }
        }
    )

    /**
     * Returns a block that configures an already created dialog; callback receives this popup's id
     * after any tap area is clicked.
     */
    fun getInitializer(callback: (String?) -> Unit): suspend Dialog.DefaultStyleDialogHolder.() -> Unit {
        fun Dialog.DefaultStyleDialogHolder.clearOnDismiss(
            manager: RequestManager,
            view: ImageRectClickView,
            dialog: DialogInterface
        ) {
            // Any failure while clearing the Glide target is swallowed, so the dismiss listener
            // never throws from here.
            try {
                manager.clear(view)
            } catch (ignore: Throwable) {

            }
        }

        return {
            setVisible(showCancel)
            // The cast throws ClassCastException if the layout's dialog view is not an
            // ImageRectClickView.
            val view = dialogView as ImageRectClickView
            val manager = Glide.with(context)
            // Loads the image off the main thread before sizing the view
            val drawable = suspendOnBackground {
                // get() blocks the background thread until Glide finishes, and a failed load
                // surfaces as an exception here.
                manager.asDrawable().load(image).submit().get()
            }
            // The explicit design size is used only when both values are positive; for example,
            // 750 by 0 falls back to the drawable's intrinsic width and height.
            if (designHeight > 0 && designWidth > 0) {
                view.setDesignHeight(designHeight)
                view.setDesignWidth(designWidth)
            } else {
                view.setDesignWidth(drawable.intrinsicWidth)
                view.setDesignHeight(drawable.intrinsicHeight)
            }
            view.applyDesignSize()
            actions?.forEach { action ->
                view.addRectClick(action.location.toRect()) {
                    action.event.onClick(it)
                    callback(id)
                    dialog.dismiss()
                }
            }

            manager.load(drawable).into(view)
            dialog.setOnDismissListener {
                clearOnDismiss(manager, view, it)
            }
        }
    }

    fun <T : BaseFragment> showInDialog(
        component: T,
        callback: (String?) -> Unit
    ) {
        val environment = optionalComponentEnvironmentDefaults(EnvironmentProperty.create(component))
        // requireActivity throws if the fragment is not attached to an activity.
        val activity = component.requireActivity()

        showDialogInEnvironment(
            environment.toEnvironment(activity),
            R.layout.valvozo_dialog_image_single,
            getInitializer(callback)
        )
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(designWidth)
        parcel.writeInt(designHeight)
        parcel.writeString(image)
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(desc)
        parcel.writeString(priority)
        parcel.writeInt(if (showCancel) 1 else 0)
        if (actions == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(actions.size)
            for (action in actions) {
                action.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RemoteDialogOptionDto> {
        override fun createFromParcel(parcel: Parcel): RemoteDialogOptionDto = RemoteDialogOptionDto(parcel)

        override fun newArray(size: Int): Array<RemoteDialogOptionDto?> = arrayOfNulls(size)
    }
}
