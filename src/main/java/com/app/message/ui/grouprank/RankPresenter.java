/*
 * Operations a rank screen calls: refresh loads page one, loadMore loads the next page, givePraise
 * sends a praise flag, and showTitle sets the screen title.
 */
package com.app.message.ui.grouprank;

import com.app.message.entity.GroupDataEntity;

public interface RankPresenter {

    void refresh(GroupDataEntity entity, int groupId, int count, boolean realTime);

    void loadMore(GroupDataEntity entity, int groupId, int count, boolean realTime);

    void givePraise(int toUserId,int praise);

    void showTitle(String title);

}
