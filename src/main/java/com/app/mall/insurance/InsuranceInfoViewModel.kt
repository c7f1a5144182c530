/*
 * Fetches insurance details for an item and region and exposes them as observable fields for data
 * binding. The request starts from the constructor. handleResponse parses the returnInsuranceInfo
 * object and fills the premium, then takes only the first region entry for region name, coverage,
 * maximum coverage and subjects. addView is the signal the activity listens to for inflating
 * subject rows, and it is raised only when a region entry was present.
 */
package com.app.mall.insurance

import android.content.Context
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.app.core.IViewModel
import com.app.core.net.ServerConfig
import com.app.core.net.request2.JsonObjectCallback
import com.app.core.net.request2.RequestFactory
import com.app.core.utils.CollectionUtils
import com.app.core.utils.JsonUtils
import com.app.mall.entity.InsuranceDetailEntity
import com.app.mall.entity.SubjectResultEntity
import org.json.JSONObject

class InsuranceInfoViewModel(context: Context, itemNo: String?, regionId: Int, insuranceNo: String) : IViewModel {
    var context: Context
    val premium: ObservableField<String> //总保费
    val region: ObservableField<String> //投保地区
    val coverage: ObservableField<String>
    val maxCoverage: ObservableField<String> //最高赔偿
    val subjectList: ObservableArrayList<SubjectResultEntity> //投保科目
    val subjectLabel: ObservableField<String> //投保科目
    val addView: ObservableBoolean //添加布局标志

    init {
        this.context = context
        getInsuranceInfo(itemNo, regionId, insuranceNo)
        premium = ObservableField("¥ ")
        region = ObservableField("")
        coverage = ObservableField("¥ ")
        maxCoverage = ObservableField("¥ ")
        subjectList = ObservableArrayList<SubjectResultEntity>()
        subjectLabel = ObservableField("")
        addView = ObservableBoolean(false)
    }

    private fun getInsuranceInfo(itemNo: String?, regionId: Int, insuranceNo: String) {
        val callback: JsonObjectCallback = object : JsonObjectCallback() {
            override fun onResponse(response: JSONObject?, id: Int) {
                handleResponse(response)
            }
        }
        val request = RequestFactory.newTextBuilder()
        request.appendUrl(ServerConfig.getApiUrl(), "/product/api/insurance/detail/info")
        request.putValue("itemNo", itemNo ?: "")
        request.putValue("regionId", regionId)
        request.putValue("insuranceNo", insuranceNo)
        request.withChannelAppId()
        request.setUnsafe()
        request.build()
            .enqueue(callback)
    }

    /**
     * Drops the fraction rather than rounding: 12.9 gives "¥ 12".
     */
    private fun getPrice(price: Double): String {
        val money = "¥ "
        val money2 = price.toInt().toString()
        return money + money2
    }

    fun handleResponse(response: JSONObject?) {
        val json = response?.optJSONObject("returnInsuranceInfo")
        val info: InsuranceDetailEntity?
        if (json != null) {
            info = JsonUtils.fromJson(json.toString(), InsuranceDetailEntity::class.java)
        } else {
            return
        }
        if (info == null) {
            return
        }
        premium.set(getPrice(info.premium))
        val list: List<InsuranceDetailEntity.InsuranceInfoResult?>? = info!!.retrunInsuranceInfoByRegionList
        // With no region entries only the premium is updated and addView is never raised, so no
        // subject rows appear.
        if (CollectionUtils.isEmpty(list)) {
            return
        }

        val region = list!![0]
        this.region.set(region?.regionName)
        coverage.set(getPrice(region!!.coverage))
        maxCoverage.set(getPrice(region.maxCoverage))
        val subjectInfoList = region.subjectInfoList
        if (subjectInfoList != null) {
            // Subjects are appended, so the label count covers every response handled so far;
            // three subjects on the first response give "投保科目(3)：".
            subjectList.addAll(subjectInfoList)
            subjectLabel.set("投保科目(" + subjectList.size + ")：")
        }

        // ObservableBoolean notifies only when its value changes, so only the first true set here
        // triggers the activity's callback.
        addView.set(true)
    }
}
