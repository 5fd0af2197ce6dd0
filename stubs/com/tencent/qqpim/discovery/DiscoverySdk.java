// Stand-in for the Tencent Shanhu ("discovery") ad SDK (vendor-only, no registry serves it): no ad is ever served.
// Reports are dropped.
package com.tencent.qqpim.discovery;

import com.tencent.qqpim.discovery.internal.protocol.GDTSDKReportItem;

public final class DiscoverySdk {
    private static final DiscoverySdk INSTANCE = new DiscoverySdk();

    private DiscoverySdk() {
    }

    public static DiscoverySdk getInstance() {
        return INSTANCE;
    }

    public void reportGDTSDK(GDTSDKReportItem item) {
    }
}
