/*
 * Declares chainable setters for a video list item model: an optional key, the video URL, a
 * landscape flag and an optional title.
 */
package com.valvozo.module.main.video;

import androidx.annotation.Nullable;

/**
 * Builder for {@link VideoItemViewModel_}.
 */
public interface VideoItemViewModelBuilder {
    VideoItemViewModelBuilder setKey(@Nullable CharSequence key);

    VideoItemViewModelBuilder setVideoUrl(String videoUrl);

    VideoItemViewModelBuilder setVideoPlayIsLandscape(boolean videoPlayIsLandscape);

    VideoItemViewModelBuilder setVideoTitle(@Nullable CharSequence videoTitle);
}
