/*
 * The presenter contract for the agreement screen: start loading for an item and province, or let
 * go of the view.
 */
package com.app.mall.order.agreement

interface AgreementPresenter {
    fun loadAgreements(itemNo: String, provinceId: Int)
    fun detach()
}
