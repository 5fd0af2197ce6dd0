/*
 * Each log call is gated on a volatile flag in Common and passes a string form of its argument,
 * made by toStringSafe, to Logger. Common.Builder keeps optional hooks in its own fields, and
 * nothing reaches the global objects until prepare copies the flag and installs each set hook into
 * Logger, Mock, Parser and ToastUtil. The flag starts false and only prepare writes it, so logs
 * are dropped until then.
 */
@file:JvmName("Log")

package com.zx.common.utils

import androidx.annotation.Keep
import android.app.Activity
import android.app.Application
import android.content.Context
import android.widget.Toast
import java.lang.reflect.Type
import com.zx.common.logger.Logger
import com.zx.common.utils.Parser.toStringSafe

// Logging helpers that only print while logging is enabled in Common.
@Keep
fun logJson(json: Any?) {
    // Checked before toStringSafe, so a disabled logger skips converting the argument.
    if (!Common.isLogEnabled()) return
    Logger.json(json.toStringSafe())
}

@Keep
fun logWtf(msg: Any?) {
    if (!Common.isLogEnabled()) return
    Logger.wtf(msg.toStringSafe())
}

@Keep
fun logXml(xml: Any?) {
    if (!Common.isLogEnabled()) return
    Logger.xml(xml.toStringSafe())
}

@Keep
fun logd(msg: Any?) {
    if (!Common.isLogEnabled()) return
    Logger.d(msg.toStringSafe())
}

@Keep
fun loge(msg: Any?, throwable: Throwable? = null) {
    if (!Common.isLogEnabled()) return
    // Logger.e takes the throwable first; the null default lets callers log a message alone.
    Logger.e(throwable, msg.toStringSafe())
}

@Keep
fun logv(msg: Any?) {
    if (!Common.isLogEnabled()) return
    Logger.v(msg.toStringSafe())
}

@Keep
fun logw(msg: Any?) {
    if (!Common.isLogEnabled()) return
    Logger.w(msg.toStringSafe())
}

/**
 * The framework's global settings: logging on/off, the Mock callbacks, the Parser functions and
 * the toast maker. The app sets them once at start through [builder].
 */
object Common {
    /**
     * Volatile so the value written by prepare is visible to log calls on other threads.
     */
    @Volatile
    private var logEnabled = false

    @JvmStatic
    fun isLogEnabled(): Boolean = logEnabled

    @JvmStatic
    fun builder(app: Application) = Builder(app)

    class Builder internal constructor(val app: Application) {
        private var enabled = false
        private var logger: ((Logger) -> Unit)? = null
        private var mockInit: ((Activity) -> Unit)? = null
        private var mockCleanup: ((Activity) -> Unit)? = null
        private var mockWithMessage: ((Context, String) -> Unit)? = null
        private var throwableHandler: ((Context, Throwable) -> Unit)? = null
        private var objectParser: ((Any?) -> String)? = null
        private var parser: ((String?, Type) -> Any?)? = null
        private var toastMaker: ((Context, CharSequence, Int) -> Toast?)? = null

        // Each setter returns the builder, so calls chain and end with prepare.
        fun setEnabled(enabled: Boolean) = apply { this.enabled = enabled }
        fun configureLogger(action: (Logger) -> Unit) = apply { logger = action }
        fun setMockInit(action: (Activity) -> Unit) = apply { mockInit = action }
        fun setMockCleanup(action: (Activity) -> Unit) = apply { mockCleanup = action }
        fun setMockWithMessage(action: (Context, String) -> Unit) = apply { mockWithMessage = action }
        fun setThrowableHandler(action: (Context, Throwable) -> Unit) = apply { throwableHandler = action }
        fun setObjectParser(action: (Any?) -> String) = apply { objectParser = action }
        fun setParser(action: (String?, Type) -> Any?) = apply { parser = action }
        fun setToastMaker(action: (Context, CharSequence, Int) -> Toast?) = apply { toastMaker = action }

        /** Applies what was set; a setting left unset keeps its default. */
        fun prepare() {
            // Written even when setEnabled was never called, so a later prepare without it turns
            // logging back off.
            logEnabled = enabled
            logger?.invoke(Logger)
            // Adapted so the hook runs only when the callback's argument is an Activity; anything
            // else becomes null in the safe cast and is ignored.
            mockInit?.let { f -> Mock.resumeCallback = { c -> (c as? Activity)?.let(f) } }
            mockCleanup?.let { f -> Mock.pauseCallback = { c -> (c as? Activity)?.let(f) } }
            mockWithMessage?.let { Mock.eventCallback = it }
            throwableHandler?.let { Mock.throwableCallback = it }
            // The names cross here: objectParser becomes Parser.stringifier and parser becomes
            // Parser.objectParser.
            objectParser?.let { Parser.stringifier = it }
            parser?.let { Parser.objectParser = it }
            toastMaker?.let { ToastUtil.setMaker(it) }
        }
    }
}
