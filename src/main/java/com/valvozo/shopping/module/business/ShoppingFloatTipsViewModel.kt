/*
 * Shows a floating tips bar pinned to the bottom of a fragment's view and fills it with tips
 * fetched from the server whenever the user state becomes Login. attachFragment builds the layer,
 * and inside it observes textLiveData so that each posted bean updates the text, the click target
 * and the visibility. loadTips posts the fetched bean to textLiveData from a background thread.
 * The layer is shown only while its owner is resumed, shouldShow is true and the tips are
 * non-empty, and it is hidden on pause. Tapping the first drawable clears shouldShow, hides the
 * layer and calls reportClick.
 */
package com.valvozo.shopping.module.business

import android.app.Application
import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.coorchice.library.SuperTextView
import com.valvozo.business.Business
import com.valvozo.business.component.BusinessViewModel
import com.valvozo.business.component.launchOnBackgroundThread
import com.valvozo.business.user.Login
import com.valvozo.shopping.R
import com.valvozo.shopping.api.Api
import com.valvozo.shopping.bean.ShoppingFloatTipsBean
import com.zx.common.base.BaseFragment
import com.zx.common.layer.Direction
import com.zx.common.layer.LayerHandle
import com.zx.common.layer.ViewAlign
import com.zx.common.layer.forFragment
import com.zx.common.base.property
import com.zx.common.utils.toNoNullHolder
import com.zx.common.utils.storeValue
import com.zx.common.utils.dpValueToPx

class ShoppingFloatTipsViewModel(application: Application, savedStateHandle: SavedStateHandle) :
    BusinessViewModel(application, savedStateHandle) {

    /**
     * Holds the latest fetched bean and stays null until a load succeeds. Both the observer and
     * onResume read it, so a bean posted while paused is still shown on the next resume.
     */
    private val textLiveData by property(MutableLiveData<ShoppingFloatTipsBean?>())

    /**
     * Starts true. Once the dismiss drawable sets it to false, the observer and onResume both skip
     * every later show.
     */
    private var shouldShow by storeValue(true)

    fun attachFragment(fragment: BaseFragment) {
        // Every emission equal to Login triggers a new fetch, so logging in again reloads the
        // tips.
        Business.observeUserState(fragment.viewLifecycleOwner) {
            if (it == Login) {
                loadTips()
            }
        }
        forFragment<View>(fragment)
            .ofLayoutRes(R.layout.shopping_layout_home_float_tips)
            .setOnLocation { it.run {
                // The bar is at most 36dp tall and sits 4dp above the bottom edge of the
                // fragment's root view.
                maxSize(36.dpValueToPx())
                margin(
                    Direction.Bottom,
                    4.dpValueToPx()
                )
                alignTo(Direction.Bottom, ViewAlign.create(Direction.Bottom, fragment.requireView()))
                // The bar is resized to the parent on both the left and right sides, so it spans
                // the full width.
                resizeToParent(Direction.Right)
                resizeToParent(Direction.Left)
            } }
            .setOnAttached { holder ->
                holder.withView {
                    isClickable = true
                    toNoNullHolder().findView<SuperTextView>(R.id.tv)
                        .apply {
                            setFadingEdgeLength(0)
                            holder.onActionChange {
                                if (it == LayerHandle.Action.Show) {
                                    isSelected = true
                                    requestFocus()
                                }
                            }
                            // Work here is tied to the layer owner's lifecycle, so the
                            // pause/resume observer and the LiveData observer both end with that
                            // owner.
                            holder.withOwner {
                                // Hide the tips while paused and show them again on resume if there is text
                                lifecycle.addObserver(object : DefaultLifecycleObserver {
                                    override fun onPause(owner: LifecycleOwner) {
                                        holder.getLayerHandle().hide()
                                    }

                                    override fun onResume(owner: LifecycleOwner) {
                                        if (shouldShow) {
                                            val tips = textLiveData.value?.tips
                                            if (!tips.isNullOrEmpty()) {
                                                holder.getLayerHandle().show()
                                            }
                                        }
                                    }
                                })
                                textLiveData.observe(this) {
                                    text = it?.tips
                                    val action = it?.action
                                    // The listener is replaced on each emission and keeps that
                                    // bean's action. A null or empty action makes the tap do
                                    // nothing.
                                    setOnClickListener {
                                        if (!action.isNullOrEmpty()) {
                                            Business.go(this@apply, action)
                                        }
                                    }
                                    if (shouldShow) {
                                        if (!it?.tips.isNullOrEmpty()) {
                                            // If data arrives before the owner is resumed, the
                                            // show is skipped here and onResume shows it later.
                                            if (this@withOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)){
                                                holder.getLayerHandle().show()
                                            }
                                            // This listener is set only when tips are non-empty
                                            // and shouldShow is true. Only the first drawable
                                            // reacts; it acts as a permanent dismiss.
                                            setOnDrawableClickedListener(object : SuperTextView.OnDrawableClickedListener{
                                                override fun onDrawable2Clicked(view: SuperTextView?) {
                                                }

                                                override fun onDrawable1Clicked(view: SuperTextView?) {
                                                    shouldShow = false
                                                    holder.getLayerHandle().hide()
                                                    reportClick(it?.id)
                                                }
                                            })
                                        }
                                    }
                                }
                            }
                        }
                }
            }.show(fragment.viewLifecycleOwner)
    }

    fun loadTips() {
        launchOnBackgroundThread {
            showLoading()
            try {
                val api = Business.shoppingRetrofit.create(Api::class.java)
                val response = Business.retryOnService(3, api) { it.getShoppingTips() }
                // A failed response leaves textLiveData unchanged, so the previously shown tips
                // remain.
                if (response.isSuccess()) {
                    textLiveData.postValue(response.result)
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }
            // The call sits after the try/catch, so it runs on both the success and error paths
            // because every Throwable is caught.
            hideLoading()
        }
    }

    /**
     * The request runs on a background thread and its result is ignored. Errors are only printed,
     * and loading is hidden afterwards either way.
     */
    fun reportClick(id: String?) {
        launchOnBackgroundThread {
            showLoading()
            try {
                val api = Business.shoppingRetrofit.create(Api::class.java)
                Business.retryOnService(3, api) { it.reportShoppingFloatTips() }
            } catch (e: Throwable) {
                e.printStackTrace()
            }
            hideLoading()
        }
    }


}
