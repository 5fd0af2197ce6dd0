/*
 * Front end for a single LifecycleCallbackHelper, which binds the owner, clears actions and
 * forwards each add call to the helper's callback for one lifecycle event, returning the helper's
 * handle.
 */
package com.zx.common.utils

import androidx.lifecycle.LifecycleOwner
import com.zx.common.base.ILifecycleCallbackAction

class LifecycleCallbackImpl() {

    private val helper:LifecycleCallbackHelper = LifecycleCallbackHelper()

    fun attachOwner(owner: LifecycleOwner) {
        helper.bindOwner(owner)
    }

    fun reset(){
        helper.clearActions()
    }

    /**
     * Registers on the helper's create callback.
     */
    fun addSuspendAction(action: suspend (owner:LifecycleOwner, action:ILifecycleCallbackAction)->Unit):ILifecycleCallbackAction{
        return helper.addCreateCallback(action)
    }

    /**
     * Registers on the helper's destroy callback.
     */
    fun addAction(action: (owner:LifecycleOwner, action:ILifecycleCallbackAction)->Unit):ILifecycleCallbackAction{
        return helper.addDestroyCallback(action)
    }

    /**
     * Registers on the helper's pause callback.
     */
    fun addSuspendActionOnce(action: suspend (owner:LifecycleOwner, action:ILifecycleCallbackAction)->Unit):ILifecycleCallbackAction{
        return helper.addPauseCallback(action)
    }

    /**
     * Registers on the helper's resume callback.
     */
    fun addSuspendActionUntilDestroy(action: suspend (owner:LifecycleOwner, action:ILifecycleCallbackAction)->Unit):ILifecycleCallbackAction{
        return helper.addResumeCallback(action)
    }
}
