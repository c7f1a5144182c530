/*
 * Marker interface with no methods, binding a presenter to a ChatView-based view type.
 */
package com.app.message.ui.chat.sunconsult;

import com.app.message.ui.chat.base.ChatView;

public interface ConsultPresenterApi<V extends ChatView> {

}
