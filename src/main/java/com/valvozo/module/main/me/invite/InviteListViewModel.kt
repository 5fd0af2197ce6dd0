/*
 * Loads invite settings from the API and turns them into recycler bundles in which one entry is
 * marked selected and each carries the shared poster bitmap and invite link. setupPoster stores
 * those values and starts an event bus observer whose Int payload becomes the selected index and
 * triggers a rebuild. removeEventObserver unregisters that observer again. setWxInfo sends wx
 * through updateUserInfo, caches the returned user detail and reports the outcome through wxSet.
 */
package com.valvozo.module.main.me.invite

import android.app.Application
import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle
import com.jeremyliao.liveeventbus.LiveEventBus
import com.valvozo.common.ApiInterface
import com.valvozo.common.requestApi
import com.valvozo.dto.InviteDto
import com.valvozo.item.MeInviteItem
import com.valvozo.module.base.ValvozoBaseViewModel
import com.x930073498.recycler.Bundle
import com.zx.common.utils.ExtensionsUtils
import com.zx.common.base.liveDataProperty

class InviteListViewModel(application: Application, savedStateHandle: SavedStateHandle) :
    ValvozoBaseViewModel(application, savedStateHandle) {
    val inviteLiveData: MutableLiveData<List<Bundle<InviteDto>>> = MutableLiveData()

    // Result of setWxInfo: true on success, false on failure
    internal val wxSet by liveDataProperty<Boolean>()

    /**
     * Assigned only after a successful load; refreshInviteList fails with
     * UninitializedPropertyAccessException if it runs before then.
     */
    private lateinit var list: List<InviteDto>

    private var qrBitmap: Bitmap? = null
    private var inviteLink: String? = null

    /**
     * An index outside the list leaves no entry selected.
     */
    var selectedIndex = 0
    private var eventObserver: Observer<Int>? = null

    fun setupPoster(bitmap: Bitmap?, inviteLink: String?) {
        qrBitmap = bitmap
        this.inviteLink = inviteLink

        val observer = Observer<Int> {
            selectedIndex = it
            refreshInviteList()
        }
        // observeForever is not bound to a lifecycle, so the observer stays active until it is
        // removed.
        LiveEventBus.get("valvozo_event_invite_poster_invite", Int::class.javaObjectType)
            .observeForever(observer)
        eventObserver = observer
    }

    fun loadInviteData() {
        requestApi { getInviteSettings() }
            .addSuccessHandler { it, _ ->
                if (it.isSuccess) {
                    // A non-success response leaves the previous list and UI unchanged.
                    list = it.result
                    refreshInviteList()
                }
            }.execute {
            }
    }

    fun refreshInviteList() {
        val newList = mutableListOf<Bundle<InviteDto>>()
        // Mutates the DTOs in place; with selectedIndex 1 and three settings, only the second gets
        // selected = true.
        list.forEachIndexed { index, invite ->
            invite.selected = selectedIndex == index
            invite.poster = qrBitmap
            invite.shareText = inviteLink
            newList.addAll(Bundle.create(MeInviteItem(list, index), invite))
        }
        // postValue allows calls from any thread; several quick posts may deliver only the last
        // list.
        inviteLiveData.postValue(newList)
    }

    fun setWxInfo(wx: String) {
        // Only the wx argument carries a value; the other three fields are sent as empty strings.
        requestApi { updateUserInfo("", wx, "", "") }
            .addSuccessHandler { it, _ ->
                if (it.isSuccess) {
                    ApiInterface.userDetailInfo = it.result
                    wxSet.postValue(true)
                } else {
                    wxSet.postValue(false)
                }
            }.addErrorHandler { it, _ ->
                wxSet.postValue(false)
            }.execute {
            }
    }

    fun removeEventObserver() {
        eventObserver?.let {
            // Uses the same channel name as setupPoster.
            ExtensionsUtils.unregisterReceiver("valvozo_event_invite_poster_invite", it)
        }
    }
}
