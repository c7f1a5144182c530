/*
 * Shows an order confirmation screen for one class item and starts the requests that fill it.
 * initData reads the item and region from the launching intent, or builds a minimal item from
 * separate extras, then creates one request manager shared with the view model and binds both to
 * the layout. The coupon query always chains into the insurance query, whether or not it succeeds,
 * so the insurance price can use a coupon already stored on the view model. Protocol rules and
 * gifts load on their own. Gift selection is opened from a view-model flag, and onActivityResult
 * writes agreement and gift results back into the view model.
 */
package com.app.mall.order

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable
import com.alibaba.android.arouter.facade.annotation.Route
import com.app.core.ui.base.BaseActivity
import com.app.core.utils.AccountUtils
import com.app.core.utils.ToastUtils
import com.app.mall.LayoutIds
import com.app.mall.databinding.ActivityOrderConfirmBinding
import com.app.mall.entity.ClassDetailEntity
import com.app.mall.entity.CouponInfoEntity
import com.app.mall.entity.InsuranceRelativeInfo
import com.app.mall.entity.ServiceResultEntity

@Route(path = "/mall/OrderConfirmActivity")
class OrderConfirmActivity : BaseActivity() {

    companion object {

        @JvmStatic
        fun start(context: Context, detail: ClassDetailEntity, regionId: Int, regionName: String) {
            val intent = Intent(context, OrderConfirmActivity::class.java)
            intent.putExtra("ClassDetailEntity", detail)
            intent.putExtra("regionId", regionId)
            intent.putExtra("regionName", regionName)
            context.startActivity(intent)
        }
    }

    /**
     * Stays null until initData runs. After initData it is never null, because a fallback entity
     * is built when the extra is missing.
     */
    private var classDetail: ClassDetailEntity? = null
    private var regionId: Int = 0
    private var regionName: String = ""
    private lateinit var vModel: OrderConfirmViewModel
    /**
     * Assigned in initData. The !! calls in the load methods depend on initData having run first.
     */
    private var repository: OrderRequestManager? = null

    private lateinit var binding: ActivityOrderConfirmBinding

    private fun loadCoupon() {
        // The itemNo!! throws if the fallback path found no "itemNo" extra.
        repository!!.queryMaxCoupon(classDetail?.itemNo!!, AccountUtils.getUserId(this), object : OrderRequestManager.OrderCallback<CouponInfoEntity>() {
            override fun onSuccess(entity: CouponInfoEntity) {
                // A null optimal coupon leaves vModel.coupon unchanged.
                if (entity.optimalCoupon != null) {
                    binding.setCoupon(entity.optimalCoupon)
                    vModel.coupon = entity.optimalCoupon
                }
                // Calling loadInsurance only after the coupon result (in both branches) lets the
                // insurance price include any coupon found.
                loadInsurance()
            }

            override fun onFailure() {
                loadInsurance()
            }
        })
    }

    private fun loadInsurance() {
        if (classDetail == null) {
            return
        }
        // Insurance is quoted on the price left after the best coupon
        val price = classDetail?.price
        val maxUsableValue = vModel.coupon?.maxUsableValue
        // For example, price 100.0 with maxUsableValue 20.0 sends 80.0. With no coupon it sends
        // 100.0, and with a null price it sends 0.0.
        repository!!.loadInsuranceInfo(if (price != null) price - (maxUsableValue
                ?: 0.0) else 0.0, classDetail?.itemNo!!, object : OrderRequestManager.OrderCallback<InsuranceRelativeInfo>() {
            override fun onSuccess(entity: InsuranceRelativeInfo) {
                vModel.handleResult(entity)
            }

            override fun onFailure() {
                ToastUtils.showShort(this@OrderConfirmActivity, "获取保险失败")
            }
        })
    }

    private fun loadProtocolRule() {
        // Falls back to "" for a null itemNo, where the coupon and insurance calls use !!. Only
        // onSuccess is overridden here.
        repository!!.loadServiceInfo(classDetail?.itemNo ?: "", object : OrderRequestManager.OrderCallback<ServiceResultEntity>() {
            override fun onSuccess(entity: ServiceResultEntity) {
                vModel.protocolRuleProvince = entity.protocolRuleProvinceResult
            }
        })
    }

    private fun initData() {
        classDetail = intent.getParcelableExtra("ClassDetailEntity")
        if (classDetail == null) {
            classDetail = ClassDetailEntity()
            classDetail!!.itemNo = intent.getStringExtra("itemNo")
            classDetail!!.itemName = intent.getStringExtra("itemName")

            // Defaults to 0.0 when "itemPrice" is absent.
            classDetail!!.price = intent.getDoubleExtra("itemPrice", 0.0)
        }

        regionId = intent.getIntExtra("regionId", 0)
        regionName = intent.getStringExtra("regionName") ?: ""
        repository = OrderRequestManager()
        vModel = OrderConfirmViewModel(this, classDetail!!, regionId, repository!!)
        binding.setViewModel(vModel)
        binding.setClassDetail(classDetail)
        binding.setRegionName(regionName)
        // loadInsurance is not called here because loadCoupon triggers it.
        loadCoupon()
        loadProtocolRule()
        vModel.getGifts(classDetail?.itemNo ?: "")
        vModel.intentChoseGift.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                // Acts only when the flag is true. Setting it back to false fires this callback
                // again, but that call does nothing. If payGift or currentThreshold is null, the
                // flag stays true.
                if (vModel.intentChoseGift.get()) {
                    if (vModel.payGift != null && vModel.currentThreshold != null) {
                        val intent = OrderSelectGiftActivity.createIntent(
                                this@OrderConfirmActivity, vModel.payGift!!, vModel.currentThreshold!!)
                        startActivityForResult(intent, OrderConfirmViewModel.REQUESTCODE_GIFT)
                        vModel.intentChoseGift.set(false)
                    }
                }
            }

        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            OrderConfirmViewModel.REQUESTCODE_AGREEMENT -> {
                if (resultCode == Activity.RESULT_OK) {
                    // Only RESULT_OK sets agree, so a cancelled agreement page leaves it as it
                    // was.
                    vModel.agree.set(true)
                }
            }
            // Result of the gift selection page
            OrderConfirmViewModel.REQUESTCODE_GIFT -> {
                // Runs for any result code. A result without a threshold keeps the current one.
                if (data?.hasExtra("currentThreshold") == true) {
                    vModel.currentThreshold = data.getParcelableExtra("currentThreshold")
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = DataBindingUtil.setContentView(this, LayoutIds.activity_order_confirm)
        super.onCreate(savedInstanceState)
        setActionBarTitle("确认订单")
        // Must come after setContentView, because initData writes into binding.
        initData()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Uses a safe call because repository is still null if initData never ran.
        repository?.cancelAll()
    }

}
