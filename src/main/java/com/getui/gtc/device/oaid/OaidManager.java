/*
 * Entry point for OAID lookups. fetch tries the MDID library when its class can be loaded, and
 * MdidCallback sends MDID failures to fetchFromFallback, which runs RomOaidProvider with
 * FallbackOaidCallback. Both callbacks record a success in oaid before telling the caller,
 * failures reach the caller through callFailure, and a null caller listener is tolerated
 * throughout.
 */
package com.getui.gtc.device.oaid;

import android.content.Context;

import com.getui.gtc.log.Logger;

/**
 * OAID管理器，负责选择合适的获取方式
 * 优先级：MDID() -> 备用方案
 */
public final class OaidManager implements OaidFetcher {

    public String oaid;

    /**
     * 获取OAID（统一入口）
     */
    @Override
    public final void fetch(Context context, OaidListener callback) {
        try {
            // 1. 优先尝试MDID
            if (isMdidAvailable()) {
                Logger.info("MDID可用，使用MDID获取OAID");
                try {
                    // The method returns after starting MDID even if it fails later; that later
                    // failure reaches the fallback through MdidCallback, not through this method.
                    MdidFetcher.MdidFetcherHolder.getInstance().fetch(context, new MdidCallback(this, callback, context));
                } catch (Throwable e) {
                    OaidManagerHolder.getInstance();
                    // An exception thrown synchronously while starting MDID skips the fallback and
                    // fails the caller directly.
                    callFailure(e.getMessage(), callback);
                }
                return;
            }
            // 2.备用方案
            Logger.info("MDID不可用，使用Acme方案获取OAID");
            fetchFromFallback(context, callback);
        } catch (Throwable e) {
            OaidManagerHolder.getInstance();
            callFailure(e.getMessage(), callback);
        }
    }

    /**
     * 检查MDID是否可用
     */
    public static boolean isMdidAvailable() {
        try {
            // 1. 检查MDID类是否存在
            Class.forName("com.bun.miitmdid.core.MdidSdkHelper");
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    /**
     * 从备用方案获取OAID
     */
    public final void fetchFromFallback(Context context, OaidListener callback) {
        try {
            RomOaidProvider romFetcher = RomOaidProvider.RomOaidProviderHolder.getInstance();
            romFetcher.fetch(context, new FallbackOaidCallback(this, callback));
        } catch (Throwable e) {
            OaidManagerHolder.getInstance();
            callFailure(e.getMessage(), callback);
        }
    }

    /**
     * Both helpers are static and do nothing for a null callback.
     */
    public static void callFailure(String message, OaidManager.OaidListener callback) {
        if (callback != null) {
            callback.onError(message);
        }
    }

    public static void callSuccess(String message, OaidManager.OaidListener callback) {
        if (callback != null) {
            callback.onSuccess(message);
        }
    }

    /**
     * 静态内部类持有
     */
    public static final class OaidManagerHolder {
        public static final OaidManager instance = new OaidManager();

        public static OaidManager getInstance() {
            return instance;
        }
    }
}
