/*
 * Gives Gson the full List<TeacherCommentEntity> type for deserializing comment lists.
 */
package com.app.bbs.user.profile.teacher

import com.app.bbs.entity.teacherprofile.TeacherCommentEntity
import com.google.gson.reflect.TypeToken

class TeacherCommentListType : TypeToken<List<TeacherCommentEntity>>()
