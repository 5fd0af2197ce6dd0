/*
 * Lists the TypedValue units and converts numbers between them by way of pixels. toPx goes from
 * this unit to pixels with TypedValue.applyDimension, and each toX method divides pixels by the
 * display metrics.
 */
package com.zx.common.utils

import android.content.Context
import android.util.TypedValue

/**
 * 尺寸单位
 */
enum class DimensionUnit(val typeCode: Int) {
    PX(TypedValue.COMPLEX_UNIT_PX),
    DIP(TypedValue.COMPLEX_UNIT_DIP),
    SP(TypedValue.COMPLEX_UNIT_SP),
    PT(TypedValue.COMPLEX_UNIT_PT),
    IN(TypedValue.COMPLEX_UNIT_IN),
    MM(TypedValue.COMPLEX_UNIT_MM),
    ;

    /**
     * Takes a value in this unit and returns it in unit. For example, PX.convertFrom(DIP, 20) at
     * density 2 gives 20 px and then 10. The when covers every constant, so a new unit needs a
     * branch here.
     */
    fun convertFrom(
        unit: DimensionUnit,
        value: Number,
        context: Context = ActivityStackManager.context
    ): Float {
        val valuePx = toPx(value, context)
        return when (unit) {
            PX -> valuePx
            DIP -> toDip(valuePx, context)
            SP -> toSp(valuePx, context)
            PT -> toPt(valuePx, context)
            IN -> toInch(valuePx, context)
            MM -> toMm(valuePx, context)
        }
    }

    //手机密度
    fun toDip(number: Number, context: Context): Float {
        val metrics = context.resources.displayMetrics
        return number.toFloat() / metrics.density
    }

    //1英寸=2.54cm
    fun toInch(number: Number, context: Context): Float {
        val metrics = context.resources.displayMetrics
        // The physical units use the horizontal xdpi. At xdpi 320, 320 px is 1 inch.
        return number.toFloat() / metrics.xdpi
    }

    //0.03937008英寸=1mm
    fun toMm(number: Number, context: Context): Float {
        val metrics = context.resources.displayMetrics
        return number.toFloat() / (metrics.xdpi * 0.03937008f)
    }

    //0.013888889英寸=1pt
    fun toPt(number: Number, context: Context): Float {
        val metrics = context.resources.displayMetrics
        return number.toFloat() / (metrics.xdpi * 0.013888889f)
    }

    //sp和dip类似，px/英寸密度衡量，不是像素绝对密度
    fun toSp(number: Number, context: Context): Float {
        val metrics = context.resources.displayMetrics
        return number.toFloat() / metrics.scaledDensity
    }

    fun toPx(value: Number, context: Context): Float {
        return TypedValue.applyDimension(typeCode, value.toFloat(), context.resources.displayMetrics)
    }
}
