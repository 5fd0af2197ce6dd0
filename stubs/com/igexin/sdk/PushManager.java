// Stand-in for the Getui push SDK (vendor-only, no registry serves it): no push service starts.
package com.igexin.sdk;

import android.content.Context;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();

    private PushManager() {
    }

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context) {
    }

    public void checkManifest(Context context) {
    }
}
