/*
 * Queues toast requests on an unbounded channel and shows them one by one from a single coroutine
 * on DEFAULT_MAIN_DISPATCHER, reusing one Toast object. The first showToast call starts that
 * consumer; every call then launches a short coroutine that sends its request. Requests are shown
 * in send order, each replacing the text, duration and gravity of the same Toast.
 */
package com.zx.common.utils

import android.content.Context
import android.view.Gravity
import android.widget.Toast
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * 带队列的Toast工具，复用同一个Toast实例，避免在较短时间内连续请求显示Toast时导致Toast堆叠
 * */
object ToastUtil {

    private val channel by lazy {
        Channel<Option>(Channel.UNLIMITED)
    }
    private var isInit: Boolean = false
    private val scope = object : CoroutineScope {
        override val coroutineContext: CoroutineContext
            get() = DEFAULT_MAIN_DISPATCHER
    }
    private var maker: ((Context, CharSequence, Int) -> Toast?)? = null

    /**
     * Only used when the shared Toast is first built; a maker set after that has no effect, and a
     * null result from it falls back to Toast.makeText.
     */
    fun setMaker(maker: (Context, CharSequence, Int) -> Toast?) {
        this.maker = maker
    }

    fun showToast(text: CharSequence?, duration: Int = Toast.LENGTH_SHORT, gravity: Int = Gravity.CENTER) {
        if (!isInit) {
            // Set before the consumer launches so later calls never start a second loop reading
            // the same channel.
            isInit = true
            initToast()
        }
        scope.launch(DEFAULT_MAIN_DISPATCHER) {
            // Senders suspend on the main thread without blocking it, polling every 200 ms, until
            // the consumer loop has started.
            while (!isInit)
                delay(200)
            channel.send(Option(text, duration, gravity))
        }
    }

    private fun initToast() {
        scope.launch(DEFAULT_MAIN_DISPATCHER) {
            isInit = true
            var toast: Toast? = null
            for (option in channel) {
                try {
                    val text = option.text
                    // Null or empty text is skipped without creating or touching the Toast.
                    if (!text.isNullOrEmpty()) {
                        if (toast == null) {
                            val makerFunc = maker
                            if (makerFunc != null) {
                                toast = maker?.invoke(ActivityStackManager.getApplicationContext(), text, option.duration)
                            }
                            if (toast == null) {
                                toast = Toast.makeText(ActivityStackManager.getApplicationContext(), option.text, option.duration)
                            }
                        }
                        toast?.setText(option.text)
                        toast?.duration = option.duration
                        toast?.setGravity(option.gravity, 0, 0)
                        toast?.show()
                    }
                } catch (e: Throwable) {
                    // A failure on one request is handed to Mock.mock and the loop goes on with
                    // the next one.
                    Mock.mock(e)
                }
            }
        }
    }
}

/**
 * One queued toast request.
 */
class Option(val text: CharSequence?, val duration: Int, val gravity: Int)
