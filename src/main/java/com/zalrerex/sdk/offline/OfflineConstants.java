/*
 * The MIME type that OfflineStore falls back to when it cannot find a type for a name.
 */
package com.zalrerex.sdk.offline;

public class OfflineConstants {
    public static final String DEFAULT_MIME_TYPE = "application/octet-stream";
}
