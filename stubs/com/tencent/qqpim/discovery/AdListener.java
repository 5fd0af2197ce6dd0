// Stand-in for the Tencent Shanhu ("discovery") ad SDK (vendor-only, no registry serves it): no ad is ever served.
package com.tencent.qqpim.discovery;

public interface AdListener {
    void onAdLoaded(Ad ad);

    void onError(Ad ad, int errorCode);

    void onAdShow(AdDisplayModel displayModel);

    void onAdClicked(AdDisplayModel displayModel);

    void onAdClose(AdDisplayModel displayModel);
}
