package com.zx.common.utils

import android.net.ConnectivityManager
import androidx.core.content.ContextCompat

object Net {
    /**
     * Whether the device has a connected network now.
     */
    @Suppress("DEPRECATION")
    fun isConnected(): Boolean {
        val manager = ContextCompat.getSystemService(
            ActivityStackManager.getApplicationContext(),
            ConnectivityManager::class.java
        ) ?: return false
        return manager.activeNetworkInfo?.isConnected == true
    }
}
