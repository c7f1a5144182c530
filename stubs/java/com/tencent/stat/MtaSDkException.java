// Stand-in for the Tencent MTA statistics SDK (vendor jar, not served): the failure of a start.
package com.tencent.stat;

public class MtaSDkException extends Exception {
    public MtaSDkException(String message) {
        super(message);
    }
}
