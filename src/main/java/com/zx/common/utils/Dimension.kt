/*
 * Holds a length as a number plus a DimensionUnit, and converts it to other units by way of
 * pixels, with DimensionUnit doing the arithmetic. The pixel value is computed once, lazily, from
 * the weakly held context, or from ActivityStackManager.context when there is none. Equality is by
 * pixels, and a Parcel carries only the value and the unit.
 */
package com.zx.common.utils

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import java.lang.ref.WeakReference

/**
 * 简单尺寸类
 */
class Dimension(
    val value: Number,
    val unit: DimensionUnit,
) : Parcelable {

    /**
     * This field is not written to the Parcel. A context set after pxValue has been read does not
     * change that value.
     */
    @Transient
    private var contextRef: WeakReference<Context> = WeakReference(null)

    private val pxValueLazy = lazy {
        resolvedValue ?: unit.toPx(value, resolveContext())
    }

    //缓存转换ui之前的px值，方便重复从px转向别的单位
    val pxValue: Number
        get() = pxValueLazy.value

    /**
     * Only convertTo sets this, before pxValue is read, so the new object reuses the source's
     * pixels instead of converting back.
     */
    private var resolvedValue: Number? = null

    constructor(value: Number, unit: DimensionUnit, context: Context) : this(value, unit) {
        setContext(context)
    }

    /**
     * Example: 10 DIP at density 2 has pxValue 20. convertTo(PX) gives 20 PX, and converting that
     * to DIP gives 10 DIP, still with pxValue 20.
     */
    fun convertTo(unit: DimensionUnit): Dimension {
        return Dimension(
            DimensionUnit.PX.convertFrom(unit, pxValue), unit, resolveContext()
        ).also { it.resolvedValue = pxValue }
    }

    fun valueIn(unit: DimensionUnit): Number {
        return convertTo(unit).value
    }

    fun resolveContext(): Context {
        return contextRef.get() ?: ActivityStackManager.context
    }

    /**
     * The checks match boxed classes such as Integer, which is why the reified overload passes
     * javaObjectType. Any other class throws.
     */
    fun <T : Number> valueAs(unit: DimensionUnit, clazz: Class<T>): T {
        val value = valueIn(unit)
        return when {
            clazz.isInstance(0) -> value.toInt()
            clazz.isInstance(0f) -> value.toFloat()
            clazz.isInstance(0.0) -> value.toDouble()
            clazz.isInstance(0L) -> value.toLong()
            clazz.isInstance(0.toByte()) -> value.toByte()
            clazz.isInstance(0.toShort()) -> value.toShort()
            else -> throw RuntimeException("不能转化成对应类型")
        } as T
    }

    inline fun <reified T : Number> valueAs(unit: DimensionUnit): T = valueAs(unit, T::class.javaObjectType)

    fun setContext(context: Context) {
        contextRef = context.createWeakReference()
    }

    /**
     * Compares pixels only, so 10 DIP at density 2 equals 20 PX. hashCode is the class hash, so
     * equal objects hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (Dimension::class.java != other?.javaClass) return false

        other as Dimension

        if (pxValue != other.pxValue) return false

        return true
    }

    override fun hashCode(): Int {
        return javaClass.hashCode()
    }

    override fun toString(): String {
        return "Dimension(value=$value, unit=$unit)"
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the value first and then the unit name; CREATOR reads them back in that order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(value)
        parcel.writeString(unit.name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Dimension> = object : Parcelable.Creator<Dimension> {
            override fun createFromParcel(parcel: Parcel): Dimension {
                return Dimension(
                    parcel.readSerializable() as Number,
                    DimensionUnit.valueOf(parcel.readString()!!)
                )
            }

            override fun newArray(size: Int): Array<Dimension?> {
                return arrayOfNulls(size)
            }
        }

        val ZERO = Dimension(0, DimensionUnit.PX)
        val UNSET = Dimension(-2147483, DimensionUnit.PX)
    }
}
