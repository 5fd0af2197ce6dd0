/*
 * Runs a coroutine countdown for one activity entry. start pushes the remaining time to a
 * CountDownHandle and steps it down each interval until it reaches minTime. After that it waits
 * and asks the RefreshListener stored under the same id in the shared companion map. The loop ends
 * once active is set, either by activate or by that listener returning true. Only time, id,
 * interval and minTime go through the Parcel.
 */
package com.valvozo.shopping.module.activity

import android.os.Parcel
import android.os.Parcelable

import androidx.collection.ArrayMap

import com.valvozo.shopping.epoxy.activity.CountDown
import com.valvozo.shopping.epoxy.activity.CountDownHandle
import com.zx.common.utils.Time
import com.zx.common.utils.delay
import com.zx.common.utils.newArrayMap
import com.zx.common.utils.suspendOnMain
import com.zx.common.utils.toMinutes
import com.zx.common.utils.toSeconds
import com.zx.common.utils.toTime

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import com.zx.common.utils.logd

class ActivityCountDown(
    var time: Time,
    val id: String,
    val interval: Time = 30.toSeconds(),
    val minTime: Time = 1.toMinutes()
) : CountDown, Parcelable {
    private var job: Job? = null
    /**
     * Once true, the loop in start exits; new and unparcelled instances begin false.
     */
    private var active = false

    override fun start(handle: CountDownHandle, scope: CoroutineScope?) {
        handle.onCountDown(time)
        // Cancelling keeps one loop per instance, and it fires that job's completion handler,
        // which deducts its elapsed time.
        job?.cancel()
        var startTime = System.currentTimeMillis()
        // With a null scope no loop starts and job becomes null, so only the first onCountDown
        // call happens.
        job = scope?.launch {
            // Counts down in interval steps while above minTime, then waits out the rest and asks the listener to refresh
            while (!active) {
                logd("enter this line doHandle")
                startTime = System.currentTimeMillis()
                if (time > minTime) {
                    suspendOnMain {
                        handle.onCountDown(time)
                    }
                    interval.delay()
                    // Deducts measured elapsed time, not just interval; for example, 5 min minus
                    // one 30 s step leaves about 4 min 30 s.
                    time -= (System.currentTimeMillis() - startTime).toTime(TimeUnit.MILLISECONDS)
                } else {
                    suspendOnMain {
                        handle.onCountDown(minTime)
                    }
                    (if (time > 0.toSeconds()) time else interval).delay()
                    if (refreshListeners[id]?.refresh() == true) {
                        active = true
                    }
                }
            }
        }?.apply {
            invokeOnCompletion { throwable ->
                if (throwable != null) {
                    // Only on cancellation or failure does this charge the part of the current
                    // step already elapsed, so a later start resumes from there.
                    time -= (System.currentTimeMillis() - startTime).toTime(TimeUnit.MILLISECONDS)
                }
            }
        }
    }

    fun deactivate() {
        active = false
    }

    fun activate() {
        active = true
    }

    interface RefreshListener {
        suspend fun refresh(): Boolean
    }

    companion object {
        /**
         * Shared by all instances and keyed by id, so each id has one listener; put returns the
         * listener it replaced.
         */
        private val refreshListeners: ArrayMap<String, RefreshListener> = newArrayMap()

        fun removeRefreshListener(id: String): RefreshListener? {
            return refreshListeners.remove(id)
        }

        fun putRefreshListener(id: String, listener: RefreshListener): RefreshListener? {
            return refreshListeners.put(id, listener)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<ActivityCountDown> =
            object : Parcelable.Creator<ActivityCountDown> {
                override fun createFromParcel(source: Parcel): ActivityCountDown {
                    // Reads fields in the order writeToParcel writes them; changing either side
                    // alone breaks restoring.
                    return ActivityCountDown(
                        time = source.readParcelable(ActivityCountDown::class.java.classLoader)!!,
                        id = source.readString()!!,
                        interval = source.readParcelable(ActivityCountDown::class.java.classLoader)!!,
                        minTime = source.readParcelable(ActivityCountDown::class.java.classLoader)!!
                    )
                }

                override fun newArray(size: Int): Array<ActivityCountDown?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(time, flags)
        parcel.writeString(id)
        parcel.writeParcelable(interval, flags)
        parcel.writeParcelable(minTime, flags)
    }
}
