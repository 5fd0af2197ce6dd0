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

    @Test
    fun theNewVersionIsDownloadedWithProgress() {
        ModulePages.start()
        val url = BackendServer.state.baseUrl + "/static/apk/app.apk"
        val steps = mutableListOf<Int>()
        var apk: File? = null
        UpdateUtils.startDownload(url, object : UpdateUtils.DownloadListener {
            override fun onProgress(progress: Int) { steps += progress }
            override fun onFailure() = throw AssertionError("the download failed")
            override fun onComplete(file: File) { apk = file }
        })
        ModulePages.idleUntil("the download") { apk != null }
        assertArrayEquals(BackendServer.state.apk, apk!!.readBytes())
        assertTrue(steps.size > 1)
        assertEquals(100, steps.last())
    }
}
