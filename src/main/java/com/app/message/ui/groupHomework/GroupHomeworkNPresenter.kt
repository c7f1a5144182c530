/*
 * Loads a group's homework paper list page by page from the exercise server and pushes each result
 * to GroupHomeworkView. pageNo and isEnd are shared state. refreshHomework resets them, shows the
 * footer and fetches the first page, while loadNextPage fetches only until isEnd is set. Each
 * successful response advances pageNo and sets isEnd when a page brings fewer than pageSize items.
 * The first page goes to onDataLoaded or the empty view, and later pages go to onMoreDataLoaded.
 */
package com.app.message.ui.groupHomework

import com.app.core.IKeepEntity
import com.app.core.net.ServerConfig
import com.app.core.net.request.RequestFactory
import com.app.core.net.http.callback.JavaBeanCallback
import com.app.message.entity.GroupHomeworkNewEntity
import okhttp3.Call

class GroupHomeworkNPresenter
    ( mView: GroupHomeworkView) : GroupHomeworkMarker{


    private val mView: GroupHomeworkView
    fun getView(): GroupHomeworkView {
        return mView;
    }

    // Set once a short or empty page arrives, and cleared only by refreshHomework.
    private var isEnd = false
    private val firstPage = 1
    // Advances only inside onResponse, so a failed request leaves it unchanged and the next call
    // asks for the same page again.
    private var pageNo = firstPage
    private val pageSize = 20

    init {
        this.mView = mView
    }

     // Returns without any request once the last page has been seen.
     fun loadNextPage(groupId : Int, studentId : Int) {
        if (isEnd) {
            return
        }
        loadHomework(groupId, studentId)
    }

    // The state is reset before loadHomework so that the request carries page 1 and onResponse
    // takes the first-page branch.
    fun refreshHomework(groupId : Int, studentId : Int) {
        isEnd = false
        pageNo = firstPage
        mView.showLoadMoreFooter()
        loadHomework(groupId, studentId)
    }

    // pageNo is read while the request is built, and onResponse compares it again when the answer
    // arrives.
    fun loadHomework(groupId : Int, studentId : Int) {
        val builder = RequestFactory.newPost()
        builder.setUrl(ServerConfig.getExerciseTikuUrl() + "/groupExercise/getGroupExercisePaperList")
        builder.putInt("studentId", studentId)
        builder.putInt("groupId", groupId)
        builder.putInt("pageNo", pageNo)
        builder.putInt("pageSize", pageSize)
        builder.build().enqueue(object : JavaBeanCallback<HomeworkWrapper>() {


            override fun onResponse(wrapper: HomeworkWrapper?, id: Int) {
                // The first page replaces the list, later pages are appended
                if (pageNo == firstPage) {
                    // With pageSize 20, a first page of 12 items sets isEnd, shows no-more-data
                    // and passes all 12 to onDataLoaded; a full page of 20 leaves isEnd false with
                    // pageNo now 2.
                    pageNo++
                    mView.onRefreshDone()
                    val data = wrapper?.groupPaperList
                    if (data == null || data.isEmpty()) {
                        isEnd = true
                        mView.showEmptyView()

                    } else {
                        val count = data.size
                        if (count < pageSize) {
                            mView.showNoMoreData()
                            isEnd = true
                        }
                        mView.onDataLoaded(data)
                    }
                } else {
                    pageNo++
                    val data = wrapper?.groupPaperList
                    // A null list counts as 0 items, so it ends paging without calling
                    // onMoreDataLoaded.
                    val count = data?.size ?: 0
                    if (count < pageSize) {
                        mView.showNoMoreData()
                        isEnd = true
                    }
                    if (data != null && !data.isEmpty()) {
                        mView.onMoreDataLoaded(data)
                    }

                }
            }

            // onRefreshDone runs for every page, but only a first-page failure replaces the screen
            // with the network error view.
            override fun onError(call: Call, e: Exception, id: Int) {
                super.onError(call, e, id)
                if (pageNo == firstPage) {
                    mView.showNetworkError()
                }
                mView.onRefreshDone()
            }

        })
    }

     // Response body; both the group id and the paper list may be null.
     data class HomeworkWrapper(var groupId: Int?,
                               var groupPaperList: List<GroupHomeworkNewEntity>?) : IKeepEntity

}
