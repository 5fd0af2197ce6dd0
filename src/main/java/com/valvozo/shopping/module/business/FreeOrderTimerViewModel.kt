/*
 * Shows a draggable floating countdown tip for a free-order offer on a fragment, using a countdown
 * fetched from the shopping service. attach observes an internal LiveData and relaunches
 * loadTimerInfo on each lifecycle action; the load posts enable state and may start a
 * once-per-second countdown coroutine. onEnableChanged builds the layer on first enable or reuses
 * a live one, and every Show action rebinds its views through initData. remainingSeconds is shared
 * between the background load and the main-thread countdown. The dismissal flag lives in the
 * companion, and the drag position is kept in a cache store.
 */
package com.valvozo.shopping.module.business

import android.app.Application
import android.graphics.Point
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.bumptech.glide.Glide
import com.valvozo.business.Business
import com.valvozo.business.component.BusinessFragment
import com.valvozo.business.component.BusinessViewModel
import com.valvozo.business.component.launchOnMainThread
import com.valvozo.business.net.BaseResponse
import com.valvozo.business.throwable.handle
import com.valvozo.shopping.R
import com.valvozo.shopping.api.Api
import com.valvozo.shopping.bean.FreeOrderTimerBean
import com.zx.common.layer.LayerHandle
import com.zx.common.layer.forFragment
import com.zx.common.layer.view.ViewHolder
import com.zx.common.utils.bundleOfWithDefault
import com.zx.common.utils.createCacheStore
import com.zx.common.utils.launchMain
import com.zx.common.utils.toNoNullHolder
import com.zx.common.utils.toSeconds
import com.zx.common.view.DragSnapLayout
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import com.zx.common.utils.suspendOnBackground

class FreeOrderTimerViewModel(application: Application, savedStateHandle: SavedStateHandle) : BusinessViewModel(application, savedStateHandle) {

    /**
     * True only while the latest posted EnableData was enabled and the tip had not been closed;
     * updateLayerVisibility also requires it.
     */
    private var enabled = false

    private var layerHandle: LayerHandle? = null

    private var countDownJob: Job? = null

    // Persisted position of the draggable timer tip; (-1, -1) means not yet moved
    private var locationInit: Point by createCacheStore().bundleOfWithDefault("key_free_order_tips_point", Point(-1, -1))

    /**
     * Assigned on a background thread by loadTimerInfo and decremented on the main thread; both
     * writes synchronize on the view model, but reads do not.
     */
    @Volatile
    private var remainingSeconds = -1L

    /**
     * Each lifecycle action reloads from the server; a running countdown is not restarted, it just
     * continues from the overwritten remainingSeconds.
     */
    fun attach(fragment: BusinessFragment, level: Int) {
        enableLiveData.observe(fragment) {
            onEnableChanged(fragment, level, it);
        }

        fragment.addLifecycleAction { _, _ ->
            fragment.launchMain { loadTimerInfo() }
        }
    }

    private val enableLiveData = MutableLiveData<EnableData>()

    data class EnableData(val enable: Boolean, val type: String?)

    /**
     * When enabled, a live handle is only re-shown or hidden; otherwise a new layer is built,
     * hidden by default, with a listener that saves each snapped position.
     */
    private fun onEnableChanged(fragment: BusinessFragment, level: Int, data: EnableData) {
        if (data.enable && showTips) {
            enabled = true
            val handle = layerHandle
            if (handle != null && !handle.destroyed) {
                updateLayerVisibility(fragment, handle)
            } else {
                layerHandle = forFragment<DragSnapLayout>(fragment, level)
                        .ofLayoutRes(R.layout.shopping_layout_free_order_timer)
                        .setVisibleByDefault(false)
                        .setOnAttached { holder -> with(holder) {
                            doOnActionChange(this, data.type)
                            this.withView {
                                this.registerLocationCallback(object : DragSnapLayout.LocationCallback {
                                    override fun onLocated(child: View?, point: Point) {
                                        // Storing the point here lets the next Show restore it in
                                        // initData.
                                        locationInit = point
                                    }
                                })
                            }
                            this.addSuspendAction { _, _ ->
                                updateLayerVisibility(fragment, this.getLayerHandle())
                            }
                            this.addSuspendActionOnce { _, _ ->
                                this.getLayerHandle().hide()
                            }
                        } }
                        .setOnLocation {
                            it.fillParent()
                        }
                        .show(fragment.viewLifecycleOwner)
            }
        } else {
            // The handle is hidden but kept, so a later enable can reuse it instead of rebuilding.
            enabled = false
            layerHandle?.hide()
        }
    }

    private fun updateLayerVisibility(fragment: BusinessFragment, handle: LayerHandle) {
        // All three must hold; for example, a visible fragment still hides the tip once the user
        // has closed it.
        if (fragment.isSupportVisible() && showTips && enabled) {
            handle.show()
        } else {
            handle.hide()
        }
    }

    /**
     * Cancelling first keeps only one countdown loop writing remainingSeconds and the label.
     */
    private fun countDown(type: String?) {
        countDownJob?.cancel()
        countDownJob = launchOnMainThread {
            while (remainingSeconds > 0) {
                // The label is rewritten per tick only when type is null; otherwise it keeps the
                // value set in initData.
                if (type == null) {
                    layerHandle?.getFrame()?.getHolder()?.findView<TextView>(R.id.tvTimer)?.apply {
                        this.text = formatTimeOf(remainingSeconds)
                    }
                }
                delay(1000)
                // Decrement happens after the delay, so a start of 3 shows 3, 2, 1 and the loop
                // exits after the third second.
                synchronized(this@FreeOrderTimerViewModel) { remainingSeconds-- }
            }
            // A cancelled job throws out of delay, so this runs only when the count reaches zero
            // naturally, which tears the layer down for good.
            if (remainingSeconds <= 0L) {
                layerHandle?.hide()
                layerHandle?.destroy()
            }
        }
    }

    /**
     * Binding runs on every Show action, so click handlers, images and the saved position are
     * reapplied each time the layer appears.
     */
    private fun doOnActionChange(holder: ViewHolder<DragSnapLayout>, key: String?) {
        holder.onActionChange {
            if (it == LayerHandle.Action.Show) {
                holder.withView {
                    initData(this, holder.getLayerHandle(), key)
                }
            }
        }
    }

    private fun formatTimeOf(totalSeconds: Long): String {
        return formatDuration(totalSeconds)
    }

    private fun initData(layout: DragSnapLayout, layerHandle: LayerHandle, type: String?) {

        layout.toNoNullHolder().findView<ImageView>(R.id.imageClose)
                .click {
                    // showTips is shared by every instance of this class, so closing suppresses
                    // the tip for the rest of the process.
                    showTips = false
                    layerHandle.hide()
                }

        layout.toNoNullHolder().findView<View>(R.id.layoutDrag)
                .apply {
                    // The default (-1, -1) fails this check, so no position is restored until the
                    // user has dragged the tip.
                    if (locationInit.x >= 0 && locationInit.y >= 0) layout.setLocation(this, locationInit)
                }

        layout.toNoNullHolder().findView<ImageView>(R.id.imageFreeOrderTimer)
                .apply {
                    // Type "1" selects a different image and also hides the timer text below.
                    if (type == "1") {
                        Glide.with(this).load(R.drawable.shopping_supernatant_xrmd_old_user).into(this)
                    } else {
                        Glide.with(this).load(R.drawable.shopping_supernatant_xrmd).into(this)
                    }
                }

        layout.toNoNullHolder().findView<ImageView>(R.id.imageFreeOrderTimer)
                .click {
                    // The type is forwarded so the opened page receives the same variant.
                    Business.go(this, "/valvozo/module/fragment/main/home/content/favourite/icon/freeOrder") {
                        it.putArg("type", type)
                    }
                }

        layout.toNoNullHolder().findView<TextView>(R.id.tvTimer)
                .apply {
                    if (type == "1") {
                        this.setVisibility(View.GONE)
                    } else {
                        this.text = formatTimeOf(remainingSeconds)
                        this.visibility = View.VISIBLE
                    }
                }

    }

    /**
     * Passes 3 to retryOnService; a null result or countdown counts as 0, which disables the tip.
     */
    private suspend fun loadTimerInfo() {
        suspendOnBackground {
            runCatching<Unit> {
                val call = Business.retryOnService<Api, BaseResponse<FreeOrderTimerBean>>(
                        3,
                        Business.shoppingRetrofit.create(Api::class.java)
                ) {
                    it.getFreeOrderTimer()
                }
                if (call.isSuccess()) {
                    synchronized(this@FreeOrderTimerViewModel) {
                        remainingSeconds = call.result?.countdown?.toLong() ?: 0L
                    }
                    // For example, a countdown of 0 posts disabled and stops any running loop.
                    if (remainingSeconds <= 0) {
                        enableLiveData.postValue(EnableData(false, call.result?.type))
                        countDownJob?.cancel()
                    } else {
                        enableLiveData.postValue(EnableData(true, call.result?.type))
                        // An active job is left running, so a new type from a later load does not
                        // change what the loop does.
                        if (countDownJob == null || countDownJob?.isActive != true) {
                            countDown(call.result?.type)
                        }
                    }
                } else {
                    enableLiveData.postValue(EnableData(false, null))
                }
            }.onFailure {
                // Any thrown failure disables the tip before being passed to the shared throwable
                // handler.
                enableLiveData.postValue(EnableData(false, null))
                it.handle(this@FreeOrderTimerViewModel)
            }

        }
    }

    // Formats the remaining seconds as hours:minutes:seconds
    private fun formatDuration(totalSeconds: Long): String {
        // Splits the total into hours, minutes and seconds so each unit can be formatted
        // separately.
        val group = totalSeconds.toSeconds().toGroup(TimeUnit.HOURS, TimeUnit.SECONDS)
        return buildString {
            append(group.formatUnit(TimeUnit.HOURS))
            append(":")
            append(group.formatUnit(TimeUnit.MINUTES))
            append(":")
            append(group.formatUnit(TimeUnit.SECONDS))
        }
    }

    /**
     * Stops the countdown and destroys the layer so neither outlives the view model.
     */
    override fun onCleared() {
        super.onCleared()
        countDownJob?.cancel()
        layerHandle?.hide()
        layerHandle?.destroy()
    }

    companion object {
        private var showTips = true
    }
}
