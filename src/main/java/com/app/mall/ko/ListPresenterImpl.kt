/*
 * Loads goods through a GoodsRepository and passes the result to the attached GoodsListView.
 * Non-empty data shows the list and empty data shows the empty state. A failure shows the empty
 * state only when refresh is false. After detach the view is null, so late callbacks change
 * nothing.
 */
package com.app.mall.ko

import com.app.core.net.ResultCallback
import com.app.mall.entity.KoGoodsEntity

class ListPresenterImpl(private var view: GoodsListView?) : ListPresenter {

    private val repository = GoodsRepository()

    override fun detach() {
        repository.cancel()
        view = null
    }

    override fun loadGoods(refresh: Boolean) {
        view?.showLoading()

        repository.fetchGoods(object : ResultCallback<List<KoGoodsEntity>> {
            override fun onSuccess(data: List<KoGoodsEntity>) {
                view?.hideLoading()
                if (data.isNotEmpty()) {
                    view?.showGoods(data)
                } else {
                    view?.showEmpty()
                }
            }

            override fun onFailure(e: Exception) {
                view?.hideLoading()
                if (!refresh) {
                    view?.showEmpty()
                }
            }
        })
    }
}
