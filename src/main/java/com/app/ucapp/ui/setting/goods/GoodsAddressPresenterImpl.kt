/*
 * Connects the address view to GoodsAddressRepository. Each action shows loading, calls the
 * repository, and then sends either the result or the error to the view before hiding loading.
 */
package com.app.ucapp.ui.setting.goods

import android.content.Context
import com.app.core.greendao.entity.GoodsAddressEntity

/**
 * The view is nullable, and every call on it is null-safe.
 */
class GoodsAddressPresenterImpl(context: Context, private var view: GoodsAddressView?) : GoodsAddressPresenter {

    private val repository: GoodsAddressModel = GoodsAddressRepository(context)

    override fun loadAddress() {
        view?.showLoading()
        repository.loadAddress(object : GoodsAddressCallback<GoodsAddressEntity> {
            override fun onFailure(e: Exception?) {
                view?.showNetworkError()
                view?.hideLoading()
            }

            override fun onSuccess(result: GoodsAddressEntity?) {
                // A null result becomes an empty entity, so the view always receives an object.
                view?.showAddress(result ?: GoodsAddressEntity())
                view?.hideLoading()
            }
        })
    }

    override fun saveAddress(params: GoodsAddressEntity) {
        view?.showLoading()
        repository.saveAddress(params, object : GoodsAddressCallback<String> {
            override fun onSuccess(result: String?) {
                view?.hideLoading()
                // A null message becomes an empty string.
                view?.showSaveResult(result ?: "")
            }

            override fun onFailure(e: Exception?) {
                view?.hideLoading()
                view?.showLoadError(e)
            }
        })
    }
}
