/*
 * Shows a group's member list in one of two modes: picking a member (or everyone) to mention,
 * which returns the choice to the caller through setResult, or browsing members to open their
 * profiles and, in delete mode, remove them. The presenter loads members and filtered search
 * results and calls back onMembersLoaded and onSearchResult. The activity feeds these results to
 * the adapter, the sticky header decoration and the index bar. A layout listener infers keyboard
 * visibility from the window's visible frame and hides the index bar while the user types. The
 * full list is kept in members so that clearing the search can restore it.
 */
package com.app.message.ui.chat.at;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.app.core.greendao.imentity.GroupMemberEntity;
import com.app.core.greendao.imentity.UserInfoEntity;
import com.app.core.ui.base.BaseActivity;
import com.app.core.utils.DensityUtils;
import com.app.core.utils.ToastUtils;
import com.app.core.utils.UserActionLog;
import com.app.message.ColorRes2;
import com.app.message.DrawableRes2;
import com.app.message.LayoutRes;
import com.app.message.MessageViewIds;
import com.app.message.StringResources;
import com.app.message.entity.GroupPageType;
import com.app.message.im.manager.SimpleImManager;
import com.app.message.widget.stickylist.IndexBar;
import com.app.message.widget.stickylist.StickyHeaderDecoration;
import com.app.core.utils.CollectionUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

public class ChatAtActivity extends BaseActivity implements ChatAtView, ChatAtAdapter.OnAtItemListener {

    private ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;

    SearchView mSearchView;
    TextView mCancelBtn;

    RecyclerView mRecyclerView;
    IndexBar mIndexBar;
    TextView mCenterTv;
    TextView filterResultNoData;
    SimpleDraweeView allMemAvatar;
    RelativeLayout allMemLayout;

    ChatAtAdapter adapter;
    LinearLayoutManager layoutManager;


    int groupId;
    int groupType;
    StickyHeaderDecoration headerDecoration;
    boolean isTeacher;
    boolean indexBarHidden; //是否隐藏布局
    boolean isGroupManager = false;
    /**
     * Keyboard detection state. windowBottom is the visible-frame bottom recorded at the first
     * layout and taken as keyboard-free. keyboardHeight is how far the current bottom sits above
     * it. previousKeyboardHeight starts at -1 so the first layout reports nothing.
     */
    int previousKeyboardHeight = -1;
    int keyboardHeight = -1;
    int windowBottom = 0;
    /**
     * Set true on the first query text change and not cleared in this class; onKeyboardHidden uses
     * it to decide whether to restore the full list.
     */
    boolean isQuerying = false;
    boolean isAtAll; // @的是否是全员
    ChatAtPresenter<ChatAtView> presenter;
    SearchView.SearchAutoComplete searchEditText;

    public static final String INTENT_KEY_GROUP_ID = "group_id";
    public static final String INTENT_KEY_LEADER = "is_teacher";
    public static final String INTENT_KEY_SHOW_TYPE = "show_type";
    public static final String INTENT_KEY_GROUP_TYPE = "group_type";
    public static final String INTENT_KEY_IS_GROUP_MANAGER = "is_group_manager";
    /**
     * Values for showType. SHOW_TYPE_REMIND picks a mention target and returns a result;
     * SHOW_TYPE_GROUP_INFO browses members and opens their profiles.
     */
    public static final int SHOW_TYPE_REMIND = 1;
    public static final int SHOW_TYPE_GROUP_INFO = 2;
    /**
     * 展示的类型，是选择提醒的人，还是查看成员信息
     */
    int showType;
    /**
     * Full member list, filled once from the first non-empty load and reused to restore the
     * adapter when the search is cleared; the same list object is handed to the sticky header
     * decoration.
     */
    List<ChatAtItem> members = new ArrayList<>();
    /**
     * User infos keyed by IM user id, used by onItemClick to map a member to a system user id.
     */
    SparseArray<UserInfoEntity> userInfoMap;


    /**
     * Missing extras default to group 0, not teacher, remind mode, group type 0 and not manager.
     */
    private void readIntentExtras() {
        Intent intent = getIntent();
        groupId = intent.getIntExtra(INTENT_KEY_GROUP_ID, 0);
        isTeacher = intent.getBooleanExtra(INTENT_KEY_LEADER, false);
        showType = intent.getIntExtra(INTENT_KEY_SHOW_TYPE, SHOW_TYPE_REMIND);
        groupType = intent.getIntExtra(INTENT_KEY_GROUP_TYPE, 0);
        isGroupManager = intent.getBooleanExtra(INTENT_KEY_IS_GROUP_MANAGER, false);
    }

    @Override
    protected int getActionBarLayoutId() {
        String info = "initActionbarLayoutID mGroupType = " + groupType + " mShowType = " + showType;
        // The team-group toolbar is used only when all three hold: team group type, showType 2
        // (SHOW_TYPE_GROUP_INFO) and manager. Every other combination gets the common action bar.
        if (groupType == GroupPageType.TEAM_GROUP.getType() && showType == 2 && isGroupManager) {
            return LayoutRes.toolbar_team_group_chatat;
        }
        return LayoutRes.custom_actionbar_home_common;
    }

    /**
     * 设置绑定
     */
    private void bindListeners() {
        // register a listener that detects the keyboard's appearance and disappearance
        globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect visibleDisplayFrameRect = new Rect();
                getWindow().getDecorView().getWindowVisibleDisplayFrame(visibleDisplayFrameRect);
                // The first layout's visible bottom becomes the keyboard-free baseline. For
                // example, a baseline of 1920 and a later bottom of 1100 gives keyboardHeight 820,
                // which counts as shown.
                if (windowBottom == 0) {
                    windowBottom = visibleDisplayFrameRect.bottom;
                }
                keyboardHeight = windowBottom - visibleDisplayFrameRect.bottom;
                // Callbacks fire only when the height differs from a previously measured value, so
                // the first layout and repeated layouts with the same height are ignored.
                if (previousKeyboardHeight != -1 && keyboardHeight != previousKeyboardHeight) {
                    if (keyboardHeight > 0) {
                        onKeyboardShown(keyboardHeight);
                    } else {
                        onKeyboardHidden();
                    }
                }
                previousKeyboardHeight = keyboardHeight;
            }
        };
        mSearchView.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);

        //list view
        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //触摸列表时收起键盘
                if (indexBarHidden) {
                    hideKeyboard();
                }
                // Returning false lets the RecyclerView still handle scrolling and item clicks.
                return false;
            }
        });

        //event listener
        mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextSubmit(String s) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String searchQuery) {
                isQuerying = true;
                // An empty query restores the cached full list. Otherwise the presenter filters
                // the members and answers through onSearchResult.
                if (TextUtils.isEmpty(searchQuery)) {
                    adapter.addItems(members);
                    showList();
                } else {
                    presenter.filterMembers(searchQuery);
                }
                return false;
            }
        });

        // Closing the search restores the full list, the same way an empty query does.
        mSearchView.setOnCloseListener(new SearchView.OnCloseListener() {
            public boolean onClose() {
                adapter.addItems(members);
                showList();
                return false;
            }
        });

        mIndexBar.setTapUpListener(new IndexBar.TapUpListener() {
            @Override
            public void onTapUp() {
                // Quick-position taps are logged only in member-browse mode.
                if (showType == SHOW_TYPE_GROUP_INFO) {
                    UserActionLog.recordAction(ChatAtActivity.this, "click_quickposition", "groupmemberpage", groupId);
                }
            }
        });
    }

    private void setupHeaderButton() {

        //标题
        if (showType == SHOW_TYPE_REMIND) {
            setActionBarTitle("请选择提醒的人");
        } else if (showType == SHOW_TYPE_GROUP_INFO) {
            setActionBarTitle("班级成员");
        }

        //右边按钮
        if (actionBarView == null) {
            return;
        }
        final TextView rightBtn = (TextView) actionBarView.findViewById(MessageViewIds.headerRightBtnTv);
        if (rightBtn == null) {
            return;
        }

        rightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击管理按钮是处于删除模式，改成删除状态，点击完成后恢复
                if (rightBtn.getText().equals(getResources().getString(StringResources.learn_group_delete_member))) {
                    rightBtn.setText(getResources().getString(StringResources.learn_group_delete_member_done));
                    //adapter设置删除模式
                    adapter.setDeleteMode(true);

                } else {
                    rightBtn.setText(getResources().getString(StringResources.learn_group_delete_member));
                    adapter.setDeleteMode(false);
                }
            }
        });


    }

    private void initViews() {

        // headerButton
        setupHeaderButton();

        // Only teachers get the mention-everyone row; tapping it sets isAtAll and finishes with a
        // null member.
        if (isTeacher) {
            //班主任显示@全员
            allMemLayout.setVisibility(View.VISIBLE);
            allMemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    isAtAll = true;
                    finishWithMember(null);
                }
            });
        } else {
            allMemLayout.setVisibility(View.GONE);
        }


        adapter = new ChatAtAdapter(this);
        mRecyclerView.setAdapter(adapter);
        layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        // The header decoration is built on the shared members list and styled with dp sizes
        // converted to pixels: 12dp text and a 20dp header.
        headerDecoration = new StickyHeaderDecoration(this, this.members)
                .setDividerColor(ContextCompat.getColor(this, ColorRes2.color_value_f2f2f2))
                .setTextColor(ContextCompat.getColor(this, ColorRes2.color_value_999999))
                .setTextSize((int) DensityUtils.dpToPx(this, 12.0F))
                .setHeaderHeight((int) DensityUtils.dpToPx(this, 20.0F));
        mRecyclerView.addItemDecoration(headerDecoration);
        // The index bar scrolls through the same layout manager and shows its hint in mCenterTv.
        mIndexBar.setLayoutManager(layoutManager).setHintView(mCenterTv).setEmptyMode(true).setShowHint(true);

        // make the search view appear expanded
        mSearchView.onActionViewExpanded();

        mSearchView.clearFocus(); //避免进入Activity就自动弹出键盘
        // Makes the search plate background transparent, then restyles the inner text field and
        // the search icon, both found by their view ids.
        mSearchView.findViewById(MessageViewIds.search_plate)
                .setBackgroundColor(ContextCompat.getColor(this, android.R.color.transparent));
        searchEditText = (SearchView.SearchAutoComplete) mSearchView.findViewById(MessageViewIds.search_src_text);
        searchEditText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        searchEditText.setTextColor(ContextCompat.getColor(this, ColorRes2.color_value_333333));
        searchEditText.setHintTextColor(ContextCompat.getColor(this, ColorRes2.color_value_999999));
        ImageView searchImage = mSearchView.findViewById(MessageViewIds.search_button);
        searchImage.setImageResource(DrawableRes2.search_icon);
    }

    private void onKeyboardHidden() {
        indexBarHidden = false;
        // While a query is active, the full list and the index bar come back only if the text is
        // empty. If text remains, the filtered results stay and the bar stays hidden.
        if (isQuerying) {
            String searchString = searchEditText.getText().toString();
            if (TextUtils.isEmpty(searchString)) {
                adapter.addItems(members);
                mIndexBar.setVisibility(View.VISIBLE);
            }
        } else {
            mIndexBar.setVisibility(View.VISIBLE);
        }
    }

    private void showEmptyState() {
        mRecyclerView.setVisibility(View.GONE);
        filterResultNoData.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSearchResult(List<ChatAtItem> members) {

        // The parameter is the filtered list from the presenter, not the members field. An empty
        // or null result clears the adapter and shows the no-data view.
        if (CollectionUtils.isEmpty(members)) {
            adapter.clearItems();
            showEmptyState();
        } else {
            showList();
            adapter.addItems(members);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // ButterKnife.bind fills the view fields right after the content view is set. Intent
        // extras are read before super.onCreate, so groupType, showType and isGroupManager are
        // already set at that point. Views are configured before listeners are attached, and
        // loading starts last.
        setContentView(LayoutRes.activity_chat_at_layout);
        ButterKnife.bind(this);
        readIntentExtras();
        super.onCreate(savedInstanceState);
        initViews();
        bindListeners();
        showLoading();

        // The presenter needs groupId from the extras; loadMembers answers through
        // onMembersLoaded, which hides the loading indicator.
        presenter = new ChatAtPresenter<>(this, groupId);
        presenter.attachView(this);
        //请求数据
        presenter.loadMembers(showType);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    /**
     * 处理成员条目点击
     *
     * @param position 选中位置
     */
    @Override
    public void onItemClick(int position) {
        final int userImId;
        GroupMemberEntity groupMemberEntity;
        ChatAtItem item;
        int userId = 0;
        // In remind mode, a valid item finishes the activity with that member as the result. An
        // empty list, or an item without a member, does nothing.
        if (showType == SHOW_TYPE_REMIND) {
            isAtAll = false;

            if (CollectionUtils.isEmpty(adapter.getItems())) {
                return;
            }

            item = adapter.getItems().get(position);
            if (item == null || item.getMember() == null) {
                return;
            }
            groupMemberEntity = item.getMember();
            finishWithMember(groupMemberEntity);
        } else if (showType == SHOW_TYPE_GROUP_INFO) {

            // Browse mode resolves ids in two steps: the IM id from the member, then the system
            // user id from userInfoMap. Any missing piece leaves that id at 0.
            if (CollectionUtils.isEmpty(adapter.getItems())) {
                userImId = 0;
            } else if ((item = adapter.getItems().get(position)) == null
                    || (groupMemberEntity = item.getMember()) == null
                    || userInfoMap == null) {
                userImId = 0;
            } else {
                userImId = groupMemberEntity.getUserImId();
                UserInfoEntity user = userInfoMap.get(groupMemberEntity.getUserImId());
                userId = user != null ? user.getUserId() : 0;
            }

            // A known user id opens the profile directly. Otherwise a positive IM id triggers an
            // asynchronous lookup, and with neither id a toast is shown. The log records userId,
            // which is 0 when it was not resolved locally.
            if (userId > 0) {
                ARouter.getInstance().build("/bbs/user").withInt("otherUserId", userId).navigation();
            } else if (userImId > 0) {
                navigateToUserProfileByImId(userImId);
            } else {
                ToastUtils.showShort(this, "找不到该同学相关信息！");
            }
            UserActionLog.recordAction(this, "view_member", "groupmemberpage", userId);
        }
    }

    /**
     * 通过互动用户ID 获取系统用户ID 然后打开用户信息页面
     *
     * @param userImId
     */
    private void navigateToUserProfileByImId(final int userImId) {
        // A failure, or a returned user id of 0 or less, shows a toast; a null entity does
        // nothing.
        SimpleImManager.getInstance().requestUserInfoByImId(userImId, new SimpleImManager.RequestUserInfoCallback() {
            @Override
            public void onGetUserFailed(int i, String s) {
                ToastUtils.showShort(ChatAtActivity.this, "获取该用户信息失败了");
            }

            @Override
            public void onGetUserSuccess(UserInfoEntity userInfoEntity) {
                if (userInfoEntity != null) {
                    int userId = userInfoEntity.getUserId();
                    if (userId > 0) {
                        ARouter.getInstance().build("/bbs/user").withInt("otherUserId", userId).navigation();
                    } else {
                        ToastUtils.showShort(ChatAtActivity.this, "获取该用户信息失败了");
                    }
                }
            }
        });
    }

    @Override
    public void onRemoveMember(int position, GroupMemberEntity memberEntity) {
        // The callback keeps the clicked position so that the matching adapter row can be removed
        // once the removal succeeds.
        presenter.removeMember(groupId, memberEntity.getUserImId(), new RemoveMemberCallback(this, memberEntity, position));
    }

    // 展示列表页
    private void showList() {
        mRecyclerView.setVisibility(View.VISIBLE);
        filterResultNoData.setVisibility(View.GONE);
    }

    @Override
    public void onMembersLoaded(MemberQueryResult result) {
        hideLoading();

        if (result == null) {
            return;
        }
        // members is filled only while it is empty, so a later load does not duplicate it. The
        // decoration, adapter and index bar, by contrast, are handed each new result.
        if (CollectionUtils.isEmpty(members) && !CollectionUtils.isEmpty(result.getItems())) {
            members.addAll(result.getItems());
        }
        userInfoMap = result.getMemberUserInfos();
        headerDecoration.setItems(result.getItems());
        adapter.setData(result.getItems(), result.getMemberUserInfos());
        mIndexBar.setData(result.getItems(), result.getIds());
        showList();
    }

    // 选中@的结果页
    private void finishWithMember(GroupMemberEntity memberEntity) {

        // The log uses the member's IM id, or 0 for mention-everyone, where the member is null.
        UserActionLog.recordAction(ChatAtActivity.this
                , "choose_reminder"
                , "choosereminderpage"
                , memberEntity == null ? 0 : memberEntity.getUserImId());

        // The caller reads isAtAll and atMember from the result; atMember is null when everyone is
        // mentioned.
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isAtAll", isAtAll);
        bundle.putParcelable("atMember", memberEntity);
        intent.putExtras(bundle);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    private void onKeyboardShown(int keyboardHeight) {
        if (showType == SHOW_TYPE_REMIND) {
            UserActionLog.recordAction(this, "find_reminder", "choosereminderpage");
        } else if (showType == SHOW_TYPE_GROUP_INFO) {
            UserActionLog.recordAction(this, "click_search", "groupmemberpage", groupId);
        }
        indexBarHidden = true;
        mIndexBar.setVisibility(View.GONE);
    }

    public static void start(Context context, int requestAtCode, int groupId, boolean isTeacher, int showType, int groupType, boolean isGroupManager) {
        Intent intent = new Intent(context, ChatAtActivity.class);
        intent.putExtra(ChatAtActivity.INTENT_KEY_GROUP_ID, groupId);
        intent.putExtra(ChatAtActivity.INTENT_KEY_LEADER, isTeacher);
        intent.putExtra(ChatAtActivity.INTENT_KEY_SHOW_TYPE, showType);
        intent.putExtra(ChatAtActivity.INTENT_KEY_GROUP_TYPE, groupType);
        intent.putExtra(ChatAtActivity.INTENT_KEY_IS_GROUP_MANAGER, isGroupManager);

        // Remind mode needs a result, so context must be an Activity there, or the cast fails.
        // Other modes start the screen without expecting a result.
        if (showType == SHOW_TYPE_REMIND) {
            ((Activity) context).startActivityForResult(intent, requestAtCode);
        } else {
            context.startActivity(intent);
        }
    }
}
