// Stand-in for the MSA OAID SDK (vendor aar with a native part, not served): its loader entry.
package com.bun.miitmdid.core;

import android.content.Context;

public class JLibrary {
    public static void InitEntry(Context context) {
    }
}
