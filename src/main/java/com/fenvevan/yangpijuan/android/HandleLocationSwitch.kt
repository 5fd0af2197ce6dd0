/*
 * Turns a nullable on/off signal into one-shot location fixes. A true value builds a shared
 * GPS-enabled client in ValvozoOptions if none exists yet, then starts it. False or null stops
 * that client. The listener publishes each fix to the LocalViewModel location LiveData and stops
 * the client after every callback.
 */
package com.fenvevan.yangpijuan.android

import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.BDLocation
import com.baidu.location.LocationClient
import com.baidu.location.LocationClientOption
import com.valvozo.module.main.life.local.LocalViewModel
import com.zx.common.utils.ActivityStackManager

object HandleLocationSwitch {
    fun handleLocationSwitch(openLocation: Boolean?) {
        // The client is built once and reused. Later true values skip this block and only restart
        // the existing client with its single listener.
        if (openLocation == true && ValvozoOptions.locationClient == null) {
            ValvozoOptions.locationClient =
                LocationClient(ActivityStackManager.getApplicationContext()).apply {
                    locOption = LocationClientOption().apply { openGps = true }
                    registerLocationListener(object : BDAbstractLocationListener() {
                        override fun onReceiveLocation(location: BDLocation?) {
                            // Published as (longitude, latitude); the client stops after the first fix
                            location?.latitude?.toString()?.let { latitude ->
                                val longitude = location.longitude.toString()
                                // If the fix is null, nothing is published, but the client is
                                // still stopped below.
                                LocalViewModel.getLocation().value = Pair(longitude, latitude)
                            }
                            ValvozoOptions.locationClient?.stop()
                        }
                    })
                }
        }

        // Null is treated as off here, the same as false.
        if (openLocation == true) {
            ValvozoOptions.locationClient?.start()
        } else {
            ValvozoOptions.locationClient?.stop()
        }
    }
}
