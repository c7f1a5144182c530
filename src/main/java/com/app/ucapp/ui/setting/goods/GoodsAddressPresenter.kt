/*
 * Declares the view's two requests: load the stored address and save an edited one.
 */
package com.app.ucapp.ui.setting.goods

import com.app.core.greendao.entity.GoodsAddressEntity

/**
 * 收货人信息的Presenter
 */
interface GoodsAddressPresenter {
    fun loadAddress()
    fun saveAddress(address: GoodsAddressEntity)
}
