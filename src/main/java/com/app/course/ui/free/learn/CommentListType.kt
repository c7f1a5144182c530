package com.app.course.ui.free.learn

import com.app.course.entity.FreeLearnCommentEntity
import com.google.gson.reflect.TypeToken

/**
 * 系列课视频评语Type
 */
class CommentListType : TypeToken<List<FreeLearnCommentEntity>>() {
}
