package com.getui.gtc.device.oaid;

import com.bun.miitmdid.core.IIdentifierListener;

/**
 * Keeps the fetcher and the caller's listener for the SDK's identifier callback.
 */
public final class MdidListener implements IIdentifierListener {

    public final OaidFetcher.OaidListener listener;
    public final MdidFetcher fetcher;

    public MdidListener(MdidFetcher fetcher, OaidFetcher.OaidListener listener) {
        this.fetcher = fetcher;
        this.listener = listener;
    }

}
