/*
 * Describes the editable text, selection, text color and length that the mention helpers read and
 * change.
 */
package com.app.core.span.at;

import android.text.Editable;

public interface AtEditable {
    Editable getEditableText();

    int getSelectionStart();

    int getSelectionEnd();

    void setSelection(int start, int stop);

    void setSelection(int index);

    int getCurrentTextColor();

    int length();
}
