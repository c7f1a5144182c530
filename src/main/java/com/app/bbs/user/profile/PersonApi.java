/*
 * Requests behind a user's profile page, each answered through a ResultCallback. They cover
 * detail, teacher or VIP status, rank figures, teacher stats, relation, chat type and following.
 */
package com.app.bbs.user.profile;

import com.app.core.greendao.entity.PersonDetailEntity;

public interface PersonApi {
  void getPersonDetail(int userId, ResultCallback<PersonDetailEntity> callback);

  void getTeacherVipStatus(int userId, ResultCallback<int[]> callback);

  void getRankInfo(int userId, ResultCallback<String[]> callback);

  void getTeacherStats(int userId, String userEmail, int userMark, ResultCallback<String[]> callback);

  void getRelation(int relationUserId, ResultCallback<Integer> callback);

  void followUser(int relationUserId, int relationType, ResultCallback<Integer> callback);

  void getRelationAndChatType(int relationUserId, int chatType, ResultCallback<int[]> callback);
}
