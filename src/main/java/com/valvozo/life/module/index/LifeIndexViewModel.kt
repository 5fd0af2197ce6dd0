/*
 * Loads the life home page: the page config, the business types with one selected, and the actions
 * of the selected type, each published through its own LiveData. loadData fetches the config and
 * then the types on a background coroutine, then loads the actions of the selected type. A failed
 * config request shows a toast but does not stop the type request. selectType changes the
 * selection at once and reloads only the actions.
 */
package com.valvozo.life.module.index

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import com.valvozo.business.Business
import com.valvozo.business.component.BusinessViewModel
import com.valvozo.business.component.launchOnBackgroundThread
import com.valvozo.business.throwable.handle
import com.valvozo.life.api.Api
import com.valvozo.life.bean.LifeBizTypeNameBean
import com.valvozo.life.bean.LifePageConfigInfoBean
import com.zx.common.base.liveDataProperty

class LifeIndexViewModel(application: Application, savedStateHandle: SavedStateHandle) :
    BusinessViewModel(application, savedStateHandle) {

    private val config by liveDataProperty<LifePageConfigInfoBean>()
    private val types by liveDataProperty<LifeBizSelectedTypeNameBeanList>()
    private val actions by liveDataProperty<LifeBizActionBeanList>()

    // The page counts as loaded once the type list has arrived
    val isDataLoaded: Boolean
        get() = types.value != null

    fun configLiveData() = config

    fun typesLiveData() = types

    fun actionsLiveData() = actions

    private fun api() = Business.lifeRetrofit.create(Api::class.java)

    fun loadData() {
        launchOnBackgroundThread {
            showLoading()
            try {
                val configResult = Business.retryOnService(3, api()) { it.getLifePage() }
                if (configResult?.isSuccess() == true) {
                    config.postValue(configResult.result)
                } else {
                    toast(configResult?.message)
                }
                val typeResult = Business.retryOnService(3, api()) { it.getIndexLifeBizType() }
                if (typeResult?.isSuccess() == true) {
                    val list = typeResult.result.orEmpty()
                    // A reload keeps the selected type while it still exists
                    val index = types.value?.index?.takeIf { it in list.indices } ?: 0
                    // For example, if index 4 was selected and the new list has 3 types, 4 is
                    // outside 0..2, so the posted list pairs the new types with index 0.
                    types.postValue(LifeBizSelectedTypeNameBeanList(list, index))
                    // This uses list and index directly rather than reading types back, because
                    // postValue may not have delivered the new value yet. An empty list makes
                    // getOrNull return null, which clears the actions.
                    loadActions(list.getOrNull(index))
                } else {
                    toast(typeResult?.message)
                }
            } catch (ex: Throwable) {
                ex.handle(this@LifeIndexViewModel)
            }
            hideLoading()
        }
    }

    fun selectType(index: Int) {
        // Does nothing before the first load, for an index out of range, or for the type already
        // selected, so a repeated tap does not fetch again.
        val current = types.value ?: return
        if (index !in current.types.indices || index == current.index) return
        // Uses value rather than postValue so the new selection shows at once. This requires the
        // caller to be on the main thread.
        types.value = current.copy(index = index)
        launchOnBackgroundThread {
            showLoading()
            try {
                // current is the list from before the copy, but its types are the same, so
                // current.types[index] is the newly selected type.
                loadActions(current.types[index])
            } catch (ex: Throwable) {
                ex.handle(this@LifeIndexViewModel)
            }
            hideLoading()
        }
    }

    private suspend fun loadActions(type: LifeBizTypeNameBean?) {
        if (type == null) {
            // A null type clears the actions, so observers do not keep showing a previous type's
            // entries.
            actions.postValue(null)
            return
        }
        val result = Business.retryOnService(3, api()) { it.getIndexLifeBizAction(type.type) }
        if (result?.isSuccess() == true) {
            // The type's name is stored with its actions, and an empty result still posts an empty
            // list.
            actions.postValue(LifeBizActionBeanList(type.name, result.result.orEmpty()))
        } else {
            toast(result?.message)
        }
    }
}
