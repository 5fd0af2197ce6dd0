// Stand-in for the Baidu location SDK (vendor-only, no registry serves it).
package com.baidu.location;

public class LocationClientOption {
    public boolean openGps;
}
