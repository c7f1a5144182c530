/*
 * Fetches a user's notification list page by page for one message category and passes the results
 * to a NotifyListView. loadFirstPage always requests page 1 and replaces the view's items, while
 * loadNextPage requests the page after the stored pageIndex and appends to them. Every successful
 * reply goes through updatePaging, so pageIndex and pageCount reflect the last successful reply.
 * loadNextPage only sends a request once a first page has set those fields to show more pages
 * exist.
 */
package com.app.message.ui.activity.notifylist;

import com.app.core.greendao.entity.NotifyListItemEntity;
import com.app.core.net.ApiUrls;
import com.app.core.net.request.PostBuilder;
import com.app.core.net.request.RequestFactory;
import com.app.core.net.http.callback.RawJsonObjectCallback;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.CollectionUtils;
import com.app.message.ui.activity.notifyhome.NotifyPresenterImpl;

import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

public class NotifyListPresenterImpl implements NotifyListPresenter {

    private NotifyListView view;
    /**
     * Server-reported paging position. Both start at 1, so loadNextPage sends nothing until a
     * reply says more pages exist.
     */
    private int pageIndex = 1;
    private int pageCount = 1;
    private int pageSize = 10;

    public NotifyListPresenterImpl(NotifyListView view) {
        this.view = view;
    }

    /**
     * @param cur 消息类型：1 学习，3 系统，其它为活动
     */
    @Override
    public void loadFirstPage(final int cur) {
        PostBuilder builder = RequestFactory.newPost();
        builder.setUrl(ApiUrls.NOTIFY_LIST_FIRST_PAGE);
        builder.putValue("userId", AccountUtils.getUserId(view.getContext()));
        builder.putValue("serviceType", serviceType(cur));
        builder.putIntString("pageSize", pageSize);
        builder.putIntString("pageNo", 1);
        builder.addDeviceInfo(view.getContext());
        // Callbacks run asynchronously. A failed first request shows the no-network state instead
        // of an empty list.
        builder.build().enqueue(new RawJsonObjectCallback() {
            @Override
            public void onError(Call call, Exception e, int requestType) {
                view.showNoNetwork(true);
            }

            @Override
            public void onResponse(JSONObject response, int requestType) {
                if (NotifyPresenterImpl.isResponseOk(response)) {
                    updatePaging(response);

                    List<NotifyListItemEntity> list = NotifyListItemEntity.parseJsonArray(
                            response.optJSONObject("resultMessage").optJSONArray("resultList")
                    );

                    // An empty page switches the view to its empty state, but setItems still
                    // receives the list, so old rows are replaced either way.
                    if (CollectionUtils.isEmpty(list)) {
                        view.showEmpty();
                    } else {
                        view.showList();
                    }

                    view.setItems(list);

                } else {
                    view.hideLoadMore();
                    view.showNoNetwork(true);
                }
            }
        });
    }

    private void updatePaging(JSONObject response) {
        // optInt yields 0 when the key is missing. With both fields at 0, the pageIndex >=
        // pageCount guard in loadNextPage stops further requests.
        this.pageIndex = response.optJSONObject("resultMessage").optInt("pageIndex");
        this.pageCount = response.optJSONObject("resultMessage").optInt("pageCount");
        if (pageIndex < pageCount) {
            view.showLoadMoreEnd();
        } else {
            view.showLoadMoreLoading();
        }
    }

    @Override
    public void loadNextPage(int cur) {
        // Example: pageIndex 2 with pageCount 5 sends pageNo 3, while pageIndex 5 of 5 returns
        // without a request.
        if (pageIndex >= pageCount) {
            return;
        }
        PostBuilder builder = RequestFactory.newPost();
        builder.setUrl(ApiUrls.NOTIFY_LIST_NEXT_PAGE);
        builder.putValue("userId", AccountUtils.getUserId(view.getContext()));
        builder.putIntString("pageSize", pageSize);
        builder.putValue("serviceType", serviceType(cur));
        builder.putIntString("pageNo", pageIndex + 1);
        builder.addDeviceInfo(view.getContext());
        builder.build().enqueue(new RawJsonObjectCallback() {
            @Override
            public void onResponse(JSONObject response, int requestType) {
                if (NotifyPresenterImpl.isResponseOk(response)) {
                    updatePaging(response);
                    List<NotifyListItemEntity> list = NotifyListItemEntity.parseJsonArray(response.optJSONObject("resultMessage").optJSONArray("resultList"));
                    view.appendItems(list);
                } else {
                    // A failure on a later page only closes the load-more footer, and the rows
                    // already shown stay.
                    view.hideLoadMore();
                }
            }

            @Override
            public void onError(Call call, Exception e, int requestType) {
                view.hideLoadMore();
            }
        });
    }

    /**
     * Maps the tab code to the server's category. 1 gives LEARNING_MESSAGE, 3 gives
     * SYSTEM_MESSAGE, and any other value, such as 2, gives ACTIVITY_MESSAGE.
     */
    private String serviceType(int cur) {
        if (cur == 1) {
            return "LEARNING_MESSAGE";
        } else if (cur == 3) {
            return "SYSTEM_MESSAGE";
        } else {
            return "ACTIVITY_MESSAGE";
        }
    }
}
