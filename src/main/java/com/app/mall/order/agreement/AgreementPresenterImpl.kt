/*
 * Loads the rights list and then the agreement text from the remote source, and drives the view's
 * loading, error and content states. Rights must succeed before the text is requested. A
 * successful rights list is cached, so a retry after the text fails does not request the rights
 * again. After detach the view reference is null, and late callbacks change nothing.
 */
package com.app.mall.order.agreement

import com.app.core.net.ResultCallback
import com.app.mall.entity.AgreementEntity

class AgreementPresenterImpl(view: AgreementView) : AgreementPresenter {
    private val dataSource: AgreementDataSource = AgreementRemoteDataSource()
    private var agreementList: List<AgreementEntity>? = null
    private var itemNo: String? = null

    private var view: AgreementView? = view

    /**
     * With no cached list, the full chain starts. With a cached list, only the text is fetched
     * again, provided this.itemNo is still null. The loading indicator is shown in every case.
     */
    override fun loadAgreements(itemNo: String, provinceId: Int) {
        view?.showLoading()
        if (agreementList == null) {
            loadRights(itemNo, provinceId)
        } else if (this.itemNo == null) {
            loadText(itemNo, provinceId)
        }
    }

    override fun detach() {
        view = null
    }

    /**
     * The rights result is stored before loadText runs, so the text callback can hand it to the
     * view.
     */
    private fun loadRights(itemNo: String, provinceId: Int) {
        dataSource.fetchRights(itemNo, provinceId, object : ResultCallback<List<AgreementEntity>> {
            override fun onSuccess(result: List<AgreementEntity>) {
                agreementList = result
                loadText(itemNo, provinceId)
            }

            override fun onFailure(e: Exception) {
                view?.hideLoading()
                view?.showError()
            }
        })
    }

    /**
     * On success the HTML is shown first and then the rights dialog. agreementList is set before
     * this request is made, so it is not null here.
     */
    private fun loadText(itemNo: String, provinceId: Int) {
        dataSource.fetchAgreementText(itemNo, provinceId, object : ResultCallback<String> {
            override fun onSuccess(result: String) {
                view?.hideLoading()
                view?.showAgreementContent(result)
                view?.showAgreement(agreementList!!)
            }

            override fun onFailure(e: Exception) {
                view?.hideLoading()
                view?.showError()
            }
        })
    }
}
