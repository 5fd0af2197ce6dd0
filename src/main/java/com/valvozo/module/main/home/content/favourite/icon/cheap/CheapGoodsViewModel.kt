/*
 * Loads the selected platform's product-category dictionary in the background and turns it into
 * navigation options posted to refreshLiveData, with an "all" option placed first. platform picks
 * the dictionary through productCategory and is also written into every option's bundle, along
 * with a fixed "is9.9" flag, so set it before calling refresh. An unsuccessful response or any
 * thrown error posts an empty list instead.
 */
package com.valvozo.module.main.home.content.favourite.icon.cheap

import android.app.Application
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import com.valvozo.business.Platform
import com.valvozo.common.apiRetry
import com.valvozo.dto.DictionaryItem
import com.valvozo.dto.FragmentOptionDto
import com.valvozo.module.base.ValvozoBaseViewModel
import com.valvozo.module.base.launchThisOnBackground
import com.valvozo.util.handle
import com.zx.common.base.liveDataListProperty
import com.zx.common.utils.storeValue

internal class CheapGoodsViewModel(application: Application, savedStateHandle: SavedStateHandle) :
    ValvozoBaseViewModel(application, savedStateHandle) {
  internal val refreshLiveData by liveDataListProperty<FragmentOptionDto>()

  internal var platform by storeValue(Platform.TB)

  fun makeBundle(name: String, type: Int?) = bundleOf(
    "name" to name,
    "type" to type,
    "is9.9" to true,
    "platform" to platform.code
  )

  fun makeOption(sequence: CharSequence, bundle: Bundle) =
    FragmentOptionDto("/valvozo/module/fragment/main/home/content/type", sequence, bundle)

  /**
   * JD and PDD have their own dictionaries; every other platform, including the initial TB, uses
   * "HDKProductCategory".
   */
  fun productCategory() = when (platform) {
    Platform.JD -> "JDProductCategory"
    Platform.PDD -> "PDDProductCategory"
    else -> "HDKProductCategory"
  }

  fun refresh() = launchThisOnBackground {
    showLoading()
    try {
      // Only the request sits inside apiRetry, so the mapping below runs once, on the final
      // response.
      val response = apiRetry { getDictionary(productCategory()) }
      // The "all" entry always comes first
      if (response.isSuccess) refreshLiveData.postValue(response.result.map(::makeItemOption)
        .toMutableList().also {
          // Type -1 marks the all-categories option, since real entries carry their dictionary
          // value.
          it.add(0, makeOption("全部", makeBundle("全部", -1)))
        }) else refreshLiveData.postValue(emptyList())
    } catch (e: Throwable) {
      e.handle(this@CheapGoodsViewModel)
      refreshLiveData.postValue(emptyList())
    }
    // The catch does not rethrow, so loading is hidden on both the success and the error path.
    hideLoading()
  }

  /**
   * This runs inside refresh's try, so if toInt throws for any entry, the whole list becomes
   * empty.
   */
  private fun makeItemBundle(item: DictionaryItem) =
    makeBundle(item.enumItemName, item.enumItemValue.toInt())

  private fun makeItemOption(item: DictionaryItem) =
    makeOption(item.enumItemName, makeItemBundle(item))
}
