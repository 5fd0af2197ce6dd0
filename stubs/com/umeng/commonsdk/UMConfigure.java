// Stand-in for the Umeng analytics SDK (com.umeng.umsdk:common is served, but its classes carry no stack map frames and fail JVM verification): records nothing.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    /** The channel given to init. */
    public static String sChannel;

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        sChannel = channel;
    }
}
