/*
 * Backs a personal-info screen. It sends profile edits, privacy changes and logout through
 * requestApi chains that show loading before the call and hide it in the terminate handler. It
 * also measures and clears Glide's disk cache. A successful profile edit writes the returned user
 * into ApiInterface.userDetailInfo and posts it to UserDetailInfoRepository, while a privacy
 * change triggers a refetch instead. The cache size leaves as a formatted string through
 * cacheSizeResult, and clearCache recomputes it after clearing.
 */
package com.valvozo.module.main.me.info

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.bumptech.glide.Glide
import com.valvozo.ValvoZo
import com.valvozo.common.ApiInterface
import com.valvozo.common.UserDetailInfoRepository
import com.valvozo.common.requestApi
import com.valvozo.module.base.ValvozoBaseViewModel
import com.zx.common.utils.ActivityStackManager
import com.zx.common.utils.launchMain
import com.zx.common.base.liveDataProperty
import java.io.File
import java.text.DecimalFormat
import kotlinx.coroutines.delay

class PersonInfoViewModel(application: Application, savedStateHandle: SavedStateHandle) :
    ValvozoBaseViewModel(application, savedStateHandle) {

    /**
     * Holds the formatted cache size that getCacheSize posts, for the screen to observe.
     */
    internal val cacheSizeResult by liveDataProperty<String>()

    fun setGender(gender: String) {
        updateUserInfo("性别", gender, "")
    }

    fun setWechat(wx: String) {
        updateUserInfo("微信号", "", wx)
    }

    /**
     * label only shapes the toast texts. gender and wechat go straight into the request, and phone
     * and code are always sent empty.
     */
    fun updateUserInfo(label: String, gender: String, wechat: String) {
        requestApi {
            showLoading()
            updateUserInfo(gender = gender, wechat = wechat, phone = "", code = "")
        }.addSuccessHandler { it, _ ->
            if (it.isSuccess) {
                toast2("${label}修改成功")
                //更新本地缓存用户的信息
                ApiInterface.userDetailInfo = it.result
                // postValue lets observers update even when this handler runs off the main thread.
                UserDetailInfoRepository.userDetailInfoLiveData.postValue(it.result)
            } else {
                // A failed response with no message falls back to a generic failure toast built
                // from label.
                if (it.responseMessage.isNullOrEmpty()) {
                    toast2("${label}修改失败")
                } else {
                    toast2(it.responseMessage)
                }
            }
        }.addErrorHandler { it, _ ->
            toast2("${label}修改失败")
        }.addTerminateHandler { _, _ ->
            hideLoading()
        }.execute()
    }

    fun setPrivacy(d: Int) {
        val userDetailInfo = ApiInterface.userDetailInfo
        // Skips the request when the cached setting already equals d. With no cached user, null
        // never equals d, so the request still goes out.
        if (userDetailInfo?.privacySetting == d) {
            return
        }
        //隐私设置
        requestApi {
            showLoading()
            this.setPrivacy(d)
        }.addSuccessHandler { it, _ ->
            if (it.isSuccess) {
                // Refetches user info after success so the cached privacySetting value matches the
                // server.
                launchMain {
                    UserDetailInfoRepository.fetchDetailUserInfoIfStale(0L)
                }
                // A d of 0 is reported as privacy on, and any other value as off.
                if (d == 0) {
                    toast2("隐私已设置为 开启 状态")
                } else {
                    toast2("隐私已设置为 关闭 状态")
                }

            } else {
                toast2(it.responseMessage)
            }
        }.addErrorHandler { it, _ ->
            toast2("隐私设置失败")
        }.addTerminateHandler { _, _ ->
            hideLoading()
        }.execute {}
    }

    fun logout() {
        val phone = ApiInterface.userDetailInfo?.mobile
        // Without a cached mobile number, nothing happens: there is no server call and no local
        // logout.
        if (phone.isNullOrEmpty()) {
            return
        }
        requestApi {
            showLoading()
            this.logout()
        }.addTerminateHandler { _, _ ->
            ValvoZo.logout()
            hideLoading()
            toast2("已退出登录！")
        }.execute {}
    }

    fun clearCache() {
        launchMain {
            showLoading()
            try {
                // Any throwable from clearing is swallowed, so re-measuring, hiding loading and
                // the toast still run.
                Glide.get(ActivityStackManager.getApplicationContext()).clearDiskCache()
            } catch (ignore: Throwable) {
            }
            // Waits one second before re-measuring the cache and hiding loading.
            delay(1000)
            getCacheSize()
            hideLoading()
            toast2("清理完毕")
        }
    }

    fun getCacheSize() {
        launchMain {
            val sizeStr = ActivityStackManager.getApplicationContext()
                .let {
                    val diskCacheDir = Glide.getPhotoCacheDir(it)
                    // Measures the parent of Glide's photo cache directory, so everything beside
                    // that folder is counted too. The !! throws if Glide returns null.
                    val size = getDirectorySize(diskCacheDir!!.parentFile)
                    formatSize(size)
                }
            cacheSizeResult.postValue(sizeStr)
        }
    }

    companion object {
        private val gigabyteUnit = 1024.0 * 1024.0 * 1024.0
        private val megabyteUnit = 1024.0 * 1024.0
        private val kilobyteUnit = 1024.0

        /**获取文件夹大小 */
        fun getDirectorySize(file: File?): Long {
            if (file != null && file.isDirectory) {
                var dirSize: Long = 0
                val files = file.listFiles()
                for (f in files) {
                    if (f.isFile) {
                        dirSize += f.length()
                    } else if (f.isDirectory) {
                        // A subdirectory adds its own length plus the recursive total of its
                        // contents.
                        dirSize += f.length()
                        dirSize += getDirectorySize(f) // 递归调用继续统计
                    }
                }
                return dirSize
            } else {
                return 0
            }
        }

        fun formatSize(size: Long): String {
            var size = size
            // Anything under 90 KB (92160 bytes) is reported as "0B".
            if (size < 90 * 1024) {
                size = 0
            }
            // "#.00" keeps two decimals, e.g. 150000 bytes / 1024 = 146.484375 gives "146.48KB".
            val decimalFormat = DecimalFormat("#.00")
            val resultSize: String
            // The largest unit whose quotient is at least 1 wins, e.g. 3 × 1024³ bytes gives
            // "3.00GB".
            if (size / gigabyteUnit >= 1) {
                resultSize = decimalFormat.format(size / gigabyteUnit) + "GB"
            } else if (size / megabyteUnit >= 1) {
                resultSize = decimalFormat.format(size / megabyteUnit) + "MB"
            } else if (size / kilobyteUnit >= 1) {
                resultSize = decimalFormat.format(size / kilobyteUnit) + "KB"
            } else {
                resultSize = size.toString() + "B"
            }
            return resultSize
        }
    }
}
