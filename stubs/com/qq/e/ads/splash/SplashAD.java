// Stand-in for the Tencent GDT (YLH) ad SDK (vendor-only, no registry serves it): no ad is ever served.
// fetchAndShowIn answers through the listener's onNoAD with the SDK's "no ad" code 5004.
package com.qq.e.ads.splash;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.comm.util.AdError;

public class SplashAD {
    private final SplashADListener listener;

    public SplashAD(Context context, View skipContainer, String posId, SplashADListener listener, int fetchDelay) {
        this.listener = listener;
    }

    public void fetchAndShowIn(ViewGroup container) {
        if (listener != null) listener.onNoAD(new AdError(5004, "no ad"));
    }
}
