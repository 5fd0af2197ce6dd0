/*
 * Bridges the bind callback to HuaweiOaidFetcher: on connect it installs the proxy, reads and
 * reports the result, then unbinds.
 */
package com.getui.gtc.device.oaid;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.getui.gtc.log.Logger;

public final class HuaweiServiceConnection implements ServiceConnection {

    public final HuaweiOaidFetcher fetcher;

    public HuaweiServiceConnection(HuaweiOaidFetcher fetcher) {
        this.fetcher = fetcher;
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder binder) {
        try {
            HuaweiOaidFetcher.setProxy(this.fetcher, new HuaweiOaidFetcher.OpenDeviceIdProxy(binder));
            HuaweiOaidFetcher.readOaidResult(this.fetcher);
            // Unbinding comes after the read so the binder stays usable during the transactions;
            // readOaidResult catches its own errors, so this step also runs after a failed read.
            HuaweiOaidFetcher.unbindService(this.fetcher);
        } catch (Throwable e) {
            Logger.error(e.toString());
            // Reached if unbinding throws, in which case the listener can get onError after it
            // already received onSuccess.
            HuaweiOaidFetcher.failWith(this.fetcher, e);
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        Logger.info("onServiceDisconnected");
    }
}
