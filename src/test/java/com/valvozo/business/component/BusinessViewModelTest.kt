/*
 * Checks BusinessViewModel.runAction with an action that throws a socket timeout. The observers
 * must see loading switch on and then off, and exactly one toast carrying the timeout text.
 */
package com.valvozo.business.component

import android.app.Application
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import java.net.SocketTimeoutException
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A BusinessViewModel whose only action throws SocketTimeoutException inside runAction.
 */
class FailingViewModel(app: Application) : BusinessViewModel(app, SavedStateHandle()) {
    fun load() = runAction { throw SocketTimeoutException() }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BusinessViewModelTest {

    @Test
    fun aFailedActionShowsThenHidesLoadingAndToastsTheNetworkError() {
        val model = FailingViewModel(RuntimeEnvironment.getApplication())
        val loading = mutableListOf<Boolean>()
        val toasts = mutableListOf<CharSequence?>()
        model.loadingLiveData.observeForever { loading += it }
        model.toastLiveData.observeForever { toasts += it.msg }

        model.load()
        // The test polls for up to 10 seconds, idling the main looper and sleeping briefly, until
        // two loading values and a toast have arrived.
        val end = System.currentTimeMillis() + 10_000
        while ((loading.size < 2 || toasts.isEmpty()) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // Loading is set true then false, and the timeout text differs from the generic network
        // error shown for other failures.
        assertEquals(listOf(true, false), loading)
        assertEquals(listOf<CharSequence?>("网络链接超时，请检查网络状况！"), toasts)
    }
}
