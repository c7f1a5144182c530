/*
 * Holds the current selection's text and its start and end offsets.
 */
package com.app.core.text;

public class SelectionState {
    public String text;
    public int start, end;
}
