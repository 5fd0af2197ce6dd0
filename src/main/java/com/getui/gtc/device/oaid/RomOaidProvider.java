/*
 * Picks a manufacturer-specific OAID fetcher from the device's make or a system property, checked
 * in a fixed order. It records the branch taken in romName and hands the caller's callback to that
 * fetcher, or reports an error when nothing matches.
 */
package com.getui.gtc.device.oaid;

import android.content.Context;

public final class RomOaidProvider implements OaidFetcher {

    public String romName;

    @Override
    public final void fetch(Context context, OaidListener callback) {
        try {
            // Either the manufacturer check or the property check selects a branch, and the order
            // means a device matching several checks takes the first.
            boolean isMiui = RomUtils.isManufacturer("Xiaomi") || RomUtils.hasProperty("MIUI");
            if (isMiui) {
                romName = "xiaomi";
                XiaomiOaidFetcher fetcher = new XiaomiOaidFetcher(this);
                fetcher.fetch(context, callback);
                return;
            }

            boolean isEmui = RomUtils.isManufacturer("HUAWEI") || RomUtils.hasProperty("EMUI");
            if (isEmui) {
                romName = "huawei";
                // This branch reuses one shared fetcher, while the other two build a new fetcher
                // bound to this provider.
                HuaweiOaidFetcher fetcher = HuaweiOaidFetcher.getInstance();
                fetcher.fetch(context, callback);
                return;
            }
            boolean isVivo = RomUtils.isManufacturer("vivo") || RomUtils.hasProperty("VIVO");
            if (isVivo) {
                romName = "vivo";
                VivoOaidFetcher fetcher = new VivoOaidFetcher(this);
                fetcher.fetch(context, callback);
                return;

            }
            // When nothing matches, an error is reported so the callback is not left waiting;
            // romName keeps its previous value.
            if (callback != null) {
                callback.onError("当前不支持的rom类型");
            }
        } catch (Throwable e) {
            if (callback != null) {
                callback.onError(e.getMessage());
            }
        }
    }

    public static final class RomOaidProviderHolder {
        public static final RomOaidProvider instance = new RomOaidProvider();

        public static RomOaidProvider getInstance() {
            return instance;
        }
    }
}
