/*
 * Declares saving an address, answered with a String result, and loading one, each reported
 * through a GoodsAddressCallback.
 */
package com.app.ucapp.ui.setting.goods

import com.app.core.greendao.entity.GoodsAddressEntity

/**
 * 数据交互操作接口
 */
interface GoodsAddressModel {
    fun saveAddress(address: GoodsAddressEntity, callback: GoodsAddressCallback<String>)
    fun loadAddress(callback: GoodsAddressCallback<GoodsAddressEntity>)
}
