package com.app.mall.mall.detail

/**
 * What the major detail screen asks of its presenter.
 */
interface MallDetailListener {
    fun loadData(categoryId: Long, majorId: Long, oldCategoryId: Long)

    fun detachView()
}
