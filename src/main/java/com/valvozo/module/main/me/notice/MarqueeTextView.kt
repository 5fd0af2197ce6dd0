/*
 * Draws one line of text and scrolls it leftward in a loop a chosen number of times. The
 * constructor's pre-draw listener captures the view size once and places the text at half the
 * width. init must build the paint before the first draw. setText re-measures the text. start runs
 * a coroutine that calls moving every 8 ms to shift the text by one pixel, and stop ends that loop
 * through the shared stopped flag.
 */
package com.valvozo.module.main.me.notice

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View
import android.view.ViewTreeObserver
import com.valvozo.R
import com.zx.common.aspect.annotations.IgnoreException
import com.zx.common.utils.DEFAULT_IO_DISPATCHER
import com.zx.common.utils.getColor
import com.zx.common.utils.viewScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MarqueeTextView : View {

    private var height = 0
    private var width = 0

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        // The size is copied only at the first pre-draw with a non-zero width and height, and the
        // listener then removes itself. For a 600 px view, the text starts at x = 300.
        viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                if (getWidth() > 0 && getHeight() > 0) {
                    viewTreeObserver.removeOnPreDrawListener(this)
                    width = getWidth()
                    height = getHeight()
                    layoutView()
                    scrollX = width / 2
                }
                return true
            }
        })
    }

    private var paint: TextPaint? = null
    private var text: String = ""
    private var textSize = 40f
    /**
     * This holds a color resource id. It is resolved to a color only in init, so setTextColor and
     * setTextSize take effect only if called before init.
     */
    private var textColor: Int = R.color.valvozo_text_black
    /**
     * layoutView measures this in pixels once a paint exists. Before that it is the character
     * count, which is 0 for the initial empty text.
     */
    private var textWidth = text.length.toFloat()
    private var baseline = 0f//基准线
    private var loopsLeft = 0//滚动数
    private var scrollX = 0//滚动位移
    private var stopped = true

    @IgnoreException
    @Suppress("unused")
    fun init(): MarqueeTextView {
        paint = TextPaint().apply {
            isAntiAlias = true
        }
        paint?.color = getColor(textColor)
        paint?.textSize = textSize
        layoutView()
        return this
    }

    @IgnoreException
    private fun layoutView() {
        // Before init there is no paint, so layout waits until init, setText or the pre-draw
        // listener calls it again.
        if (paint == null) return
        val textRect = RectF(0f, 0f, width.toFloat(), height.toFloat())
        textWidth = paint!!.measureText(text, 0, text.length)
        baseline = computeBaseline(paint, textRect)
    }

    @Suppress("unused")
    fun setText(text: String): MarqueeTextView {
        this.text = text
        layoutView()
        return this
    }

    @Suppress("unused")
    fun setTextColor(colorRes: Int): MarqueeTextView {
        textColor = colorRes
        return this
    }

    @Suppress("unused")
    fun setTextSize(px: Float): MarqueeTextView {
        textSize = px
        return this
    }

    @IgnoreException
    override fun onDraw(canvas: Canvas) {
        // Drawing is skipped only when both conditions hold: the text is empty and the height is
        // not positive.
        if (text.isEmpty() && height <= 0) return

        canvas.save()
        canvas.drawText(text, 0, text.length, scrollX.toFloat(), baseline, paint!!)
        canvas.restore()
    }

    @IgnoreException
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(widthMeasureSpec, heightMeasureSpec)
    }

    // Compute and return the position of the baseline(y has nothing to do with baseline)
    fun computeBaseline(paint: Paint?, rect: RectF?): Float {
        if (paint == null || rect == null) return 0f
        val fontMetrics = paint!!.fontMetrics
        val rectHeight = rect!!.height()
        // This centers the font box vertically. With top = -30, bottom = 8 and a height of 100,
        // the baseline is (100 - 8 - 30) / 2 + 30 = 61, so the glyphs span 31 to 69.
        val baseline = rect.top + (rectHeight - fontMetrics.bottom + fontMetrics.top) / 2 - fontMetrics.top
        return baseline
    }

    // Text narrower than the view does not scroll; it is reset to the left edge
    fun isScrollable(): Boolean {
        // This resets the scroll position and redraws as a side effect, even though it is also
        // used as a plain check.
        if (textWidth < width) {
            scrollX = 0
            invalidate()
            return false
        }
        return true
    }

    @IgnoreException
    @Suppress("unused")
    fun start(times: Int) {
        if (!isScrollable()) return
        // While the text is already scrolling, a new call can only raise the remaining loop count,
        // never lower it.
        if (loopsLeft > 0) {
            if (loopsLeft < times) {
                loopsLeft = times//修改滚动数
            }
            return
        }
        loopsLeft = times
        // The stopped flag keeps a second coroutine from starting while one is still running.
        if (stopped) {
            stopped = false
            viewScope?.launch(DEFAULT_IO_DISPATCHER) {
                while (!stopped && isScrollable()) {
                    moving()
                    delay(8)//帧率
                }
            }
        }
    }

    @IgnoreException
    @Suppress("unused")
    fun stop() {
        loopsLeft = 0
        stopped = true
        invalidate()
    }

    fun isRunning(): Boolean {
        return !stopped && loopsLeft > 0
    }

    @IgnoreException
    @Suppress("unused")
    private fun moving() {
        // After the loops run out, the text keeps moving until scrollX reaches 0 or less, so it
        // stops at the left edge.
        if (loopsLeft <= 0 && scrollX <= 0) {//滚动数用完后并位移为0时停止
            stop()
            return
        }
        scrollX -= 1//滚动
        // With a textWidth of 500, the reset happens at scrollX = -502. Then scrollX jumps to the
        // view width and one loop is counted.
        if (scrollX < -1 - textWidth) {//滚回到起点（减一确保离开屏幕）
            loopsLeft--//滚动数-1
            scrollX = width//复位
        }
        // This uses postInvalidate because moving runs on the IO dispatcher, not on the UI thread.
        postInvalidate()
    }

    companion object {
        fun of(view: MarqueeTextView): MarqueeTextView {
            return view
        }
    }
}
