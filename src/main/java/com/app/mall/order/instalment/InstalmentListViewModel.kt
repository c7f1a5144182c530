/*
 * Loads the instalment channels open to an item and a phone number and publishes them, sorted,
 * through loanList. The request counts as successful only when its JSON flag is 1. The channel
 * list is then used only if canLoan is 1; otherwise loanList is left untouched. Errors show a
 * not-connected toast.
 */
package com.app.mall.order.instalment

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.app.core.net.NetEnv
import com.app.core.net.request2.ApiRequest
import com.app.core.net.request2.BeanCallback
import com.app.core.net.request2.RequestFactory
import com.app.core.utils.ToastUtils
import com.app.mall.MallStringIds
import com.app.mall.order.instalment.entity.InstalMentEntity
import com.app.mall.order.instalment.entity.InstalmentCouponEntity
import com.app.mall.order.instalment.entity.isValid
import okhttp3.Call
import org.json.JSONObject
import java.util.Comparator

class InstalmentListViewModel(application: Application): AndroidViewModel(application) {
    val loanList = MutableLiveData<List<InstalMentEntity>>()
    fun queryLoans(itemNo:String,phone:String){
        val builder = RequestFactory.newFormBuilder()
        builder.appendUrl(NetEnv.getApiUrl(), "/loancoupon/checkLoansByMobileAndItemNo")
        builder.putValue("itemNo", itemNo)
        builder.putValue("mobile",phone)
        builder.withChannelAppId()
        builder.setBodyType(ApiRequest.BodyType.TextBodyType)
        builder.setUnsafe()
        val request = builder.build()
        request.execute(object : BeanCallback<InstalmentCouponEntity>(){
            override fun onResponse(response: InstalmentCouponEntity?, id: Int) {
                if(response!=null && response.canLoan==1){
                    // A null loanInfoList becomes an empty list, and null entries are dropped
                    // before LoanComparator sorts the rest.
                    loanList.value = (response.loanInfoList?.filterNotNull()?:listOf()).sortedWith(comparator)
                }
            }

            override fun onError(call: Call, e: Exception, id: Int) {
                super.onError(call, e, id)
                ToastUtils.showShort(getApplication<Application>(),MallStringIds.not_connect)
            }

            override fun isSuccessJson(originJson: JSONObject): Boolean {
                // A missing flag reads as 0 and so counts as failure.
                return originJson.optInt("flag")==1
            }
        })
    }

    /**
     * Set when the view model is constructed, so it is ready before any response is sorted.
     */
    val comparator: Comparator<InstalMentEntity> = LoanComparator
    /**
     * Sort order: valid entries first, then higher loanAmount first, then a fixed channel
     * priority, otherwise equal. For example, amounts 5000 and 3000 give -1, so 5000
     * sorts first.
     */
    object LoanComparator:Comparator<InstalMentEntity>{
        override fun compare(o1: InstalMentEntity, o2: InstalMentEntity): Int {
            val o1Valid = o1.isValid
            val o2Valid = o2.isValid

            return when{
                o1Valid!=o2Valid -> if(o1.isValid) -1 else 1
                // Amounts are compared exactly, higher first. A null amount counts as 0, so null
                // against 0f counts as equal and falls through to channel priority.
                (o1.loanAmount?:0f) != (o2.loanAmount?:0f) -> (o2.loanAmount?:0f).compareTo(o1.loanAmount?:0f)
                // Channel priority applies only once validity and amount are equal: whichever side
                // has the earlier code in this chain wins. For example, o1 with FM_JINRONG against
                // o2 with FM_RONG360 returns -1, so o1 sorts first.
                o1.channelCode == "FM_SECOOCREDIT" -> -1
                o2.channelCode == "FM_SECOOCREDIT" -> 1
                o1.channelCode == "FM_JINRONG" -> -1
                o2.channelCode == "FM_JINRONG" -> 1
                o1.channelCode == "FM_RONG360" -> -1
                o2.channelCode == "FM_RONG360" -> 1
                o1.channelCode == "FM_BAIFUBAO" -> -1
                o2.channelCode == "FM_BAIFUBAO" -> 1
                o1.channelCode == "FM_JDBAITIAO" -> -1
                o2.channelCode == "FM_JDBAITIAO" -> 1
                else -> 0
            }
        }
    }

}
