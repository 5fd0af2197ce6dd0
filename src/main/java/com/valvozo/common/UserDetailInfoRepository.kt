/*
 * Keeps the signed-in user's detail info in ApiInterface.userDetailInfo and in a LiveData for
 * observers. Each fetch runs through apiRetry, and only a successful response updates the stored
 * info. fetchDetailUserInfoIfStale skips the network call while the cached info is younger than
 * the given interval. When there is no session, it clears the LiveData. On a failed response it
 * logs out if the user is not active, and otherwise clears the LiveData.
 */
package com.valvozo.common

import androidx.lifecycle.MutableLiveData
import com.valvozo.ValvoZo
import com.valvozo.business.Business
import com.valvozo.dto.UserDetailInfo
import com.valvozo.util.handle

object UserDetailInfoRepository {
    val userDetailInfoLiveData by lazy {
        MutableLiveData<UserDetailInfo>()
    }

    /**
     * Epoch milliseconds of the last successful fetch made by fetchDetailUserInfoIfStale. It
     * starts at 0, so the first staleness check passes for any ordinary interval.
     */
    var lastFetchTime = 0L

    /**
     * 获取用户详细信息
     */
    suspend fun getDetailUserInfo(
        sessionId: String? = ApiInterface.sessionId,
        pid: String? = null
    ): BaseResponse<UserDetailInfo> {
        return apiRetry {
            getDetailUserInfo(sessionId.orEmpty(), pid).apply {
                if (isSuccess) {
                    // The session is saved only when the call succeeds, so a session id passed in
                    // becomes the current one only once the server has accepted it.
                    ApiInterface.sessionId = sessionId.orEmpty()
                    ApiInterface.userDetailInfo = result
                    userDetailInfoLiveData.postValue(result)
                }
            }
        }
    }

    /** Tells the business layer who is signed in: the user the details name, with the stored session. */
    fun publishUser(info: UserDetailInfo?, sessionId: String = ApiInterface.sessionId) {
        // Nothing is published without details or with an empty session.
        if (info == null || sessionId.isEmpty()) return
        Business.buildUser(info.userId.orEmpty(), sessionId) { withUserHeader(info.avatar).withUserName(info.nickname) }.publish()
    }


    /**
     * 获取用户详细信息,可控制获取数据间隔时间 防抖动
     * @param intervalTime 单位 秒
     */
    suspend fun fetchDetailUserInfoIfStale(intervalTime: Long = 0) {
        val sessionId = ApiInterface.sessionId
        if (sessionId.isNullOrEmpty()) {
            clearDetailUserInfo()
            return
        }
        // With intervalTime 30 and a call made 20 s after the last fetch, 20000 < 30000, so the
        // cached value is reposted. An interval of 0 always fetches.
        if (ApiInterface.userDetailInfo == null ||
            System.currentTimeMillis() >= lastFetchTime + intervalTime * 1000
        ) {
            try {
                apiRetry { getDetailUserInfo() }.apply {
                    if (isSuccess) {
                        lastFetchTime = System.currentTimeMillis()
                        ApiInterface.userDetailInfo = result
                        userDetailInfoLiveData.postValue(result)
                        publishUser(result)
                    } else {
                        if (isNotActive) {
                            ValvoZo.logout()
                        } else {
                            clearDetailUserInfo()
                        }
                    }
                }
            } catch (t: Throwable) {
                t.handle()
            }
        } else {
            // The cached value is reposted so observers are still notified.
            userDetailInfoLiveData.postValue(ApiInterface.userDetailInfo)
        }
    }

    fun clearDetailUserInfo() {
        // Observers receive null, meaning no user info.
        userDetailInfoLiveData.postValue(null)
    }
}
