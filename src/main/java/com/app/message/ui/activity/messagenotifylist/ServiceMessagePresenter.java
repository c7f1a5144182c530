/*
 * Loads service messages in pages, in the same pattern as `ClassMessagePresenter`. Each request
 * also sends a `serviceType` string derived from the caller's `type`. `pageIndex` and `pageCount`
 * carry paging state from one response to the next request. Loaded ids are logged through
 * `ClassMessagePresenter.reportSlideUp`, with `type` as the type id.
 */
package com.app.message.ui.activity.messagenotifylist;

import com.app.core.greendao.entity.NotifyListItemEntity;
import com.app.core.net.ApiUrls;
import com.app.core.net.ResponsePageWrapper;
import com.app.core.net.request.PostBuilder;
import com.app.core.net.request.RequestFactory;
import com.app.core.net.http.callback.JavaBeanCallback;
import com.app.core.utils.AccountUtils;
import com.app.message.ui.activity.notifylist.NotifyListPresenter;
import com.app.message.ui.activity.notifylist.NotifyListView;

import java.util.List;

import okhttp3.Call;

public class ServiceMessagePresenter implements NotifyListPresenter {

    private NotifyListView view;
    /**
     * Starts at page 1 of 1, so `loadNextPage` returns at once until a response raises
     * `pageCount`.
     */
    private int pageIndex = 1;
    private int pageCount = 1;

    private int pageSize = 10;

    public ServiceMessagePresenter(NotifyListView view) {
        this.view = view;
    }

    @Override
    public void loadFirstPage(final int type) {
        PostBuilder builder = RequestFactory.newPost();
        builder.setUrl(ApiUrls.SERVICE_MESSAGE_LIST_URL);        //URL
        builder.putValue("userId", AccountUtils.getUserId(view.getContext()));
        // The `type` value picks which kind of service message the server returns; see
        // `serviceTypeOf`.
        builder.putValue("serviceType", serviceTypeOf(type));
        builder.putIntString("pageSize", pageSize);
        builder.putIntString("pageNo", 1);
        builder.addDeviceInfo(view.getContext());

        builder.build().execute(new JavaBeanCallback<ResponsePageWrapper<NotifyListItemEntity>>() {
            @Override
            public void onResponse(ResponsePageWrapper<NotifyListItemEntity> response,
                                   int id) {
                // Paging is updated before the list is checked, so even an empty first page resets
                // the page state.
                updatePaging(response);
                List<NotifyListItemEntity> list =
                        response.getResultList();
                if (list.size() > 0) {
                    view.setItems(list);
                } else {
                    view.showEmpty();
                }
                reportSlideUp(type, list);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                view.showNoNetwork(true);
            }
        });
    }

    /**
     * 更新分页信息
     *
     * @param response 网络请求响应内容
     */
    private void updatePaging(ResponsePageWrapper<?> response) {
        pageIndex = response.getPageIndex();
        pageCount = response.getPageCount();
        if (pageIndex < pageCount) {
            view.showLoadMoreEnd();
        } else {
            view.showLoadMoreLoading();
        }
    }

    @Override
    public void loadNextPage(final int type) {
        // Returns without a request once the last reported page has been received.
        if (pageIndex >= pageCount) {
            return;
        }
        PostBuilder builder = RequestFactory.newPost();
        builder.setUrl(ApiUrls.SERVICE_MESSAGE_LIST_URL);        //URL
        builder.putValue("userId", AccountUtils.getUserId(view.getContext()));
        builder.putValue("serviceType", serviceTypeOf(type));
        builder.putIntString("pageSize", pageSize);
        // Requests the page after the last received one. After index 1, `pageNo` 2 is sent.
        builder.putIntString("pageNo", pageIndex + 1);
        builder.addDeviceInfo(view.getContext());

        builder.build().execute(new JavaBeanCallback<ResponsePageWrapper<NotifyListItemEntity>>() {
            @Override
            public void onResponse(ResponsePageWrapper<NotifyListItemEntity> response, int id) {
                updatePaging(response);
                List<NotifyListItemEntity> list = response.getResultList();
                if (list.size() > 0) {
                    view.appendItems(list);
                }
                reportSlideUp(type, list);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                view.showNoNetwork(false);
            }
        });
    }

    private void reportSlideUp(int type, List<NotifyListItemEntity> list) {
        // Non-positive types are not logged. For type 3 and message ids 5 and 8, the logged string
        // is "3;5|8|".
        if (type <= 0) {
            return;
        }
        ClassMessagePresenter.reportSlideUp(view.getContext(), type, list);
    }


    /**
     * Maps 3 to "SYSTEM_MESSAGE" and every other value, including 0 and negative values, to
     * "ACTIVITY_MESSAGE".
     */
    private String serviceTypeOf(int type) {
        // 类型 3 对应系统消息，其余为活动消息
        if (type == 3) {
            return "SYSTEM_MESSAGE";
        }
        return "ACTIVITY_MESSAGE";
    }

}
