/*
 * Keeps a creation-ordered list of the app's activities through a lifecycle callback that `init`
 * registers, and answers lookups for the top, bottom or typed activity from that list. The same
 * callback counts started activities to raise single foreground and background events, and each
 * event runs `AutoTaskRegister` and the registered callbacks. When the last activity is destroyed
 * outside a configuration change, the exit callbacks run and the process is killed. `init` must
 * run first, because `app` is `lateinit` and nearly every other member reads it, including the
 * lazy package lookups and the activity-starting helpers.
 */
package com.zx.common.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlarmManager
import android.app.Application
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Bundle

import androidx.annotation.Keep
import androidx.appcompat.app.AppCompatActivity
import androidx.collection.LruCache
import androidx.core.app.AlarmManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf

import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.mmkv.MMKV
import com.zx.common.aspect.annotations.IgnoreException
import com.zx.common.auto.AutoTaskRegister
import com.zx.common.base.IActivityResultComponent
import com.zx.common.base.IPermission
import com.zx.common.base.ofContext
import com.zx.common.base.permissionOfContext
import com.zx.common.utils.finder.ActivityFinder

import java.util.UUID

/**
 * Capacity of each callback cache; LruCache counts each entry as one by default, so registering
 * more than 1024 callbacks evicts the least recently used one, which then never runs.
 */
private const val CACHE_SIZE = 1024

object ActivityStackManager {

    private lateinit var app: Application

    private var initialized = false

    /**
     * Creation order: onActivityCreated appends, so the last alive entry is the top of the stack
     * and the first alive entry is the bottom; entries leave on destroy, in finishActivity and in
     * exit.
     */
    private val activities by lazy {
        ArrayList<Activity>()
    }

    /**
     * Keys are the random UUID strings returned by the add methods; dispatch iterates a snapshot
     * of the values, so callbacks stay registered and run again on every later transition.
     */
    private val backgroundCallbacks = LruCache<String, () -> Unit>(CACHE_SIZE)
    private val foregroundCallbacks = LruCache<String, () -> Unit>(CACHE_SIZE)
    private val exitCallbacks = LruCache<String, () -> Unit>(CACHE_SIZE)

    /**
     * Set by onBackground, cleared by onForeground; false until the first move to the background.
     */
    private var inBackground = false

    /**
     * Both components are resolved from context on each read, so they follow whichever activity is
     * on top at that moment, or the application when none is alive.
     */
    val activityResultComponent: IActivityResultComponent get() = context.ofContext()

    val permissionComponent: IPermission get() = context.permissionOfContext()


    object ActivityLifecycleCallback : Application.ActivityLifecycleCallbacks {

        private var startedCount = 0
        private var state = 0
        // Raised when the started count goes from 0 to 1; the foreground event waits until an
        // activity resumes, then the flag is cleared so later resumes do nothing.
        private var needForeground = false

        @IgnoreException
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            logd("activity=$activity")
            LiveEventBus.get("activity_create_default", Activity::class.java).post(activity)
            activities.add(activity)
        }

        @IgnoreException
        override fun onActivityDestroyed(activity: Activity) {
            // 最底层当前若是没有Activity了，则关闭应用进程
            activities.remove(activity)
            // isChangingConfigurations excludes recreation such as rotation, where the only
            // activity is destroyed and a new one follows; without it the process would be killed
            // mid-recreation.
            if (activities.size == 0 && !activity.isChangingConfigurations) {
                killProcess()
            }
        }

        override fun onActivityStarted(activity: Activity) {
            state = 1
            // Example: A starts (count 1, foreground pending), B starts over A (count 2), A stops
            // (count 1), and no event fires; only when B also stops and the count reaches 0 does
            // onBackground run.
            if (++startedCount == 1) {
                needForeground = true
            }
            LiveEventBus.get("activity_start_default", Activity::class.java).post(activity)
        }

        override fun onActivityResumed(activity: Activity) {
            LiveEventBus.get("activity_resume_default", Activity::class.java).post(activity)
            if (needForeground) {
                ActivityStackManager.onForeground()
                needForeground = false
            }
        }

        override fun onActivityPaused(activity: Activity) {
        }

        override fun onActivityStopped(activity: Activity) {
            state = if (--startedCount == 0) {
                ActivityStackManager.onBackground()
                0b10
            } else {
                0
            }
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        }
    }

    /**
     * May return the application context when no alive activity exists, so callers cannot rely on
     * it being able to show UI.
     */
    @JvmStatic
    val context: Context get() = getTopActivity() ?: getApplicationContext()

    /**
     * Cache for isDebuggable: -1 means not yet read, 1 means debuggable, 0 means not.
     */
    private var debuggableState = -1

    val isDebuggable: Boolean
        get() {
            // Read once, on first access, from FLAG_DEBUGGABLE of the app's ApplicationInfo; needs
            // app to be set, so init must have run.
            if (debuggableState == -1) {
                debuggableState = if (getApplicationContext().applicationInfo != null &&
                    (getApplicationContext().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
                ) 1 else 0
            }
            return debuggableState == 1
        }

    val isInBackground: Boolean
        get() {
            return inBackground
        }

    @SuppressLint("DiscouragedPrivateApi", "PrivateApi")
    private fun disableHiddenApiWarning() {
        // Two independent reflection attempts: a failure in the first is printed and does not skip
        // the second, which sets mHiddenApiWarningShown on the current ActivityThread to true.
        try {
            val clazz = Class.forName("android.content.pm.PackageParser\$Package")
            val constructor = clazz.getDeclaredConstructor(String::class.java)
            constructor.isAccessible = true
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            val clazz: Class<*> = Class.forName("android.app.ActivityThread")
            val currentActivityThreadMethod = clazz.getDeclaredMethod("currentActivityThread")
            currentActivityThreadMethod.isAccessible = true
            val currentActivityThread = currentActivityThreadMethod.invoke(null)
            val mHiddenApiWarningShownField = clazz.getDeclaredField("mHiddenApiWarningShown")
            mHiddenApiWarningShownField.isAccessible = true
            mHiddenApiWarningShownField.setBoolean(currentActivityThread, true)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Lookups skip activities that are still in the list but already finishing or destroyed.
     */
    fun Activity.isActivityAlive(): Boolean {
        return !isFinishing && !isDestroyed
    }

    /**
     * The returned key names the stored action; exit actions run inside killProcess just before
     * the process is killed.
     */
    fun addExitCallback(action: () -> Unit): String {
        return UUID.randomUUID().toString().apply {
            exitCallbacks.put(this, action)
        }
    }

    @IgnoreException
    @Keep
    @JvmStatic
    fun exit() {
        activities.forEach {
            it.finish()
        }
        // finish() delivers destroy callbacks later; because the list is already empty, the first
        // onActivityDestroyed that follows sees size 0 and kills the process, unless a new
        // activity was created in the meantime.
        activities.clear()
    }

    private fun killProcess() {
        // Order: auto tasks are told to exit, then the registered exit callbacks run, then the
        // process is killed; runCatching swallows any failure of the kill.
        AutoTaskRegister.exit(app)
        exitCallbacks.snapshot()
            .values
            .forEach { it.invoke() }
        runCatching {
            android.os.Process.killProcess(android.os.Process.myPid())
        }
    }

    fun addBackgroundCallback(action: () -> Unit): String {
        return UUID.randomUUID()
            .toString()
            .apply {
                backgroundCallbacks.put(this, action)
            }
    }

    private fun onBackground() {
        // The flag is set before any dispatch, so callbacks that read isInBackground already see
        // the new state.
        inBackground = true
        AutoTaskRegister.dispatchToBackground(app)
        backgroundCallbacks.snapshot()
            .values
            .forEach { it.invoke() }
    }

    private fun onForeground() {
        inBackground = false
        AutoTaskRegister.dispatchToFront(app)
        foregroundCallbacks.snapshot()
            .values
            .forEach { it.invoke() }
    }

    fun registerLifecycleCallback(callback: Application.ActivityLifecycleCallbacks) {
        app.registerActivityLifecycleCallbacks(callback)
    }

    fun unregisterLifecycleCallback(callback: Application.ActivityLifecycleCallbacks) {
        app.unregisterActivityLifecycleCallbacks(callback)
    }

    /**
     * Like the other package lookups below, this is lazy and read once per process, and it needs
     * init to have set app.
     */
    val appVersionCode by lazy {
        packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES).versionCode
    }

    val appVersionName by lazy {
        packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES)?.versionName
    }

    val umengChannel by lazy {
        ActivityStackManager.getMetaData("UMENG_CHANNEL")
    }

    val applicationName by lazy {
        getString(
            packageManager.getPackageInfo(
                packageName,
                PackageManager.GET_ACTIVITIES
            ).applicationInfo.labelRes
        )
    }

    val applicationIcon by lazy {
        val applicationInfo =
            packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES).applicationInfo
        // Resource id 0 means no icon is set, so the logo is used instead; the logo may also be 0.
        applicationInfo.icon.takeIf { it != 0 } ?: applicationInfo.logo
    }

    val packageName: String by lazy {
        app.packageName
    }

    val packageManager: PackageManager by lazy {
        app.packageManager
    }

    /**
     * Example: when nothing is stored the default 0 differs from any real update time, so the
     * result is true and the time is saved; on the next process start they match and the result is
     * false. Lazy keeps one answer per process.
     */
    val isFirstTimeRunningAfterUpdate by lazy {
        val lastUpdateTime: Long = createCacheStore().readCacheValueOr("KEY_LAST_UPDATE_TIME", 0L)
        val updateTime = packageManager.getPackageInfo(packageName, 0).lastUpdateTime
        val firstTimeUpdate = updateTime != lastUpdateTime
        if (firstTimeUpdate) {
            createCacheStore().writeCacheValue("KEY_LAST_UPDATE_TIME", updateTime)
        }
        firstTimeUpdate
    }

    @IgnoreException
    @Keep
    @JvmStatic
    fun getActivityContext(context: Context): Activity? {
        return ActivityFinder.findActivity(context)
    }

    @IgnoreException
    @Keep
    @JvmStatic
    fun getAppCompatActivityContext(context: Context): AppCompatActivity? {
        return getActivityContext(context) as? AppCompatActivity
    }

    @IgnoreException
    @Keep
    @JvmStatic
    inline fun <reified T : Activity> getActivity(): T? {
        return getActivity(T::class.java)
    }

    @IgnoreException
    @Keep
    @JvmStatic
    fun getApplication(): Application {
        return app
    }

    @IgnoreException
    @Keep
    @JvmStatic
    fun getApplicationContext(): Context {
        return app.applicationContext
    }


    @IgnoreException
    @Keep
    @JvmStatic
    fun getFirstActivity(): Activity? {
        // Bottom-most alive activity, the counterpart of getTopActivity.
        return activities.find { it.isActivityAlive() }
    }

    @IgnoreException
    @Keep
    @JvmStatic
    inline fun <reified T : Activity> getInstanceActivity(): T? {
        return getInstanceActivity(T::class.java)
    }


    @IgnoreException
    @Keep
    @JvmStatic
    fun getTopActivity(): Activity? {
        return activities.findLast { it.isActivityAlive() }
    }

    @IgnoreException
    @Keep
    @JvmStatic
    fun init(app: Application) {
        // Later calls return at once; the Application from the first call is kept.
        if (initialized) {
            return
        }
        disableHiddenApiWarning()
        initialized = true
        // app must be assigned before the LiveEventBus setup below, because isDebuggable reads it
        // through getApplicationContext.
        this.app = app
        MMKV.initialize(app)
        app.registerActivityLifecycleCallbacks(ActivityLifecycleCallback)
        LiveEventBus
            .config()
            .autoClear(true)
            .enableLogger(isDebuggable)
            .lifecycleObserverAlwaysActive(true)
            .setContext(app)
        LiveEventBus.get("application_init", Application::class.java).post(app)
        AutoTaskRegister.launch(app)
        ClipDataManager.init(app)
    }

    @IgnoreException
    @Keep
    @JvmStatic
    fun isActivityRunning(clazz: Class<out Activity>): Boolean {
        // Counts only alive activities of the class or its subclasses; the overload taking an
        // activity checks list membership instead, which includes finishing activities.
        return getActivity(clazz) != null
    }

    @IgnoreException
    @Keep
    @JvmStatic
    inline fun <reified T : Activity> isActivityRunning(): Boolean {
        return isActivityRunning(T::class.java)
    }

    @IgnoreException
    @Keep
    @JvmStatic
    fun isActivityRunning(activity: Activity): Boolean {
        return activities.contains(activity)
    }

    @IgnoreException
    @Keep
    @JvmStatic
    fun <T : Activity> getActivity(clazz: Class<out T>): T? {
        // findLast makes the newest instance win when several activities of the class are open;
        // isInstance already ensures the cast succeeds.
        val activity = activities.findLast { it.isActivityAlive() && clazz.isInstance(it) }
        return activity as? T
    }

    @IgnoreException
    @Keep
    @JvmStatic
    fun <T : Activity> getInstanceActivity(clazz: Class<out T>): T? {
        val activity = activities.findLast { it.isActivityAlive() && clazz.isInstance(it) }
        return activity as? T
    }

    @IgnoreException
    @Keep
    @JvmStatic
    inline fun <reified T : Activity> startActivity(vararg params: Pair<String, Any?>) {
        startActivityWithParams(T::class.java, *params)
    }

    @IgnoreException
    @Keep
    @JvmStatic
    fun finishActivity(clazz: Class<out Activity>) {
        // Scans from the bottom, so the oldest matching activity is finished, unlike getActivity,
        // which picks the newest; only one is finished per call, and it may already be finishing.
        val iterator = activities.iterator()
        while (iterator.hasNext()) {
            val activity = iterator.next()
            if (clazz.isAssignableFrom(activity.javaClass)) {
                activity.finish()
                iterator.remove()
                break
            }
        }
    }

    @IgnoreException
    @Keep
    @JvmStatic
    inline fun <reified T : Activity> finishActivity() {
        finishActivity(T::class.java)
    }

    @JvmStatic
    fun restartApp(context: Context = this.context) {
        // Schedules the launch intent as a one-shot exact RTC alarm one second ahead, then
        // finishes all activities and kills the process; without an AlarmManager it only kills,
        // and without a launch intent nothing happens.
        context.packageManager.getLaunchIntentForPackage(context.packageName)?.let { intent ->
            val restartIntent =
                PendingIntent.getActivity(context.applicationContext, 0, intent,
                    PendingIntent.FLAG_ONE_SHOT)
            ContextCompat.getSystemService(context, AlarmManager::class.java)?.let {
                AlarmManagerCompat.setExact(it, AlarmManager.RTC, System.currentTimeMillis() + 1000, restartIntent)
                exit()
                android.os.Process.killProcess(android.os.Process.myPid())
            } ?: android.os.Process.killProcess(android.os.Process.myPid())
        }
    }


    /**
     * Returns null when there is no meta-data bundle, the key is missing or the value is not a
     * String.
     */
    fun getMetaData(key: String) = packageManager.getApplicationInfo(packageName,
        PackageManager.GET_META_DATA)?.metaData?.getString(key)

    @JvmStatic
    fun Intent.putPairsAsExtras(vararg params: Pair<String, Any?>) {
        putExtras(bundleOf(*params))
    }

    @JvmStatic
    fun <T : Activity> startActivityWithParams(clazz: Class<T>, vararg params: Pair<String, Any?>) {
        // bundleOf throws IllegalArgumentException for value types a Bundle cannot hold.
        startActivityWithIntent(clazz, Intent().apply {
            putPairsAsExtras(*params)
        })
    }

    @JvmStatic
    fun <T : Activity> startActivityWithIntent(clazz: Class<T>, intent: Intent) {
        intent.setClass(getApplicationContext(), clazz)
        startIntent(intent)
    }

    @JvmStatic
    fun startIntent(intent: Intent) {
        // Starting from the top activity avoids needing a new-task flag; when no alive activity
        // exists, the intent is dropped without any error.
        getTopActivity()?.let {
            ContextCompat.startActivity(it, intent, null)
        }
    }

}
