/*
 * Turns the MDID library's support callback into an OaidListener success or error.
 */
package com.getui.gtc.device.oaid;

import com.bun.miitmdid.core.IIdentifierListener;
import com.bun.miitmdid.supplier.IdSupplier;

public final class MdidListener implements IIdentifierListener {

    public final OaidFetcher.OaidListener listener;
    public final MdidFetcher fetcher;

    public MdidListener(MdidFetcher fetcher, OaidFetcher.OaidListener listener) {
        this.fetcher = fetcher;
        this.listener = listener;
    }

    @Override
    public void OnSupport(boolean isSupport, IdSupplier supplier) {
        if (listener == null) return;
        if (isSupport && supplier != null) listener.onSuccess(supplier.getOAID());
        else listener.onError("MDID不支持");
    }
}
