/*
 * Loads the product category dictionary on a background thread and turns each entry into a bottom
 * tab option published through typesLiveData, with a fixed recommendation tab put first. It also
 * decides whether a login prompt is needed: shouldShowLogin is true only while the user is logged
 * out and setLoginChecked has not marked the check done. currentPageIndex keeps the selected tab
 * index, starting at 0.
 */
package com.valvozo.shopping.module.home

import android.app.Application
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.valvozo.business.Business
import com.valvozo.business.Platform
import com.valvozo.business.bean.FragmentOptionBean
import com.valvozo.business.component.BusinessViewModel
import com.valvozo.business.component.launchOnBackgroundThread
import com.valvozo.business.throwable.handle
import com.valvozo.shopping.api.Api
import com.valvozo.shopping.bean.DictionaryItemBean
import com.zx.common.base.liveDataListProperty
import com.zx.common.base.liveDataProperty
import com.zx.common.utils.storeValue

class ShoppingHomeViewModel(application: Application, savedStateHandle: SavedStateHandle) : BusinessViewModel(application, savedStateHandle) {

    /**
     * 存储底部tab以及对应参数
     */
    internal val typesLiveData by liveDataListProperty<FragmentOptionBean>()

    /**
     * 当前选中的页面索引
     */
    internal var currentPageIndex: Int by storeValue(0)

    /**
     * 是否需要执行登录逻辑
     */
    val shouldShowLogin by liveDataProperty<Boolean>()

    private var loginChecked = false

    /**
     * 检查是否需要执行登录逻辑
     */
    fun checkLoginRequired() {
        // Example: logged out with loginChecked false posts true; after setLoginChecked(true) the
        // same call posts false.
        if (!Business.isUserLoggedIn() && !loginChecked) {
            // 需要登录
            shouldShowLogin.postValue(true)
        } else {
            shouldShowLogin.postValue(false)
        }
    }

    /**
     * 设置已经检查
     */
    fun setLoginChecked(checked: Boolean) {
        // 不用登录将状态更新
        shouldShowLogin.postValue(!checked && !Business.isUserLoggedIn())
        // The value posted above is computed from the argument, not this field, so it already
        // matches the new state.
        loginChecked = checked
    }


    /**
     * 创建页面参数
     *
     * @return Bundle
     */
    private fun createBundle(name: String?, cate: Int?): Bundle {
        // Every tab bundle carries the keys name, type and platform, with platform always set to
        // Platform.NONE's code.
        return bundleOf("name" to name, "type" to cate, "platform" to Platform.NONE.code)
    }

    /**
     *
     * @param label CharSequence 标签名
     * @param bundle Bundle 页面传递参数
     * @return FragmentOptionBean 组装参数
     */
    private fun createFragmentOption(label: CharSequence?, bundle: Bundle?): FragmentOptionBean {
        // A null label becomes an empty string and a null bundle an empty Bundle, so the
        // "/shopping/list" route always gets non-null arguments.
        return FragmentOptionBean("/shopping/list", label ?: "", bundle ?: Bundle())
    }

    /**
     * 根据返回参数中的bean，返回fragment的arg
     *
     * @param bean DictionaryItemBean
     *
     * @return Bundle
     */
    private fun createBundleFor(bean: DictionaryItemBean): Bundle {
        // The entry name fills the name key and enumItemValue, converted with toInt, fills the
        // type key.
        return createBundle(bean.enumItemName, bean.enumItemValue.toInt())
    }

    /**
     * 将 [DictionaryItemBean] 转换为 [FragmentOptionBean]
     *
     * @param bean DictionaryItemBean
     *
     * @return FragmentOptionBean
     */
    private fun createOption(bean: DictionaryItemBean): FragmentOptionBean {
        return createFragmentOption(bean.enumItemName, createBundleFor(bean))
    }


    fun loadData() {
        launchOnBackgroundThread {
            showLoading()
            try {
                // Requests the HDKProductCategory dictionary through the shopping Retrofit Api,
                // passing 3 to retryOnService.
                val response = Business.retryOnService(3, Business.shoppingRetrofit.create(Api::class.java)) {
                    it.getDictionary("HDKProductCategory")
                }
                if (response.isSuccess()) {
                    // A null or empty result posts an empty list, so no tabs appear, not even the
                    // recommendation tab; an unsuccessful response posts nothing.
                    if (response.result.isNullOrEmpty()) {
                        typesLiveData.postValue(emptyList())
                    } else {
                        val results = response.result.orEmpty().map { createOption(it) }.toMutableList()
                        // Example: two categories yield three tabs, with "/shopping/index" first
                        // and its bundle type 0.
                        results.add(
                                0,
                                FragmentOptionBean("/shopping/index", "猜你喜欢", createBundle("猜你喜欢", 0))
                        )
                        typesLiveData.postValue(results)
                    }
                }

            } catch (throwable: Throwable) {
                // Errors are passed to handle with this view model.
                throwable.handle(this@ShoppingHomeViewModel)
            }
            // hideLoading sits after the try/catch, so it runs both on success and after a caught
            // failure.
            hideLoading()
        }
    }

}
