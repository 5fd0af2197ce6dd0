/*
 * Asks the MDID library for the OAID. The answer arrives asynchronously through MdidListener,
 * while failures found up front go straight to the callback, which may be null.
 */
package com.getui.gtc.device.oaid;

import android.content.Context;

import com.bun.miitmdid.core.JLibrary;
import com.bun.miitmdid.core.MdidSdkHelper;

public final class MdidFetcher implements OaidFetcher {

    @Override
    public final void fetch(Context context, OaidListener callback) {
        try {
            // A null JLibrary.context is taken to mean the library was not set up, so no init is
            // tried.
            if (JLibrary.context == null) {
                if (callback != null) {
                    callback.onError("MDID没有初始化");
                }
                return;
            }
            MdidListener listener = new MdidListener(this, callback);
            // A nonzero code is reported as its decimal string; on zero nothing is reported here
            // and the result is left to MdidListener.
            int resultCode = MdidSdkHelper.InitSdk(context, true, listener);
            if (resultCode != 0 && callback != null) {
                callback.onError(String.valueOf(resultCode));
            }
        } catch (Throwable e) {
            if (callback != null) {
                callback.onError(e.getMessage());
            }
        }
    }

    public static final class MdidFetcherHolder {
        public static final MdidFetcher instance = new MdidFetcher();

        public static MdidFetcher getInstance() {
            return instance;
        }
    }
}
