// Stand-in for the Kuaishou ad SDK as the Shanhu SDK repackages it (vendor-only, no registry serves it): no ad is ever served.
package kssdk.core.api.model.ad;

import java.util.List;

import kssdk.core.api.request.scene.AdScene;

public interface AdLoader {
    void loadFeedAds(AdScene scene, FeedAdListener listener);

    ContentPage loadContentPage(AdScene scene);

    interface FeedAdListener {
        void onError(int code, String msg);

        void onFeedAdLoad(List<FeedAd> ads);
    }
}
