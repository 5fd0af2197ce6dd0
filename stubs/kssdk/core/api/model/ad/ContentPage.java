// Stand-in for the Kuaishou ad SDK as the Shanhu SDK repackages it (vendor-only, no registry serves it): no ad is ever served.
package kssdk.core.api.model.ad;

import androidx.fragment.app.Fragment;

import com.kwad.sdk.export.model.ContentItem;

public interface ContentPage {
    Fragment getFragment();

    void setPageListener(PageListener listener);

    void setVideoListener(VideoListener listener);

    interface PageListener {
        void onPageEnter(ContentItem item);

        void onPageLeave(ContentItem item);

        void onPagePause(ContentItem item);

        void onPageResume(ContentItem item);
    }

    interface VideoListener {
        void onVideoPlayStart(ContentItem item);

        void onVideoPlayError(ContentItem item, int what, int extra);

        void onVideoPlayPaused(ContentItem item);

        void onVideoPlayResume(ContentItem item);

        void onVideoPlayCompleted(ContentItem item);
    }
}
