/*
 * Fetches a group's sign-in records by POST from "mobile_um/group_sign/getSignInRecord", 20 per
 * page, and reports the results through SignInListView. loadFirstPage always requests page 1. It
 * replaces the list, shows the empty state when the body is null, and shows the network error when
 * the request fails. loadNextPage first increments the shared pageIndex and then requests that
 * page, so successive calls fetch pages 2, 3 and so on, and it appends any non-null result. Both
 * requests need the view's Context to get the user id and to add device info.
 */
package com.app.message.ui.chat.signin

import com.app.core.net.NetRequests
import com.app.core.net.http.callback.JavaBeanCallback
import com.app.core.utils.AccountUtils
import com.app.message.entity.SignInListWrappter

import okhttp3.Call

class SignInListPresenterImpl(mView: SignInListView) : SignInListPresenter {

    /**
     * A fixed page size, sent with both the first-page and next-page requests.
     */
    private var pageSize = 20
    /**
     * The last page requested by loadNextPage; loadFirstPage neither reads nor updates it.
     */
    private var pageIndex = 1
    private var view: SignInListView = mView

    override fun loadFirstPage(groupId: Int) {

        val userIdText = "userId:${AccountUtils.getUserId(view.getContext())}"
        val groupIdText = "groupId:$groupId"
        val requestBuilder = NetRequests.newPost()

        requestBuilder.setUrl("mobile_um/group_sign/getSignInRecord")
        requestBuilder.putValue("userId", AccountUtils.getUserId(view.getContext()))
        requestBuilder.putIntString("groupId", groupId)
        // The first page is always sent as 1, whatever pageIndex holds.
        requestBuilder.putIntString("pageIndex", 1)
        requestBuilder.putIntString("pageSize", pageSize)
        requestBuilder.addDeviceInfo(view.getContext())

        requestBuilder
                .build()
                .execute(object : JavaBeanCallback<SignInListWrappter>() {
                    override fun onResponse(wrappter: SignInListWrappter?, id: Int) {

                        // A null body is shown as the empty state and not as an error.
                        if (wrappter != null) {
                            val sizeText = "recordListSize = ${wrappter.recordList.size}"
                            view.hideLoading()
                            view.showRecords(wrappter)
                        } else {
                            view.hideLoading()
                            view.showEmpty()
                        }
                    }

                    override fun onError(call: Call?, e: Exception?, id: Int) {
                        super.onError(call, e, id)
                        // The loading dialog is hidden before the error view replaces the list.
                        view.hideLoading()
                        view.showNetworkError(true)
                    }
                })
    }

    override fun loadNextPage(groupId: Int) {

        // Incremented before the request is built, so the first call sends 2 and the next one
        // sends 3, even if an earlier request failed.
        pageIndex++
        val pageIndexText = "$pageIndex"
        val userIdText = "userId:${AccountUtils.getUserId(view.getContext())}"
        val groupIdText = "groupId:$groupId"
        val requestBuilder = NetRequests.newPost()

        requestBuilder.setUrl("mobile_um/group_sign/getSignInRecord")
        requestBuilder.putValue("userId", AccountUtils.getUserId(view.getContext()))
        requestBuilder.putIntString("groupId", groupId)
        requestBuilder.putIntString("pageIndex", pageIndex)
        requestBuilder.putIntString("pageSize", pageSize)
        requestBuilder.addDeviceInfo(view.getContext())

        requestBuilder
                .build()
                .execute(object : JavaBeanCallback<SignInListWrappter>() {
                    override fun onResponse(wrappter: SignInListWrappter?, id: Int) {

                        // When the response is null the view is not called at all.
                        if (wrappter != null) {
                            val sizeText = "recordListSize = ${wrappter.recordList.size}"
                            view.appendRecords(wrappter)
                        }
                    }
                })

    }

}
