package com.app.message.widget.stickylist;

/**
 * Declares no methods, so implementing it adds no behaviour.
 */
public interface ItemMarker {

}
