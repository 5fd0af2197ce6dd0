/*
 * Lets page JavaScript finish the hosting activity through closeWeb; the companion returns the
 * name under which the object is registered.
 */
package com.valvozo.bridge.webview

import android.app.Activity
import android.webkit.JavascriptInterface

class ValvozoJSInterface(private val mActivity: Activity) {

    @JavascriptInterface
    fun closeWeb() {
        mActivity.finish()
    }

    companion object {
        private const val JAVAINTERFACE = "android"
        fun getJavaInterface(): String {
            return JAVAINTERFACE
        }
    }
}
