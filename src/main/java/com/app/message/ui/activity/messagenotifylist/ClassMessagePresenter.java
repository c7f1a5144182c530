/*
 * Loads class messages page by page with POST requests carrying the user id, page size and page
 * number. `loadFirstPage` replaces the view's items or shows the empty state; `loadNextPage`
 * appends them. Both refresh the shared `pageIndex` and `pageCount` through `updatePaging`, so
 * `loadNextPage` depends on a prior successful response. Each loaded page is logged as a
 * `slide_up` action with its message ids.
 */
package com.app.message.ui.activity.messagenotifylist;

import android.content.Context;

import com.app.core.greendao.entity.NotifyListItemEntity;
import com.app.core.net.ApiUrls;
import com.app.core.net.ResponsePageWrapper;
import com.app.core.net.request.PostBuilder;
import com.app.core.net.request.RequestFactory;
import com.app.core.net.http.callback.JavaBeanCallback;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.CollectionUtils;
import com.app.core.utils.UserActionLog;
import com.app.message.ui.activity.notifylist.NotifyListPresenter;
import com.app.message.ui.activity.notifylist.NotifyListView;

import java.util.List;

import okhttp3.Call;

/**
 * 班级消息
 */

public class ClassMessagePresenter implements NotifyListPresenter {
    private NotifyListView view;

    /**
     * Paging state taken from the last response. Both start at 1, so `loadNextPage` does nothing
     * until a response reports more pages.
     */
    private int pageIndex = 1;
    private int pageCount = 1;

    private int pageSize = 10;

    public ClassMessagePresenter(NotifyListView view) {
        this.view = view;
    }

    /**
     * 加载第一页
     *
     * @param type              消息类型
     */
    @Override
    public void loadFirstPage(final int type) {
        PostBuilder builder = RequestFactory.newPost();
        builder.setUrl(ApiUrls.CLASS_MESSAGE_LIST_URL);        //URL
        builder.putValue("userId", AccountUtils.getUserId(view.getContext()));
        builder.putIntString("pageSize", pageSize);
        // The first page is always requested as page 1, whatever state is left over from earlier
        // loads.
        builder.putIntString("pageNo", 1);
        builder.addDeviceInfo(view.getContext());

        builder.build().execute(new JavaBeanCallback<ResponsePageWrapper<NotifyListItemEntity>>() {
            @Override
            public void onResponse(ResponsePageWrapper<NotifyListItemEntity> response, int id) {
                updatePaging(response);
                List<NotifyListItemEntity> list = response.getResultList();
                // An empty first page shows the empty state instead of calling `setItems`. It is
                // still logged below.
                if (list.size() > 0) {
                    view.setItems(list);
                } else {
                    view.showEmpty();
                }

                reportLoaded(list);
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
     * @param response 网络请求返回响应
     */
    private void updatePaging(ResponsePageWrapper<?> response) {
        // Takes index and count from the server. For example, index 1 of 3 calls
        // `showLoadMoreEnd`, while index 3 of 3 calls `showLoadMoreLoading`.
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
        // This guard stops requests beyond the last page the server reported.
        if (pageIndex >= pageCount) {
            return;
        }

        PostBuilder builder = RequestFactory.newPost();
        builder.setUrl(ApiUrls.CLASS_MESSAGE_LIST_URL);//URL
        builder.putValue("userId", AccountUtils.getUserId(view.getContext()));
        builder.putIntString("pageSize", pageSize);
        // Asks for the page after the last one received. After page 2 of 5, this requests `pageNo`
        // 3.
        builder.putIntString("pageNo", pageIndex + 1);
        builder.addDeviceInfo(view.getContext());

        builder.build().execute(new JavaBeanCallback<ResponsePageWrapper<NotifyListItemEntity>>() {
            @Override
            public void onResponse(ResponsePageWrapper<NotifyListItemEntity> response, int id) {
                updatePaging(response);
                List<NotifyListItemEntity> list = response.getResultList();
                // An empty later page adds nothing, but the paging state has already been updated.
                if (list.size() > 0) {
                    view.appendItems(list);
                }

                reportLoaded(list);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                view.showNoNetwork(false);
            }
        });
    }

    /**
     * Always logs with type id 6 for this list.
     */
    public void reportLoaded(List<NotifyListItemEntity> items) {
        // 6: 本列表上报用的类型
        reportSlideUp(view.getContext(), 6, items);
    }

    public static void reportSlideUp(Context context, int typeId, List<NotifyListItemEntity> items) {
        // Builds the string `typeId;` followed by each message id and `|`. For type 6 and ids 11
        // and 12 the string is "6;11|12|"; with no items it is "6;".
        StringBuffer notifyIdsBuilder = new StringBuffer();
        notifyIdsBuilder.append(typeId).append(";");
        if (!CollectionUtils.isEmpty(items)) {
            for (NotifyListItemEntity item : items) {
                notifyIdsBuilder.append(item.getMessageId()).append('|');
            }
        }

        UserActionLog.recordAction(context, "slide_up", "infohelper_page", notifyIdsBuilder.toString());
    }
}
