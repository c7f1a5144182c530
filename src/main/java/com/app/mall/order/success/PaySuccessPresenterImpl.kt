/*
 * Bridges the lookup and the screen by passing results from OrderQueryRepository to the view only
 * while it is attached.
 */
package com.app.mall.order.success

class PaySuccessPresenterImpl(view: PaySuccessView?) : PaySuccessPresenter {
    private var view: PaySuccessView? = view
    private val repository = OrderQueryRepository()

    override fun detach() {
        view = null
    }

    override fun loadOrder(orderNumber: String) {
        repository.queryOrder(orderNumber, object : OrderCallbacks.ResultCallback {
            override fun onSuccess(courseName: String?, orderNo: String?, amount: Double?) {
                view?.hideLoading()
                // Null fields become an empty string or 0.0, so showOrder always gets non-null
                // values.
                view?.showOrder(courseName ?: "", orderNo ?: "", amount ?: 0.0)
            }

            override fun onFailure(exception: Exception) {
                view?.hideLoading()
                view?.showError()
            }
        })
    }
}
