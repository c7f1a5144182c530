package com.app.core.text;

public interface SelectionListener {
    /**
     * Callback invoked when Text is selected.
     * @param text the selected text.
     */
    void onTextSelected(CharSequence text);
}
