package app.im.config;

/**
 * Steps of IMSocketManager: fetch the message server's address, connect, fetch the server time.
 */
public enum SocketStatus {
    NONE,
    REQING_MSG_SERVER_ADDRS,
    REQ_MSG_SERVER_ADDRS_SUCCESS,
    REQ_MSG_SERVER_ADDRS_FAILED,
    CONNECTING_MSG_SERVER,
    CONNECT_MSG_SERVER_SUCCESS,
    CONNECT_MSG_SERVER_FAILED,
    REQING_SERVER_TIME,
    REQ_SERVER_TIME_SUCCESS,
    REQ_SERVER_TIME_FAILED,
    MSG_SERVER_DISCONNECTED
}
