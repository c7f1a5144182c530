/*
 * Opens mall pages through ARouter routes. Each method puts its arguments into the route's extras
 * under fixed keys and navigates with the caller's context, so the target pages must read these
 * same key names.
 */
package com.app.core

import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter
import com.app.core.greendao.entity.QuestionEntity

/**
 * 课程商城页面跳转路由类
 */
class MallNavigator {

    companion object {
        @JvmStatic
        fun navigateToOrderConfirm(
            context: Context,
            itemNo: String,
            itemName: String,
            itemPrice: Double,
            regionId: Int,
            regionName: String
        ) {
            // The price travels as a double and the region as an id plus a display name.
            ARouter.getInstance().build("/mall/OrderConfirmActivity")
                .withString("itemNo", itemNo)
                .withString("itemName", itemName)
                .withDouble("itemPrice", itemPrice)
                .withInt("regionId", regionId)
                .withString("regionName", regionName)
                .navigation(context)
        }

        /**
         * 跳转支付页面
         */
        @JvmStatic
        fun navigateToPay(context: Context, orderId: String) {
            ARouter.getInstance().build("/mall/AppPayActivity")
                .withString("orderId", orderId)
                .navigation(context)
        }

        /**
         * 跳转试题详情页
         */
        fun navigateToQuestionDetail(context: Context, question: QuestionEntity) {
            // This method lacks @JvmStatic, so Java callers must reach it through Companion. The
            // entity is passed as a Parcelable extra.
            ARouter.getInstance().build("/mall/QuestionDetailActivity")
                .withParcelable("question", question)
                .navigation(context)
        }

    }
}
