/*
 * Fixed download connection settings: 4000 connect and read timeouts, GET requests, and resuming
 * of partial downloads switched off.
 */
package com.melsanor.melsanor_live_sdk.download;

public class DownloadConstants {
    
    public static final class HttpConstants {
        public static final int CONNECT_TIMEOUT = 4000;
        public static final int READ_TIMEOUT = 4000;
        public static final String REQUEST_METHOD = "GET";
    }

    public static final class DownloadFlags {
        public static final boolean RESUME_SUPPORTED = false;
    }
}
