/*
 * Lifecycle observer whose onCreate and onDestroy only delegate to the default implementations,
 * adding no behaviour.
 */
package com.valvozo.business.component

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class InstallObserver : DefaultLifecycleObserver {
  override fun onCreate(owner: LifecycleOwner) {
    super.onCreate(owner)
  }

  override fun onDestroy(owner: LifecycleOwner) {
    super.onDestroy(owner)
  }
}
