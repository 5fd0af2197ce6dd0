// Stand-in for the MSA OAID SDK (vendor-only, no registry serves it): the host is an unsupported device.
package com.bun.miitmdid.core;

import com.bun.miitmdid.supplier.IdSupplier;

public interface IIdentifierListener {
    void OnSupport(boolean isSupport, IdSupplier supplier);
}
