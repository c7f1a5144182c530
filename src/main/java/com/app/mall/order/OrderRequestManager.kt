/*
 * Wraps five order-page HTTP requests around the shared request builder: service info, insurance
 * info, order creation, best coupon and activity info. Each method builds a RequestCall and adds
 * it to calls before executing it. Each callback removes its call again in onAfter, so cancelAll
 * only reaches requests still tracked. Responses are parsed into entities and handed to the
 * caller's OrderCallback. onSuccess always receives a non-null value, and every other outcome
 * calls onFailure. Only createOrder takes a Context, which it uses to show toasts for network,
 * server and business errors.
 */
package com.app.mall.order

import android.content.Context
import android.text.TextUtils
import com.zhy.http.okhttp.request.RequestCall
import com.app.core.net.ServerConfig
import com.app.core.net.http.callback.RawJsonObjectCallback
import com.app.core.net.request2.ApiRequest
import com.app.core.net.request2.BeanCallback
import com.app.core.net.request2.JsonObjectCallback
import com.app.core.net.request2.RequestFactory
import com.app.core.utils.CollectionUtils
import com.app.core.utils.JsonUtils
import com.app.core.utils.ToastUtils
import com.app.mall.entity.CouponInfoEntity
import com.app.mall.entity.CouponResultEntity
import com.app.mall.entity.CreateOrderRequestEntity
import com.app.mall.entity.InsuranceRelativeInfo
import com.app.mall.entity.OrderResultEntity
import com.app.mall.entity.ServiceEntity
import com.app.mall.entity.ServiceResultEntity
import com.app.mall.entity.activity.ActivityResultEntity
import okhttp3.Call
import org.json.JSONObject

/**
 * 订单相关网络请求
 *
 */
class OrderRequestManager {

    /**
     * 获取服务保障信息
     */
    fun loadServiceInfo(itemNo: String, callBack: OrderCallback<ServiceResultEntity>) {
        // A null body, an unparsable body or a null serviceResult reports onFailure.
        val builder = RequestFactory.newTextBuilder()
        builder.appendUrl(ServerConfig.getApiUrl(), "/product/api/item/service/info/get")
        builder.putValue("itemNo", itemNo)
        builder.withChannelAppId()
        builder.setUnsafe()

        // The same RequestCall object is executed, added to calls and later removed in onAfter, so
        // all three steps must use this one instance.
        val call = builder.build()
        val callback = object : JsonObjectCallback() {
            override fun onError(call: Call, e: Exception, id: Int) {
                callBack.onFailure()
            }

            override fun onResponse(o: JSONObject?, id: Int) {
                if (o == null) {
                    callBack.onFailure()
                } else {
                    val result = JsonUtils.fromJsonObject(o, ServiceEntity::class.java)
                    val entity = result?.serviceResult
                    if (entity != null) {
                        callBack.onSuccess(entity)
                    } else {
                        callBack.onFailure()
                    }
                }
            }

            // Removing the finished call keeps calls limited to requests that have not completed,
            // so a later cancelAll does not cancel requests that are already done.
            override fun onAfter(id: Int) {
                calls.remove(call)
            }
        }

        // The call is registered before execute so cancelAll can reach it for the whole time it is
        // in flight.
        calls.add(call)
        call.execute(callback)
    }

    /**
     * 获取投保信息
     */
    fun loadInsuranceInfo(price: Double, itemNo: String, callBack: OrderCallback<InsuranceRelativeInfo>) {
        val builder = RequestFactory.newTextBuilder()
        builder.appendUrl(ServerConfig.getApiUrl(), "/product/api/insurance/item/info")
        // The price goes in as a Double parameter next to itemNo.
        builder.putValue("price", price)
        builder.putValue("itemNo", itemNo)
        builder.withChannelAppId()
        builder.setUnsafe()

        val call = builder.build()
        val callback = object : JsonObjectCallback() {
            override fun onError(call: Call, e: Exception, id: Int) {
                callBack.onFailure()
            }

            override fun onAfter(id: Int) {
                calls.remove(call)
            }

            override fun onResponse(o: JSONObject?, id: Int) {
                if (o == null) {
                    callBack.onFailure()
                    return
                }
                // Only the insuranceRelativeInfo sub-object is parsed. If that key is missing,
                // json is null and null is passed on to fromJson; only a non-null entity counts as
                // success.
                val json = o.optJSONObject("insuranceRelativeInfo")
                val entity = JsonUtils.fromJson(json?.toString(), InsuranceRelativeInfo::class.java)
                if (entity != null) {
                    callBack.onSuccess(entity)
                } else {
                    callBack.onFailure()
                }
            }
        }

        calls.add(call)
        call.execute(callback)
    }

    /**
     * 创建订单
     */
    fun createOrder(context: Context, order: CreateOrderRequestEntity, callBack: OrderCallback<OrderResultEntity>) {
        // This is the only method that uses a form builder. It sets channelCode explicitly from
        // ServerConfig.getAppId() instead of calling withChannelAppId.
        val builder = RequestFactory.newFormBuilder()
        builder.appendUrl(ServerConfig.getApiUrl(), "/tradeApi/trade/createOrder")
        builder.putValue("channelCode", ServerConfig.getAppId())
        builder.putValue("orderType", order.orderType)
        builder.putValue("stuId", order.stuId)
        builder.putValue("totalAmount", order.totalAmount)
        // returnUrl and couponNumber are sent only when non-empty. TextUtils.isEmpty treats null
        // and "" alike, so neither value is sent as a blank field.
        if (!TextUtils.isEmpty(order.returnUrl)) {
            builder.putValue("returnUrl", order.returnUrl)
        }
        builder.putValue("bizDate", order.bizDate)
        // itemNo takes precedence and brings provinceId with it. itemId is sent only when itemNo
        // is empty and itemId is positive. For example, itemNo "" with itemId 0 sends neither
        // identifier.
        if (!TextUtils.isEmpty(order.itemNo)) {
            builder.putValue("itemNo", order.itemNo)
            builder.putIntParam("provinceId", order.provinceId)
        } else if (order.itemId > 0) {
            builder.putIntParam("itemId", order.itemId)
        }
        builder.putValue("itemTitle", order.itemTitle)
        builder.putValue("itemPrice", order.itemPrice)
        builder.putValue("insureAmount", order.insureAmount)
        // insurances and activityList are each serialized to one JSON string and sent as a single
        // form value.
        builder.putValue("insurances", JsonUtils.listToJson(order.insurances))
        builder.putValue("couponAmount", order.couponAmount)
        if (!TextUtils.isEmpty(order.couponNumber)) {
            builder.putValue("couponNumber", order.couponNumber)
        }
        builder.putValue("loanCouponNumber", order.loanCouponNumber)
        builder.putValue("activityList", JsonUtils.listToJson(order.activityList))
        builder.setUnsafe()
        // The body type is set explicitly to ApiRequest.BodyType.CommonType for this form request
        // only.
        builder.setBodyType(ApiRequest.BodyType.CommonType)

        val call = builder.build()
        val callback = object : RawJsonObjectCallback() {
            override fun onError(call: Call, e: Exception, id: Int) {
                // A transport error shows a network-disconnected toast before reporting failure.
                ToastUtils.showShort(context, "网络已断开，请稍后重试")
                callBack.onFailure()
            }

            override fun onAfter(id: Int) {
                calls.remove(call)
            }

            override fun onResponse(o: JSONObject?, id: Int) {
                if (o == null) {
                    // A null body shows a generic server-error toast.
                    ToastUtils.showShort(context, "服务器异常")
                    callBack.onFailure()
                } else {
                    val entity = JsonUtils.fromJson(o.toString(), OrderResultEntity::class.java)
                    // Success needs both a parsed entity and isSuccess. On failure, the server's
                    // errorMsg is shown only when it is non-empty; otherwise the caller gets
                    // onFailure with no toast.
                    if (entity != null && entity.isSuccess) {
                        callBack.onSuccess(entity)
                    } else {
                        if (entity != null && !TextUtils.isEmpty(entity.errorMsg)) {
                            ToastUtils.showShort(context, entity.errorMsg)
                        }
                        callBack.onFailure()
                    }
                }
            }
        }

        calls.add(call)
        call.execute(callback)
    }

    /**
     * 查询最大可用优惠券
     * @param itemNo 商品编号
     * @param userId 学员编号
     */
    fun queryMaxCoupon(itemNo: String, userId: String, callBack: OrderCallback<CouponInfoEntity>) {
        val builder = RequestFactory.newTextBuilder()
        builder.appendUrl(
            ServerConfig.getApiUrl(),
            "/PromotionOpenApi/couponApi/sv/queryMaxAndUsableCoupon"
        )
        builder.putValue("itemNo", itemNo)
        builder.putValue("stuId", userId)
        builder.withChannelAppId()
        builder.setUnsafe()

        val call = builder.build()
        // Unlike loadServiceInfo and loadInsuranceInfo, this uses RawJsonObjectCallback and reads
        // success and data from the top-level response object itself.
        val callback = object : RawJsonObjectCallback() {
            override fun onError(call: Call, e: Exception, id: Int) {
                callBack.onFailure()
            }

            override fun onAfter(id: Int) {
                calls.remove(call)
            }

            override fun onResponse(o: JSONObject?, id: Int) {
                if (o == null) {
                    callBack.onFailure()
                } else {
                    val entity = JsonUtils.fromJson(o.toString(), CouponResultEntity::class.java)
                    // Three cases fail: an unparsable body, isSuccess false, or data null. The !!
                    // below relies on the null check in this same condition.
                    if (entity == null || !entity.isSuccess || entity.data == null) {
                        callBack.onFailure()
                    } else {
                        callBack.onSuccess(entity.data!!)
                    }
                }
            }
        }

        calls.add(call)
        call.execute(callback)
    }

    /**
     * 加载订单活动信息
     */
    fun loadActivityInfo(itemNo: String, callBack: OrderCallback<ActivityResultEntity>) {
        // activityType is sent as a JSON array string built from a one-element list.
        val numbers = ArrayList<Int>()
        numbers.add(7)

        val builder = RequestFactory.newTextBuilder()
        builder.appendUrl(ServerConfig.getApiUrl(), "/promotion/api/external/activity/loadOrderActivityInfo")
        builder.putValue("skuId", itemNo)
        builder.putValue("activityType", JsonUtils.listToJson(numbers))
        // A fixed channelCode is sent here, and withChannelAppId is applied as well.
        builder.putValue("channelCode", "example_app_android")
        builder.withChannelAppId()
        builder.setUnsafe()

        val call = builder.build()
        // BeanCallback hands over an already parsed ActivityResultEntity, so the only check needed
        // is for null.
        val callback = object : BeanCallback<ActivityResultEntity>() {
            override fun onResponse(result: ActivityResultEntity?, id: Int) {
                if (result != null) {
                    callBack.onSuccess(result)
                } else {
                    callBack.onFailure()
                }
            }

            override fun onError(call: Call, e: Exception, id: Int) {
                callBack.onFailure()
            }

            override fun onAfter(id: Int) {
                calls.remove(call)
            }
        }

        calls.add(call)
        call.execute(callback)
    }

    /**
     * This is the registry of in-flight calls shared by every request method and by cancelAll. It
     * is initialized when the object is constructed, so it exists before any method can run.
     */
    private val calls = ArrayList<RequestCall>()

    /**
     * Cancels each tracked call. The list is not cleared here; entries leave only through each
     * request's onAfter.
     */
    fun cancelAll() {
        if (CollectionUtils.isEmpty(calls)) {
            return
        }

        for (call in calls) {
            call.cancel()
        }
    }

    /**
     * Callers must implement onSuccess. onFailure defaults to doing nothing, so a caller that
     * ignores failures need not override it.
     */
    abstract class OrderCallback<T> {

        abstract fun onSuccess(value: T)

        open fun onFailure() {

        }
    }
}
