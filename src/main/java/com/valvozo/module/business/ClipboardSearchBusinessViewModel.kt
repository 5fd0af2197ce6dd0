/*
 * Watches the clipboard for text copied elsewhere, looks it up with retries, and on success offers
 * a dialog that opens the goods search with the matched item. attach wires everything to one
 * activity: clip events go to searchClipboard, its result is posted to searchResult, and the
 * observer passes it to showSearchDialog. That method dismisses any dialog held in searchDialog
 * before storing the new one. Results only reach the screen after attach has been called.
 */
package com.valvozo.module.business

import android.app.Application
import android.content.ClipData
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.coorchice.library.SuperTextView
import com.valvozo.R
import com.valvozo.business.Business
import com.valvozo.business.component.attachActivityToastObserver
import com.valvozo.business.util.Dialog
import com.valvozo.common.apiRetry
import com.valvozo.dto.SearchJumpDto
import com.valvozo.module.base.ValvozoBaseViewModel
import com.valvozo.util.showDialogInEnvironment
import com.zx.common.base.BaseActivity
import com.zx.common.dialog.DialogHandle
import com.zx.common.dialog.EnvironmentProperty
import com.zx.common.dialog.optionalComponentEnvironmentDefaults
import com.zx.common.dialog.toEnvironment
import com.zx.common.utils.ActivityStackManager
import com.zx.common.utils.ClipDataManager
import com.zx.common.utils.Mock
import com.zx.common.utils.suspendOnBackground
import com.zx.common.utils.suspendOnMain

class ClipboardSearchBusinessViewModel(application: Application, savedStateHandle: SavedStateHandle) : ValvozoBaseViewModel(application, savedStateHandle) {
    private val searchResult = MutableLiveData<SearchJumpDto>()

    // The companion object serves as the empty handle until a dialog is shown
    private var searchDialog: DialogHandle = DialogHandle

    fun attach(activity: BaseActivity) {
        activity.attachActivityToastObserver(this)

        // The observer is bound to the activity's lifecycle, so results posted while it is stopped
        // wait until it is active again.
        searchResult.observe(activity) { showSearchDialog(it, activity) }

        activity.observeClipData()
    }

    fun LifecycleOwner.observeClipData() {
        ClipDataManager.listenOnlyFromOther(this, "CLIP_DATA_KEY_SEARCH_GOODS") {
            searchClipboard(it)
        }
    }

    fun showSearchDialog(dto: SearchJumpDto?, activity: BaseActivity) {
        if (dto == null) return
        // A missing or non-numeric goodsId becomes 0 and still shows the dialog, while "-1" only
        // closes the open dialog.
        val longId = dto.goodsId?.toLongOrNull() ?: 0L
        if (longId < 0) {
            searchDialog.dismiss()
            return
        }
        searchDialog.dismiss()

        searchDialog = showDialogInEnvironment(optionalComponentEnvironmentDefaults(EnvironmentProperty.create(activity) {
            tag = "CLIP_DATA_KEY_SEARCH_GOODS"
        }).toEnvironment(activity),
                R.layout.valvozo_dialog_smart_search,
                createDialogInitializer(dto),
        )
        // Resetting to null stops LiveData from handing the same dto to the observer again,
        // because a null value returns early at the top.
        searchResult.value = null
    }

    fun createDialogInitializer(dto: SearchJumpDto): suspend (holder: Dialog.DefaultStyleDialogHolder) -> Unit = { holder ->
        holder.setVisible(false)
        holder.setCanceledOnTouchOutside(false)
        holder.onView<TextView>(R.id.tvDesc) { val tvDesc = this
            tvDesc.text = dto.title
        }
        holder.onView<SuperTextView>(R.id.btnLeft) { val btnLeft = this
            btnLeft.setOnClickListener {
                holder.dismiss()
            }
        }
        holder.onView<SuperTextView>(R.id.btnRight) { val itView = this
            itView.setOnClickListener {
                // The clip is cleared before navigating, and the goods fields travel as route
                // arguments; hint is always empty.
                ClipDataManager.clearClip()
                Business.go(it, "/shopping/search") { getter ->
                    getter.putArg("platform", dto.platform)
                    getter.putArg("keyword", dto.title)
                    getter.putArg("hint", "")
                    getter.putArg("tips", dto.tips)
                    getter.putArg("id", dto.goodsId)
                }
                holder.dismiss()
            }
        }
    }

    private suspend fun searchClipboard(event: ClipData) {
        // Only the first clip item is read, and the method stops when it cannot be turned into
        // text or the text is blank.
        val clipContent = event.getItemAt(0).coerceToText(ActivityStackManager.getApplicationContext())?.toString() ?: return
        if (clipContent.trim().isEmpty()) return
        suspendOnBackground {
            showLoading()
            runCatching {
                apiRetry { getJumpInfo(clipContent) }.let {
                    // With no activity on top, the result is dropped; a failed result shows a
                    // toast only while the app is in the foreground.
                    if (ActivityStackManager.getTopActivity() != null) {
                        if (it.isSuccess) {
                            searchResult.postValue(it.result)
                        } else if (!ActivityStackManager.isInBackground) {
                            toast2("剪贴板搜索，后台要求不弹窗")
                        }
                    }
                }
            }.onFailure {
                it.printStackTrace()
                Mock.mock(it)
                if (!ActivityStackManager.isInBackground) {
                    toast2("剪贴板搜索请求网络出错")
                }
            }
            hideLoading()
            // The event is set back on the clipboard with a marker on the main thread, whatever
            // the outcome of the lookup.
            suspendOnMain {
                ClipDataManager.setClipWithMarker(event)
            }
        }
    }
}
