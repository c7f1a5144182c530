package com.app.mall.ko.detail

import com.app.core.ui.base.Presenter

/**
 * Both calls take the product number and activity id that the detail activity reads from its
 * intent.
 */
interface KoClassDetailPresenter : Presenter<KoClassDetailView> {
    /**
     * 加载课程详情
     * @param productNo 套餐码
     * @param activityId 活动码
     */
    fun loadDetail(productNo: String, activityId: String)

    /**
     * Called only after the user confirms in the sign-up dialog.
     */
    fun signUp(productNo: String, activityId: String)
}
