/*
 * Holds the promote screen's poster list and promotion text. setQrCodeBmp stores the QR bitmap and
 * platform and subscribes to poster-selection events. loadPromoteData fetches settings for that
 * platform once, caches the posters and turns them into adapter bundles posted to posterItems.
 * Each selection event updates selectedIndex and rebuilds the list. loadPromoteQRCode fetches
 * settings for an explicit platform and replaces the cached posters. Because platform is read when
 * the request is built, setQrCodeBmp should run before loadPromoteData, or an empty platform is
 * sent.
 */
package com.valvozo.module.main.life.promote

import android.app.Application
import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle
import com.jeremyliao.liveeventbus.LiveEventBus
import com.valvozo.common.requestApi
import com.valvozo.dto.PromotePosterDto
import com.valvozo.item.LifePromoteItem
import com.valvozo.module.base.ValvozoBaseViewModel
import com.x930073498.recycler.Bundle
import com.zx.common.base.liveDataProperty

class PromoteViewModel(application: Application, savedStateHandle: SavedStateHandle) :
    ValvozoBaseViewModel(application, savedStateHandle) {

    private var posters: List<PromotePosterDto>? = null
    private var qrCodeBitmap: Bitmap? = null
    private var platform: String? = null
    var selectedIndex: Int = 0

    val posterItems = MutableLiveData<List<Bundle<PromotePosterDto>>>()

    internal val promoteDesc: MutableLiveData<String?> by liveDataProperty()

    internal val promoteUrl: MutableLiveData<String?> by liveDataProperty()

    internal val promoteQRCode: MutableLiveData<String?> by liveDataProperty()

    internal val copyDesc: MutableLiveData<String?> by liveDataProperty()

    fun loadPromoteData() {
        // A non-empty cache skips the network and only rebuilds, so a new selection or bitmap
        // still reaches the list.
        if (posters?.isNotEmpty() == true) {
            rebuildItems()
            return
        }
        requestApi { getPromoteSettings(platform.orEmpty()) }
            .addSuccessHandler { response, _ ->
                if (response.isSuccess) {
                    val dto = response.result!!
                    posters = dto.posters!!
                    rebuildItems()
                    // Only one of url or description is published; an empty or null url falls back
                    // to the description.
                    if (dto.url.isNullOrEmpty())
                        promoteDesc.postValue(dto.description)
                    else
                        promoteUrl.postValue(dto.url)
                    copyDesc.postValue(dto.copy)
                }
            }
            .execute { }
    }

    fun loadPromoteQRCode(platform: String) {
        requestApi { getPromoteSettings(platform) }
            .addSuccessHandler { response, _ ->
                if (response.isSuccess) {
                    val dto = response.result
                    // A missing or empty poster list leaves every field and LiveData unchanged.
                    if (dto?.posters?.isNotEmpty() == true) {
                        val result = response.result!!
                        posters = result.posters!!
                        // Unlike loadPromoteData, the description is posted even when a url
                        // exists.
                        if (!result.url.isNullOrEmpty()) {
                            promoteUrl.postValue(result.url)
                        }
                        promoteDesc.postValue(result.description)
                        copyDesc.postValue(result.copy)
                        // The first poster's elmImage becomes the QR code; the new posters reach
                        // posterItems only on the next rebuildItems call.
                        promoteQRCode.postValue(posters!![0]?.elmImage)
                    }
                }
            }
            .execute { }
    }

    private fun rebuildItems() {
        val items = mutableListOf<Bundle<PromotePosterDto>>()
        posters?.let {
            for ((i, info) in it.withIndex()) {
                // With selectedIndex 1 and three posters, only the second is marked selected, and
                // every poster gets the same qrCodeBitmap.
                info.selected = selectedIndex == i
                info.bitmap = qrCodeBitmap
                items.addAll(
                    Bundle.create(
                        LifePromoteItem(platform, posters!!, i),
                        info
                    )
                )
            }
        }
        // postValue lets this run from the network callback; a null or empty cache posts an empty
        // list.
        posterItems.postValue(items)
    }

    /**
     * The platform set here is sent by loadPromoteData and passed to every LifePromoteItem.
     */
    fun setQrCodeBmp(bitmap: Bitmap?, platform: String?) {
        qrCodeBitmap = bitmap
        this.platform = platform
        // Selected poster index arrives through the event bus
        val observer = Observer<Int> {
            selectedIndex = it
            rebuildItems()
        }
        // observeForever is not tied to a lifecycle, so the observer is stored in eventObservers
        // under the event key; each call registers another observer.
        LiveEventBus.get("valvozo_event_promote_poster_invite", Int::class.javaObjectType).observeForever(observer)
        eventObservers["valvozo_event_promote_poster_invite"] = observer
    }

}
