/*
 * Configures the shared Common utility once Crash setup is queued ahead of it. The utility gets
 * Business hooks for page start and end, events and errors, an Android log adapter, Gson-based
 * serialisation and parsing, and a toast factory. It also builds one lenient, null-serialising
 * Gson that the parser callbacks share. prepare is called last, after every handler is attached.
 */
package com.fenvevan.yangpijuan.android

import android.app.Application

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.valvozo.business.Business
import com.zx.common.logger.AndroidLogAdapter
import com.zx.common.starterDispatcher.task.AppStartTask
import com.zx.common.utils.Common

import me.drakeet.support.toast.ToastCompat

class CommonInitTask(val application: Application) : AppStartTask() {
    override fun getDependencies(): MutableList<Class<out AppStartTask>> =
            mutableListOf(CrashInitTask::class.java)

    override fun execute() {
        // Built once and captured by the object parser and the parser below, so both use the same
        // settings: lenient, nulls kept, complex map keys, no HTML escaping, pretty printed.
        val gson = Gson().newBuilder().serializeNulls().setLenient()
                .enableComplexMapKeySerialization()
                .disableHtmlEscaping()
                .setPrettyPrinting()
                .create()

        val common = Common.builder(application).setEnabled(false)

        common.setMockCleanup { activity ->
            Business.onPageEnd(activity)
        }.setMockInit { activity ->
            Business.onPageStart(activity)
        }.setMockWithMessage { context, message ->
            Business.trackEvent(context, message)
        }.setThrowableHandler { context, e ->
            Business.reportError(context, e)
        }
        common.configureLogger { logger ->
            logger.addLogAdapter(AndroidLogAdapter())
        }
        common.setObjectParser { param ->
            when (param) {
                is List<*> -> gson.toJson(param, TypeToken.get(param.javaClass).type)
                else -> gson.toJson(param)
            }
        }
        common.setToastMaker { context, text, duration ->
            ToastCompat.makeText(context, text, duration)
        }
        // The parse callback hands the string and target class straight to Gson, so a malformed
        // string surfaces as Gson's own exception.
        common.setParser { param, clazz ->
            gson.fromJson(param, clazz)
        }.prepare()

    }

    override fun shouldRunAsync(): Boolean = false

    override fun isMainProcessOnly(): Boolean = true
}
