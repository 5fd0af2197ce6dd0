/*
 * Listens to the MDID path for OaidManager: a success is stored on the manager and forwarded to
 * the caller, while a failure sends the same context and caller listener on to the
 * manufacturer-specific fallback.
 */
package com.getui.gtc.device.oaid;

import android.content.Context;

import com.getui.gtc.log.Logger;

public final class MdidCallback implements OaidFetcher.OaidListener {
    public final OaidManager manager;
    public final OaidFetcher.OaidListener listener;
    public final Context context;

    public MdidCallback(OaidManager manager, OaidFetcher.OaidListener listener, Context context) {
        this.manager = manager;
        this.listener = listener;
        this.context = context;
    }

    @Override
    public final void onSuccess(String oaid) {
        manager.oaid = oaid;
        OaidManager.OaidManagerHolder.getInstance();
        OaidManager.callSuccess(oaid, listener);
        Logger.info("MDID获取OAID成功:"+oaid);
    }

    @Override
    public final void onError(String error) {
        Logger.info("MDID获取OAID失败:"+error+" 改用Acme方案获取OAID");
        // The MDID error string is only logged; the caller never sees it and hears only the
        // fallback's outcome.
        manager.fetchFromFallback(context, listener);
    }
}
