// Stand-in for a part of the Getui GTC SDK (vendor-only, no registry serves it) that the in-tree com.getui.gtc classes use: the vendor's OAID service is not there, so fetch answers onError.
package com.getui.gtc.device.oaid;

import android.content.Context;

public final class XiaomiOaidFetcher implements OaidFetcher {
    public final RomOaidProvider provider;

    public XiaomiOaidFetcher(RomOaidProvider provider) {
        this.provider = provider;
    }

    @Override
    public void fetch(Context context, OaidListener listener) {
        if (listener != null) listener.onError("no Xiaomi OAID service");
    }
}
