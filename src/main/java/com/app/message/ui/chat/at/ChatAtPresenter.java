/*
 * Loads a group's members for the mention picker, keeps a local copy for keyword search, and sends
 * remove-member requests over the IM socket. loadMembers runs AtMembersTask for groupId, and
 * resultListener replaces the cached list and forwards the result to the view. filterMembers
 * searches only that cached list, so it finds nothing until a load has completed. removeMember
 * builds a RemoveMembersRequest with the current user as creator and reports the parsed outcome
 * through MemberOperationCallback.
 */
package com.app.message.ui.chat.at;

import android.content.Context;
import android.text.TextUtils;

import com.chat.im.sdk.error.ErrorCodes;
import app.im.callback.TimedRequest;
import app.im.manager.IMSocketManager;
import im.model.GroupKickResult;
import app.group.proto.RemoveMembersRequest;
import app.group.proto.RemoveMembersResponse;
import com.app.core.utils.CollectionUtils;

import com.app.core.greendao.imentity.GroupMemberEntity;
import com.app.core.ui.base.BasePresenter;
import com.app.core.utils.AccountUtils;
import com.app.message.utils.AtMembersTask;
import com.google.protobuf.CodedInputStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ChatAtPresenter<V extends ChatAtView> extends BasePresenter<V> {
    private List<ChatAtItem> members = new ArrayList<>();
    private Context context;
    private int groupId;
    /**
     * Real-name matching is enabled from the account flag once, at construction.
     */
    private boolean searchRealName;

    public ChatAtPresenter(Context context, int groupId) {
        this.context = context;
        this.groupId = groupId;
        searchRealName = AccountUtils.isFlagT(context);
    }

    public void loadMembers(int chatType) {
        // Only chatType 2 turns the task's boolean argument on; every other value passes false.
        new AtMembersTask(context, chatType == 2, resultListener).execute(groupId);
    }

    /**
     * 搜索就是 查找群成员 并进行 过滤
     */
    public void filterMembers(String keyword) {
        // An empty keyword returns without calling the view, so whatever results it last received
        // stay on screen.
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        List<ChatAtItem> filters = new ArrayList<>();
        try {
            if (!CollectionUtils.isEmpty(members)) {
                for (ChatAtItem member : members) {
                    GroupMemberEntity entity = member.getMember();
                    if (entity == null) {
                        continue;
                    }

                    boolean matched = false;
                    // Matching is a case-sensitive substring test: keyword "an" matches nickname
                    // "Dan" but not "ANNA". The real name is checked only when the nickname did
                    // not match and real-name search is on.
                    if (!TextUtils.isEmpty(entity.getNickName()) &&
                            entity.getNickName().contains(keyword)) {
                        matched = true;
                    }
                    // 启用时同时按真实姓名匹配
                    if (!matched && searchRealName) {
                        if (!TextUtils.isEmpty(entity.getRealName()) &&
                                entity.getRealName().contains(keyword)) {
                            matched = true;
                        }
                    }
                    if (matched) {
                        filters.add(member);
                    }
                }
            }
        } catch (Exception e) {
            // An exception stops the scan, but the matches collected so far are still delivered
            // below.
            e.printStackTrace();
        }
        // With the view detached, the search result is dropped.
        if (getView() != null) {
            getView().onSearchResult(filters);
        }
    }

    private AtMembersTask.OnAtMembersResultListener resultListener = new AtMembersTask.OnAtMembersResultListener() {
        @Override
        public void onResult(MemberQueryResult queryResult) {
            // A null result keeps the previous cache but is still forwarded to the view as null.
            if (queryResult != null) {
                if (!members.isEmpty()) {
                    members.clear();
                }
                members.addAll(queryResult.getItems());
            }
            if (getView() != null) {
                getView().onMembersLoaded(queryResult);
            }
        }
    };

    /**
     * 移除群成员
     */
    public void removeMember(final int groupId, final int chatImId, final MemberOperationCallback callback) {

        String message1 = "群id = " + groupId;
        String message2 = "群主imid = " + AccountUtils.getUserImIdInt(context);
        String message3 = "踢出的学员imid = " + chatImId;

        RemoveMembersRequest.Builder b = RemoveMembersRequest.newBuilder();
        // The sender's own IM id goes in as creator; only one member id is added per request.
        b.setCreatorId(AccountUtils.getUserImIdInt(context));
        b.setGroupId(groupId);
        b.addMemberId(chatImId);
        RemoveMembersRequest packet = b.build();

        IMSocketManager.getInstance().sendRequestWithCallback(
                packet,
                4,
                1042,
                new TimedRequest() {
                    @Override
                    public void onResponse(Object response) {
                        // Without a callback the response is not parsed at all.
                        if (callback == null) {
                            return;
                        }
                        try {
                            // The raw response is read as a CodedInputStream; result code 0
                            // becomes a GroupKickResult, and any other code is passed on with a
                            // fixed message.
                            RemoveMembersResponse p = RemoveMembersResponse.parseFrom((CodedInputStream) response);
                            if (p.getResultCode() == 0) {
                                callback.onSuccess(new GroupKickResult(p));
                            } else {
                                String message = "删除群成员失败 : " + p.getResultCode();
                                callback.onFail(p.getResultCode(), "删除群成员失败");
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                            // A parse failure is reported with REQUEST_FAILED and the exception's
                            // message.
                            callback.onFail(ErrorCodes.REQUEST_FAILED, e.getLocalizedMessage());
                            String message = "删除群成员失败 : " + e.getLocalizedMessage();
                        }
                    }

                    @Override
                    public void onFail() {
                        if (callback != null) {
                            // Transport failure and timeout both use REQUEST_FAILED and differ
                            // only in message text.
                            callback.onFail(ErrorCodes.REQUEST_FAILED, "删除群成员失败！");
                        }
                    }

                    @Override
                    public void onTimeOut() {
                        if (callback != null) {
                            callback.onFail(ErrorCodes.REQUEST_FAILED, "删除群成员超时！");
                        }
                    }
                });
    }

    /**
     * In the response handling above, each path that reaches a non-null callback calls exactly one
     * of these two methods.
     */
    interface MemberOperationCallback {
        void onSuccess(GroupKickResult info);

        void onFail(int code, String message);
    }


}
