package com.app.message.widget.stickylist;

/**
 * A row of a list with sticky headers: whether it asks for its header.
 */
public interface ItemMarker {

	boolean isShowStickyHeader();
}
