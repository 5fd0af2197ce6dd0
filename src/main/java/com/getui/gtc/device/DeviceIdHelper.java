/*
 * Reads two device identifiers, each returning an empty string rather than throwing when it can't
 * be had. The IMEI comes straight from the telephony service. The advertising ID comes from
 * binding Google Play services' identifier service, waiting on GoogleServiceConnection's one-slot
 * queue for the binder, and asking GoogleAdIdBinder for the ID before unbinding. Because of that
 * blocking wait, getGoogleAdvertisingId must run off the main thread, and it checks this itself.
 */
package com.getui.gtc.device;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.getui.gtc.log.Logger;

import java.io.IOException;

public final class DeviceIdHelper {

    /**
     * Returns "" when there is no telephony service; any exception, such as a missing permission,
     * is logged and leaves imei at "". A successful getDeviceId call can still return null.
     */
    public static String getImei(Context context) {
        String imei = "";
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm == null) {
                return imei;
            }
            imei = tm.getDeviceId();
        } catch (Throwable e) {
            Logger.debug(e.toString());
        }
        return imei;
    }

    /**
     * Swallows every failure from the call below, including the main-thread check and a missing
     * Play Store, and returns "" instead.
     */
    public static String getAdvertisingId(Context context) {
        try {
            return getGoogleAdvertisingId(context);
        } catch (Exception e) {
            Logger.debug(e.toString());
        }
        return "";
    }

    public static String getGoogleAdvertisingId(Context context) throws Exception {
        // The queue take below blocks until onServiceConnected runs, and that callback is
        // delivered on the main thread, so waiting there would never finish.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("Cannot be called from the main thread");
        }
        // 先验证google play是否可用
        try {
            // Throws NameNotFoundException when the Play Store package is absent, ending the call
            // before any bind is attempted.
            context.getPackageManager().getPackageInfo("com.android.vending", 0);
        } catch (Exception e) {
            throw e;
        }
        Intent intent = new Intent("com.google.android.gms.ads.identifier.service.START");
        intent.setPackage("com.google.android.gms");
        GoogleServiceConnection coonnection = new GoogleServiceConnection();
        if (context.bindService(intent, coonnection, Context.BIND_AUTO_CREATE)) {
            try {
                if (coonnection.inUse) {
                    throw new IllegalStateException();
                } else {
                    coonnection.inUse = true;
                    // Blocks with no timeout until onServiceConnected puts the binder into the
                    // queue.
                    IBinder service = ((GoogleServiceConnection) coonnection).binderQueue.take();
                    return new GoogleAdIdBinder(service).getAdvertisingId();
                }
            } catch (Exception e) {
                throw e;
            } finally {
                // Unbinds on both paths, whether the ID was read or an exception is propagating.
                context.unbindService(coonnection);
            }
        }
        // Reached only when bindService returns false.
        throw new IOException("Google Play connection failed");
    }

    /**
     * 静态内部类持有
     */
    public static final class DeviceIdHelperHolder {
        public static DeviceIdHelper instance = new DeviceIdHelper();

        public static DeviceIdHelper getInstance() {
            return instance;
        }
    }

    public DeviceIdHelper() {
    }
}
