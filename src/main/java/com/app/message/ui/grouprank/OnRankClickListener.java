/*
 * Callbacks from GroupRankHeaderView when the own-row area or its praise area is tapped.
 */
package com.app.message.ui.grouprank;

import com.app.message.entity.GroupRankEntity;

public interface OnRankClickListener {

    void onUserClick(int userId);

    void onPraiseClick(GroupRankEntity entity, boolean isPraise);
}
