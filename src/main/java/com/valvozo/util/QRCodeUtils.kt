/*
 * Renders QR codes into Bitmaps with ZXing. createQrCodeBitmap encodes at a dp size converted to
 * pixels and writes dark or light colours into a pixel array, optionally placing a scaled logo in
 * the centre. It then draws that array over a background drawable, and returns null on any
 * exception. genDRCodeImg encodes with no margin, crops to a square around the set modules, pads
 * it with a border and scales it to the requested size.
 */
package com.valvozo.util

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable

import androidx.core.graphics.drawable.toBitmap

import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import com.zx.common.aspect.annotations.IgnoreException
import com.zx.common.utils.dpValueToPx

import java.util.Hashtable

import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * 参数：
 * 1. [content] : 编码内容，照传
 * 2. [size] : 二维码尺寸，dp
 * 3. [logo] : logo
 * 4. [logoSize] : logo尺寸，dp, 默认 [size] / 5
 * 5. [darkColor] : 二维码深色，默认黑色
 * 6. [lightColor] : 二维码浅色，默认透明
 * 7. [background] : 背景，默认纯白色
 * 8. [margin] : 空白边距，默认为0
 */
fun createQrCodeBitmap(
    content: String?,
    size: Int,
    logo: Drawable? = null,
    logoSize: Int = size / 5,
    darkColor: Int = Color.BLACK,
    lightColor: Int = Color.TRANSPARENT,
    background: Drawable = ColorDrawable(Color.WHITE),
    margin: Int = 0
): Bitmap? {
    // Null content returns null before any encoding; any later failure is caught at the end and
    // also returns null.
    if (content == null) {
        return null
    }
    val sizePx = size.dpValueToPx()
    try {
        // The logo covers a centred square with sides of 2 * logoSizeHalf pixels; with the default
        // size / 5, size 200 gives logoSize 40dp.
        val logoSizeHalf = (logoSize.dpValueToPx()) / 2

        //配置参数
        val hints = Hashtable<EncodeHintType, Any>().apply {
            put(EncodeHintType.CHARACTER_SET, "utf-8")
            //容错级别
            put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H)
            //设置空白边距的宽度
            put(EncodeHintType.MARGIN, margin)
        }
        val bitMatrix = MultiFormatWriter().encode(content, BarcodeFormat.QR_CODE, sizePx, sizePx, hints)

        val width = bitMatrix.width //二维码的宽
        val height = bitMatrix.height //二维码的高
        // pixels is sized from sizePx, while rows are indexed with both width and sizePx as the
        // stride; the two are equal when the matrix has the requested size.
        val pixels = IntArray(sizePx * sizePx)

        if (logo == null) {
            for (y in 0 until height) {
                for (x in 0 until width) {
                    if (bitMatrix.get(x, y)) {
                        pixels[y * width + x] = darkColor
                    } else {
                        pixels[y * sizePx + x] = lightColor
                    }
                }
            }
        } else {
            // A drawable with no intrinsic size, such as a ColorDrawable, is rasterized at
            // logoSize, used directly as a pixel count.
            val logoWidth = logo.intrinsicWidth.let { if (it <= 0) logoSize  else it }
            val logoHeight = logo.intrinsicHeight .let { if (it <= 0) logoSize  else it }

            //获取图片
            val logoBp = logo.toBitmap(logoWidth, logoHeight)
            val widthMiddle = width / 2
            val heightMiddle = height / 2

            val matrix = Matrix()
            // Scales the rasterized logo to fill the centre square; e.g. a 100px-wide logo with
            // logoSizeHalf 30 gives sx = 0.6 and a 60px-wide logoBitmap.
            val sx = logoSizeHalf * 2f / logoWidth
            val sy = logoSizeHalf * 2f / logoHeight
            matrix.setScale(sx, sy) //设置缩放信息
            //将logo图片按martix设置的信息缩放
            val logoBitmap = Bitmap.createBitmap(logoBp, 0, 0, logoWidth, logoHeight, matrix, false)

            for (y in 0 until sizePx) {
                for (x in 0 until sizePx) {
                    // The bounds are strict, so with widthMiddle 100 and logoSizeHalf 30, x runs
                    // 71..129 and reads logo columns 1..59. Every other pixel takes the dark or
                    // light colour from the matrix.
                    if (x > widthMiddle - logoSizeHalf && x < widthMiddle + logoSizeHalf
                        && y > heightMiddle - logoSizeHalf && y < heightMiddle + logoSizeHalf) {
                        pixels[y * width + x] = logoBitmap.getPixel(x - widthMiddle + logoSizeHalf, y - heightMiddle + logoSizeHalf)
                    } else if (bitMatrix.get(x, y)) {
                        pixels[y * sizePx + x] = darkColor
                    } else {
                        pixels[y * sizePx + x] = lightColor
                    }
                }
            }
        }

        // The modules are put in their own bitmap so the background can be painted first and the
        // QR drawn over it, with light modules transparent by default.
        val qrCodeBP = Bitmap.createBitmap(sizePx, sizePx, Bitmap.Config.ARGB_8888).apply {
            setPixels(pixels, 0, sizePx, 0, 0, sizePx, sizePx)
        }
        val canvasBitmap = Bitmap.createBitmap(sizePx, sizePx, Bitmap.Config.ARGB_8888)

        Canvas(canvasBitmap).apply {
            background.setBounds(0, 0, sizePx, sizePx)
            background.draw(this)
            drawBitmap(qrCodeBP, 0f, 0f, null)
        }
        return canvasBitmap
    } catch (e: Throwable) {
        return null
    }
}

/**
 * The encode size is in pixels converted from dp. The matrix is cropped to a square that starts at
 * lx on both axes and measures newCodeSize. It is padded by qSize on every side and stretched back
 * to targetWidth × targetHeight.
 */
@IgnoreException
fun genDRCodeImg(content: String?, widthDp: Float, heightDp: Float = widthDp, dpSize: Int = 1): Bitmap {
    val targetWidth = widthDp.dpValueToPx()
    val targetHeight = heightDp.dpValueToPx()
    //配置参数
    val hints = Hashtable<EncodeHintType, Any>()
    hints[EncodeHintType.CHARACTER_SET] = "UTF-8"
    hints[EncodeHintType.ERROR_CORRECTION] = ErrorCorrectionLevel.H
    hints[EncodeHintType.MARGIN] = 0 //空白边距
    val bitMatrix = MultiFormatWriter().encode(content, BarcodeFormat.QR_CODE, targetWidth, targetHeight, hints)

    val rect = bitMatrix.enclosingRectangle
    val topLeft = bitMatrix.topLeftOnBit
    val bottomRight = bitMatrix.bottomRightOnBit
    val rx = rect[0]
    val ry = rect[1]

    // lx is the smallest of the left and top values taken from topLeftOnBit and the enclosing
    // rectangle, and serves as the origin for both x and y.
    val lx = min(min(min(topLeft[0], rx), topLeft[1]), ry)

    val rmx = bottomRight[0]

    val rmy = bottomRight[1]

    val lmx = max(max(max(rmx, rect[2]), rmy), rect[3])

    // The crop side length; e.g. lx 5 and lmx 294 give newCodeSize 290.
    val newCodeSize = lmx - lx + 1
    // Scales dpSize to the crop before the final resize; e.g. 3px per dp, targetWidth 300 and
    // newCodeSize 290 give 3 * 300 / 290 = 3 in integer division. A result of 0 falls back to 1dp
    // in pixels.
    val qSize = abs(dpSize.dpValueToPx() * targetWidth / newCodeSize).let { if (it <= 0) 1.dpValueToPx() else it }
    val canvasSize = (newCodeSize + qSize * 2)
    val pixels = IntArray(canvasSize * canvasSize)
    // Only set modules are written, in black; every other entry, the border included, stays 0,
    // which is transparent in ARGB.
    for (y in 0 until newCodeSize) {
        for (x in 0 until newCodeSize) {
            if (bitMatrix.get(lx + x, lx + y)) {
                pixels[(qSize + y) * canvasSize + (qSize + x)] = Color.BLACK
            }
        }
    }
    // With filter set to false the padded square is resized without bilinear filtering, so module
    // edges stay hard; e.g. a 296px canvas becomes 300px.
    return Bitmap.createScaledBitmap(
            Bitmap.createBitmap(canvasSize, canvasSize, Bitmap.Config.ARGB_4444).apply {
                setPixels(pixels, 0, canvasSize, 0, 0, canvasSize, canvasSize)
            }, targetWidth, targetHeight, false)
}
