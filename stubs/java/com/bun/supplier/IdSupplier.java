// Stand-in for the MSA OAID SDK (vendor aar, not served): the ids a supporting device gives.
package com.bun.supplier;

public interface IdSupplier {
    String getOAID();

    String getVAID();

    String getAAID();
}
