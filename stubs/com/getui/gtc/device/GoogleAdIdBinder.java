// Stand-in for a part of the Getui GTC SDK (vendor-only, no registry serves it) that the in-tree com.getui.gtc classes use: reads no advertising id from the bound service.
package com.getui.gtc.device;

import android.os.IBinder;

public final class GoogleAdIdBinder {
    public final IBinder binder;

    public GoogleAdIdBinder(IBinder binder) {
        this.binder = binder;
    }

    public String getAdvertisingId() {
        return "";
    }
}
