package com.app.course.ui.free.learn

import com.app.course.entity.SeriesCoursesEntity
import com.google.gson.reflect.TypeToken

/**
 * 系列课视频列表Type
 */
class SeriesCoursesListType : TypeToken<List<SeriesCoursesEntity>>() {
}
