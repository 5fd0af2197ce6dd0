package app.common.framework.support

import android.app.Activity
import android.view.WindowManager

object ActivityHelper {
    /**
     * A page that plays (the mini-game page) keeps the screen on while it is in front; the flag
     * goes with its window.
     */
    fun onResume(activity: Activity) {
        activity.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }
}
