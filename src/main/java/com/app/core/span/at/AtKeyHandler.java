/*
 * Key-event hook run against an AtEditable, returning a boolean result.
 */
package com.app.core.span.at;

import android.view.KeyEvent;

public interface AtKeyHandler {
    boolean onKey(AtEditable et, int keyCode, KeyEvent event);
}
