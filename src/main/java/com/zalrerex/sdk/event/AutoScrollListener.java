/*
 * Told the index of the chat item the list should scroll to.
 */
package com.zalrerex.sdk.event;

public interface AutoScrollListener {
    void scrollToItem(int index);
}
