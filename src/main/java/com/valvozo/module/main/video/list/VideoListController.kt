/*
 * Turns the stored video list into one video item model per entry, keyed by title and url;
 * setVideos replaces the list and asks Epoxy to rebuild.
 */
package com.valvozo.module.main.video.list

import com.airbnb.epoxy.EpoxyController
import com.valvozo.dto.VideoImageItemDto
import com.valvozo.module.main.video.VideoItemViewModel_
import com.zx.common.utils.MD5Utils

class VideoListController : EpoxyController() {

    private val videos = ArrayList<VideoImageItemDto>()

    override fun buildModels() {
        videos.toList().forEach {
            val item = VideoItemViewModel_()
            // The key is the MD5 of title followed by url, so entries with the same title and url
            // get equal keys.
            item.setKey(MD5Utils.md5(it.title + it.url))
                    .setVideoUrl(it.url)
                    .setVideoTitle(it.title)
                    .setVideoPlayIsLandscape(it.isNotX)
            this.add(item)
        }
    }

    fun setVideos(videos: List<VideoImageItemDto>) {
        this.videos.clear()
        this.videos.addAll(videos)
        requestModelBuild()
    }
}
