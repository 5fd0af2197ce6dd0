/*
 * Loads incentive activity rules for a type on a background thread and publishes them to
 * ruleLiveData as an ActivityRulePageInfo. A loading indicator is shown before the request and
 * hidden after it. Saved state is allowed only after a rule has been published.
 */
package com.valvozo.shopping.module.activity

import android.app.Application
import androidx.core.text.bold
import androidx.core.text.buildSpannedString
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.valvozo.business.Business
import com.valvozo.business.component.BusinessViewModel
import com.valvozo.business.component.launchOnBackgroundThread
import com.valvozo.business.net.BaseResponse
import com.valvozo.shopping.api.Api
import com.zx.common.base.liveDataProperty

class IncentiveActivityRuleViewModel(application: Application, savedStateHandle: SavedStateHandle) : BusinessViewModel(application, savedStateHandle) {
    private val _ruleLiveData: MutableLiveData<ActivityRulePageInfo?> by liveDataProperty()
    val ruleLiveData: LiveData<ActivityRulePageInfo?> by this::_ruleLiveData
    /**
     * The allow argument is ignored; the answer depends only on whether a rule value has been
     * posted yet.
     */
    override fun allowSaveState(allow: Boolean): Boolean = ruleLiveData.value != null
    fun loadRule(type: String) {
        launchOnBackgroundThread {
            showLoading()
            // runCatching swallows any failure, so hideLoading below still runs and ruleLiveData
            // keeps its previous value.
            runCatching {
                // Passes 3 and an Api built from shoppingRetrofit to retryOnService; a response
                // failing isSuccess, or with a null result, posts nothing.
                Business.retryOnService(3, Business.shoppingRetrofit.create(Api::class.java)) {
                    it.getIncentiveActivityInfo(type)
                }.takeIf(BaseResponse<IncentiveActivityInfo>::isSuccess)
                        ?.result
                        ?.run {
                            // Local copies let the when branches smart-cast these values to
                            // non-null.
                            val rules = rules
                            val newRules = newRules
                            when {
                                // The grid layout is used only when newRules exists and firstStyle
                                // is exactly "1"; otherwise plain rules are used even if newRules
                                // is present.
                                newRules != null && firstStyle == "1" ->{
                                    _ruleLiveData.postValue(ActivityRulePageInfo(
                                            backgroundColorInt,
                                            newRules.createRecyclerWithDescription(ruleTopImg)))
                                }
                                // Each rule adds its bold title followed by its desc, with nothing
                                // in between; titles A and B with descs x and null give AxB.
                                rules?.isNotEmpty() == true -> _ruleLiveData.postValue(buildSpannedString {
                                    rules.forEach {
                                        bold { append(it.title) }
                                        append(it.desc ?: "")
                                    }
                                }.run {
                                    // A null ruleTopImg becomes an empty string here, while the
                                    // grid branch passes it unchanged.
                                    ActivityRulePageInfo(backgroundColorInt, ActivityRule(this, ruleTopImg.orEmpty()))
                                })
                                else -> {
                                }
                            }
                        }
            }
            // Runs after runCatching, so the loading indicator is hidden on success and on
            // failure.
            hideLoading()
        }
    }
}
