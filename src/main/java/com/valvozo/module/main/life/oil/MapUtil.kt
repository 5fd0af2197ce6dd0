/*
 * Checks whether each of three map apps is installed and starts a driving route in one of them.
 * Each navigate method builds that app's URI from the start and end coordinates and names, then
 * sends an ACTION_VIEW intent limited to the app's package. The install checks use the application
 * context held by ActivityStackManager, while navigation uses the caller's context. open itself
 * does no check, so call the matching isXInstalled first.
 */
package com.valvozo.module.main.life.oil

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import com.zx.common.utils.ActivityStackManager

/**
 * Driving navigation from a start to an end point in an installed map app (Baidu, Tencent, Amap),
 * each opened through its own URI scheme.
 */
object MapUtil {
    private const val BAIDU_PACKAGE = "com.baidu.BaiduMap"
    private const val TENCENT_PACKAGE = "com.tencent.map"
    private const val AMAP_PACKAGE = "com.autonavi.minimap"

    fun isBaiduMapInstalled(): Boolean = isInstalled(BAIDU_PACKAGE)

    fun isTencentMapInstalled(): Boolean = isInstalled(TENCENT_PACKAGE)

    fun isAmapInstalled(): Boolean = isInstalled(AMAP_PACKAGE)

    /**
     * Coordinates are written as Double text, so a start of 30.5, 114.3 becomes latlng:30.5,114.3,
     * and coord_type marks them as gcj02.
     */
    fun navigateWithBaidu(
        context: Context, startLat: Double, startLng: Double, startName: String,
        endLat: Double, endLng: Double, endName: String
    ) = open(
        context, BAIDU_PACKAGE,
        "baidumap://map/direction?origin=name:$startName|latlng:$startLat,$startLng" +
            "&destination=name:$endName|latlng:$endLat,$endLng&coord_type=gcj02&mode=driving"
    )

    fun navigateWithTencent(
        context: Context, startLat: Double, startLng: Double, startName: String,
        endLat: Double, endLng: Double, endName: String
    ) = open(
        context, TENCENT_PACKAGE,
        "qqmap://map/routeplan?type=drive&from=$startName&fromcoord=$startLat,$startLng" +
            "&to=$endName&tocoord=$endLat,$endLng"
    )

    fun navigateWithAmap(
        context: Context, startLat: Double, startLng: Double, startName: String,
        endLat: Double, endLng: Double, endName: String
    ) = open(
        context, AMAP_PACKAGE,
        "amapuri://route/plan/?slat=$startLat&slon=$startLng&sname=$startName" +
            "&dlat=$endLat&dlon=$endLng&dname=$endName&dev=0&t=0"
    )

    /**
     * getPackageInfo throws NameNotFoundException for a package that is not installed, and that
     * becomes false; any other exception is not caught here.
     */
    private fun isInstalled(packageName: String): Boolean = try {
        ActivityStackManager.getApplicationContext().packageManager.getPackageInfo(packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }

    /**
     * setPackage limits the intent to that one app, so if the app is absent startActivity throws
     * ActivityNotFoundException instead of offering another handler.
     */
    private fun open(context: Context, packageName: String, uri: String) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uri)).setPackage(packageName))
    }
}
