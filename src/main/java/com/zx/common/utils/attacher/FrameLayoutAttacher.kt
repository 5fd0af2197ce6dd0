/*
 * A lifecycle observer that, when its owner is destroyed, removes the attached view from the held
 * FrameLayout and drops the view and activity references.
 */
package com.zx.common.utils.attacher

import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import java.lang.ref.WeakReference

class FrameLayoutAttacher : DefaultLifecycleObserver {

    private var container: FrameLayout? = null
    private var activity: FragmentActivity? = null
    /**
     * Held weakly so that this observer does not by itself keep the view alive.
     */
    private var attachedView: WeakReference<View>? = null

    override fun onDestroy(owner: LifecycleOwner) {
        container?.removeView(attachedView?.get())
        this.attachedView = null
        this.activity = null
    }

    companion object
}
