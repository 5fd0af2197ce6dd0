/*
 * Turns a list of video DTOs into tappable image rows for an Epoxy list. setVideos replaces the
 * held list and asks for a rebuild. buildModels then emits one image model per video, sized from
 * the video's ratio. Each model carries a jump action whose target URI carries the video's title,
 * url, cover, autoplay flag and orientation.
 */
package com.valvozo.module.main.video.guide

import android.net.Uri
import com.airbnb.epoxy.EpoxyController
import com.valvozo.R
import com.valvozo.dto.ClickEvent
import com.valvozo.dto.ClickImageAction
import com.valvozo.dto.ClickLocation
import com.valvozo.dto.VideoImageItemDto
import com.valvozo.epoxy.PaddingDp
import com.valvozo.epoxy.view.image.imageClickViewModel
import com.zx.common.utils.getColor

/**
 * @Package com.valvozo.module.main.video.guide
 */

class VideoImageListController : EpoxyController() {
    private val videos = ArrayList<VideoImageItemDto>();

    private fun createAction(dto: VideoImageItemDto): ClickImageAction {
        // Free-text values go through Uri.encode, so a title containing spaces or "&" cannot split
        // the query. screenOrientation is 0 when isNotX is true and 1 otherwise.
        val uri = "exampleapp://app.example/valvozo/module/main/video/single" +
                "?title=${Uri.encode(dto.title)}" +
                "&autoPlay=${dto.autoPlay}" +
                "&url=${Uri.encode(dto.url)}" +
                "&thumbUrl=${Uri.encode(dto.cover)}" +
                "&screenOrientation=${if (dto.isNotX) 0 else 1}";
        return ClickImageAction(
            ClickLocation(
                0, 0, 355, 150
            ),
            ClickEvent(
                mType = "jump",
                desc = dto.desc,
                target = uri,
                name = dto.title,
                tag = null,
            )
        )
    }

    override fun buildModels() {
        if (videos.isNotEmpty()) {
            // Loops over a copy made by toList rather than over the live list that setVideos
            // rewrites.
            videos.toList().forEachIndexed { index, it ->
                val designWidth = 355;
                imageClickViewModel {
                    // Only the last row gets a 40dp bottom padding, leaving room after the list
                    // end. With 3 videos, index 2 gets bottom 40, and indexes 0 and 1 get 0.
                    when (index) {
                        videos.size - 1 -> updatePadding(
                            PaddingDp(
                                left = 10,
                                top = 10,
                                right = 10,
                                bottom = 40
                            )
                        )
                        else -> updatePadding(PaddingDp(left = 10, top = 10, right = 10, bottom = 0))
                    }
                    // The url is the model key, so each video in one list needs a distinct url.
                    this.key(it.url);
                    imageAction(arrayListOf(createAction(it)));
                    this.image(it.itemImg);
                    backgroundColor(getColor(R.color.backGroundColor2));
                    // Height is width times the parsed ratio, truncated to Int. A missing or
                    // unparseable ratio falls back to 0.42, giving 355 * 0.42 = 149.1, which
                    // becomes 149. A ratio of "0.5" gives 177.
                    this.designHeight((designWidth * (it.ratio?.toFloatOrNull() ?: 0.42f)).toInt())
                    this.designWidth(designWidth);
                }
            }
        }
    }

    /**
     * Replaces the whole list rather than appending, then schedules buildModels.
     */
    fun setVideos(videos: List<VideoImageItemDto>) {
        this.videos.clear()
        this.videos.addAll(videos);
        requestModelBuild()
    }
}
