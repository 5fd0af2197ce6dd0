/*
 * Runs UpdateUtils.startDownload against the local BackendServer. The test checks that the saved
 * file matches the served APK bytes and that progress is reported several times and ends at 100.
 * It then checks that a second request for the same URL hands back the same file with no progress
 * at all.
 */
package com.valvozo.util

import android.app.Application
import com.valvozo.module.ModulePages
import com.valvozo.server.BackendServer
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UpdateUtilsTest {

    @After
    fun stop() = ModulePages.stop()

    /**
     * Progress values are collected in order. onFailure fails the test outright, so a failed
     * download cannot pass as an empty one.
     */
    private fun listener(steps: MutableList<Int>, done: (File) -> Unit) = object : UpdateUtils.DownloadListener {
        override fun onProgress(progress: Int) { steps += progress }
        override fun onFailure() = throw AssertionError("the download failed")
        override fun onComplete(file: File) = done(file)
    }

    @Test
    fun theNewVersionIsDownloadedWithProgressAndKeptOnceFinished() {
        ModulePages.start()
        val url = BackendServer.state.baseUrl + "/static/apk/app.apk"
        val steps = mutableListOf<Int>()
        var apk: File? = null
        UpdateUtils.startDownload(url, listener(steps) { apk = it })
        // The download completes off the test thread, so the looper is idled until onComplete has
        // set apk.
        ModulePages.idleUntil("the download") { apk != null }
        assertArrayEquals(BackendServer.state.apk, apk!!.readBytes())
        assertTrue(steps.size > 1)
        assertEquals(100, steps.last())
        // asked again, the finished download is handed back at once from the kept file, with no new download
        var again: File? = null
        steps.clear()
        // startDownload returns true when it takes the request. This time the listener must hear
        // only onComplete.
        assertTrue(UpdateUtils.startDownload(url, listener(steps) { again = it }))
        ModulePages.idleUntil("the kept download") { again != null }
        assertEquals(apk, again)
        assertEquals(emptyList<Int>(), steps)
    }
}
