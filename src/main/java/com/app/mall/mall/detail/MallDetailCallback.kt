package com.app.mall.mall.detail

import com.app.core.net.ResultCallback
import com.app.mall.entity.MajorEntity

/**
 * Where the major detail screen gets its data: the major with its class types, and the first
 * questions of its category with their total.
 */
interface MallDetailCallback {
    fun loadTopicQuestions(categoryId: Long, callback: ResultCallback<Array<Any>>)

    fun loadMajorDetail(categoryId: Long, majorId: Long, callback: ResultCallback<MajorEntity>)
}
