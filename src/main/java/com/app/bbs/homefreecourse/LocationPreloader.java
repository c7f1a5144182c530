/*
 * Holds no state; its constructor accepts a context and does nothing.
 */
package com.app.bbs.homefreecourse;

import android.content.Context;

public class LocationPreloader {

    public LocationPreloader(Context context) {
    }
}
