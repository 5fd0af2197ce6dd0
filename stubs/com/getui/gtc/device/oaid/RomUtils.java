// Stand-in for a part of the Getui GTC SDK (vendor-only, no registry serves it) that the in-tree com.getui.gtc classes use: the manufacturer from Build, no ROM system properties.
package com.getui.gtc.device.oaid;

import android.os.Build;

public final class RomUtils {
    private RomUtils() {
    }

    public static boolean isManufacturer(String name) {
        return name.equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static boolean hasProperty(String name) {
        return false;
    }
}
