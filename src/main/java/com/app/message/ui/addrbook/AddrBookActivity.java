/*
 * Shows the address book as a sticky-header contact list and, when started with a share type other
 * than NONE, turns it into a contact picker for forwarding a prepared share message. The presenter
 * loads data and reports back through the AddrBookView methods, and showFriend and showGroup
 * handle the contact the user picks. For a group, a server check of group and member state runs
 * first; for a friend, the stored forbidden state is checked. If the check passes, a share dialog
 * opens, and its item click sends shareMessageContent through IMShareUtils. shareResultListener
 * then shows a toast, and it closes the screen only on success.
 */
package com.app.message.ui.addrbook;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.app.core.ConsultType;
import com.app.core.greendao.dao.TeacherEntity;
import com.app.core.greendao.entity.MyfriendEntity;
import com.app.core.greendao.imentity.GroupEntity;
import com.app.core.net.ApiUrls;
import com.app.core.net.request.PostBuilder;
import com.app.core.net.http.callback.JsonObjectCallback;
import com.app.core.ui.base.BaseActivity;
import com.app.core.utils.ToastUtils;
import com.app.message.LayoutRes;
import com.app.message.StringResources;
import com.app.message.entity.AddrBookEntity;
import com.app.message.entity.ContactType;
import com.app.message.im.common.IMHttpRequestUtils;
import com.app.message.im.common.IMShareHelper;
import com.app.message.im.common.IMShareType;
import com.app.message.im.common.IMShareUtils;
import com.app.message.im.common.ShareResultListener;
import com.app.message.im.manager.SimpleImManager;
import com.app.message.im.modules.message.IMMessageHelper;
import com.app.message.widget.StickyHeaderLayoutManager;

import com.app.core.utils.CollectionUtils;

import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

@Route(path = "/message/AddrBookActivity")
public class AddrBookActivity extends BaseActivity implements AddrBookView {

    /**
     * Assigned by ButterKnife.bind through the generated binding, so it is null until that call in
     * onCreate.
     */
    RecyclerView mRecyclerView;
    private AddrBookAdapter adapter;
    private AddrBookPresenterImpl<AddrBookView> presenter;

    /**
     * The generated injector reads and writes these fields directly, so they cannot be made
     * private without breaking it.
     */
    @Autowired
    String shareTitle;
    @Autowired
    String shareContent;
    @Autowired
    int shareType;
    @Autowired
    String shareParams;
    @Autowired
    String shareLogo;
    @Autowired
    String shareRemark;
    @Autowired
    boolean isTeamGroupShare;

    /**
     * Built only in share mode from the share fields. It stays null in plain address-book mode,
     * yet every send method and the interested-user launch still pass it on.
     */
    private String shareMessageContent;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setContentView(LayoutRes.activity_addr_book);
        // Must run before mRecyclerView is used just below, because the binding is what assigns
        // it.
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        adapter = new AddrBookAdapter(this);
        mRecyclerView.setLayoutManager(new StickyHeaderLayoutManager());
        mRecyclerView.setAdapter(adapter);
        presenter = new AddrBookPresenterImpl<>(this);
        presenter.attachView(this);
        showLoading();
        // The share type picks the mode: any value other than NONE means forwarding, and NONE
        // means the plain address book.
        if(shareType != IMShareType.NONE.getValue()) {//转发
            // Content longer than 32 characters is cut to its first 32 before the message is
            // built; for example, a 40-character string keeps indices 0 to 31.
            if(shareContent!=null && shareContent.length()>32){
                shareContent=shareContent.substring(0,32);
            }
            shareMessageContent = IMMessageHelper.getShareMessageContent(shareTitle, shareContent, shareType, shareParams, shareLogo, shareRemark);
            setActionBarTitle("请选择联系人");
            presenter.loadAll();
            // The forbidden state is requested only in share mode, because showFriend reads it
            // only there.
            SimpleImManager.getInstance().requestMyForbiddenState();
        } else {//通讯录
            setActionBarTitle("通讯录");
            presenter.refreshGroups();
        }
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        checkNetworkOrToast();
    }

    @Override
    public void showAllContacts(List<AddrBookEntity> contacts) {
        hideLoading();
        adapter.replaceEntities(contacts);
    }

    @Override
    public void showContactSections(List<AddrBookEntity> sections) {
        hideLoading();
        // When the list is empty, loading is still hidden but nothing is appended and the footer
        // flag is left as it was.
        if (CollectionUtils.isEmpty(sections)) {
            return;
        }
        //判断是否是第一次，是否显示“显示我的联系人”
        if (sections.get(0).getHeaderType() == ContactType.FRIEND && ((List) sections.get(0).getContactsList().get(ContactType.FRIEND.ordinal())).size() == 100) {
            adapter.setShowMyContactsFooter(true);
        }
        adapter.appendEntities(sections);
    }

    @Override
    public void showPagedContacts(List<AddrBookEntity> sections, boolean refreshed) {
        // Pages that are not refreshes are ignored here, so only a refresh changes what the
        // adapter shows.
        if (refreshed) {
            adapter.replaceEntities(sections);
        }
    }

    @Override
    @Deprecated
    public void showTeacher(TeacherEntity teacher) {
    }

    @Override
    public void showFriend(MyfriendEntity friend) {
        if (friend == null) {
            return;
        }
        // In address-book mode, picking a friend does nothing.
        if (shareType != IMShareType.NONE.getValue()) {//转发
            IMShareUtils.recordActionByShareType(this, ConsultType.SINGLE, shareType, "choose_friend");
            // A forbidden state of 2 stops the share with a toast and keeps the screen open; any
            // other value opens the share dialog.
            if(SimpleImManager.getInstance().getMyForbiddenState() == 2) {
                showMessageAndMaybeFinish(getResources().getString(StringResources.txt_share_failed_forbidden), false);
            } else {
                IMShareHelper.showShareDialog(this, shareType, friend, itemClickListener);
            }
        }
    }

    @Override
    public void showGroup(GroupEntity group) {
        if (group == null) {
            return;
        }
        if (shareType != IMShareType.NONE.getValue()) { //转发
            // The analytics record is made whatever the check later returns, since it does not
            // wait for the check's callback.
            checkGroupShareState(group);
            IMShareUtils.recordActionByShareType(this, ConsultType.GROUP, shareType, "choose_groupchat");
        } else { //通讯录
            onGroupSelectedNoShare(group);
        }
    }

    @Override
    public void showFriendCount(int friends) {
        // Navigation happens only for a positive count, which is passed on as otherUserId; zero or
        // a negative count does nothing.
        if (friends > 0) {
            ARouter.getInstance()
                    .build("/bbs/user")
                    .withInt("otherUserId", friends)
                    .navigation();
        }
    }

    @Override
    public void showInterestedUserList() {
        // Passes the prepared message and share type on to the next screen; in address-book mode
        // the message passed is null.
        ARouter.getInstance()
                .build("/message/InterestedUserListActivity")
                .withString("mShareContent", shareMessageContent)
                .withInt("mShareType", shareType)
                .navigation();
    }

    private void onGroupSelectedNoShare(GroupEntity group) {
    }

    private void checkGroupShareState(GroupEntity entity) {
        if (entity == null) {
            return;
        }
        // Posts the selected group's id to the group-state endpoint, and the dialog opens only
        // from the response handler.
        PostBuilder builder = IMHttpRequestUtils.getCommonPostBuilder(ApiUrls.CHECK_GROUP_STATE);
        builder.putValue("group_id", entity.getGroupId());
        builder.build().execute(new JsonObjectCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showMessageAndMaybeFinish(getResources().getString(StringResources.txt_failed_no_data), false);
            }

            @Override
            public void onResponse(JSONObject response, int id) {
                if (response == null) {
                    showMessageAndMaybeFinish(getResources().getString(StringResources.txt_failed_no_data), false);
                    return;
                }
                // optInt gives 0 for a missing key, so a response without these fields passes the
                // check and opens the share dialog.
                int groupState = response.optInt("group_state");
                int memberState = response.optInt("member_state");
                // Either state being 2 blocks the share; for example, group_state 1 with
                // member_state 2 still shows the forbidden toast.
                if (groupState == 2 || memberState == 2) {
                    showMessageAndMaybeFinish(getResources().getString(StringResources.txt_share_failed_forbidden), false);
                } else {
                    IMShareHelper.showShareDialog(AddrBookActivity.this, shareType, entity , itemClickListener);
                }
            }
        });
    }

    private void sendGroupShare(GroupEntity groupEntity) {
        if (groupEntity == null) {
            return;
        }
        IMShareUtils.sendGroupShareMsg(this, groupEntity, shareMessageContent, shareResultListener);
    }

    private void sendTeamGroupShare(GroupEntity groupEntity) {
        if (groupEntity == null) {
            return;
        }
        String s = "Group mShareMessageContent = " + shareMessageContent;
        IMShareUtils.sendTeamGroupShareMsg(this, groupEntity, shareMessageContent, shareResultListener);

    }

    private void sendFriendShare(MyfriendEntity friend) {
        if (friend == null) {
            return;
        }
        IMShareUtils.sendFriendShareMsg(this, friend, shareMessageContent, shareResultListener);
    }

    private void sendTeamFriendShare(MyfriendEntity friend) {
        if (friend == null) {
            return;
        }
        String s = "Friend mShareMessageContent = " + shareMessageContent;
        IMShareUtils.sendTeamFriendShareMsg(this, friend, shareMessageContent, shareResultListener);
    }

    private void showMessageAndMaybeFinish(final String message, final boolean finish) {
        // Network and share callbacks may arrive on another thread, so the toast and finish are
        // posted to the UI thread; on the main thread they run right away.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                   showToast(message);
                    if (finish) {
                        finish();
                    }
                }
            });
        } else {
            showToast(message);
            if (finish) {
                finish();
            }
        }
    }
    private void showToast(String message) {
        ToastUtils.showShort(this,message);
    }
    private void showShareSentToast() {
        // Success is the only path that passes true here, so only a sent share closes the
        // activity.
        showMessageAndMaybeFinish(getResources().getString(StringResources.txt_sent), true);
    }

    /**
     * Dispatches on the clicked view's tag type: a GroupEntity goes to a group send and a
     * MyfriendEntity to a friend send, with isTeamGroupShare choosing the team variant. A tag of
     * any other type is ignored.
     */
    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getTag() instanceof GroupEntity) {
                if (isTeamGroupShare) {
                    sendTeamGroupShare((GroupEntity) v.getTag());
                } else {
                    sendGroupShare((GroupEntity) v.getTag());
                }
            } else if (v.getTag() instanceof MyfriendEntity) {
                if (isTeamGroupShare) {
                    sendTeamFriendShare((MyfriendEntity) v.getTag());
                } else {
                    sendFriendShare((MyfriendEntity) v.getTag());
                }
            }
        }
    };

    /**
     * Success shows the "sent" toast and closes the activity. Failure shows the message and keeps it open.
     */
    private ShareResultListener shareResultListener = new ShareResultListener() {
        @Override
        public void onShareFailed(int errorCode, String message) {
            showMessageAndMaybeFinish(message, false);
        }

        @Override
        public void onShareSuccess() {
            showShareSentToast();
        }
    };
}
