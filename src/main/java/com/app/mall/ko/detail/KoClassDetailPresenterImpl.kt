/*
 * Loads a KO goods detail and places an order for it, passing results back to KoClassDetailView.
 * loadDetail posts productNo and activityId as a multipart form and gives the view the parsed
 * KoClassDetailEntity. signUp shows a WaitForLoadingDialogFragment, posts the order with the
 * selected province index and the user id, then branches on the response field "rs". On success it
 * clears the login cache, checks purchased courses after a delay, and plays the dialog's success
 * state before closing. All delayed steps go through one Handler owned by the presenter.
 */
package com.app.mall.ko.detail

import android.content.Context
import android.os.Handler
import android.text.TextUtils
import com.app.core.CoursePurchaseChecker
import com.app.core.ProvinceSettings
import com.app.core.net.NetEnv
import com.app.core.net.ResultCallback
import com.app.core.net.request.RequestFactory as HttpRequests
import com.app.core.net.request.PostBuilder
import com.app.core.net.http.callback.JavaBeanCallback
import com.app.core.net.http.callback.RawJsonObjectCallback
import com.app.core.net.request2.ApiRequest
import com.app.core.net.request2.FormRequestBuilder as FormBuilder
import com.app.core.net.request2.RequestFactory
import com.app.core.utils.AccountUtils
import com.app.core.utils.ToastUtils
import com.app.mall.MallStringIds
import com.app.mall.entity.KoClassDetailEntity
import com.app.mall.ko.dialog.WaitForLoadingDialogFragment
import okhttp3.Call
import org.json.JSONObject

class KoClassDetailPresenterImpl constructor(private val view: KoClassDetailView) : KoClassDetailPresenter {

    /**
     * Handler() with no Looper binds to the constructing thread's looper, so the presenter must be
     * built on a thread that has one, and every runDelayed runnable runs on that thread.
     */
    private val handler = Handler()

    override fun loadDetail(productNo: String, activityId: String) {
        val builder: FormBuilder = RequestFactory.newFormBuilder()
        builder.appendUrl(NetEnv.getApiUrl(), "/bit16/thor/sunland/app/getKoGoodsDetail")
        builder.putValue("productNo", productNo)
        builder.putValue("activityId", activityId)
        builder.withChannelAppId()
        builder.setBodyType(ApiRequest.BodyType.MultipartFormType)
        val request = builder.build()

        request.execute(object : JavaBeanCallback<KoClassDetailEntity>() {
            override fun onResponse(entity: KoClassDetailEntity?, responseCode: Int) {
                // Only a non-null entity reaches the view; a null entity returns with no view
                // call.
                if (entity == null) {
                    return
                }
                view.showClassDetail(entity)
            }
        })
    }

    /**
     * The dialog stays open until one of the branches below dismisses it, so every response path
     * has to end in dismissAllowingStateLoss.
     */
    override fun signUp(productNo: String, activityId: String) {
        val dialog = WaitForLoadingDialogFragment()
        // If showing the dialog throws, the exception is ignored and the order request is still
        // sent.
        try {
            dialog.show(view.obtainFragmentManager(), "progress")
        } catch (e: Exception) {}
        val context = view.getContext()
        val builder: FormBuilder = RequestFactory.newFormBuilder()
        builder.appendUrl(NetEnv.getApiUrl(), "/bit16/thor/sunland/app/koPlaceOrder")
        builder.putValue("productNo", productNo)
        builder.putValue("activityId", activityId)
        // provinceId is ProvinceSettings' selected index, sent as an int parameter.
        builder.putIntParam("provinceId", ProvinceSettings.getInstance().getSelectedIndex())
        val sunlandUid = AccountUtils.getUserId(context)
        builder.putValue("sunlandUid", sunlandUid)
        builder.withChannelAppId()
        builder.setBodyType(ApiRequest.BodyType.MultipartFormType)
        val request = builder.build()

        request.execute(object : RawJsonObjectCallback() {
            // A network error closes the dialog and shows the generic net_error toast.
            override fun onError(call: Call?, e: Exception?, responseCode: Int) {
                dialog.dismissAllowingStateLoss()
                ToastUtils.showShort(context, MallStringIds.net_error)
            }

            override fun onResponse(json: JSONObject?, responseCode: Int) {
                // A null body only closes the dialog, with no message to the user.
                if (json == null) {
                    dialog.dismissAllowingStateLoss()
                    return
                }
                // optInt yields 0 and optString yields "" when a key is missing, so a body without
                // "rs" takes the failure branch and shows no toast.
                val rs = json.optInt("rs")
                val resultMessage = json.optString("resultMessage")
                if (rs == 1) {
                    // The cache-invalidate request is sent without waiting for its result before
                    // the delayed purchase check starts.
                    clearLoginCache(context)
                    // The purchase check starts 2000 ms after the success response, on the
                    // handler's thread.
                    this@KoClassDetailPresenterImpl.runDelayed(2000, object : Runnable {
                        override fun run() {
                            CoursePurchaseChecker.queryHasPurchasedCourse(context,
                                object : ResultCallback<Boolean> {
                                    // Whether the result is true or false, a completed query shows
                                    // the success state, then 500 ms later closes the dialog and
                                    // hides the view's loading.
                                    override fun onSuccess(result: Boolean) {
                                        dialog.showSuccess()
                                        this@KoClassDetailPresenterImpl.runDelayed(
                                            500,
                                            object : Runnable {
                                                override fun run() {
                                                    dialog.dismissAllowingStateLoss()
                                                    getView().hideLoading()
                                                }
                                            })
                                    }

                                    // A failed query closes the dialog and hides loading without
                                    // the success state.
                                    override fun onFailure(e: Exception) {
                                        dialog.dismissAllowingStateLoss()
                                        getView().hideLoading()
                                    }
                                })
                        }
                    })
                } else if (rs == -1) {
                    // rs == -1 closes the dialog and asks the view to show its already-signed-up
                    // dialog.
                    dialog.dismissAllowingStateLoss()
                    getView().showAlreadySignedUpDialog()
                } else {
                    // Any other rs shows the failure state for 500 ms, then closes the dialog and
                    // toasts the server's resultMessage if it is non-empty.
                    dialog.showFailure()
                    this@KoClassDetailPresenterImpl.runDelayed(500, object : Runnable {
                        override fun run() {
                            dialog.dismissAllowingStateLoss()
                            if (!TextUtils.isEmpty(resultMessage)) {
                                ToastUtils.showShort(context, resultMessage)
                            }
                        }
                    })
                }
            }
        })
    }

    /**
     * Posts the user id to "login/account/invalidCache"; execute(null) passes no callback, so the
     * response is not handled here.
     */
    private fun clearLoginCache(context: Context) {
        val postBuilder: PostBuilder = HttpRequests.newPost()
        postBuilder.setUrl("login/account/invalidCache")
        postBuilder.addUserId(context)
        val request = postBuilder.build()
        request.execute(null)
    }

    /**
     * Every delay goes through the shared handler.
     */
    private fun runDelayed(timeMillis: Long, runnable: Runnable) {
        handler.postDelayed(runnable, timeMillis)
    }

    /**
     * Public accessor for the view, used inside the anonymous callbacks in signUp.
     */
    fun getView(): KoClassDetailView {
        return view
    }
}
