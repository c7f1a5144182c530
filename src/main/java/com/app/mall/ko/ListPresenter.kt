/*
 * Contract for loading goods into a view and then releasing that view.
 */
package com.app.mall.ko

interface ListPresenter {

    fun loadGoods(refresh: Boolean)

    fun detach()
}
