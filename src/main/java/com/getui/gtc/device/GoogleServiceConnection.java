/*
 * Hands the binder from the bind callback to the thread waiting in DeviceIdHelper through a queue
 * that holds at most one element.
 */
package com.getui.gtc.device;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.getui.gtc.log.Logger;

import java.util.concurrent.LinkedBlockingQueue;

public final class GoogleServiceConnection implements ServiceConnection {
    public boolean inUse;
    public final LinkedBlockingQueue<IBinder> binderQueue = new LinkedBlockingQueue<>(1);

    public GoogleServiceConnection(){
        this.inUse = false;
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        try {
            // put blocks while the single slot is still full, for example if a second connection
            // arrives before the first binder was taken.
            binderQueue.put(service);
        } catch (Exception e) {
            Logger.error(e.toString());
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
    }
}
