/*
 * Computes a scaled width and height for an image size against a target length, keeping the aspect
 * ratio, and logs both results.
 */
package com.zx.common.utils

fun screenHeightContext(): Int = ExtensionsUtils.getScreenHeight()

class Size(val width: Int, val height: Int, val targetSize: Int) {
    var ratio = -1f

    var scaledHeight = -10
    var scaledWidth = -10
    var scale = 1f

    init {

        if (width > 0 && height > 0) {
            ratio = width * 1.0f / height
        }

        // The width is scaled to targetSize when targetSize equals the screen height, and the
        // height otherwise. For example, width 1080, height 1920 and targetSize 960 give scale
        // 2.0, scaledWidth 540 and scaledHeight 960.
        scale = (if (targetSize == screenHeightContext()) {
            width.toFloat()
        } else {
            height.toFloat()
        }) * 1.0f / targetSize

        scaledHeight = (height / scale).toInt()
        scaledWidth = (width / scale).toInt()

        logd("width=" + scaledWidth)
        logd("height=" + scaledHeight)
    }

    // Only the constructor values count here, since ratio, scale and the scaled sizes are derived
    // from them.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Size) return false

        if (width != other.width) return false
        if (height != other.height) return false
        if (targetSize != other.targetSize) return false

        return true
    }

    override fun hashCode(): Int {
        var result = width
        result = 31 * result + height
        result = 31 * result + targetSize
        return result
    }

    override fun toString(): String {
        return "Size(width=$width, height=$height, targetSize=$targetSize)"
    }
}
