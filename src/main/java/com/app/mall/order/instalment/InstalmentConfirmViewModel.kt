/*
 * Runs the network calls behind the instalment confirm screen and publishes their results through
 * LiveData. queryMaxLoanAmount fills maxLoanAmount and queryUserName fills userName.
 * saveUserNameAndPay stores a new name on the server if needed and then calls changeLoanAndPay,
 * whose response is posted to payResult. Each request is enqueued, and its callback sets the
 * LiveData with setValue, so the callbacks must run on the main thread. Failures show a toast
 * rather than changing the LiveData, except for the user-info lookup, which ignores errors.
 */
package com.app.mall.order.instalment

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.app.core.net.NetEnv
import com.app.core.net.http.callback.RawJsonObjectCallback
import com.app.core.net.request2.ApiRequest
import com.app.core.net.request2.BeanCallback
import com.app.core.net.request2.RequestFactory
import com.app.core.utils.AccountUtils
import com.app.core.utils.ToastUtils
import com.app.core.utils.pay.PayReqParam
import com.app.core.utils.pay.PayResponse
import com.app.mall.MallStringIds
import okhttp3.Call
import org.json.JSONObject
import java.io.IOException

class InstalmentConfirmViewModel(application: Application): AndroidViewModel(application) {
    /**
     * Holds the maximum loan amount as the server's string; it is set to null when the response
     * has no data object.
     */
    val maxLoanAmount = MutableLiveData<String>()
    val userName = MutableLiveData<String>()
    /**
     * Set to the parsed response of changeLoanAndPay whenever its callback reports success, and
     * that response may be null.
     */
    val payResult = MutableLiveData<PayResponse>()

    /**
     * Asks for the largest loan allowed for this order and coupon code; the result only reaches
     * observers through maxLoanAmount.
     */
    fun queryMaxLoanAmount(orderNumber:String,loanCouponCode:String){
        val requestBuilder = RequestFactory.newFormBuilder()
        requestBuilder.appendUrl(NetEnv.getApiUrl(), "/tradeApi/trade/queryMaxLoanAmount")
        requestBuilder.putValue("orderNumber", orderNumber)
        requestBuilder.putValue("loanCouponCode", loanCouponCode)
        requestBuilder.withChannelAppId()
        requestBuilder.setBodyType(ApiRequest.BodyType.CommonType)
        requestBuilder.setUnsafe()
        requestBuilder.buildWithParamFields().enqueue(object :RawJsonObjectCallback(){
            override fun onError(call: Call?, e: Exception?, id: Int) {
                ToastUtils.showLong(getApplication<Application>(),"分期金额获取失败了，请返回重新申请")
            }

            override fun onResponse(originJson: JSONObject?, id: Int) {
                if(originJson!=null){
                    val code = originJson.optString("code")
                    // A code of "0" counts as failure. Any other code, including a missing one
                    // (optString gives ""), goes on to read data.
                    if("0".equals(code))  {
                        ToastUtils.showLong(getApplication<Application>(),"分期金额获取失败了，请返回重新申请")
                        return
                    }
                    val jsonData = originJson.optJSONObject("data")
                    maxLoanAmount.value = jsonData?.optString("maxLoanAmount")
                }
            }
        })
    }

    /**
     * Looks up a single user's record by id and takes its userName for the userName LiveData,
     * which saveUserNameAndPay later compares against.
     */
    fun queryUserName(userId: String){
        val builder = RequestFactory.newFormBuilder()
        builder.appendUrl(NetEnv.getApiUrl(),
                "/UserAccount/user_service/svbk/userAccount/getUserInfo")
        builder.putValue("ids[]", userId)
        builder.putValue("fields", "id")
        builder.withChannelAppId()
        builder.setBodyType(ApiRequest.BodyType.CommonType)
        builder.setUnsafe()
        val request = builder.build()
        request.enqueue(object : RawJsonObjectCallback(){
            // Errors are ignored, so userName keeps its previous value, possibly null.
            override fun onError(call: Call?, e: Exception?, id: Int) {
            }

            override fun onResponse(originJson: JSONObject?, id: Int) {
                if(originJson!=null){
                    val rs = originJson.optInt("rs")
                    // rs equal to 1 means success. Only the first record's userName is used, and
                    // an empty or missing array leaves userName unchanged.
                    if(rs == 1){
                        val array = originJson.optJSONArray("resultMessage")
                        if((array?.length()?:0)>0){
                            userName.value = originJson.optJSONArray("resultMessage").getJSONObject(0)
                                    .optString("userName")
                        }
                    }else{
                        ToastUtils.showShort(getApplication<Application>(),originJson.optString("resultMessage"))
                    }
                }
            }
        })
    }

    /**
     * Sends every field of reqParam to the pay endpoint. isSuccessCode below makes only code "1"
     * count as success.
     */
    fun changeLoanAndPay(reqParam: PayReqParam){
        val requestBean = RequestFactory.newFormBuilder()
        requestBean.url(NetEnv.getApiUrl() + "/tradeApi/trade/changeLoanAndPaySingle")
        requestBean.withChannelAppId()
        requestBean.setUnsafe()
        requestBean.putAll(reqParam)
        requestBean.setBodyType(ApiRequest.BodyType.CommonType)
        val paramRequest = requestBean.buildWithParamFields()
        paramRequest.enqueue(object: BeanCallback<PayResponse>() {
            override fun onResponse(response: PayResponse?, id: Int) {
                payResult.value = response
            }

            override fun onError(call: Call, e: Exception, id: Int) {
                super.onError(call, e, id)
                // An IOException means the network is unreachable and gets a fixed message. Any
                // other error shows its own message, which may be null.
                ToastUtils.showShort(getApplication<Application>(),
                        if((e is IOException)) "当前网络已断开，请稍后重试" else e.message)
            }

            override fun isSuccessCode(code: String?): Boolean {
                return TextUtils.equals(code,"1")
            }
        })
    }

    /**
     * If the name equals the current userName value, payment starts at once. Otherwise the name is
     * saved first, and payment starts only if the save returns rs 1.
     */
    fun saveUserNameAndPay(reqParam: PayReqParam,userName:String){
        if(userName == this.userName.value){
            changeLoanAndPay(reqParam)
        }else {
            val builder = RequestFactory.newFormBuilder()
            builder.appendUrl(NetEnv.getApiUrl(),
                    "/UserAccount/user_service/svbk/userAccount/addUserInfo")
            val userId = AccountUtils.getUserId(getApplication<Application>())
            builder.putValue("userId", userId)
            builder.putValue("userName",userName)
            builder.withChannelAppId()
            builder.setBodyType(ApiRequest.BodyType.CommonType)
            builder.setUnsafe()
            val request = builder.build()
            request.enqueue(object : RawJsonObjectCallback() {
                override fun onError(call: Call?, e: Exception?, id: Int) {
                    ToastUtils.showShort(getApplication<Application>(), MallStringIds.no_network_when_refresh)
                }

                override fun onResponse(originJson: JSONObject?, id: Int) {
                    if(originJson!=null){
                        if(originJson.optInt("rs") == 1) {
                            AccountUtils.setUserName(getApplication<Application>(),userName)
                            // The outer qualifier is needed because the userName parameter shadows
                            // the property. Updating it before paying means a repeat call with the
                            // same name skips the save.
                            this@InstalmentConfirmViewModel.userName.value = userName
                            changeLoanAndPay(reqParam)
                        }else{
                            ToastUtils.showShort(getApplication<Application>(),originJson.optString("resultMessage"))
                        }
                    }
                }
            })
        }
    }

}
