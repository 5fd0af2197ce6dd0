/*
 * Checks that a TypeSuspendObservable whose first step gives null still calls onSubscribe and
 * onTerminate. It then calls its added terminate handler with false.
 */
package com.valvozo.common.observable

import android.app.Application
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TypeSuspendObservableTest {
    @Test
    fun aStepWithoutAnInitialValueStillTerminatesWhatItSubscribed() {
        val events = mutableListOf<String>()
        val observable = TypeSuspendObservable<String, String>({ null }) { it }
            .addTerminateHandler { success, _ -> events += "terminated $success" }
        runBlocking {
            observable.execute(onSubscribe = { events += "subscribe" }, onTerminate = { events += "terminate" })
        }
        // The order is part of the check: the execute callbacks run before the handlers added with
        // addTerminateHandler, which get false because no value was produced.
        assertEquals(listOf("subscribe", "terminate", "terminated false"), events)
    }
}
