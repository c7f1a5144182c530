// Stand-in for the MSA OAID SDK (vendor aar, not served): the callback that receives the ids.
package com.bun.supplier;

public interface IIdentifierListener {
    void OnSupport(boolean isSupport, IdSupplier supplier);
}
