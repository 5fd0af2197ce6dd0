/*
 * ViewModel for a test screen that toggles the manual server setting and restarts, and runs a test
 * sequence through throwing methods, a Taobao SDK login chain and a platform push, reporting
 * progress as strings through testResult.
 */
package com.valvozo.module.main.me.test

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.valvozo.ValvoZo
import com.valvozo.business.Business
import com.valvozo.business.Platform
import com.valvozo.business.pushPlatform
import com.valvozo.module.base.ValvozoBaseViewModel
import com.valvozo.module.base.launchThisOnBackground
import com.valvozo.util.AlbcUtils
import com.zx.common.aspect.annotations.IgnoreException
import com.zx.common.aspect.annotations.PushError
import com.zx.common.utils.launchIo
import com.zx.common.base.liveDataProperty
import kotlinx.coroutines.delay

class TestViewModel(application: Application, savedStateHandle: SavedStateHandle) :
    ValvozoBaseViewModel(application, savedStateHandle) {
    /**
     * Written only with postValue, because the writes come from background coroutines and SDK
     * callbacks.
     */
    internal val testResult by liveDataProperty<String>()

    fun changeServer() {
        launchThisOnBackground {
            showLoading()
            ValvoZo.apply {
                // The flag is flipped; logout and a one-second pause run before the reboot route
                // opens.
                manualServer = !manualServer
                logout()
                delay(1000)
            }
            hideLoading()
            // Restart the app so the switched server takes effect
            Business.go("/action/reboot")
        }
    }

    @PushError
    private fun runPushError() {
        throw RuntimeException()
    }

    @IgnoreException
    private fun runIgnoreException() {
        throw RuntimeException()
    }


    fun runAuthor() {
        // The second login starts only after the first callback reports success, and only a second
        // success pushes Platform.TB; either failure posts its own message instead.
        AlbcUtils.loginTaobao() {
            if (it) {
                AlbcUtils.loginTaobao() {
                    if (it) {
                        launchThisOnBackground {
                            pushPlatform(Platform.TB)
                        }
                    } else {
                        testResult.postValue("淘宝SDK授权失败")
                    }
                }
            } else {
                testResult.postValue("注销淘宝SDK授权失败")
            }
        }

    }


    fun runResultCheck() {
        // The exception is captured into a Result that is discarded, so this method returns
        // normally.
        runCatching {
            throw RuntimeException()
        }
    }

    fun runTestCase() {
        launchIo {
            testResult.postValue("测试开始")
            showLoading()
            // The steps after this one run only if the exceptions thrown by the annotated methods
            // do not escape these calls.
            runPushError()
            runIgnoreException()
            runResultCheck()
            runAuthor()
            delay(1680)
            testResult.postValue("测试完成")
            hideLoading()
        }
    }

}
