/*
 * Builds a list of developer test actions on a background thread and posts it to actionsLiveData
 * for the screen to show. Some actions are shown or hidden based on the dev-mode flag, login state
 * and storage permission, read while the list is built. Actions that change that state call
 * refresh(), which rebuilds the whole list so visibility catches up. A new view model always
 * starts with dev mode switched off.
 */
package com.fenvevan.yangpijuan.android.module.test

import android.Manifest
import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.valvozo.business.Business
import com.valvozo.business.component.BusinessViewModel
import com.valvozo.business.component.launchOnBackgroundThread
import com.valvozo.business.component.launchOnMainThread
import com.valvozo.common.isDevMode
import com.valvozo.common.setDevMode
import com.valvozo.shopping.module.activity.new_.RemoteInfo
import com.zx.common.base.liveDataListProperty
import com.zx.common.base.property
import com.zx.common.base.requestSinglePermission
import com.zx.common.getCurrentIPermission
import com.zx.common.utils.logd
import com.zx.common.utils.system.listPackages
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class TestViewModel(
    application: Application,
    savedStateHandle: SavedStateHandle,
) : BusinessViewModel(application, savedStateHandle) {

    /**
     * Starts false and is set to true by the property-change test action after a 500 ms delay.
     */
    var testProperty: Boolean by property(false)

    val actionsLiveData: MutableLiveData<List<TestAction>?> by liveDataListProperty()

    init {
        setDevMode(false)
    }

    /**
     * Each call builds a new ActionList instead of editing the old one. postValue is used because
     * this runs off the main thread.
     */
    fun refresh() {
        launchOnBackgroundThread {
            val actionList = ActionList()
            actionList.getActions()
            actionsLiveData.postValue(actionList)
        }
    }

    private suspend fun ActionList.getActions() {
        // This action and the next have opposite visibility, so only one shows at a time. Each one
        // calls refresh() so the list switches over.
        setVisible(addAction("禁止网络请求加密") {
            setDevMode(true)
            toast("已开启")
            refresh()
        }, !isDevMode())

        setVisible(addAction("恢复默认网络请求加密状态") {
            setDevMode(false)
            toast("已恢复")
            refresh()
        }, isDevMode())

        addAction("跳转splash") {
            Business.go(it, "/ypj/module/splash")
        }

        val login = addAction("跳转登录") {
            Business.go(it, "/ui/valvozo/login")
        }
        // Login state is read only while the list is built, so a later login shows here only after
        // refresh().
        setVisible(login, !Business.isUserLoggedIn())

        val perInfo = addAction("跳转个人信息") {
            Business.go("/user/personalInfo")
        }
        setVisible(perInfo, Business.isUserLoggedIn())

        addAction("跳转运营活动") {
            Business.go("/shopping/april/activity") {
                it.putArg("type", "11")
            }
        }

        // The permission check and request run on the main dispatcher.
        withContext(Dispatchers.Main) {
            val applySave = addAction("申请存储权限") {
                getCurrentIPermission().requestSinglePermission(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) {
                    // After a grant, refresh() rebuilds the list, and the check below then leaves
                    // this action out.
                    if (it.granted) {
                        toast("权限申请成功")
                        refresh()
                    } else {
                        toast("用户拒绝权限")
                    }
                }
            }
            // Keep the permission action only while the storage permission is missing
            remove(applySave)
            if (!getCurrentIPermission().getPermissionResult(Manifest.permission.WRITE_EXTERNAL_STORAGE).granted) {
                add(applySave)
            }
        }
        addAction("打开本地生活") {
            Business.go(it, "/local/index")
        }
        addAction("测试属性改变监听") {
            // The loading indicator stays up for the 500 ms delay before testProperty changes.
            launchOnMainThread {
                showLoading()
                delay(500)
                testProperty = true
                hideLoading()
            }
        }
        addAction("跳转测试NestedScrolling界面") {
            Business.go(it, "/ypj/module/fragment/test/nestedscrolling")
        }
        addAction("测试shell命令") {
            // A failure is only printed. On success, each listed package is printed to stdout.
            runCatching { listPackages() }.onFailure {
                it.printStackTrace()
            }.onSuccess {
                for (s in it) {
                    println(s)
                }
            }
        }
        addAction("测试列表") {
            Business.go(it, "/ypj/test/list")
        }
        addAction("打印活动item全类型sample") {
            logd(RemoteInfo.sample())
        }
    }
}
