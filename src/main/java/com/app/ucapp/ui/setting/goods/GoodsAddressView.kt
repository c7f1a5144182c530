/*
 * Screen-side contract on top of MvpView for showing a network error, a loaded address, a load
 * failure or a save message.
 */
package com.app.ucapp.ui.setting.goods

import com.app.core.greendao.entity.GoodsAddressEntity
import com.app.core.ui.base.MvpView

/**
 * 收货人信息的View
 */
interface GoodsAddressView : MvpView {
    fun showNetworkError()
    fun showAddress(result: GoodsAddressEntity)
    fun showLoadError(ex: Exception?)
    fun showSaveResult(result: String)
}
