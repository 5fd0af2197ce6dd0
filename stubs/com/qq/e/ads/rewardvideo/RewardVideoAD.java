// Stand-in for the Tencent GDT (YLH) ad SDK (vendor-only, no registry serves it): no ad is ever served.
// loadAD answers through the listener's onError with the SDK's "no ad" code 5004.
package com.qq.e.ads.rewardvideo;

import android.content.Context;

import com.qq.e.comm.util.AdError;

public class RewardVideoAD {
    private final RewardVideoADListener listener;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) {
        this.listener = listener;
    }

    public void loadAD() {
        if (listener != null) listener.onError(new AdError(5004, "no ad"));
    }

    public void showAD() {
    }

    public boolean hasShown() {
        return false;
    }
}
