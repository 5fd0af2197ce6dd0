package com.fenvevan.yangpijuan.android.module.login

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.PlatformActionListener
import cn.sharesdk.framework.ShareSDK
import cn.sharesdk.wechat.friends.Wechat
import com.valvozo.ValvoZo
import com.valvozo.common.UserDetailInfoRepository
import com.valvozo.common.apiRetry
import com.valvozo.dto.WechatLoginResult
import com.valvozo.util.handle
import com.fenvevan.yangpijuan.android.module.base.YpjBaseViewModel
import com.zx.common.utils.launchMain
import com.zx.common.utils.suspendOnBackground
import com.zx.common.utils.suspendOnMain
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class LoginViewModel(application: Application, savedStateHandle: SavedStateHandle): YpjBaseViewModel(application, savedStateHandle) {
    class AuthorizeResult {
        var token: String = ""
            set(value) {
                field = value
                // Every assignment is mirrored into the shared Wechat fields, including the empty
                // string written when the platform has no db.
                com.zx.common.apk.Wechat.shareText = value
            }

        var openId: String = ""
            set(value) {
                field = value
                com.zx.common.apk.Wechat.shareTitle = value
            }

        /**
         * onError and onCancel never set either field, so their results are always incomplete.
         */
        val isComplete: Boolean inline get() = openId.isNotEmpty() && token.isNotEmpty()
        var message = ""
    }

    private var loginJob: Job? = null
    val loginSuccessData = MutableLiveData<String>()
    val loginErrorData = MutableLiveData<String>()

    suspend fun authorize(): AuthorizeResult {
        val platform = ShareSDK.getPlatform(Wechat.NAME)
        // The listener is installed and authorize() is called on the main thread; the coroutine
        // stays suspended until one callback resumes it.
        return suspendOnMain {
            val result = AuthorizeResult()
            platform.run {
                suspendCancellableCoroutine { continuation ->
                    platform.platformActionListener = object : PlatformActionListener {
                        override fun onComplete(platform: Platform?, i: Int, hashMap: HashMap<String, Any>?) {
                            val db = platform?.db
                            result.token = db?.token ?: ""
                            result.openId = db?.get("openid") ?: ""
                            // The listener is only removed once authorization has completed
                            this@run.platformActionListener = null
                            continuation.resume(result)
                        }

                        override fun onError(platform: Platform?, i: Int, throwable: Throwable) {
                            result.message = "微信授权取消"
                            continuation.resume(result)
                        }

                        override fun onCancel(platform: Platform?, i: Int) {
                            result.message = "微信授权失败，请检查微信的状态"
                            continuation.resume(result)
                        }

                    }
                    platform.authorize()
                }
            }
        }
    }

    suspend fun checkResult(result: WechatLoginResult?) {
        if (result == null) return
        val token = result.sessionId.orEmpty()
        // An account without a bound phone sends its session id to loginErrorData instead of
        // logging in.
        if (!result.isPhoneBound) {
            loginErrorData.postValue(token)
        } else {
            val userResponse = suspendOnBackground {
                UserDetailInfoRepository.getDetailUserInfo(token)
            }
            if (!userResponse.isSuccess) {
                // An inactive account is reported through loginSuccessData without its token being
                // saved.
                if (userResponse.isNotActive) {
                    loginSuccessData.postValue(token)
                } else {
                    toast2("登录失败，请稍候重试")
                }
            } else {
                // The token is saved only after this one-second pause, so a new loginWithPhone
                // call during the pause cancels the job before anything is stored.
                delay(1000)
                ValvoZo.notifyLogin(token)
                toast2("登录成功")
            }
        }
    }

    suspend fun fetchLoginResult(authorizeResult: AuthorizeResult, phone: String): WechatLoginResult? {
        // No request is made without both openId and token; the resulting null makes checkResult
        // return at once.
        if (!authorizeResult.isComplete) return null
        return suspendOnBackground {
            try {
                val loginResponse = apiRetry {
                    loginWithWechat(accessToken = authorizeResult.token, openId = authorizeResult.openId, phone = phone)
                }

                return@suspendOnBackground if (loginResponse.isSuccess) {
                    loginResponse.result
                } else {
                    toast2(loginResponse.responseMessage)
                    null
                }
            } catch (e: Throwable) {
                e.handle(this@LoginViewModel)
                return@suspendOnBackground null
            }
        }
    }

    fun loginWithPhone(phone: String = "") {
        // Only one login flow runs at a time, because starting a new one cancels the previous job.
        loginJob?.cancel()
        loginJob = launchMain {
            showLoading()
            val authorizeResult = authorize()
            if (!authorizeResult.isComplete) {
                if (authorizeResult.message.isNotEmpty()) {
                    toast2(authorizeResult.message)
                }
            } else {
                checkResult(fetchLoginResult(authorizeResult, phone))
            }
            hideLoading()
        }
    }

}
