/*
 * Gson type token that carries the generic List<ViewingHistoryEntity> type for parsing.
 */
package com.app.course.viewinghistory

import com.app.course.entity.ViewingHistoryEntity
import com.google.gson.reflect.TypeToken

class ViewingHistoryListType : TypeToken<List<ViewingHistoryEntity>>()
