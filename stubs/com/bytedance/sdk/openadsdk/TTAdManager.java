// Stand-in for the Pangle (CSJ) ad SDK (vendor-only, no registry serves it): no ad is ever served.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public interface TTAdManager {
    TTAdNative createAdNative(Context context);

    String getSDKVersion();
}
