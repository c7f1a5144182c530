/*
 * What the agreement presenter can ask of its screen on top of MvpView: show the HTML text, show
 * the rights dialog list, or show the error state.
 */
package com.app.mall.order.agreement

import com.app.core.ui.base.MvpView
import com.app.mall.entity.AgreementEntity

interface AgreementView : MvpView {
    fun showAgreement(content: List<AgreementEntity>)
    fun showError()
    fun showAgreementContent(agreement: String)
}
