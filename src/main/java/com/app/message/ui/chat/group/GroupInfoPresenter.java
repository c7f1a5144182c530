/*
 * Presenter behind a group information screen that gathers group data from the local database, the
 * IM manager and HTTP endpoints and pushes it to the attached view. loadGroup stores the group row
 * in a field. The page-info callback later uses that field to cache the response in the row's
 * remark and, when the request fails, to show the cached copy. Both member paths, the local
 * AtMembersTask query and the members inside a page-info response, end in buildDisplayMembers,
 * which takes the owner out and keeps at most four others. The remaining methods send single
 * requests for joining, quitting, disbanding, follow status, portrait, nickname and pinning.
 */
package com.app.message.ui.chat.group;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;

import androidx.annotation.NonNull;

import im.model.GroupProfile;
import com.app.core.utils.CollectionUtils;

import com.app.core.converter.TopStatus;
import com.app.core.greendao.imentity.GroupEntity;
import com.app.core.greendao.imentity.GroupMemberEntity;
import com.app.core.greendao.imentity.SessionEntity;
import com.app.core.greendao.imentity.UserInfoEntity;
import com.app.core.net.ApiUrls;
import com.app.core.net.http.callback.JavaBeanCallback;
import com.app.core.net.http.callback.RawJsonObjectCallback;
import com.app.core.net.request.PostBuilder;
import com.app.core.net.request.RequestFactory;
import com.app.core.ui.base.BasePresenter;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.CollectionUtils;
import com.app.core.utils.DensityUtils;
import com.app.core.utils.JsonUtils;
import com.app.core.utils.ToastUtils;
import com.app.message.entity.GroupPageInfoEntity;
import com.app.message.im.common.IMDBHelper;
import com.app.message.im.manager.SimpleImManager;
import com.app.message.group.role.UserRole;
import com.app.message.ui.chat.at.ChatAtItem;
import com.app.message.ui.chat.at.MemberQueryResult;
import com.app.message.utils.AtMembersTask;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every view call first checks getView() for null, except in loadSession, quitGroup and
 * loadGroupDescription, where checkViewAttached is used instead. The members list and ownMember
 * are shared between the two member-loading paths, so whichever result arrives last decides what
 * the view shows.
 */
public class GroupInfoPresenter<V extends TeamGroupView> extends BasePresenter<V> implements TeamGroupPresenter<V> {

    /**
     * Used for database access, account lookups, toasts and screen measurements, and held for the
     * presenter's whole lifetime.
     */
    private Context context;
    /**
     * Null until loadGroup finds a row. Until then, the page-info remark cache is skipped, and
     * updateOnlyShowTeacher and setGroupDisturb return without doing anything.
     */
    private GroupEntity groupEntity;
    /**
     * Fixed at construction. loadGroupDescription, disbandGroup, joinGroup and dismissGroup take
     * their own groupId parameter instead of this field.
     */
    private int groupId;
    /**
     * Working buffer that buildDisplayMembers clears and refills. The list it returns may be a
     * subList view over this buffer, so the next rebuild changes that returned list as well.
     */
    private ArrayList<GroupMemberEntity> members = new ArrayList<>();
    /**
     * Set to the first member whose role equals UserRole.OWN. It is not cleared when a later list
     * contains no owner, so the previous owner stays.
     */
    private GroupMemberEntity ownMember = null;
    /**
     * Receives AtMembersTask results and forwards them to the view. A null result is dropped, and
     * an empty item list still reaches the view with a count of zero.
     */
    private AtMembersTask.OnAtMembersResultListener atMembersListener = new AtMembersTask.OnAtMembersResultListener() {
        @Override
        public void onResult(MemberQueryResult result) {
            if (result == null) {
                return;
            }
            List<GroupMemberEntity> members = new ArrayList<>();
            int totalCount = 0;
            if (!CollectionUtils.isEmpty(result.getItems())) {
                // The total counts every returned item, the owner included, before trimming. For
                // example, 12 items report 12 even though at most four avatars are shown.
                totalCount = result.getItems().size();
                for (ChatAtItem item : result.getItems()) {
                    GroupMemberEntity groupMemberEntity = item.getMember();
                    members.add(groupMemberEntity);
                }
            }
            SparseArray<UserInfoEntity> userInfoArr = result.getMemberUserInfos();
            if (getView() != null) {
                getView().showGroupMembers(buildDisplayMembers(members), userInfoArr, totalCount, ownMember);
            }
        }
    };

    public GroupInfoPresenter(Context context, int groupId) {
        this.context = context;
        this.groupId = groupId;
    }

    /**
     * Shared by loadGroupPageInfo and loadGroupInfo, so both endpoints must return a body that
     * maps to GroupPageInfoEntity.
     */
    private JavaBeanCallback<GroupPageInfoEntity> buildPageInfoCallback() {
        return new JavaBeanCallback<GroupPageInfoEntity>() {

            @Override
            public void onResponse(GroupPageInfoEntity result, int id) {
                if (result == null) {
                    return;
                }
                String groupPageInfoResult = "群主页 result : " + result.toString();
                if (getView() != null) {
                    getView().showGroupPageInfo(result);
                    //从接口返回的 pageInfo 存到 DB 的 remark 字段
                    if (groupEntity != null) {
                        groupEntity.setRemark(JsonUtils.toJson(result));
                        IMDBHelper.saveGroupInfo(context, groupEntity);
                    }
                }
                try {
                    JSONArray membersArr = null;
                    // The member list is serialized back to JSON text and parsed into a JSONArray
                    // because parseMemberResp takes JSON. An empty or null list leaves the array
                    // null, and handleMembers then returns at once.
                    List<GroupPageInfoEntity.Member> members = result.getMemberList();
                    if (!CollectionUtils.isEmpty(members)) {
                        membersArr = new JSONArray(JsonUtils.toJson(members));
                    }
                    handleMembers(membersArr);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // Falls back to the page info cached in the group's remark. If there is nothing
                // cached, an empty entity is shown so the screen can still leave its loading
                // state.
                super.onError(call, e, id);
                String error = "群主页 error " + e.getMessage();
                if (groupEntity != null) {
                    String pageInfo = groupEntity.getRemark();
                    if (!TextUtils.isEmpty(pageInfo)) {
                        String pageInfoResult = "群主页 error pageInfo = " + pageInfo;
                        GroupPageInfoEntity groupPageInfo = JsonUtils.fromJson(pageInfo, GroupPageInfoEntity.class);
                        if (getView() != null) {
                            getView().showGroupPageInfo(groupPageInfo);
                        }
                        return;
                    }
                }
                GroupPageInfoEntity emptyPageInfo = new GroupPageInfoEntity();
                if (getView() != null) {
                    getView().showGroupPageInfo(emptyPageInfo);
                }
            }
        };
    }

    @Override
    public void loadGroupDescription(final int groupId) {
        // Replies whose profile carries a different group id are ignored. checkViewAttached throws
        // ViewNotAttachedException when no view is attached, and that exception is caught and
        // printed.
        SimpleImManager.getInstance().requestGroupDescription(groupId, new SimpleImManager.RequestGroupDescriptionCallback() {
            @Override
            public void onGetGroupDescriptionSuccess(GroupProfile groupProfile) {
                if (groupProfile == null) {
                    return;
                }
                try {
                    if (groupProfile.getGroupId() == groupId) {
                        checkViewAttached();
                        getView().showError(groupProfile.getGroupDescription());
                    }
                } catch (ViewNotAttachedException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onGetGroupDescriptionFailed(int errorCode, String errorMsg) {
                Log.e("im-gd", "requestGroupDesc error: " + errorMsg);
            }
        });
    }

    @Override
    public void updateOnlyShowTeacher(int onlyShowTeacher) {
        // Requires loadGroup to have run first. It saves the new flag on the group row, then
        // resets the matching session's unread count to zero.
        if (groupEntity == null) {
            return;
        }
        groupEntity.setOnlyShowTeacher(onlyShowTeacher);
        IMDBHelper.saveGroupInfo(context, groupEntity);
        SessionEntity sessionEntity = IMDBHelper.getSessionFromDB(context, groupId);
        if (sessionEntity != null) {
            sessionEntity.setUnreadCount(0);
        }
        IMDBHelper.saveSession(context, sessionEntity);
    }

    @Override
    public void setGroupDisturb(int remindFlag) {
        // Does nothing unless loadGroup has already loaded the group row.
        if (groupEntity == null) {
            return;
        }
        SimpleImManager.getInstance().setGroupDisturb(groupId, remindFlag, new SimpleImManager.SetGroupDisturbCallback() {
            @Override
            public void onSetSuccess() {

            }

            @Override
            public void onSetFailed(int errorCode, String errorMsg) {

            }
        });
    }

    @Override
    public void quitGroup() {
        // Sends the current account's nickname together with an empty string argument to the IM
        // manager.
        SimpleImManager.getInstance().quitGroup(groupId, AccountUtils.getNickName(context), "",
                new SimpleImManager.QuitGroupCallback() {
                    @Override
                    public void onQuitSuccess() {
                        getView().setLoading(true);
                    }

                    @Override
                    public void onQuitFailed(int resultCode, String result) {
                        getView().setLoading(false);
                    }
                });

    }

    @Override
    public void loadGroup() {
        // Replaces the cached row on every call. When the row is missing, the view only hides its
        // loading indicator and keeps whatever it showed before.
        groupEntity = IMDBHelper.getSingleGroupFromDB(context, groupId);
        if (getView() != null && groupEntity != null) {
            getView().showGroupInfo(groupEntity);
        } else if (getView() != null && groupEntity == null) {
            getView().hideLoading();
        }
    }

    @Override
    public void loadAtMembers() {
        // A new task is created on each call because an AsyncTask-style execute runs only once per
        // instance. Its result arrives in atMembersListener.
        AtMembersTask atMembersTask = new AtMembersTask(context, true, atMembersListener);
        atMembersTask.execute(new Integer[]{groupId});
    }

    @Override
    public void loadGroupPageInfo() {
        // Uses snake_case keys for the ids, unlike the camelCase keys in loadGroupInfo. Integer
        // ids are sent as strings through putIntString.
        PostBuilder builder = RequestFactory.newPost();
        builder.setUrl(ApiUrls.GROUP_PAGE_INFO);
        builder.putIntString("user_id", AccountUtils.getUserIdInt(context));
        builder.putIntString("im_user_id", SimpleImManager.getInstance().getMyImId());
        builder.putIntString("group_id", groupId);
        builder.putValue("osVersion", "Android-" + Build.VERSION.SDK_INT);
        builder.putValue("appVersion", DensityUtils.getAppVersion());
        builder.putValue("channelCode", "CS_APP_ANDROID");
        builder.build().enqueue(buildPageInfoCallback());
    }

    /**
     * Does nothing when the session row does not exist. getView() is called without a null check.
     */
    public void loadSession() {
        SessionEntity session = IMDBHelper.getSessionFromDB(context, groupId);
        if (session != null) {
            getView().showSession(session);
        }
    }

    /**
     * Sends camelCase keys to a different URL but parses the reply with the same page-info
     * callback.
     */
    public void loadGroupInfo() {
        PostBuilder builder = RequestFactory.newPost();
        builder.setUrl(ApiUrls.GROUP_DETAIL_INFO);
        builder.putIntString("userId", AccountUtils.getUserIdInt(context));
        builder.putIntString("imUserId", SimpleImManager.getInstance().getMyImId());
        builder.putIntString("groupId", groupId);
        builder.putValue("appVersion", DensityUtils.getAppVersion());
        builder.build().enqueue(buildPageInfoCallback());
    }

    /**
     * Success is rs equal to 1. optInt returns 0 when rs is missing, so a reply without rs goes to
     * the failure branch, which toasts rsdesp (an empty string if that field is absent too).
     */
    public void disbandGroup(final int groupId, final Dialog dialog) {
        String log = "groupId = "+ groupId;
        String log2 = "imUserId = "+ AccountUtils.getUserImId(context);
        PostBuilder builder = RequestFactory.newPost();
        builder.setUrl(ApiUrls.DISBAND_GROUP);
        builder.putValue("imUserId", AccountUtils.getUserImId(context));
        builder.putIntString("groupId", groupId);
        builder.build().enqueue(new RawJsonObjectCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                String error = "解散群 e = " + e;
            }

            @Override
            public void onResponse(JSONObject result, int id) {
                if (result == null) {
                    return;
                }
                int rs = result.optInt("rs");
                if (rs == 1) {
                    if (getView() != null) {
                        getView().showCount(groupId);
                    }
                } else {
                    ToastUtils.showShort(context, result.optString("rsdesp"));
                }
            }
        });
    }

    /**
     * Handles the reply the same way as disbandGroup: rs equal to 1 calls showCount with the group
     * id, and any other value toasts rsdesp.
     */
    public void joinGroup(final int groupId) {
        String log0 = "groupId = "+ groupId;
        String log1 = "imUserId = "+ AccountUtils.getUserImId(context);
        String log2 = "nickName = "+ AccountUtils.getNickName(context);
        PostBuilder builder = RequestFactory.newPost();
        builder.setUrl(ApiUrls.JOIN_GROUP);
        builder.putValue("imUserId", AccountUtils.getUserImId(context));
        builder.putIntString("groupId", groupId);
        builder.putValue("nickName", AccountUtils.getNickName(context));
        builder.build().enqueue(new RawJsonObjectCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                String error = "加入群 e = " + e;
            }

            @Override
            public void onResponse(JSONObject result, int id) {
                if (result == null) {
                    return;
                }
                int rs = result.optInt("rs");
                if (rs == 1) {
                    if (getView() != null) {
                        getView().showCount(groupId);
                    }
                } else {
                    ToastUtils.showShort(context, result.optString("rsdesp"));
                }
            }
        });
    }

    @Override
    public void dismissGroup(int groupId, final Dialog dialog) {
        SimpleImManager.getInstance().dismissGroup(groupId, SimpleImManager.getInstance().getMyImId(), "",
                new SimpleImManager.DismissGroupCallback() {
                    @Override
                    public void onGroupDismissSuccess() {
                        if (getView() != null) {
                            getView().showDialog(dialog);
                        }
                    }

                    @Override
                    public void onGroupDismissFailed(int resultCode, String result) {
                        if (getView() != null) {
                            getView().dismissDialog(dialog);
                        }
                    }
                });
    }

    @Override
    public void updateMemberNickName(@NonNull final GroupMemberEntity member, String nickName) {
        SimpleImManager.getInstance().updateMemberNickName(member.getUserImId(), member.getGroupId(),
                nickName, new SimpleImManager.UpdateMemberNickCallback() {
                    @Override
                    public void onUpdateNickSuccess(GroupMemberEntity groupMemberEntity) {
                        if (getView() != null) {
                            getView().showMemberInfo(groupMemberEntity, -100);
                        }
                    }

                    @Override
                    public void onUpdateNickFailed(int resultCode, String result) {
                        if (getView() != null) {
                            getView().showMemberInfo(null, resultCode);
                        }
                    }
                });
    }

    @Override
    public void updateGroupPortrait(final String portrait) {
        String log0 = "修改群信息 groupId = "+ groupId;
        String log1 = "修改群信息 groupPortrait = "+ portrait;
        String log2 = "修改群信息 imUserId = "+ AccountUtils.getUserImId(context);
        PostBuilder builder = RequestFactory.newPost();
        builder.setUrl(ApiUrls.UPDATE_GROUP_INFO);
        builder.putValue("imUserId", AccountUtils.getUserImId(context));
        builder.putIntString("groupId", groupId);
        if (!TextUtils.isEmpty(portrait)) {
            builder.putValue("groupPortrait", portrait);
        }

        builder.build().enqueue(new RawJsonObjectCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(JSONObject result, int id) {
                if (result == null) {
                    return;
                }
                int rs = result.optInt("rs");
                if (rs == 1) {
                    if (getView() != null) {
                        getView().showToast(portrait);
                    }
                }
            }
        });
    }


    /**
     * Copies the members into the shared buffer, removes the owner and trims what is left. It
     * returns either the buffer itself or a view over its first entries.
     */
    private List<GroupMemberEntity> buildDisplayMembers(List<GroupMemberEntity> totalMembers) {
        members.clear();
        members.addAll(totalMembers);

        //查找出自己
        if (!CollectionUtils.isEmpty(members)) {
            for (int i = 0; i < members.size(); i++) {
                if (members.get(i).getGroupRole() == UserRole.OWN.getRole()) {
                    ownMember = members.get(i);
                    // Removing while iterating by index is fine here because the loop breaks right
                    // after the removal.
                    members.remove(i);
                    break;
                }
            }
        }

        float itemWidth = DensityUtils.dipToPx(context, 50.0F);
        float containerWidth = (DensityUtils.getScreenWidth(context) - DensityUtils.dipToPx(context, 130.0F));
        // One item plus as many as fit in the container, capped at 4. For example, with a 1080 px
        // screen and dipToPx returning 150 for 50 and 390 for 130: 690 / 150 = 4.6, truncated to
        // 4, plus 1 is 5, capped to 4. If the container is narrower than one item, the result is
        // still 1.
        int canShowItemCount = (int) (containerWidth / itemWidth) + 1;
        if (canShowItemCount > 4) {
            canShowItemCount = 4;
        }
        List<GroupMemberEntity> displayMembers = members;
        if (!CollectionUtils.isEmpty(members) && members.size() > canShowItemCount) {
            // Because subList returns a view backed by members, later structural changes to
            // members affect this list.
            displayMembers = members.subList(0, canShowItemCount);
        }
        String displayMembers1 = "displayMembers = " + displayMembers.size();
        return displayMembers;
    }

    /*更新关注状态(取消关注,添加关注)*/
    public void updateFollowStatus(final GroupPageInfoEntity pageInfoEntity, int userId, final int attentFlag) {
        PostBuilder builder = RequestFactory.newPost();
        builder.setUrl(ApiUrls.FOLLOW_USER);
        builder.putIntString("userId", AccountUtils.getUserIdInt(context));//当前登录用户id
        builder.putIntString("attentUserId", userId);//关注用户id
        builder.putIntString("attentFlag", attentFlag);//1.关注 0.取消关注
        builder.putValue("osVersion", "Android-" + Build.VERSION.SDK_INT);
        builder.putValue("appVersion", DensityUtils.getAppVersion());
        builder.putValue("channelCode", "CS_APP_ANDROID");
        builder.build().enqueue(new RawJsonObjectCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                String log2 = "cancelFollow error: " + e.getMessage();
                ToastUtils.showShort(context, "操作失败");
            }

            @Override
            public void onResponse(JSONObject result, int id) {
                String log = "cancelFollow: " + result;
                // A null reply or an empty JSON object is dropped without any toast.
                if (result == null || result.length() == 0) {
                    return;
                }
                try {
                    // Unlike the optInt calls elsewhere, getInt throws when rs is missing or not
                    // numeric, and that ends in the parse-error toast.
                    int rs = result.getInt("rs");
                    if (rs == 1) {
                        if (attentFlag == 1) {
                            ToastUtils.showShort(context, "关注成功");
                            pageInfoEntity.setIsConcern(1);
                        } else {
                            ToastUtils.showShort(context, "取消关注");
                            pageInfoEntity.setIsConcern(0);
                        }
                    } else if (rs == 0) {
                        // getString throws when rsdesp is absent, which also lands in the
                        // parse-error toast.
                        String errorMsg = result.getString("rsdesp");
                        if (!TextUtils.isEmpty(errorMsg)) {
                            ToastUtils.showShort(context, errorMsg);
                        }
                    } else {
                        ToastUtils.showShort(context, "数据错误！");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtils.showShort(context, "解析错误！");
                }
            }
        });
    }

    /*
    * 置顶状态发生变化，更新置顶状态
    * */
    @Override
    public void updateOnTop(TopStatus topStatus) {
        // Passes no callback, so neither success nor failure is reported back to this presenter.
        SimpleImManager.getInstance().updateGroupOnTopStatus(groupId, topStatus, null);
    }

    private void handleMembers(JSONArray membersJson) {
        if (membersJson == null) {
            return;
        }
        //转换群成员信息，保存到数据库
        List<GroupMemberEntity> memberEntities = SimpleImManager.getInstance().parseMemberResp(groupId, membersJson);
        if (CollectionUtils.isEmpty(memberEntities)) {
            return;
        }
        // Runs on the parsed list before it is saved to the database and before the owner is
        // removed for display.
        SimpleImManager.getInstance().checkMyIdentity(groupId, memberEntities);

        IMDBHelper.saveMembers(context, memberEntities);
        // User infos are read from the database for all parsed members, owner included, so the
        // view can look up the owner's details too.
        SparseArray<UserInfoEntity> userInfoArr = IMDBHelper.getUserInfoByMembers(context, memberEntities);

        if (getView() != null) {
            // The total passed to the view is the full parsed count, while buildDisplayMembers
            // shows at most four non-owner members.
            getView().showGroupMembers(buildDisplayMembers(memberEntities), userInfoArr, memberEntities.size(), ownMember);
        }
    }
}
