// Stand-in for the Kuaishou ad SDK as the Shanhu SDK repackages it (vendor-only, no registry serves it): no ad is ever served.
package kssdk.core.api;

import androidx.fragment.app.Fragment;

import kssdk.core.api.model.ad.AdLoader;
import kssdk.core.api.model.ad.ContentPage;
import kssdk.core.api.request.scene.AdScene;

public final class AdSdk {
    /** The SDK's "no ad" error code. */
    private static final int NO_AD = 40003;

    private static final AdLoader LOADER = new AdLoader() {
        @Override
        public void loadFeedAds(AdScene scene, FeedAdListener listener) {
            if (listener != null) listener.onError(NO_AD, "no ad");
        }

        @Override
        public ContentPage loadContentPage(AdScene scene) {
            return new ContentPage() {
                private final Fragment fragment = new Fragment();

                @Override
                public Fragment getFragment() {
                    return fragment;
                }

                @Override
                public void setPageListener(PageListener listener) {
                }

                @Override
                public void setVideoListener(VideoListener listener) {
                }
            };
        }
    };

    private AdSdk() {
    }

    public static AdLoader getLoader() {
        return LOADER;
    }
}
