/*
 * Gives Gson the full List<QuestionEntity> type for deserializing question lists.
 */
package com.app.bbs.user.profile.teacher

import com.app.core.greendao.entity.QuestionEntity
import com.google.gson.reflect.TypeToken

class QuestionListType : TypeToken<List<QuestionEntity>>()
