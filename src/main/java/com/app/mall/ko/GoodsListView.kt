/*
 * Screen callbacks that ListPresenterImpl drives while loading goods: loading, list, empty.
 */
package com.app.mall.ko

import com.app.mall.entity.KoGoodsEntity

interface GoodsListView {
    fun showEmpty()
    fun showGoods(goods: List<KoGoodsEntity>)
    fun hideLoading()
    fun showLoading()
}
