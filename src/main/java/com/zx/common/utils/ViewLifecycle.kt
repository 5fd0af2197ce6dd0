/*
 * Links a View to the LifecycleOwner that hosts it. The instance is stored as a view tag, and each
 * attach to a window looks up the owner again. When that owner differs from the cached one, it
 * goes to LifecycleCallbackImpl through attachOwner, and the add methods register their actions on
 * that same callback. The view and the owner are held only weakly.
 */
package com.zx.common.utils

import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.zx.common.R
import com.zx.common.base.ILifecycleCallbackAction
import com.zx.common.utils.finder.LifecycleOwnerFinder
import java.lang.ref.WeakReference

class ViewLifecycle(view:View){
    val callback = LifecycleCallbackImpl()
    val viewRef: WeakReference<View> = createWeakReference(view)
    /**
     * Starts empty, so the first owner that is found always counts as a change.
     */
    var ownerRef = WeakReference<LifecycleOwner>(null)

    init {
        view.setTag(R.id.viewLifecycle,this)
        view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener{
            override fun onViewAttachedToWindow(v: View) {
                findLifecycleOwner()
            }

            override fun onViewDetachedFromWindow(v: View?) {

            }
        })
    }

    fun findLifecycleOwner(): LifecycleOwner? {
        // Returns null and leaves ownerRef unchanged when the view is gone or has no owner.
        val owner = LifecycleOwnerFinder.findLifecycleOwnerOfView(viewRef.get())?:return null
        // 仅在宿主变化时通知回调
        if (ownerRef.get() != owner){
            ownerRef = WeakReference(owner)
            notifyOwnerChanged(owner)
        }
        return owner
    }

    fun getLifecycleOwner():LifecycleOwner?{
        return findLifecycleOwner()
    }

    fun notifyOwnerChanged(owner:LifecycleOwner){
        callback.attachOwner(owner)
    }

    fun addCallback(action:(owner:LifecycleOwner, callbackAction: ILifecycleCallbackAction)->Unit):ILifecycleCallbackAction{
        return callback.addAction(action)
    }

    fun addSuspendCallback(action:suspend (owner:LifecycleOwner, callbackAction:ILifecycleCallbackAction)->Unit):ILifecycleCallbackAction{
        return callback.addSuspendActionOnce(action)
    }

    fun addLifecycleCallback(action:suspend (owner:LifecycleOwner, callbackAction:ILifecycleCallbackAction)->Unit):ILifecycleCallbackAction{
        return callback.addSuspendActionUntilDestroy(action)
    }

    companion object{
        fun getOrCreate(view: View):ViewLifecycle{
            // The constructor tags the view with itself, so later calls reuse this instance.
            return (view.getTag(R.id.viewLifecycle) as? ViewLifecycle)?:ViewLifecycle(view)
        }
    }
}
