/*
 * Holds the gradient color the home screen should show and publishes it through colorLiveData.
 * resolveColor returns the stored current color only when custom color is on and colors are
 * enabled, otherwise the brand default. setCurrentColor and setUseCustomColor store their value
 * and republish at once, while setColorEnabled only takes effect on the next postColor call.
 */
package com.valvozo.shopping.module.home

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.valvozo.business.bean.GradientColorBean
import com.valvozo.business.component.BusinessViewModel
import com.valvozo.shopping.R
import com.zx.common.utils.getColor
import com.zx.common.base.liveDataProperty

class HomeColorViewModel(application: Application, savedStateHandle: SavedStateHandle) :
    BusinessViewModel(application, savedStateHandle) {
    val colorLiveData by liveDataProperty<GradientColorBean>()

    private var useCustomColor = false

    // 存储页面默认渐变颜色值
    private val defaultColor = GradientColorBean(
            getColor(R.color.brandColor1),
            getColor(R.color.brandColor1)
    )

    private var currentColor: GradientColorBean = defaultColor

    /**
     * 为 false 时始终使用默认颜色
     */
    private var colorEnabled: Boolean = true


    init {
        // Seeds the live data with the default only when it holds no value yet, so an existing
        // value is kept.
        if (colorLiveData.value == null) {
            colorLiveData.value = currentColor
        }
    }

    fun postColor() {
        colorLiveData.value = resolveColor()
    }

    fun setCurrentColor(color: GradientColorBean) {
        currentColor = color
        postColor()
    }

    fun setUseCustomColor(useCustom: Boolean) {
        this.useCustomColor = useCustom
        postColor()
    }

    fun setColorEnabled(enabled: Boolean) {
        // Nothing is posted here, so observers see the change only after postColor or another
        // setter runs.
        colorEnabled = enabled
    }

    /**
     * Example: useCustomColor true and colorEnabled false gives defaultColor.
     */
    fun resolveColor(): GradientColorBean = if (useCustomColor && colorEnabled) currentColor else defaultColor

}
