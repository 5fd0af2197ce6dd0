/*
 * A JavaScript bridge for an Android WebView: page scripts call its annotated methods to read the
 * tag name, id and class name of a list of Query entries by index, mark clicked objects and
 * handled indexes, log or save page HTML, and fire a Kotlin callback. Assign elements and
 * onCallback before scripts call the getters or callback, since reading an unset lateinit property
 * throws. Clicked objects and indexes are kept without duplicates. The index list is emptied after
 * each accepted callback.
 */
package com.zx.common.finder

import android.os.Environment
import android.util.Log
import android.webkit.JavascriptInterface
import com.zx.common.utils.Mock
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStreamWriter
import java.nio.charset.Charset
import java.text.SimpleDateFormat
import java.util.Date

object WebWidgetFinder {
    class InJavaScriptLocalObj {
        lateinit var elements: List<Query>
        lateinit var onCallback: (() -> Unit)
        /**
         * Created on the first getIndexes call. Every index method goes through getIndexes, so
         * they all share this one list.
         */
        private val indexesLazy: Lazy<ArrayList<Int>> = lazy { ArrayList<Int>() }
        private var lastCallbackTime = 0L

        /**
         * Never cleared, so a recorded click lasts as long as this bridge object.
         */
        private val clickedObjects = ArrayList<Any?>()

        @JavascriptInterface
        fun setClick(any: Any?) {
            com.zx.common.utils.logd(any)
            if (clickedObjects.contains(any)) {
                return
            }
            clickedObjects.add(any)
        }

        @JavascriptInterface
        fun hasClick(any: Any?): Boolean {
            return clickedObjects.contains(any)
        }

        @JavascriptInterface
        fun showSource(msg: String) {
            com.zx.common.utils.logd(msg)
        }

        @Synchronized
        @JavascriptInterface
        fun saveSource(html: String) {
            saveHtml(html)
        }

        @JavascriptInterface
        fun saveHtml(html: String): Boolean {
            println("SaveHtml======================")
            val sdf = SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS")
            // The name includes milliseconds, so two saves share a file only within the same
            // millisecond. Any existing file with that name is deleted first.
            val fileName = sdf.format(Date()) + ".html"

            val htmlFile = File(
                Environment.getExternalStorageDirectory().toString() + File.separator
                        + Environment.DIRECTORY_DOWNLOADS + File.separator + fileName
            )
            try {
                if (htmlFile.exists()) htmlFile.delete()
                htmlFile.createNewFile()
                val osw = OutputStreamWriter(
                    FileOutputStream(htmlFile.absolutePath, false),
                    Charset.defaultCharset()
                )
                osw.use { it.write(html) }

                Log.i("", "saveHtml==" + htmlFile.absolutePath)
                return true
            } catch (e: Throwable) {
                // Any exception or error is handed to Mock.mock, and the method then returns
                // false.
                Mock.mock(e)
            }
            return false
        }

        // Empty values are handed to JavaScript as null
        @JavascriptInterface
        fun getTagName(index: Int): String? {
            // An index at or past the end also gives null. For example, index 3 with three
            // elements returns null.
            return if (index < elements.size) elements[index].tagName.takeUnless { it.isNullOrEmpty() } else null
        }

        @JavascriptInterface
        fun getId(index: Int): String? {
            return if (index < elements.size) elements[index].id.takeUnless { it.isNullOrEmpty() } else null
        }

        @JavascriptInterface
        fun getClassName(index: Int): String? {
            return if (index < elements.size) elements[index].className.takeUnless { it.isNullOrEmpty() } else null
        }

        @JavascriptInterface
        fun getLength(): Int {
            return elements.size
        }

        fun getIndexes(): ArrayList<Int> {
            return indexesLazy.value
        }

        fun clearIndexes() {
            getIndexes().clear()
        }

        @JavascriptInterface
        fun addIndex(index: Int) {
            if (getIndexes().contains(index)) {
                return
            }
            getIndexes().add(index)
        }

        @JavascriptInterface
        fun hasIndex(index: Int): Boolean {
            return getIndexes().contains(index)
        }

        @Synchronized
        @JavascriptInterface
        fun callback() {
            // Calls within 1000 ms of the last accepted call are dropped. For example, with calls
            // at 0, 500 and 1200 ms after an accepted one, only the 1200 ms call runs. Indexes are
            // cleared after onCallback, so the callback can still read them.
            if (System.currentTimeMillis() - lastCallbackTime > 1000L) {
                lastCallbackTime = System.currentTimeMillis()
                onCallback()
                clearIndexes()
            }
        }
    }
}
