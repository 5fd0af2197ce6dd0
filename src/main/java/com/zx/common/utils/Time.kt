package com.zx.common.utils

import android.os.Parcel
import android.os.Parcelable
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeUnit.NANOSECONDS

/**
 * Utility to capture a time span in given time unit.
 *
 *
 *  *  This class provides a constant specified time duration.
 *
 *  *  This class will enable you to query an instance in time remaining in your desired time unit.
 *  Depending on the underlying system clock, conversions between time units other than
 *  nanoseconds may lose precision.
 *
 * @param time                     time span in given time unit
 * @param unit               time unit for given time span
 * @param cachedNanos      cached nanosecond value of the span, negative if not computed yet
 */
class Time(
    val time: Long,
    val unit: TimeUnit,
    var cachedNanos: Long = -1
) : Comparable<Time>, Parcelable {

    companion object {

        val minusOne = Time(-1, TimeUnit.NANOSECONDS)

        val zero = Time(0, TimeUnit.NANOSECONDS)

        @JvmField
        val CREATOR = object : Parcelable.Creator<Time> {
            override fun createFromParcel(parcel: Parcel) = Time(
                parcel.readLong(),
                TimeUnit.valueOf(parcel.readString()!!),
                parcel.readLong()
            )

            override fun newArray(size: Int): Array<Time?> = arrayOfNulls(size)
        }
    }

    /**
     * Evaluated once during construction; reading nanos here also fills the cache for non-negative
     * spans.
     */
    val nonPositive: Boolean = nanos <= 0

    /**
     * Create a [TimeGroup] from the nanosecond span of this time.
     *
     * @param from          first time unit of the group
     * @param to            last time unit of the group
     * @return time group of this time span
     */
    fun toGroup(from: TimeUnit, to: TimeUnit): TimeGroup {
        return TimeGroup(this.nanos, from, to)
    }

    /**
     * A negative cache means not yet computed, so negative spans are recomputed on every call.
     * Example: Time(2, SECONDS) gives 2_000_000_000.
     */
    val nanos: Long get() = cachedNanos.takeIf { it >= 0 } ?: NANOSECONDS.convert(time, unit).also { cachedNanos = it }

    /**
     * Get the time span in specified time unit.
     *
     * @param unit         target time unit
     * @return time span in target time unit
     */
    fun timeIn(unit: TimeUnit): Long = toUnit(unit).time

    /**
     * Get the time span in specified time unit.
     *
     * @param unit         target time unit
     * @return time span in target time unit
     */
    fun toUnit(unit: TimeUnit): Time = Time(unit.convert(nanos, NANOSECONDS), unit).also {
        // The exact nanos are kept, so Time(1500, MILLISECONDS).toUnit(SECONDS) has time 1 but
        // still compares as 1_500_000_000.
        it.cachedNanos = nanos
    }

    override fun compareTo(other: Time) = nanos.compareTo(other.nanos)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (Time::class.java != other?.javaClass) return false
        other as Time
        return nanos == other.nanos
    }

    /**
     * Equal spans in different units are equal, so every instance shares one hash code to stay
     * consistent with equals.
     */
    override fun hashCode(): Int = Time::class.java.hashCode()

    override fun toString(): String = "Time(time=$time, unit=$unit,nano=$nanos)"

    operator fun minus(time: Time): Time {
        val remainingTime = nanos - time.nanos
        // Results never go below zero and keep the receiver's unit: Time(1, SECONDS) - Time(3,
        // SECONDS) is Time(0, SECONDS).
        if (remainingTime <= 0) {
            return Time(0, unit)
        }
        return Time(unit.convert(remainingTime, NANOSECONDS), unit, remainingTime)
    }

    operator fun plus(time: Time): Time {
        val remainingTime = nanos + time.nanos
        if (remainingTime <= 0) {
            return Time(0, unit)
        }
        return Time(unit.convert(remainingTime, NANOSECONDS), unit, remainingTime)
    }

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(time)
        dest.writeString(unit.name)
        // Field order must match createFromParcel: long, unit name, long.
        dest.writeLong(cachedNanos)
    }
}
