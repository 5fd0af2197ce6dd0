// Stand-in for the Tencent Shanhu ("discovery") ad SDK (vendor-only, no registry serves it): no ad is ever served.
package com.tencent.qqpim.discovery;

import android.util.SparseArray;

import java.util.List;

public class NativeAdList extends Ad {
    private final SparseArray<List<AdDisplayModel>> ads = new SparseArray<>();

    public SparseArray<List<AdDisplayModel>> getAds() {
        return ads;
    }
}
