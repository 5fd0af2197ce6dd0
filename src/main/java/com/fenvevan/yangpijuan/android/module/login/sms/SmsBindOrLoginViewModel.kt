/*
 * Runs an SMS phone login or phone binding screen, plus a WeChat authorization path, calling
 * ApiInterface endpoints and reporting results through toasts and LiveData. Entry methods check a
 * busy flag, validate the input and then hand off to suspend helpers that show and hide loading
 * around one network call. When a session id is obtained, checkUserActive fetches user details and
 * finishes with ValvoZo.notifyLogin. An account reported as not active sends its session token
 * through navigateEvent. A phone login that needs WeChat binding posts the number to loginPhone.
 */
package com.fenvevan.yangpijuan.android.module.login.sms

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.PlatformActionListener
import cn.sharesdk.framework.ShareSDK
import cn.sharesdk.wechat.friends.Wechat
import com.valvozo.ValvoZo
import com.valvozo.common.ApiInterface
import com.valvozo.common.UserDetailInfoRepository
import com.valvozo.module.base.launchOnThisMain
import com.fenvevan.yangpijuan.android.module.base.YpjBaseViewModel
import com.zx.common.utils.getClipBoard
import com.zx.common.utils.Mock
import com.zx.common.utils.launchMain
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay

class SmsBindOrLoginViewModel(application: Application, savedStateHandle: SavedStateHandle) :
    YpjBaseViewModel(application, savedStateHandle) {

    /**
     * Busy flags, one per entry point, set on entry and cleared when that flow finishes; while one
     * is true, further calls to the same entry point return at once.
     */
    private var sendingVerifyCode = false
    private var bindingPhone = false
    private var authorizing = false

    /**
     * Read by bindPhoneNumber: true calls bindPhone with sessionToken, false performs a
     * verification-code login.
     */
    var bindMode: Boolean = false

    /**
     * Receives 60 down to 0, one value per second, while a code request is running.
     */
    val countdown: MutableLiveData<Int> = MutableLiveData<Int>()
    val loginPhone: MutableLiveData<String> = MutableLiveData<String>()
    /**
     * Carries a session token whenever the server marks the account as not active.
     */
    val navigateEvent: MutableLiveData<String> = MutableLiveData<String>()

    var phoneNumber: String = ""
    var verifyCode: String = ""
    /**
     * Used only in bind mode, so it must hold the current session before bindPhoneNumber is
     * called.
     */
    var sessionToken: String = ""

    /**
     * Validates in order: empty number, empty code, then number format; each early return clears
     * bindingPhone so the next tap is accepted.
     */
    fun bindPhoneNumber() {
        if (bindingPhone) {
            return
        }
        bindingPhone = true

        launchOnBackground {
            if (phoneNumber.isEmpty()) {
                toast2("手机号不能为空")
                bindingPhone = false
                return@launchOnBackground
            }

            if (verifyCode.isEmpty()) {
                toast2("验证码不能为空")
                bindingPhone = false
                return@launchOnBackground
            }

            if (!isValidPhoneNumber(phoneNumber)) {
                toast2("请输入有效的手机号码")
                bindingPhone = false
                return@launchOnBackground
            }

            // the code is compared with the clipboard, but the result is not used
            verifyCode == getClipBoard()

            if (bindMode) bindPhoneNumberInternal(phoneNumber, verifyCode)
            else loginPhoneNumberInternal(phoneNumber, verifyCode)

            // Cleared only after the suspend helper returns, so taps during the network call are
            // ignored.
            bindingPhone = false
        }
    }


    /**
     * Loading is hidden after both the success and the failure branch. A successful bind goes on
     * to checkUserActive with the same stored sessionToken.
     */
    private suspend fun bindPhoneNumberInternal(phoneNumber: String, verifyCode: String) {
        coroutineScope {
            showLoading()

            runCatching {
                ApiInterface.createApi().bindPhone(phoneNumber, verifyCode, sessionToken)
            }.onSuccess {
                if (it.isSuccess) {
                    toast2("手机号绑定成功")
                    checkUserActive(sessionToken)
                    Mock.mock("bind_phone_success")
                } else {
                    if (it.isNotActive) navigateEvent.postValue(sessionToken)
                    else {
                        it.responseMessage.toastOrFailback("绑定手机号失败(${it.responseCode})")
                        Mock.mock("bind_phone_failure")
                    }
                }
            }.onFailure {
                Mock.mock("bind_phone_failure")
                toast2("绑定失败 请确认手机和验证码是否正确")
                Mock.mock(it)
            }

            hideLoading()
        }
    }

    /**
     * Keeps two failure stages apart: an exception while fetching user info ends early with a
     * network toast. An unsuccessful response either posts the token (not active) or toasts the
     * server message.
     */
    private suspend fun checkUserActive(sessionToken: String) {
        coroutineScope {
            val userInfo = try {
                UserDetailInfoRepository.getDetailUserInfo(sessionToken)
            } catch (e: Throwable) {
                toast2("登录失败,请检查网络状况")

                Mock.mock(e)

                return@coroutineScope
            }

            // failures while handling the response are ignored
            try {
                if (!userInfo.isSuccess) {
                    if (userInfo.isNotActive) navigateEvent.postValue(sessionToken)
                    else userInfo.responseMessage.toastOrFailback("登录失败(${userInfo.responseCode})")

                    return@coroutineScope
                }

                // Login is notified only after this one-second pause, and only for a successful
                // user-info response.
                delay(1000)

                ValvoZo.notifyLogin(sessionToken)
                toast2("登录成功")
            } catch (e: Throwable) {
                toast2("登录失败,请检查网络状况")
                Mock.mock(e)
            }
        }
    }

    /**
     * Loading stays visible until a listener callback or loginWithWechat hides it. authorizing is
     * cleared in onError, in onCancel, or at the end of loginWithWechat after onComplete.
     */
    fun doAuthorizeWithWechat(phoneNumber: String) {
        if (authorizing) {
            return
        }
        authorizing = true
        launchOnBackground {
            // An invalid number resets the authorizing flag, so it never leaves the flag stuck.
            if (!isValidPhoneNumber(phoneNumber)) {
                toast2("请输入有效的手机号码")
                authorizing = false
                return@launchOnBackground
            }
            showLoading()
            val platform = ShareSDK.getPlatform(Wechat.NAME)
            platform?.platformActionListener = object : PlatformActionListener {
                override fun onComplete(
                    authorizedPlatform: Platform,
                    action: Int,
                    map: HashMap<String, Any>?,
                ) {
                    // The access token and the "openid" entry come from the platform's stored auth
                    // data and are passed to the server login.
                    val accessToken = authorizedPlatform.db.token
                    val openId = authorizedPlatform.db.get("openid")

                    loginWithWechat(accessToken, openId, phoneNumber)
                    // The listener is detached only after a completed authorization; the error and
                    // cancel callbacks leave it set.
                    platform.platformActionListener = null
                }

                override fun onError(platform: Platform?, action: Int, error: Throwable?) {
                    launchOnThisMain {
                        hideLoading()
                    }
                    authorizing = false
                }

                override fun onCancel(platform: Platform?, action: Int) {
                    launchOnThisMain {
                        hideLoading()
                    }
                    authorizing = false
                }
            }

            platform.authorize()
        }
    }

    /**
     * A successful response with a null or empty sessionId gets a server-error toast instead of a
     * login. A not-active response posts its sessionId only when one is present.
     */
    private fun loginWithWechat(token: String, openid: String, phoneNumber: String) {
        launchOnBackground {
            try {
                val resp = ApiInterface.createApi().loginWithWechat(
                    accessToken = token,
                    openId = openid,
                    phone = phoneNumber,
                )
                if (resp.isSuccess) {
                    val sessionToken = resp.result.sessionId

                    if (sessionToken.isNullOrEmpty()) {
                        toast2("服务器异常，请稍候重试")
                    } else {
                        checkUserActive(sessionToken)
                    }
                } else {
                    if (resp.isNotActive && !resp.result.sessionId.isNullOrEmpty()) navigateEvent.postValue(resp.result.sessionId)
                    else resp.responseMessage.toastOrFailback("微信绑定失败(${resp.responseCode})")
                }
            } catch (e: Throwable) {
                toast2("微信绑定失败，请检查网络状况")
                Mock.mock(e)
            }

            // Placed after the try/catch, so loading and authorizing are reset on both success and
            // exception.
            hideLoading()

            authorizing = false
        }
    }

    /**
     * onFailure handles exceptions from the request. mapCatching runs only for a received
     * response, and any exception it raises stays inside the discarded Result.
     */
    private suspend fun loginPhoneNumberInternal(phoneNumber: String, verifyCode: String) {
        coroutineScope {
            showLoading()

            runCatching {
                ApiInterface.createApi().phoneLoginVerify(phoneNumber, verifyCode)
            }.onFailure {
                toast2("登录失败 请确认手机和验证码是否正确")
                Mock.mock(it)
                Mock.mock("login_phone_failure")
            }.mapCatching {
                if (!it.isSuccess) {
                    it.responseMessage.toastOrFailback("手机号登录失败(${it.responseCode})")
                    Mock.mock("login_phone_failure")
                    return@mapCatching
                }

                val result = it.result
                // A result needing WeChat binding posts the number for the screen. Otherwise a
                // non-null sessionId goes through checkUserActive, and a null one does nothing
                // further.
                if (result.needsWechatBinding()) {
                    loginPhone.postValue(phoneNumber)
                } else {
                    val sessionId = result.sessionId
                    if (sessionId != null) checkUserActive(sessionId)
                }
                Mock.mock("login_phone_success")
            }

            hideLoading()
        }
    }


    /**
     * Same guard pattern as bindPhoneNumber, but runs through launchMain and checks no
     * verification code.
     */
    fun sendLoginPhoneNumberVerifyCode() {
        if (sendingVerifyCode) {
            return
        }
        sendingVerifyCode = true

        launchMain {
            if (phoneNumber.isEmpty()) {
                toast2("手机号不能为空")
                sendingVerifyCode = false
                return@launchMain
            }

            if (!isValidPhoneNumber(phoneNumber)) {
                toast2("请输入有效的手机号码")
                sendingVerifyCode = false
                return@launchMain
            }
            sendLoginPhoneNumberVerifyCodeInternal(phoneNumber)
            sendingVerifyCode = false
        }
    }

    /**
     * Needs exactly 11 digits with the whole string matching: "1", one digit from 3 to 9, then
     * nine more. Example: 13812345678 passes; 12812345678 fails on the second digit, and a
     * 10-digit number fails on length.
     */
    private fun isValidPhoneNumber(phoneNumber: String): Boolean {
        return phoneNumber.matches("[1][3456789]\\d{9}".toRegex())
    }

    /**
     * Starts the countdown and the request side by side. Loading is hidden as soon as the request
     * finishes, but the scope only returns after the timer. Its 61 posts, each followed by a
     * one-second delay, keep sendingVerifyCode true for about 61 seconds, even if sending failed.
     */
    private suspend fun sendLoginPhoneNumberVerifyCodeInternal(phoneNumber: String) {
        coroutineScope {
            showLoading()

            val timerJob = async {
                for (i in 60 downTo 0) {
                    countdown.postValue(i)

                    delay(1000)
                }
            }

            val codeJob = async {
                runCatching {
                    ApiInterface.createApi().sendLoginPhoneNumber(phoneNumber)
                }.onSuccess { resp ->
                    if (resp.isSuccess) toast2("验证码已发送")
                    else resp.responseMessage.toastOrFailback("验证码发送失败(${resp.responseCode})")
                }.onFailure {
                    toast2("验证码发送失败，请检查网络状态")

                    Mock.mock(it)
                }
            }

            codeJob.await()

            hideLoading()

            timerJob.await()
        }
    }

    /**
     * A null or empty server message falls back to the given text, which includes the response
     * code.
     */
    private fun String?.toastOrFailback(failback: String) {
        if (this.isNullOrEmpty()) toast2(failback)
        else toast2(this)
    }
}
