package app.im.consult.sdk.common;

/**
 * Error codes the consult managers hand to their listeners when a request fails on the client
 * side.
 */
public enum ErrorCodes {
    NETWORK_DISABLED(-4);

    public final int code;

    ErrorCodes(int code) {
        this.code = code;
    }
}
