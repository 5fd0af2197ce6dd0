package com.zx.common.utils

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import androidx.collection.ArrayMap
import androidx.lifecycle.Observer
import com.jeremyliao.liveeventbus.LiveEventBus
import java.math.BigDecimal
import java.math.RoundingMode
import kotlinx.coroutines.delay

suspend fun getClipBoard(): String? {
    val data = ClipDataManager.await() ?: return null
    logd("description=${data.description}")
    val itemCount = data.itemCount
    repeat(itemCount) { index ->
        val text = data.getItemAt(index)?.text?.toString()
        // 返回第一条文本，到最后一条仍没有文本时返回null
        if (text != null || index + 1 >= itemCount) return text
    }
    // Reached only when the clip has zero items.
    return ""
}

/**
 * Suspends rather than blocks. If the coroutine is cancelled during the delay, action never runs.
 */
suspend fun postDelayed(delayMillis: Long, action: () -> Unit) {
    delay(delayMillis)
    action()
}

fun <K, V> newArrayMap(): ArrayMap<K, V> = ArrayMap()

fun dpValueToPx(dp: Number): Int = DimensionUnit.DIP.toPx(dp, ActivityStackManager.context).toInt()

@JvmName("dpValueToPxOf")
fun Number.dpValueToPx(): Int = dpValueToPx(this)

fun spToPx(sp: Number): Int = DimensionUnit.SP.toPx(sp, ActivityStackManager.context).toInt()

/**
 * The value as a number rounded half-up to at most [scale] decimals, without trailing zeros; null or
 * a non-number gives "0".
 */
fun Any?.formatTo(scale: Int): String =
    (this?.toString()?.trim()?.toBigDecimalOrNull() ?: BigDecimal.ZERO)
        .setScale(scale, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString()

fun Any?.isNull(): Boolean = this == null

/**
 * Posts [this] on the app-wide event [action]; receivers registered with registerLocalBroadcast
 * hear it.
 */
fun Any.sendLocalBroadcast(action: String) = LiveEventBus.get<Any>(action).post(this)

object ExtensionsUtils {
    fun <K, V> newArrayMap(): ArrayMap<K, V> = ArrayMap()

    fun dpValueToPx(dp: Number): Int = com.zx.common.utils.dpValueToPx(dp)

    /** Runs [action] on the main thread after [delayMillis]. */
    fun postDelayed(dialog: Dialog, delayMillis: Long, action: () -> Unit) {
        mainHandler.postDelayed(action, delayMillis)
    }

    fun isNull(value: Any?): Boolean = value == null

    fun isNotNull(value: Any?): Boolean = value != null

    fun dp2px(dp: Number): Int = com.zx.common.utils.dpValueToPx(dp)

    fun dpToPx(dp: Number): Int = com.zx.common.utils.dpValueToPx(dp)

    fun sp2px(sp: Number): Int = spToPx(sp)

    fun spValueToPx(sp: Number): Int = spToPx(sp)

    fun spToPixels(sp: Number): Int = spToPx(sp)

    /** Gives a shape background [color]; other drawables are tinted. */
    fun setDrawableBg(drawable: Drawable?, color: Int) {
        // its own copy: a shape shared by other views (one resource) keeps its colour there
        val own = drawable?.mutate()
        if (own is GradientDrawable) own.setColor(color) else own?.setTint(color)
    }

    /** Gives a shape background a [widthDp] wide stroke of [color]. */
    fun setDrawableStroke(drawable: Drawable?, widthDp: Float, color: Int) {
        (drawable?.mutate() as? GradientDrawable)?.setStroke(com.zx.common.utils.dpValueToPx(widthDp), color)
    }

    suspend fun getClipBoard(): String? = com.zx.common.utils.getClipBoard()

    fun copyToClipBoard(text: CharSequence?, showToast: Boolean = true) = text.copyToClipboard(showToast)

    fun copyText(text: CharSequence?, showToast: Boolean = true, prefix: String = "") = text.copyToClipboard(showToast, prefix)

    fun setClipBoard(text: CharSequence?, showToast: Boolean = true, prefix: String = "") = text.copyToClipboard(showToast, prefix)

    /** Posts [sender] to the observers of the local broadcast [action]. */
    @JvmStatic
    fun sendLocalBroadcast(sender: Any, action: String) = sender.sendLocalBroadcast(action)

    fun setKeyClickListener(color: Int, text: CharSequence, key: String, action: () -> Unit) =
        com.zx.common.utils.setKeyClickListener(color, text, key, action)

    fun changeKeyTextColor(color: Int, text: CharSequence, key: String) = com.zx.common.utils.changeKeyTextColor(color, text, key)

    fun changeDigitTextColor(color: Int, text: CharSequence) = com.zx.common.utils.changeDigitTextColor(color, text)

    fun formatTo(value: Any?, scale: Int): String = value.formatTo(scale)

    fun copyToClipboard(text: CharSequence?, showToast: Boolean = true) = text.copyToClipboard(showToast)

    /** Screen width in pixels, from the context's display metrics. */
    fun getScreenWidth(context: Context = ActivityStackManager.context): Int = context.resources.displayMetrics.widthPixels

    fun getScreenHeight(context: Context = ActivityStackManager.context): Int = context.resources.displayMetrics.heightPixels

    fun getStatusBarHeight(context: Context = ActivityStackManager.context): Int {
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }

    /** Observes the local broadcast [action] for as long as the app runs; the observer is returned for [unregisterReceiver]. */
    fun registerLocalBroadcast(action: String, callback: () -> Unit): Observer<Any> =
        Observer<Any> { callback() }.also { LiveEventBus.get<Any>(action).observeForever(it) }

    @Suppress("UNCHECKED_CAST")
    fun unregisterReceiver(action: String, observer: Observer<*>) {
        LiveEventBus.get<Any>(action).removeObserver(observer as Observer<Any>)
    }
}
