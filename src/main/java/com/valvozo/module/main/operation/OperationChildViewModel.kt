/*
 * Loads the operation menu list for the current type on a background thread and publishes it
 * through the menus LiveData. The type lives in a storeValue-backed property and should be set
 * before loadMenus is called. A failed response posts null and shows the response message, while
 * thrown errors are passed to handle.
 */
package com.valvozo.module.main.operation

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.valvozo.business.component.BusinessViewModel
import com.valvozo.business.component.launchOnBackgroundThread
import com.valvozo.common.apiRetry
import com.valvozo.dto.MenuItemDto
import com.valvozo.business.throwable.handle
import com.zx.common.base.liveDataListProperty
import com.zx.common.utils.storeValue

class OperationChildViewModel(
  application: Application,
  savedStateHandle: SavedStateHandle
) : BusinessViewModel(application, savedStateHandle) {
  val defaultType = ""
  private val typeProperty = storeValue(this, defaultType)
  private val menusProperty = liveDataListProperty<MenuItemDto>()
  var type: String by typeProperty
  val menus: MutableLiveData<List<MenuItemDto>?> by menusProperty

  fun loadMenus() {
    launchOnBackgroundThread {
      showLoading()
      runCatching {
        val res = apiRetry {
          getOperationMenu(type)
        }
        if (res.isSuccess) {
          // A success with a null result posts an empty list, so observers can tell an empty
          // result apart from the null posted on failure.
          menus.postValue(res.result ?: emptyList())
        } else {
          menus.postValue(null)
          toast(res.responseMessage)
        }
      }.onFailure {
        it.handle(this@OperationChildViewModel)
      }
      // This runs after runCatching, so the loading indicator is hidden on both the success path
      // and the failure path.
      hideLoading()
    }
  }

  /**
   * State is worth saving only once a non-default type has produced a non-empty menu list.
   */
  override fun allowSaveState(isForce: Boolean) = type != defaultType && !menus.value.isNullOrEmpty()
}
