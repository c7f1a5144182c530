/*
 * Reports an operation's outcome: a nullable T on success or a nullable exception on failure.
 */
package com.app.ucapp.ui.setting.goods

/**
 * 用于数据交互的回调接口
 */
interface GoodsAddressCallback<in T> {
    fun onSuccess(result: T?)
    fun onFailure(e: Exception?)
}
