// Stand-in for the Tuia/Midu Fox SDK (vendor-only, no registry serves it): init does nothing.
package com.lechuan.midunovel.view;

import android.app.Application;

public final class FoxSDK {
    private FoxSDK() {
    }

    public static void init(Application application) {
    }
}
