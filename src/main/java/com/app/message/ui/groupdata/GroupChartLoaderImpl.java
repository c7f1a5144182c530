/*
 * Fetches a group's chart history page by page on each index-time callback and pushes the results
 * into the GroupDataView. A messageId of 0 marks the first page: it clears the finished flag, and
 * the first page's size is kept in lastListSize as the baseline for later pages. Once finished is
 * set, by an empty reply or a shorter later page, non-zero requests are skipped until another
 * first-page call arrives.
 */
package com.app.message.ui.groupdata;

import com.app.core.net.ServerConfig;
import com.app.core.net.request.PostBuilder;
import com.app.core.net.http.callback.JavaBeanCallback;
import com.app.core.utils.CollectionUtils;
import com.app.message.entity.GroupDataEntity;
import com.app.message.entity.MessageWrapper;
import com.app.message.im.common.IMHttpRequestUtils;
import com.app.message.im.manager.SimpleImManager;

import okhttp3.Call;

public class GroupChartLoaderImpl implements OnIndexTimeListener {
    private GroupDataView view;

    /**
     * Stops further page requests; set by an empty reply or a short later page, and cleared only
     * by a messageId of 0.
     */
    private boolean finished = false;
    private int lastListSize;

    public GroupChartLoaderImpl(GroupDataView view) {
        this.view = view;
    }

    @Override
    public void onIndexTimeChanged(final int groupId, final long messageId) {
        if (messageId == 0) {
            finished = false;
        }

        if (finished) {
            return;
        }
        String url = ServerConfig.getInfoUrl() + "get_group_charts_history";
        PostBuilder builder = IMHttpRequestUtils.getCommonPostBuilder(url);
        builder.putIntString("group_id", groupId);
        builder.putLong("message_id", messageId);
        builder.putIntString("member_id", SimpleImManager.getInstance().getMyImId());
        builder.putValue("rankTypes","67|68|69|70|80");
        builder.build().enqueue(new JavaBeanCallback<MessageWrapper<GroupDataEntity>>() {
            @Override
            public void onResponse(MessageWrapper<GroupDataEntity> response, int id) {
                if (response == null ||
                        CollectionUtils.isEmpty(response.getMessage_list())) {
                    if (messageId == 0) {
                        view.onRefreshComplete2();
                    } else {
                        view.showError();
                    }
                    finished = true;
                    return;
                }

                view.showLoading();
                if (messageId == 0) {
                    lastListSize = response.getMessage_list().size();
                    view.appendGroupData(response.getMessage_list());
                } else {
                    // A later page shorter than the first is taken as the last one: with 20 first
                    // and then 12, finished becomes true and the error view shows, but the 12
                    // items are still displayed. lastListSize is never updated on this path.
                    if (lastListSize > response.getMessage_list().size()) {
                        finished = true;
                        view.showError();
                    }
                    view.showGroupData(response.getMessage_list());
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                // finished is left unchanged on a network error, so the same call can be retried.
                if (messageId == 0) {
                    view.showEmpty();
                } else {
                    view.hideProgress();
                }
            }
        });
    }
}
