/*
 * Fetches the guide videos in the background and publishes them through videoListLiveData, which
 * the fragment observes to fill its list and end its refresh.
 */
package com.valvozo.module.main.video.guide

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import com.valvozo.common.apiRetry
import com.valvozo.dto.VideoImageItemDto
import com.valvozo.module.base.ValvozoBaseViewModel
import com.valvozo.module.base.launchThisOnBackground
import com.valvozo.util.handle
import com.zx.common.base.liveDataListProperty

/**
 * @Package com.valvozo.module.main.video.guide
 */

class VideoImageListViewModel(
    application: Application,
    savedStateHandle: SavedStateHandle
) : ValvozoBaseViewModel(application, savedStateHandle) {

    val videoListLiveData by liveDataListProperty<VideoImageItemDto>()

    /**
     * Every completed path posts a list: the result on success, or an empty list on an
     * unsuccessful response or a thrown error. This lets observers stop refreshing. postValue is
     * used because this code runs off the main thread.
     */
    fun refresh() {
        launchThisOnBackground {
            showLoading();
            try {
                val response = apiRetry {
                    getGuideVideos()
                }
                if (response.isSuccess) {
                    // result may be null here; the fragment's observer maps null to an empty list.
                    videoListLiveData.postValue(response.result);
                } else {
                    videoListLiveData.postValue(emptyList());
                }
            } catch (e: Throwable) {
                e.handle(this@VideoImageListViewModel);
                videoListLiveData.postValue(emptyList());
            }
            hideLoading();
        }
    }
}
