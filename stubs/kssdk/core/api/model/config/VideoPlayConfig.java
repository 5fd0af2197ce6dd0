// Stand-in for the Kuaishou ad SDK as the Shanhu SDK repackages it (vendor-only, no registry serves it): no ad is ever served.
package kssdk.core.api.model.config;

public final class VideoPlayConfig {
    private VideoPlayConfig() {
    }

    public static class Builder {
        public Builder setVideoAutoPlay(boolean autoPlay) {
            return this;
        }

        public Builder setVideoMuted(boolean muted) {
            return this;
        }

        public VideoPlayConfig build() {
            return new VideoPlayConfig();
        }
    }
}
