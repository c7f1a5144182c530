/*
 * Callback that hands over a list of path strings and a current index.
 */
package com.app.core.ui.gallery;

import java.util.ArrayList;

public interface PathListCallback {
    void onPathListReady(ArrayList<String> pathList, int current);
}
