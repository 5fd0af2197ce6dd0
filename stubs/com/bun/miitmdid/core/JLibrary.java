// Stand-in for the MSA OAID SDK (vendor-only, no registry serves it): the host is an unsupported device.
package com.bun.miitmdid.core;

import android.content.Context;

public class JLibrary {
    /** Set by the SDK's own entry point, which the stand-in has not: stays null. */
    public static Context context;
}
