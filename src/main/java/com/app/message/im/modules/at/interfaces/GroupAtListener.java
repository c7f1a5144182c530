/*
 * Listener called with a group id when a group at-notice arrives.
 */
package com.app.message.im.modules.at.interfaces;

import com.app.message.im.common.BaseListener;

public interface GroupAtListener extends BaseListener{
	void onReceiveGroupAt(int groupId);
}
