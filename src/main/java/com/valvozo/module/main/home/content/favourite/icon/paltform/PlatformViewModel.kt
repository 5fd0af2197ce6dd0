/*
 * Builds the same kind of category option list as the cheap-goods screen and posts it to
 * optionsLiveData, without the "is9.9" flag. The platform is stored as its code in platformS and
 * cached as an enum in platform. The setter keeps the two in step, and productCategory and
 * makeBundle read the cached enum. Here the request, the mapping and the posting all run inside
 * apiRetry.
 */
package com.valvozo.module.main.home.content.favourite.icon.paltform

import android.app.Application
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import com.valvozo.business.Platform
import com.valvozo.business.platformFromName
import com.valvozo.common.apiRetry
import com.valvozo.dto.DictionaryItem
import com.valvozo.dto.FragmentOptionDto
import com.valvozo.module.base.ValvozoBaseViewModel
import com.valvozo.module.base.launchThisOnBackground
import com.valvozo.util.handle
import com.zx.common.base.liveDataListProperty
import com.zx.common.utils.storeValue

class PlatformViewModel(application: Application, savedStateHandle: SavedStateHandle) :
  ValvozoBaseViewModel(application, savedStateHandle) {
  /**
   * Assigning platformS directly does not refresh the cached platform, so change the platform
   * through platform's setter.
   */
  var platformS by storeValue(Platform.TB.code)

  // Cached platform, read once from the stored code and kept in sync on assignment
  var platform: Platform = platformFromName(platformS)
    set(value) {
      // The stored code is updated before the backing field, so both describe the same platform
      // after assignment.
      platformS = value.code
      field = value
    }

  internal val optionsLiveData by liveDataListProperty<FragmentOptionDto>()

  fun makeBundle(name: String, type: Int?) =
    bundleOf("name" to name, "type" to type, "platform" to platform.code)

  fun makeOption(sequence: CharSequence, bundle: Bundle) =
    FragmentOptionDto("/valvozo/module/fragment/main/home/content/type", sequence, bundle)

  fun productCategory() = when (platform) {
    Platform.JD -> "JDProductCategory"
    Platform.PDD -> "PDDProductCategory"
    else -> "HDKProductCategory"
  }

  fun load() = launchThisOnBackground {
    showLoading()
    try {
      // If apiRetry reruns this block, the request and the post are repeated as well. An
      // unsuccessful response posts an empty list without throwing.
      apiRetry {
        val response = getDictionary(productCategory())
        // The "all" entry always comes first
        if (response.isSuccess) optionsLiveData.postValue(response.result.map(::makeItemOption)
          .toMutableList().also {
            it.add(0, makeOption("全部", makeBundle("全部", -1)))
          }) else optionsLiveData.postValue(emptyList())
      }
    } catch (e: Throwable) {
      // The empty list is posted before the error is handled, so observers receive it even if
      // handling does more.
      optionsLiveData.postValue(emptyList())
      e.handle(this@PlatformViewModel)
    }
    hideLoading()
  }

  /**
   * enumItemValue is converted with toInt, and a throw here reaches the catch in load.
   */
  private fun makeItemBundle(item: DictionaryItem) =
    makeBundle(item.enumItemName, item.enumItemValue.toInt())

  private fun makeItemOption(item: DictionaryItem) =
    makeOption(item.enumItemName, makeItemBundle(item))
}
