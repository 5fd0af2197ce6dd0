/*
 * Sets Mock's flush interval and trim value at startup, then hands each batch that Mock delivers
 * to commitEvents.
 */
package com.fenvevan.yangpijuan

import com.valvozo.business.mock.Mock
import com.zx.common.starterDispatcher.task.AppStartTask
import com.zx.common.utils.toMinutes

class MockInitTask : AppStartTask() {
    override fun execute() {
        Mock.flushInterval = 5.toMinutes()
        Mock.trim(25)

        Mock.listen {
            // Empty batches skip the network call.
            if (it.isNotEmpty()) commitEvents(it)
        }
    }

    override fun shouldRunAsync(): Boolean {
        return false
    }
}
