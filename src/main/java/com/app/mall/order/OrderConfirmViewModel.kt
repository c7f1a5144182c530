/*
 * Backs an order confirmation screen with observable fields for data binding: price, insurance
 * choices, coupon deduction, paid-gift tier and the submit button state. Insurance taps change
 * selectInsur. A map callback then re-sums the premiums into sumInsurAmmount, and a property
 * callback recomputes payPrice. Setting coupon recomputes the price and the deduction, then picks
 * the gift tier again; getGifts does the same after loading activity data. Setting
 * currentThreshold rebuilds giftNote. submitOrder checks agreement, required insurance and gift
 * count, then sends the order and disables submit until the callback returns.
 */
package com.app.mall.order

import android.content.Context
import android.text.TextUtils
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.databinding.Observable
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableArrayMap
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableDouble
import androidx.databinding.ObservableField
import androidx.databinding.ObservableMap
import com.app.core.IViewModel
import com.app.core.WebPageBuilder
import com.app.core.ui.base.BaseActivity
import com.app.core.utils.AccountUtils
import com.app.core.utils.CollectionUtils
import com.app.core.utils.TimeUtil
import com.app.core.utils.ToastUtils
import com.app.core.utils.UserActionLog
import com.app.mall.BR
import com.app.mall.entity.ClassDetailEntity
import com.app.mall.entity.CreateActivityDataEntity
import com.app.mall.entity.CreateActivityEntity
import com.app.mall.entity.CreateOrderRequestEntity
import com.app.mall.entity.InsuranceRelativeInfo
import com.app.mall.entity.InsuranceShowInfo
import com.app.mall.entity.OptimalCoupon
import com.app.mall.entity.OrderResultEntity
import com.app.mall.entity.ProtocolRuleProvince
import com.app.mall.entity.activity.ActivityResultEntity
import com.app.mall.entity.activity.PayGiftActivityEntity
import com.app.mall.entity.activity.ThresholdEntity
import com.app.mall.order.agreement.AgreementActivity
import java.math.BigDecimal
import java.text.DecimalFormat

/**
 * context must be a BaseActivity, because checkProtocol and clickAgree cast it to one.
 */
class OrderConfirmViewModel(context: Context,
                            detail: ClassDetailEntity,
                            regionId:Int,
                            model: OrderRequestManager) : BaseObservable(), IViewModel {
    private val TAG = OrderConfirmViewModel::class.java.simpleName
    private val PAGEKEY = "confirm_page"

    var context: Context = context
    var detail: ClassDetailEntity = detail
    var regionId: Int = regionId
    var model: OrderRequestManager = model

    /**
     * submitOrder refuses to continue while this is false.
     */
    val agree = ObservableBoolean(false)
    /**
     * Starts at detail.price in init and is later recomputed by calculatePrice; submitOrder sends
     * it as totalAmount.
     */
    val payPrice = ObservableDouble()
    val isFlexibleService = ObservableBoolean(false)
    /**
     * Set by handleResult when chooseType is 1; when true, selecting an insurance replaces any
     * earlier selection.
     */
    private val singleChoice = ObservableBoolean(false)
    val insurList = ObservableArrayList<InsuranceShowInfo>()
    /**
     * Keyed by insuranceNo, so each insurance can be selected at most once.
     */
    val selectInsur = ObservableArrayMap<String, InsuranceShowInfo>()   //选中的保险
    /**
     * Only premiums of selected items with payer == 2 are added here; other payers do not change
     * the price.
     */
    val sumInsurAmmount = ObservableDouble()          //保险总金额
    val sumCouponValue = ObservableDouble()           //优惠券抵扣
    /**
     * Held false while createOrder is pending and set back to true on success or failure.
     */
    val submitEnable = ObservableBoolean(true)
    var giftNote: ObservableField<String> = ObservableField()
    var intentChoseGift: ObservableBoolean = ObservableBoolean(false)

    companion object {
        const val REQUESTCODE_AGREEMENT = 1234                                  //协议
        const val REQUESTCODE_GIFT = 1235                                       //礼品
    }

    /**
     * Order matters: sumCouponValue is set before handleActivityResult because tier selection
     * subtracts it. A null coupon resets the deduction to 0.
     */
    var coupon: OptimalCoupon? = null
        set(value) {
            field = value
            payPrice.set(calculatePrice())
            sumCouponValue.set(value?.maxUsableValue ?: 0.0)
            handleActivityResult()
        }
    var payGift: PayGiftActivityEntity? = null
    /**
     * 按照阶梯统计的结果
     */
    @Bindable
    var currentThreshold: ThresholdEntity? = null
        set(value) {
            field = value
            handleGiftNote()
            notifyPropertyChanged(BR.currentThreshold)
        }
    var protocolRuleProvince: ArrayList<ProtocolRuleProvince>? = null
        set(value) {
            field = value
            // True only when the list is non-null and non-empty.
            isFlexibleService.set(CollectionUtils.isNotEmpty(value))
        }

    init {
        payPrice.set(detail.price)
        registerListner()
    }

    /**
     * Example: price 100, insurance 5.5, coupon 20 gives 105.5 − 20 = 85.5. The coupon subtraction
     * goes through BigDecimal, but the insurance addition is plain double arithmetic.
     */
    private fun calculatePrice(): Double {
        var price: Double = detail.price + sumInsurAmmount.get()
        coupon?.let {
            price = BigDecimal.valueOf(price).subtract(BigDecimal.valueOf(it.maxUsableValue)).toDouble()
        }
        return price
    }

    /**
     * Every item with payer 1 and premium 0 must be in selectInsur; the first unselected one
     * returns false. An empty list passes.
     */
    private fun checkBuyInsurance(): Boolean {
        insurList.forEach {
            if (it.payer == 1 && it.premium == 0.00) {
                if (selectInsur.get(it.insuranceNo) == null) {
                    return false
                }
            }
        }
        return true
    }

    /**
     * Returns a single entry only when payGift and currentThreshold are set and at least one gift
     * is selected; otherwise it returns an empty list.
     */
    private fun getCreateActivity(): List<CreateActivityEntity> {
        val selectedGif = currentThreshold?.giftList?.filter { it.selected }
        if (payGift != null && currentThreshold != null && !CollectionUtils.isEmpty(selectedGif)) {
            val entity = CreateActivityEntity().apply {
                activityId = payGift!!.activityId
                activityType = payGift!!.activityType
                data = CreateActivityDataEntity().apply {
                    levelVal = currentThreshold!!.levelVal
                    giftList = selectedGif!!.map { it.skuId }
                }
            }
            return listOf(entity)
        }
        return emptyList()
    }

    private fun handleGiftNote() {
        var note: String
        if (currentThreshold == null) {
            note = ""
        } else {
            val selectedGif = currentThreshold!!.giftList.filter { it.selected }
            note = if (CollectionUtils.isEmpty(selectedGif)) {
                // presentType 0, or no payGift, counts the whole gift list; otherwise
                // presentRandomSelectNum is shown. For example, 3 gifts with type 0 show "3个赠品可选".
                var giftCount = if (payGift?.presentType ?: 0 == 0) currentThreshold!!.giftList.size.toString() else (payGift?.presentRandomSelectNum
                        ?: 0).toString()
                "${giftCount}个赠品可选"
            } else "已选${selectedGif.size}个赠品"
        }
        giftNote.set(note)
    }

    private fun registerListner() {
        // The sum is rebuilt from all entries on every change, so put, remove and clear all leave
        // it consistent.
        selectInsur.addOnMapChangedCallback(object : ObservableMap.OnMapChangedCallback<ObservableMap<String, InsuranceShowInfo>, String, InsuranceShowInfo>() {
            override fun onMapChanged(sender: ObservableMap<String, InsuranceShowInfo>?, key: String?) {
                var sum = 0.0
                selectInsur.entries.forEach {
                    val item = it.value
                    if (item.payer == 2) {
                        sum += item.premium
                    }
                }
                sumInsurAmmount.set(sum)
            }
        })
        // Chains the insurance sum to payPrice, so any selection change also updates the displayed
        // price.
        sumInsurAmmount.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                payPrice.set(calculatePrice())
            }
        })
    }

    /**
     * 查看保险详情
     */
    fun checkInsurance(insur: InsuranceShowInfo) {
        // The click is logged even when no URL is available and nothing opens.
        UserActionLog.recordAction(context, "click_insurance", PAGEKEY)
        // protocolUrl takes precedence; consignUrl is used only when protocolUrl is empty.
        if (!TextUtils.isEmpty(insur.protocolUrl)) {
            val builder = WebPageBuilder()
            builder.setUrl(insur.protocolUrl)
            builder.setTitle("投保协议")
            builder.navigate()
        } else if (!TextUtils.isEmpty(insur.consignUrl)) {
            val builder = WebPageBuilder()
            builder.setUrl(insur.consignUrl)
            builder.setTitle("投保协议")
            builder.navigate()
        }
    }

    /**
     * 查看协议
     */
    fun checkProtocol() {
        UserActionLog.recordAction(context, "click_agreement", PAGEKEY)
        // Launched for result with REQUESTCODE_AGREEMENT, passing the current agree state and the
        // province rules.
        AgreementActivity.start((context as BaseActivity), detail.itemNo ?: "", regionId,
                REQUESTCODE_AGREEMENT, agree.get(), protocolRuleProvince)
    }

    /**
     * 勾选协议
     */
    fun clickAgree() {
        // Same launch as checkProtocol but without logging a click.
        AgreementActivity.start((context as BaseActivity), detail.itemNo ?: "", regionId,
                REQUESTCODE_AGREEMENT, agree.get(), protocolRuleProvince)
    }

    /**
     * 勾选保险
     */
    fun clickBuyInsurance(insur: InsuranceShowInfo) {
        UserActionLog.recordAction(context, "click_tick_insurance", PAGEKEY)
        // Items without an insuranceNo cannot be keyed and are ignored.
        if (TextUtils.isEmpty(insur.insuranceNo)) {
            return
        }
        var key = insur.insuranceNo
        // A second tap on a selected item deselects it.
        if (selectInsur.containsKey(key)) {
            selectInsur.remove(key)
        } else {
            // In single-choice mode the map is cleared before the new item is added, so at most
            // one item stays selected.
            if (selectInsur.size > 0 && singleChoice.get()) {
                selectInsur.clear()
            }
            selectInsur.put(key, insur)
        }
    }


    fun getGifts(itemNo: String) {
        // Only success is handled; on failure payGift and the tier stay as they were.
        model.loadActivityInfo(itemNo, object : OrderRequestManager.OrderCallback<ActivityResultEntity>() {
            override fun onSuccess(t: ActivityResultEntity) {
                handleActivityResult(t)
            }
        })
    }

    /**
     * 0 gives "赠送", 12.0 gives "12元" and 12.5 gives "12.50元".
     */
    fun getInsurancePriceText(d: Double) = if (d == 0.toDouble()) "赠送"
    else if (d == Math.floor(d)) d.toInt().toString() + "元"
    else DecimalFormat("0.00").format(d) + "元"

    fun getPriceText(d: Double) =
            if (d == Math.floor(d)) d.toInt().toString() + "元"
            else DecimalFormat("0.00").format(d) + "元"

    fun getPriceTextWithOutYuan(d: Double) =
            if (d == Math.floor(d)) {
                d.toInt().toString()
            } else {
                DecimalFormat("0.00").format(d)
            }

    /**
     * Acts only when recommendActivityIds is present, its payGiftActivity is positive and the
     * activity list is non-empty; otherwise payGift is left unchanged.
     */
    fun handleActivityResult(activity: ActivityResultEntity) {
        activity.recommendActivityIds?.let {
            if (it.payGiftActivity > 0 && !CollectionUtils.isEmpty(activity.payGiftActivity)) {
                payGift = activity.pickRecommendGift()
                handleActivityResult()
            }
        }
    }

    private fun handleActivityResult() {
        payGift?.let {
            if (!CollectionUtils.isEmpty(it.thresholdInfo)) {
                // Example: price 200 and coupon 40 give 160. For type 0 the tier limit is 10 × 160
                // / 200 = 8, so levels up to 8 qualify. Types 1 and any other value compare the
                // level with 160 directly. Type -1 accepts every level. A price of 0 with type 0
                // matches no level.
                var classRmbSum = detail.price - sumCouponValue.get()
                currentThreshold = it.thresholdInfo.filter {
                    when (payGift?.thresholdType) {
                        0 -> detail.price != 0.0 && it.levelVal <= 10 * classRmbSum / detail.price
                        1 -> it.levelVal <= classRmbSum
                        -1 -> true
                        else -> it.levelVal <= classRmbSum
                    }
                }.let {
                    // The first match in thresholdInfo order wins, so the server's ordering
                    // decides the tier. No match sets null. An empty thresholdInfo leaves the
                    // previous tier unchanged.
                    if (CollectionUtils.isNotEmpty(it)) {
                        it.first()
                    } else null
                }
            }
        }
    }

    fun handleResult(ins: InsuranceRelativeInfo) {
        singleChoice.set(ins.chooseType == 1)
        // Appends without clearing, so repeated calls add duplicate entries.
        insurList.addAll(ins.insuranceShowInfoList)
    }

    fun selectGift() {
        // Only raises the flag; nothing here sets it back to false.
        intentChoseGift.set(true)
    }

    fun submitOrder() {
        UserActionLog.recordAction(context, "click_go_pay", PAGEKEY)
        // The checks run in a fixed order (agreement, required insurance, gift count), and the
        // first failure shows a toast and stops.
        if (!agree.get()) {
            ToastUtils.showShort(context, "请先阅读协议")
            return
        }
        if (!checkBuyInsurance()) {
            ToastUtils.showShort(context, "请勾选投保协议")
            return
        }
        val selectGift = currentThreshold?.giftList?.filter { it.selected }
        var selectCount = selectGift?.size ?: 0
        payGift?.let { gift ->
            currentThreshold?.let {
                // Only presentType 1 requires an exact count: the selection must equal
                // presentRandomSelectNum. Other types accept any number, including zero.
                if (gift.presentType == 1) {
                    if (selectCount != gift.presentRandomSelectNum) {
                        ToastUtils.showShort(context, "请选择赠品")
                        return
                    }
                }
            }
        }
        // The amounts sent are the current observable values, so the totalAmount matches what the
        // screen shows.
        val mCreateOrderRequestEntity = CreateOrderRequestEntity().apply {
            orderType = "NORMAL"
            stuId = AccountUtils.getUserId(context)
            totalAmount = payPrice.get()
            bizDate = TimeUtil.formatDateTime(System.currentTimeMillis())
            itemNo = detail.itemNo ?: ""
            itemTitle = detail.itemName ?: ""
            itemPrice = detail.price
            couponAmount = coupon?.maxUsableValue ?: 0.0
            couponNumber = coupon?.couponNumbers ?: ""
            loanCouponNumber = ""
            provinceId = regionId
            insureAmount = sumInsurAmmount.get()
            insurances = selectInsur.values.toList()
            activityList = getCreateActivity()
        }
        // Disabled before the request so repeated taps cannot create duplicate orders while it is
        // pending.
        submitEnable.set(false)
        model.createOrder(context, mCreateOrderRequestEntity, object : OrderRequestManager.OrderCallback<OrderResultEntity>() {
            override fun onSuccess(t: OrderResultEntity) {
                // The payment screen is opened with the order number the server returned.
                val intent = AppPayActivity.createIntent(context, t.orderNumber)
                context.startActivity(intent)
                submitEnable.set(true)
            }

            override fun onFailure() {
                super.onFailure()
                submitEnable.set(true)
            }
        })
    }
}
