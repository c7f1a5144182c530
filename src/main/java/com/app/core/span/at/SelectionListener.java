/*
 * Receives an AtEditable together with its new selection start and end.
 */
package com.app.core.span.at;

public interface SelectionListener {
    void onSelectionChanged(AtEditable et, int selStart, int selEnd);
}
