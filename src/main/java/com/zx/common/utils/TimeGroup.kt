/*
 * Splits a nanosecond amount into whole counts for each TimeUnit between two range ends and
 * renders them as text. compute runs once, on the first call to formatAll, timeOf or times,
 * filling timeMap from the largest unit down while subtracting each unit's share from a running
 * remainder; formatAll then formats each entry and joins the pieces through the builder. Formatter
 * and builder may be swapped at any time, since they only read the computed map.
 */
package com.zx.common.utils

import androidx.collection.ArrayMap
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref

/**
 * 时间结构类，将总时间按 [fromUnit] 与 [toUnit] 之间的各个时间单位进行拆分，并按业务格式输出
 * @param amount 总时间，单位为纳秒
 * @param fromUnit 拆分范围一端的时间单位
 * @param toUnit 拆分范围另一端的时间单位，与 [fromUnit] 相同时只按该单位换算
 **/
class TimeGroup(
    private val amount: Long,
    private val fromUnit: TimeUnit,
    private val toUnit: TimeUnit
) {

    private var formatter: TimeFormatter = DefaultTimeFormatter()

    /**
     * 转换后，将各个时间单位，按照期望的结构，进行排列
     * */
    private var builder: CharSequenceBuilder = DefaultCharSequenceBuilder()

    /**
     * time转换表，转换完成后，对于每个时间单位，都会对应一个转换时间值
     * */
    private val timeMap: ArrayMap<TimeUnit, Time> = newArrayMap<TimeUnit, Time>()

    /**
     * A zero or negative amount leaves timeMap empty: timeOf reports zero for every unit and the
     * default builder returns an empty string.
     */
    private val empty = amount <= 0
    private var computed: Boolean = false

    /**
     * 从 [total] 中取出可换算为 [unit] 的整数部分，记入 [row] 与时间表，并从 [total] 中扣除
     * */
    private fun fillUnit(total: Ref.LongRef, group: TimeGroup, row: Ref.LongRef, unit: TimeUnit) {
        // Units in range get an entry even when their count is zero, so they still print as padded
        // fields.
        if (total.element <= 0) {
            group.timeMap[unit] = Time(0, unit)
            return@fillUnit
        }
        val nanos = TimeUnit.NANOSECONDS
        // convert truncates: with 125 s left, MINUTES gets 2 and 120 s are subtracted below,
        // leaving 5 s for SECONDS.
        row.element = unit.convert(total.element, nanos)
        if (row.element <= 0) {
            group.timeMap[unit] = Time(0, unit)
            return@fillUnit
        }
        group.timeMap[unit] = Time(row.element, unit)
        total.element -= nanos.convert(row.element, unit)
    }

    /**
     * 按照设定的格式规则，产生最后文本
     * */
    fun formatAll(): CharSequence {
        compute()
        // TimeUnit is declared from NANOSECONDS to DAYS, so reversing puts the largest unit first;
        // units without an entry and empty texts are dropped.
        return builder.build(TimeUnit.values().reversed().mapNotNull {
            val time = timeMap[it]
            val format = time?.run { formatter.format(time) }
            if (format?.isNotEmpty() == true) {
                TimeFormatCharSequence(time, format)
            } else null
        })
    }

    /**
     * 指定单位，格式化时间
     * */
    fun formatUnit(timeUnit: TimeUnit): CharSequence {
        return formatter.format(timeOf(timeUnit))
    }

    /**
     * 根据时间单位获取计算结果
     * */
    fun timeOf(unit: TimeUnit): Time {
        compute()
        return timeMap[unit] ?: Time(0, unit)
    }

    val times: List<Time>
        get() {
            compute()
            return timeMap.values.toList()
        }

    /**
     * 核心计算方法
     * */
    private fun compute() {
        if (computed) {
            return
        }
        if (empty) {
            computed = true
            return
        }
        // Equal ends give one truncated entry, e.g. 90 s as MINUTES yields 1, and the rest is not
        // kept.
        if (fromUnit == toUnit) {
            timeMap[fromUnit] = Time(fromUnit.convert(amount, TimeUnit.NANOSECONDS), fromUnit)
            computed = true
            return
        }
        val list = TimeUnit.values().toList()
        val total = Ref.LongRef().apply {
            element = amount
        }
        val row = Ref.LongRef()
        // t switches on at whichever end comes first and off at the other, so the ends may be
        // given in either order and both are filled. Example: 3,725 s from HOURS to SECONDS gives
        // 1, 2 and 5. The largest unit in range takes everything above it, so HOURS may pass 23,
        // and whatever lies below the smallest unit is dropped.
        var t = false
        list.reversed().forEach {
            if (it == fromUnit || it == toUnit) {
                t = !t
                fillUnit(total, this@TimeGroup, row, it)
            } else {
                if (t) {
                    fillUnit(total, this@TimeGroup, row, it)
                }
            }
        }
        computed = true
    }

    fun setBuilder(builder: CharSequenceBuilder): TimeGroup {
        this.builder = builder
        return this
    }

    fun setFormatter(formatter: TimeFormatter): TimeGroup {
        this.formatter = formatter
        return this
    }

    override fun toString(): String {
        return "TimeGroup(${times})"
    }

    class TimeFormatCharSequence internal constructor(val time: Time, val format: CharSequence)

    interface TimeFormatter {
        /**
         * 用于设置时间格式
         * */
        fun format(time: Time): CharSequence
    }

    /**
     * Pads hours, minutes and seconds to two digits and sub-second units to three, leaving days
     * unpadded; with the default builder 1 h 2 min 5 s reads "01:02:05".
     */
    class DefaultTimeFormatter : TimeFormatter {
        override fun format(time: Time): CharSequence {
            val value = time.time
            val unit = time.unit
            return when (unit) {
                TimeUnit.DAYS -> value.toString()
                TimeUnit.HOURS -> {
                    if (value < 10) "0$value" else value.toString()
                }
                TimeUnit.MINUTES -> {
                    if (value < 10) "0$value" else value.toString()
                }
                TimeUnit.SECONDS -> {
                    if (value < 10) "0$value" else value.toString()
                }
                TimeUnit.MILLISECONDS -> {
                    if (value < 10) "00$value" else if (value < 100) "0$value" else value.toString()
                }
                TimeUnit.MICROSECONDS -> {
                    if (value < 10) "00$value" else if (value < 100) "0$value" else value.toString()
                }
                TimeUnit.NANOSECONDS -> {
                    if (value < 10) "00$value" else if (value < 100) "0$value" else value.toString()
                }
            }
        }
    }

    /**
     * Puts ":" between neighbouring pieces, with no trailing separator.
     */
    class DefaultCharSequenceBuilder : CharSequenceBuilder {
        override fun build(list: List<TimeFormatCharSequence>): CharSequence {
            val sb = StringBuilder()
            list.forEachIndexed { index, s: TimeFormatCharSequence ->
                sb.append(s.format)
                if (index < list.lastIndex) {
                    sb.append(":")
                }
            }
            return sb.toString()
        }
    }

    interface CharSequenceBuilder {
        /**
         * 用于配置时间之间的排列组合
         * */
        fun build(list: List<TimeFormatCharSequence>): CharSequence
    }
}
