/*
 * Declares an interface with no methods of its own.
 */
package com.app.message.ui.groupHomework;

public interface GroupHomeworkMarker {

}
