/*
 * A ConstraintLayout that shows a countdown and a description line, turning Time values into
 * spanned text where numbers are drawn at twice the size and colon separators at 1.5 times. A
 * CountDown passed to setCountDownHandle is started with this view's CountDownHandle and
 * viewScope. Each tick reaches the view only through a weak reference and lands in
 * setCountDownText. That method chooses between a "--" placeholder, a day-to-minute grouping built
 * by the formatter and builder objects, or a zeroed hour and minute string.
 */
package com.valvozo.shopping.epoxy.activity

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.RelativeSizeSpan
import android.util.AttributeSet
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import com.valvozo.shopping.R
import com.valvozo.shopping.databinding.LayoutEpoxyItemIncentiveAcitivityCountDownViewBinding
import com.zx.common.utils.Time
import com.zx.common.utils.TimeGroup
import com.zx.common.utils.ViewBindingFactory
import com.zx.common.utils.ViewBindingLifecycle
import com.zx.common.utils.createDelegate
import com.zx.common.utils.createWeakReference
import com.zx.common.utils.inflateLayout
import com.zx.common.utils.viewScope
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit

class IncentiveActivityCountDownView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    /**
     * The binding is built by binding this view itself rather than inflating a new layout, so it
     * relies on the children that init inflates.
     */
    private val bindingDelegate =
        createDelegate(
            this,
            LayoutEpoxyItemIncentiveAcitivityCountDownViewBinding::class.java,
            ViewBindingFactory.createFactory(ViewBindingLifecycle()) {
                LayoutEpoxyItemIncentiveAcitivityCountDownViewBinding.bind(this@IncentiveActivityCountDownView)
            }
        )

    private val binding by bindingDelegate

    init {
        // Inflates the layout into this view so that the binding can find tvTimer and tvDesc.
        inflateLayout(R.layout.layout_epoxy_item_incentive_acitivity_count_down_view)
    }

    @JvmOverloads
    fun applyBackgroundColor(@ColorInt color: Int? = null) {
        // A null color leaves the current background unchanged.
        color?.let { setBackgroundColor(color) }
    }

    /**
     * Created from this view during construction, and it keeps only a weak reference to it.
     */
    private val countDownHandle: CountDownHandle = countDownHandleFor()

    /**
     * The when covers every TimeUnit constant, so each unit value is written as its number
     * followed by that unit's label.
     */
    private val formatter = object : TimeGroup.TimeFormatter {
        override fun format(time: Time): CharSequence {
            return when (time.unit) {
                TimeUnit.NANOSECONDS -> {
                    formatValueWithUnit(time.time, "纳秒")
                }
                TimeUnit.MICROSECONDS -> {
                    formatValueWithUnit(time.time, "微秒")
                }
                TimeUnit.MILLISECONDS -> {
                    formatValueWithUnit(time.time, "毫秒")
                }
                TimeUnit.SECONDS -> {
                    formatValueWithUnit(time.time, "秒")
                }
                TimeUnit.MINUTES -> {
                    formatValueWithUnit(time.time, "分")
                }
                TimeUnit.HOURS -> {
                    formatValueWithUnit(time.time, "时")
                }
                TimeUnit.DAYS -> {
                    formatValueWithUnit(time.time, "天")
                }
            }
        }

        // For example, a value of 5 gives "5" at double size, then a space, the label and a
        // trailing space that separates it from the next colon.
        private fun formatValueWithUnit(value: Long, unitName: String): CharSequence {
            val builder = SpannableStringBuilder()
            builder.append(
                value.toString(), RelativeSizeSpan(2f), Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            builder.append(" ")
            builder.append(unitName)
            builder.append(" ")
            return SpannedString.valueOf(builder)
        }
    }

    /**
     * A day count of zero or less drops the day part, so (0, 3, 7) renders only hour 3 and minute
     * 7.
     */
    fun formatDayHourMinute(day: Long, hour: Long, minute: Long): CharSequence {
        return if (day > 0) {
            formatWithUnits(day.toString(), hour.toString(), minute.toString())
        } else {
            formatWithUnits(null, hour.toString(), minute.toString())
        }
    }

    /**
     * Null or empty parts are skipped. A colon follows the day and hour parts even when no later
     * part is present. With withUnit false the unit labels are left out, including the label after
     * the minute.
     */
    fun formatWithUnits(day: String?, hour: String?, minute: String?, withUnit: Boolean = true): CharSequence {
        val builder = SpannableStringBuilder()

        if (!day.isNullOrEmpty()) {
            builder.append(day, RelativeSizeSpan(2f), Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            if (withUnit) {
                builder.append(" 天  ")
                builder.append(":", RelativeSizeSpan(1.5f), Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                builder.append(" ")
            } else {
                builder.append(" ")
                builder.append(":", RelativeSizeSpan(1.5f), Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                builder.append(" ")
            }
        }
        if (!hour.isNullOrEmpty()) {
            builder.append(hour, RelativeSizeSpan(2f), Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            if (withUnit) {
                builder.append(" 时  ")
                builder.append(":", RelativeSizeSpan(1.5f), Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                builder.append(" ")
            } else {
                builder.append(" ")
                builder.append(":", RelativeSizeSpan(1.5f), Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                builder.append(" ")
            }
        }
        if (!minute.isNullOrEmpty()) {
            builder.append(minute, RelativeSizeSpan(2f), Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            if (withUnit) {
                builder.append(" 分")
            }
        }
        return SpannedString.valueOf(builder)
    }

    private val builder = object : TimeGroup.CharSequenceBuilder {
        override fun build(array: List<TimeGroup.TimeFormatCharSequence>): CharSequence {
            val builder = SpannableStringBuilder()
            // Leading parts are skipped until the first part with a positive value
            var start = false
            // For example, with parts of 0 days, 2 hours and 0 minutes, the days are skipped and
            // "2 hours : 0 minutes" is kept, because zeros after the first positive part still
            // show. A colon goes between parts but not after the last one. If every part is
            // non-positive, the result is empty.
            array.forEachIndexed { index, charSequence ->
                if (charSequence.time.nonPositive) {
                    if (start) {
                        builder.append(charSequence.format)
                        if (index < array.size - 1) {
                            builder.append(
                                ":", RelativeSizeSpan(1.5f), Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                            )
                        }
                    }
                } else {
                    start = true
                    builder.append(charSequence.format)
                    if (index < array.size - 1) {
                        builder.append(
                            ":", RelativeSizeSpan(1.5f), Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                    }
                }
            }
            return SpannedString.valueOf(builder)
        }
    }

    @JvmOverloads
    fun setCountDownHandle(countDown: CountDown? = null) {
        // A null countDown starts nothing, and any earlier countdown is left running.
        countDown?.start(countDownHandle, viewScope)
    }

    internal fun setCountDownText(time: Time) {
        // Time.minusOne shows a "--" placeholder without units. Non-negative times use the grouped
        // format, and any other negative time shows zero hours and minutes.
        binding.tvTimer.text =
            if (time == Time.minusOne) {
                formatWithUnits("--", "--", "--", false)
            } else if (time >= Time.zero) {
                // Splits the time into parts from days down to minutes, formats each part with
                // formatter and joins them with builder.
                time.toGroup(TimeUnit.DAYS, TimeUnit.MINUTES)
                    .setFormatter(formatter)
                    .setBuilder(builder)
                    .formatAll()
            } else {
                formatDayHourMinute(0, 0, 0)
            }
    }

    fun setDesc(desc: CharSequence) {
        binding.tvDesc.text = desc
    }
}

fun IncentiveActivityCountDownView.countDownHandleFor(): CountDownHandle {
    return createCountDownHandle(this)
}

fun createCountDownHandle(
    rv: IncentiveActivityCountDownView
): CountDownHandle {
    val weakRef: WeakReference<IncentiveActivityCountDownView> = rv.createWeakReference()
    return object : CountDownHandle {
        override fun onCountDown(time: Time) {
            // If the view has already been collected, the tick is dropped.
            weakRef.get()?.setCountDownText(time)
        }
    }
}
