/*
 * Declares click handling for a view, plus a boolean check named canClick.
 */
package com.app.course.ui.transcript;

import android.view.View;

public interface ClickHandler {
    void handleClick(View view);

    boolean canClick();

    void onClick(View view);
}
