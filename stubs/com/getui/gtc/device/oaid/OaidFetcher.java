// Stand-in for a part of the Getui GTC SDK (vendor-only, no registry serves it) that the in-tree com.getui.gtc classes use.
package com.getui.gtc.device.oaid;

import android.content.Context;

public interface OaidFetcher {
    void fetch(Context context, OaidListener listener);

    interface OaidListener {
        void onSuccess(String oaid);

        void onError(String error);
    }
}
