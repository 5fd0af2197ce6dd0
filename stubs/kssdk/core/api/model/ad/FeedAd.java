// Stand-in for the Kuaishou ad SDK as the Shanhu SDK repackages it (vendor-only, no registry serves it): no ad is ever served.
package kssdk.core.api.model.ad;

import android.content.Context;
import android.view.View;

import kssdk.core.api.model.config.VideoPlayConfig;

public interface FeedAd {
    void setVideoPlayConfig(VideoPlayConfig config);

    void setAdInteractionListener(AdInteractionListener listener);

    int getECPM();

    View getFeedView(Context context);

    interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onDislikeClicked();
    }
}
