// Stand-in for the MSA OAID SDK (vendor-only, no registry serves it): the host is an unsupported device.
package com.bun.miitmdid.supplier;

public interface IdSupplier {
    boolean isSupported();

    String getOAID();
}
