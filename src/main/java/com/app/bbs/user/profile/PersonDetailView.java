/*
 * View side of a person's profile page. It shows the detail, teacher status, rank figures, teacher
 * stats, relation with chat type, and plain messages.
 */
package com.app.bbs.user.profile;

import com.app.core.greendao.entity.PersonDetailEntity;
import com.app.core.ui.base.MvpView;

public interface PersonDetailView extends MvpView {

  void showPersonDetail(PersonDetailEntity personDetail, boolean showService);

  void showTeacherStatus(int[] status);

  void showRankInfo(String[] rankInfo);

  void showTeacherStats(String[] teacherInfo);

  void showRelation(int relation, int chatType);

  void showMessage(String message);
}
