/*
 * Holds optional ratios for placing a QR code, with value equality based on those three ratios
 * only.
 */
package com.valvozo.module.common.web

class QrPosition(
    val xRatio: Float?,
    val yRatio: Float?,
    val sizeRatio: Float?
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is QrPosition) return false

        if (xRatio != other.xRatio) return false
        if (yRatio != other.yRatio) return false
        if (sizeRatio != other.sizeRatio) return false

        return true
    }

    override fun hashCode(): Int {
        // hashCode on a null Float? gives 0, so null ratios hash consistently with equals.
        var result = xRatio.hashCode()
        result = 31 * result + yRatio.hashCode()
        result = 31 * result + sizeRatio.hashCode()
        return result
    }

    override fun toString(): String {
        return "QrPosition(xRatio=$xRatio, yRatio=$yRatio, sizeRatio=$sizeRatio)"
    }

    /**
     * gravity and margin are outside equals, hashCode and toString, so positions differing only
     * here compare equal.
     */
    var gravity: Int = 0
    var margin: Int = 0
}
