/*
 * Loads group file history one page at a time and reports each outcome through GroupFileView.
 * Paging state lives in three fields: lastMessageId is the cursor sent to the server (0 means the
 * first page), reachedEnd blocks further requests, and lastListSize holds the previous page's
 * size. Each non-empty response moves the cursor to the last returned message and decides whether
 * more pages remain. The view resets this state through the setters before a fresh reload.
 */
package com.app.message.ui.groupfile;

import com.app.core.greendao.entity.GroupFileEntity;
import com.app.core.net.ServerConfig;
import com.app.core.net.request.PostBuilder;
import com.app.core.net.http.callback.JavaBeanCallback;
import com.app.core.utils.ToastUtils;
import com.app.core.utils.UserActionLog;
import com.app.message.im.common.IMHttpRequestUtils;
import com.app.message.im.manager.SimpleImManager;

import java.util.List;

import okhttp3.Call;

public class GroupFilePresenterImpl implements GroupFilePresenter {
    private GroupFileView view;
    private int lastMessageId;
    private boolean reachedEnd;
    private int lastListSize;

    public GroupFilePresenterImpl(GroupFileView view) {
        this.view = view;
    }

    @Override
    public void setLastListSize(int size) {
        this.lastListSize = size;
    }

    @Override
    public void setLastMessageId(int id) {
        this.lastMessageId = id;
    }

    @Override
    public void setReachedEnd(boolean isReached) {
        this.reachedEnd = isReached;
    }

    @Override
    public void loadHistory(long groupId) {
        if (reachedEnd) {
            return;
        }

        // Logs whether this is a first-page load or a follow-on page.
        if (lastMessageId == 0) {
            UserActionLog.recordAction(view.getContext(), "dropdown", "groupfilepage",
                    (int) groupId);
        } else {
            UserActionLog.recordAction(view.getContext(), "upglide", "groupfilepage",
                    (int) groupId);
        }

        String url = ServerConfig.getInfoUrl() + "get_group_file_history";
        PostBuilder builder = IMHttpRequestUtils.getCommonPostBuilder(url);
        builder.putLong("group_id", groupId);
        builder.putIntString("message_id", lastMessageId);
        builder.putIntString("member_id", SimpleImManager.getInstance().getMyImId());
        builder.build().enqueue(new JavaBeanCallback<GroupFileEntity>() {
            @Override
            public void onResponse(GroupFileEntity response, int id) {
                // Refresh, footer and no-network states are cleared before any branch, so every
                // response ends the loading state.
                view.finishRefresh();
                view.hideFooter();
                view.hideNoNetwork();

                // A null reply or an empty list ends paging. On the first page it means the group
                // has no files; otherwise the list simply stops.
                if (response == null) {
                    reachedEnd = true;
                    if (lastMessageId == 0) {
                        view.showEmptyView();
                    } else {
                        view.showNoMoreData();
                    }
                    return;
                }
                List<GroupFileEntity.MessageListBean> messages = response.getMessage_list();
                if (messages == null || messages.size() == 0) {
                    reachedEnd = true;
                    if (lastMessageId == 0) {
                        view.showEmptyView();
                    } else {
                        view.showNoMoreData();
                    }
                    return;
                }

                // The last item's id becomes the cursor for the next request.
                lastMessageId = messages.get(messages.size() - 1).getMessage_id();

                // A page smaller than the previous one is treated as the last: 20 then 8 sets
                // reachedEnd. After a reset lastListSize is 0, so the first non-empty page takes
                // the loading-footer branch.
                if (messages.size() < lastListSize) {
                    reachedEnd = true;
                    view.showNoMoreData();
                } else {
                    view.showLoadingMore();
                }
                lastListSize = messages.size();

                view.hideLoading();
                view.appendMessages(messages);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // Only the first page shows a toast. reachedEnd stays false, so a later scroll or
                // retry can request the same cursor again.
                if (lastMessageId == 0) {
                    ToastUtils.showShort(view.getContext(), "似乎与互联网断开");
                }
                view.finishRefresh();
                view.hideFooter();
                view.showNoNetwork();
            }
        });
    }

}
