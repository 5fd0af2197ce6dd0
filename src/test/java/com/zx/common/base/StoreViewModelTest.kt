/*
 * Checks StoreViewModel's two kinds of delegated property. property values live only in the model,
 * so they survive a recreate that keeps the model and reset when a new activity is built from
 * saved state. saveStateProperty values go through the SavedStateHandle and come back in the new
 * model. Listeners registered for one property hear only that property.
 */
package com.zx.common.base

import android.app.Application
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModelProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

class CounterModel(app: Application, handle: SavedStateHandle) : StoreViewModel(app, handle) {
    /**
     * count starts at 0 and is kept in memory. saved starts at 7 and is kept in the saved state.
     */
    var count by property(0)
    var saved by saveStateProperty<Int>(7)
}

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StoreViewModelTest {
    private fun model(a: ComponentActivity) = ViewModelProvider(a)[CounterModel::class.java]

    @Test
    fun propertiesOutliveRecreationAndSavedOnesOutliveTheProcess() {
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val first = model(controller.get())
        val seen = mutableListOf<Any?>()
        first.addPropertyListener(property = CounterModel::count) { _, p -> seen += p.value }
        assertEquals(0, first.count); assertEquals(7, first.saved)
        first.count = 3; first.saved = 9
        // Only count's listener was added, so setting saved adds nothing to seen.
        assertEquals(listOf<Any?>(3), seen)

        controller.recreate()                       // configuration change: the same model
        val again = model(controller.get())
        assertSame(first, again)
        assertEquals(3, again.count)

        val state = Bundle()                        // process death: only saved state comes back
        controller.saveInstanceState(state)
        val restored = model(Robolectric.buildActivity(ComponentActivity::class.java).setup(state).get())
        assertNotSame(first, restored)
        assertEquals(9, restored.saved)
        assertEquals(0, restored.count)
        // Both models point at the same saved store, which is why saved is 9 again.
        assertEquals(first.savedStateStore.id, restored.savedStateStore.id)
    }
}
