package com.valvozo.view.span

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint

/**
 * An image span drawn centred on the text line, for the platform icon in front of a goods title.
 */
class ImageSpan(context: Context, resourceId: Int) : android.text.style.ImageSpan(context, resourceId) {

    override fun draw(
        canvas: Canvas, text: CharSequence?, start: Int, end: Int,
        x: Float, top: Int, y: Int, bottom: Int, paint: Paint
    ) {
        val image = drawable
        val metrics = paint.fontMetricsInt
        val shift = y + (metrics.descent + metrics.ascent) / 2 - image.bounds.height() / 2
        canvas.save()
        canvas.translate(x, shift.toFloat())
        image.draw(canvas)
        canvas.restore()
    }
}
