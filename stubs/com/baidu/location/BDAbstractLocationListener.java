// Stand-in for the Baidu location SDK (vendor-only, no registry serves it).
package com.baidu.location;

public abstract class BDAbstractLocationListener {
    public abstract void onReceiveLocation(BDLocation location);
}
