/*
 * Presenter type for the group member screen, bound to GroupMemberView.
 */
package com.app.message.ui.chat.groupmember;

import com.app.core.ui.base.Presenter;

public interface GroupMemberPresenter<V extends GroupMemberView> extends
        Presenter<V> {
}
