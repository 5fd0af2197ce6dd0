/*
 * When the app launches, writes an error-level log line and then registers MockInitTask as a start
 * task.
 */
package com.fenvevan.yangpijuan

import android.app.Application
import android.util.Log
import com.zx.common.auto.AutoTask
import com.zx.common.auto.TaskHolder

class MockAutoTask : AutoTask() {
    override fun onAppLaunch(app: Application, holder: TaskHolder) {
        Log.e("MockAutoTask", "enter this line 99999");
        holder.addStartTask(MockInitTask());
    }
}
