/*
 * Gets the OAID by binding a system identifier service and talking to it over raw Binder
 * transactions. fetch stores the context and listener and starts the bind. HuaweiServiceConnection
 * then wraps the binder in OpenDeviceIdProxy, calls readOaidResult to fill oaid, trackingLimited
 * and hwidVersion and notify the listener, and unbinds. RomOaidProvider uses one shared instance,
 * so its fields keep the last call's listener and results, and a fetch started before an earlier
 * one connects replaces the listener that result will reach.
 */
package com.getui.gtc.device.oaid;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.getui.gtc.log.Logger;

public class HuaweiOaidFetcher implements OaidFetcher {

    public OaidListener listener;
    public Context context;
    /**
     * The same connection object is used for every bind and unbind on this instance.
     */
    public ServiceConnection connection = new HuaweiServiceConnection(this);
    public OpenDeviceIdProxy proxy;

    public String oaid;
    /**
     * Set true only after the OAID, tracking flag and version have all been read.
     */
    public boolean oaidReady;
    public boolean trackingLimited;
    public String hwidVersion;

    public static HuaweiOaidFetcher instance;

    @Override
    public final void fetch(Context context, OaidListener listener) {

        try {
            this.context = context;
            this.listener = listener;
            Logger.info("start bind oaid service");
            Intent intent = new Intent("com.uodis.opendevice.OPENIDS_SERVICE");
            intent.setPackage("com.huawei.hwid");
            // A false return means the bind was refused or nothing matched, and the listener is
            // told at once; after a true return the outcome arrives through the connection.
            if (!context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
                Logger.error("bind oaid service failed");
                notifyFailure(new Exception("bind oaid service failed"));
            }
        } catch (Throwable e) {
            Logger.error(e.toString());
            notifyFailure(e);
        }
    }

    /**
     * Lazily creates the shared instance, checking again under the class lock so concurrent first
     * calls create only one.
     */
    public static HuaweiOaidFetcher getInstance() {
        if (instance == null) {
            synchronized (HuaweiOaidFetcher.class) {
                if (instance == null) {
                    instance = new HuaweiOaidFetcher();
                }
            }
        }
        return instance;
    }



    public static final class OpenDeviceIdProxy {
        public IBinder remote;

        public OpenDeviceIdProxy(IBinder binder) {
            this.remote = binder;
        }

        /**
         * Sends transaction code 1 with the interface token and reads a string back; readException
         * rethrows a remote-side exception before the reply is read, and both parcels are recycled
         * on every path.
         */
        public final String getOaid() throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken("com.uodis.opendevice.aidl.OpenDeviceIdentifierService");
                this.remote.transact(1, data, reply, 0);
                reply.readException();
                return reply.readString();
            } finally {
                reply.recycle();
                data.recycle();
            }
        }

        /**
         * Same exchange with code 2, reading an int in which any nonzero value means tracking is
         * limited.
         */
        public final boolean isTrackingLimited() throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken("com.uodis.opendevice.aidl.OpenDeviceIdentifierService");
                this.remote.transact(2, data, reply, 0);
                reply.readException();
                return reply.readInt() != 0;
            } finally {
                reply.recycle();
                data.recycle();
            }
        }
    }

    /**
     * Uses the context stored by fetch, so it must follow a fetch on this instance.
     */
    public static void unbindService(HuaweiOaidFetcher fetcher) {
        fetcher.context.unbindService(fetcher.connection);
        Logger.info("oaid service unBind");
    }

    public static OpenDeviceIdProxy setProxy(HuaweiOaidFetcher fetcher, OpenDeviceIdProxy proxy) {
        fetcher.proxy = proxy;
        return proxy;
    }

    /**
     * The listener hears success only after all three reads. If a read throws, oaidReady keeps its
     * old value and onError goes out instead, and an exception thrown by the listener's onSuccess
     * is also turned into onError.
     */
    public static void readOaidResult(HuaweiOaidFetcher fetcher) {
        try {
            fetcher.oaid = fetcher.proxy.getOaid();
            fetcher.trackingLimited = fetcher.proxy.isTrackingLimited();
            fetcher.hwidVersion = fetcher.getHwidVersion();
            fetcher.oaidReady = true;
            Logger.info("get oaid result>> oaid:"+fetcher.oaid
                        +"  isTrackLimited:"+fetcher.trackingLimited
                    +"  hwidVersion:"+fetcher.hwidVersion);
            if (fetcher.listener != null) {
                fetcher.listener.onSuccess(fetcher.oaid);
            }
        } catch (Throwable e) {
            Logger.error(e.toString());
            fetcher.notifyFailure(e);
        }
    }

    public static void failWith(HuaweiOaidFetcher fetcher, Throwable throwable) {
        fetcher.notifyFailure(throwable);
    }

    /**
     * Passes the exception message, which may be null; exceptions thrown by the listener are
     * logged, not rethrown.
     */
    public final void notifyFailure(Throwable throwable) {
        try {
            if (this.listener != null) {
                this.listener.onError(throwable.getMessage());
            }
        } catch (Throwable e) {
            Logger.error(e.toString());
        }
    }

    /**
     * Returns "" when the package is missing or no context has been stored yet.
     */
    public final String getHwidVersion() {
        try {
            PackageManager pm = this.context.getPackageManager();
            PackageInfo packageInfo = pm.getPackageInfo("com.huawei.hwid", 0);
            return packageInfo.versionName;
        } catch (Throwable e) {
            Logger.error(e.toString());
        }
        return "";
    }


}
