/*
 * Source of a user's dynamics pages and of praise requests, which answers through callbacks.
 */
package com.app.bbs.user.profile;

import com.app.core.greendao.entity.MyDynamicEntity;

import java.util.List;

public interface DynamicRepository {

  void loadDynamics(int userId, int homePage, ListCallback<List<MyDynamicEntity>> callback);

  void praiseDynamic(int relId, int isPraising, ResultCallback<Integer> callback);
}
