/*
 * Receives the manufacturer-specific result from RomOaidProvider, records a success in
 * OaidManager.oaid, and passes success or failure on to the caller's listener through
 * OaidManager's static helpers, which ignore a null listener.
 */
package com.getui.gtc.device.oaid;

import com.getui.gtc.log.Logger;

public final class FallbackOaidCallback implements OaidFetcher.OaidListener {
    public final OaidManager manager;
    public final OaidFetcher.OaidListener listener;

    public FallbackOaidCallback(OaidManager manager, OaidFetcher.OaidListener listener) {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public final void onSuccess(String oaid) {
        manager.oaid = oaid;
        OaidManager.OaidManagerHolder.getInstance();
        OaidManager.callSuccess(oaid, listener);
        Logger.info("Acme方案获取OAID成功:" + oaid);
    }

    @Override
    public final void onError(String error) {
        Logger.info("Acme方案获取OAID失败:" + error);
        OaidManager.OaidManagerHolder.getInstance();
        OaidManager.callFailure(error, listener);
    }
}
