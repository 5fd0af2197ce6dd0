// Stand-in for the Pangle (CSJ) ad SDK (vendor-only, no registry serves it): no ad is ever served.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdSdk {
    private static final TTAdManager MANAGER = new TTAdManager() {
        @Override
        public TTAdNative createAdNative(Context context) {
            return new TTAdNative() {
                @Override
                public void loadRewardVideoAd(AdSlot adSlot, RewardVideoAdListener listener) {
                    if (listener != null) listener.onError(NO_AD, "no ad");
                }

                @Override
                public void loadSplashAd(AdSlot adSlot, SplashAdListener listener) {
                    if (listener != null) listener.onError(NO_AD, "no ad");
                }
            };
        }

        @Override
        public String getSDKVersion() {
            return "0";
        }
    };

    /** The SDK's "no ad" error code. */
    private static final int NO_AD = 20001;

    private TTAdSdk() {
    }

    public static TTAdManager init(Context context, TTAdConfig config) {
        return MANAGER;
    }
}
