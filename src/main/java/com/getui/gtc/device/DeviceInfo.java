/*
 * Holds device identifiers that other code fills in, and lazily caches the advertising ID from
 * DeviceIdHelper; DeviceInfoHolder gives one shared instance.
 */
package com.getui.gtc.device;

import android.content.Context;
import android.text.TextUtils;

public final class DeviceInfo {

    public String advertisingId;
    public String imei;
    public String vendorOaid;
    public String oaidCache;
    public String extraId;

    /**
     * Queries again whenever the cached value is null or empty, so a failed lookup, which yields
     * "", is retried on the next call; only a call off the main thread can get a real value.
     */
    public final String getCachedAdvertisingId(Context context) {
        if (TextUtils.isEmpty(advertisingId)) {
            advertisingId = DeviceIdHelper.getAdvertisingId(context);
        }
        return advertisingId;
    }

    public DeviceIdHelper helper = DeviceIdHelper.DeviceIdHelperHolder.getInstance();

    /**
     * 静态内部类持有
     */
    public static final class DeviceInfoHolder {
        public static DeviceInfo instance = new DeviceInfo();

        public static DeviceInfo getInstance() {
            return instance;
        }
    }

    public DeviceInfo(){
    }
}
