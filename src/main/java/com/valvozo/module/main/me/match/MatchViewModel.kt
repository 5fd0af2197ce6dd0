/*
 * Backs a match screen by loading contestant and activity info into LiveData, paging a ranking
 * list and running a countdown in seconds. The two info loaders post the result on success and
 * null on an unsuccessful reply or a thrown error. refreshTop and loadTop share the page counter.
 * Both post a list to their own LiveData even on failure, and the list is empty then. A generation
 * number lets a newer startCountdown stop an older loop.
 */
package com.valvozo.module.main.me.match

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.valvozo.common.apiRetry
import com.valvozo.common.requestApi
import com.valvozo.dto.ActInfoDto
import com.valvozo.dto.ContestantDto
import com.valvozo.dto.MatchTopDto
import com.valvozo.item.MatchTopItem
import com.valvozo.module.base.ValvozoBaseViewModel
import com.valvozo.module.base.launchThisOnBackground
import com.valvozo.business.throwable.handle
import com.x930073498.recycler.Bundle
import com.zx.common.base.liveDataProperty
import kotlinx.coroutines.delay

class MatchViewModel(application: Application, savedStateHandle: SavedStateHandle) :
    ValvozoBaseViewModel(application, savedStateHandle) {
    
    private val pageSize = 25
    /**
     * Next page that loadTop requests. It grows only when a page returns entries, so an empty page
     * is asked for again on the next call.
     */
    private var page = 1
    val refreshTopList = MutableLiveData<List<Bundle<MatchTopDto>>>()
    val loadTopList = MutableLiveData<List<Bundle<MatchTopDto>>>()
    internal val countdownTime by liveDataProperty<Long>()
    internal val matchInfo by liveDataProperty<ActInfoDto>()
    internal val contesttantInfo by liveDataProperty<ContestantDto>()
    /**
     * Volatile so that the unlocked reads in the loop test and the write in resetCountdown see the
     * latest value across threads.
     */
    @Volatile
    private var countdownSeconds: Long = 0
    /**
     * Bumped by each startCountdown. A running loop compares this with its captured value to learn
     * whether it has been replaced.
     */
    private var countdownGeneration = 0

    /**
     * 获取参赛信息并更新状态
     */
    fun getContestantInfo() {
        launchThisOnBackground {
            try {
                val response = apiRetry { getContestantnfo() }
                if (response.isSuccess) {
                    contesttantInfo.postValue(response.result)
                } else {
                    contesttantInfo.postValue(null)
                }
            } catch (e: Throwable) {
                // A thrown error goes through handle, and observers still get null, the same as
                // for an unsuccessful reply.
                e.handle(this@MatchViewModel)
                contesttantInfo.postValue(null)
            }
        }
    }
    
    fun getMatchInfo() {
        launchThisOnBackground {
            try {
                val response = apiRetry { getActInfo() }
                if (response.isSuccess) {
                    matchInfo.postValue(response.result)
                } else {
                    matchInfo.postValue(null)
                }
            } catch (e: Throwable) {
                e.handle(this@MatchViewModel)
                matchInfo.postValue(null)
            }
        }
    }

    /**
     * 加载排行榜的下一页
     */
    fun loadTop(listStyle: Int) {
        // A new list for each call, so observers are sent only this page's rows and not everything
        // loaded so far.
        val list = arrayListOf<Bundle<MatchTopDto>>()
        requestApi { getActTop(listStyle, pageSize, page) }
            .addSuccessHandler { response, act ->
                if (response.isSuccess) {
                    val result = response.result
                    if (!result.isNullOrEmpty()) {
                        // For example, page 3 with 25 rows makes the next call ask for page 4.
                        page++
                        result?.forEach {
                            list.addAll(Bundle.create(MatchTopItem(listStyle), *arrayOf(it)))
                        }
                    }
                }
                loadTopList.postValue(list)
            }.addErrorHandler { it, act ->
                loadTopList.postValue(list)
            }.execute { }
    }
    
    fun refreshTop(listStyle: Int) {
        // Refresh fetches page 1 directly, so after a non-empty reply the next loadTop asks for page 2.
        page = 1
        val list = arrayListOf<Bundle<MatchTopDto>>()
        requestApi { getActTop(listStyle, pageSize, 1) }
            .addSuccessHandler { response, act ->
                if (response.isSuccess) {
                    if (!response.result.isNullOrEmpty()) page = 2
                    response.result?.forEach {
                        list.addAll(Bundle.create(MatchTopItem(listStyle), *arrayOf(it)))
                    }
                }
                refreshTopList.postValue(list)
            }.addErrorHandler { it, act ->
                refreshTopList.postValue(list)
            }.execute { }
    }

    fun startCountdown(millis: Long) {
        // 毫秒向上取整为秒
        val generation = synchronized(this) {
            // Rounds up: 1500 ms gives (1500+999)/1000 = 2, and any value from -999 to 0 gives 0.
            countdownSeconds = (millis + 999) / 1000
            // Set in the same lock as the seconds, so an older loop's check-and-decrement cannot
            // interleave with a restart and lower the new count.
            ++countdownGeneration
        }
        if (countdownSeconds > 0L) {
            launchThisOnBackground {
                // Posts down to 0 inclusive: starting from 2 it posts 2, 1 and 0, then drops to -1
                // and stops.
                while (countdownSeconds >= 0L) {
                    countdownTime.postValue(countdownSeconds)
                    delay(1000L)
                    // Only a loop whose generation is still current decrements. A replaced loop
                    // leaves the count alone and exits after its current delay.
                    val current = synchronized(this@MatchViewModel) {
                        (generation == countdownGeneration).also { if (it) countdownSeconds-- }
                    }
                    if (!current) break
                }
            }
        } else {
            // With nothing to count, observers get 0 at once and no loop is started.
            countdownTime.postValue(0L)
        }
    }

    fun resetCountdown() {
        // Leaves the generation unchanged, so a running loop posts 0 once more, drops to -1 and
        // ends.
        countdownSeconds = 0L
    }
}
