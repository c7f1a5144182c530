/*
 * Shows a chat group's detail page and its actions: the member grid, intro, owner card, the
 * do-not-disturb, pin and only-teacher switches, nickname editing, joining, quitting, dissolving
 * and sharing, and for team groups editing the name, description and avatar. initData builds a
 * GroupInfoPresenter for groupId and starts its loads, and the presenter answers through the
 * TeamGroupView callbacks. showGroupInfo stores the local GroupEntity and then asks for page info
 * or the session. showGroupPageInfo copies server data into the data-bound groupPageInfo. The
 * shared fields isTeamGroup, isManager, myMember and ownerMember decide which layout refreshLayout
 * shows.
 */
package com.app.message.ui.chat.group;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.Spannable;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import butterknife.ButterKnife;

import cn.finalteam.galleryfinal.CoreConfig;
import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.ThemeConfig;
import cn.finalteam.galleryfinal.model.PhotoInfo;
import cn.finalteam.galleryfinal.utils.Utils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.app.core.BbsNavigator;
import com.app.core.ConsultType;
import com.app.core.RouteNavigator;
import com.app.core.greendao.entity.ImageLinkEntity;
import com.app.core.greendao.imentity.GroupBulletinEntity;
import com.app.core.greendao.imentity.GroupEntity;
import com.app.core.greendao.imentity.GroupMemberEntity;
import com.app.core.greendao.imentity.SessionEntity;
import com.app.core.greendao.imentity.UserInfoEntity;
import com.app.core.converter.TopStatus;
import com.app.core.net.ServerConfig;
import com.app.core.ui.FrescoImageLoader;
import com.app.core.ui.SunlandNoDataLayout;
import com.app.core.ui.base.BaseActivity;
import com.app.core.ui.customView.switchbutton.SwitchButton;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.BaseDialog;
import com.app.core.utils.BaseSelectDialog;
import com.app.core.utils.CompatUtils;
import com.app.core.utils.DensityUtils;
import com.app.core.utils.FileShareUtils;
import com.app.core.utils.GalleryThemeHolder;
import com.app.core.utils.ToastUtils;
import com.app.core.utils.UserActionLog;
import com.app.message.ColorRes;
import com.app.message.DrawableIds;
import com.app.message.LayoutRes;
import com.app.message.MessageViewIds;
import com.app.message.StringResources;
import com.app.message.databinding.ActivityGroupDetailLayoutBinding;
import com.app.message.entity.GroupPageInfoEntity;
import com.app.message.entity.GroupPageType;
import com.app.message.entity.GroupRankRequestEntity;
import com.app.message.im.common.IMDBHelper;
import com.app.message.im.common.IMShareType;
import com.app.message.im.manager.ImageUploadManager;
import com.app.message.im.manager.SimpleImManager;
import com.app.message.im.modules.image.ImageUploadTask;
import com.app.message.ui.chat.at.ChatAtActivity;
import com.app.message.ui.chat.groupmember.GroupMemberAdapter;
import com.app.message.ui.chat.signin.GroupSigninActivity;
import com.app.message.ui.groupdata.GroupDataActivity;
import com.app.message.ui.groupfile.GroupFileActivity;
import com.app.message.ui.groupnotice.GroupNoticeActivity;
import com.app.message.ui.grouprank.GroupRankActivity;
import com.app.message.ui.grouprank.RankType;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

/**
 * ARouter can open this page through this path; groupId is the one field marked for injection from
 * route extras.
 */
@Route(path = "/message/GroupDetailActivity")
public class GroupDetailActivity extends BaseActivity implements TeamGroupView{

    /**
     * Full-page overlay that showNoAccess and showDismissed reveal, with errorPage supplying the
     * image and text; hideDismissedLayout hides it again.
     */
    LinearLayout groupDismissedLayout;
    SunlandNoDataLayout errorPage;

    /**
     * Its collapse state drives the toolbar back icon and the sign-in button's image and text
     * colour, through the listener added in setListeners.
     */
    AppBarLayout mAppBarLayout;
    Toolbar mGroupToolbar;
    CollapsingToolbarLayout mCollapsingToolbar;

    TextView mGroupClassTv;
    TextView mGroupClassIntroWtv;

    TextView mGroupMemsTv;
    GridView mGridView;

    LinearLayout mGroupDataLl;
    TextView mSdyTv;
    LinearLayout myGroupDataLl;

    ImageView groupDetailSigninImg;
    TextView groupDetailSigninText;

    TextView mGroupOwnerTv;
    SimpleDraweeView mGroupOwnSdv;
    TextView mGroupOwnNameTv;
    TextView mFollowGroupOwnTv;

    TextView bulletinTipTv;
    /**
     * One button serves both quitting and dissolving. showGroupInfo, showDissolveButton,
     * showQuitButton and the member layouts rewrite its text, colour and visibility, but
     * onDeleteBtnClicked picks the action from ownership, not from the label.
     */
    Button deleteBtn;
    LinearLayout hasIntoGroupLayout;
    LinearLayout notIntoGroupLayout;

    /**
     * Row holding the do-not-disturb switch; showMemberLayout hides it and the quit and dissolve
     * layouts show it.
     */
    RelativeLayout msgNotDisRl;
    View msgNotDisV;
    SwitchButton disturbSb;
    SwitchButton groupOnTopSb;
    SwitchButton teacherSb;
    View groupHomeworkBottomDivision;
    RelativeLayout groupHomeworkRl;
    RelativeLayout groupDataRl;

    RelativeLayout teamGroupSubjectRl;
    RelativeLayout teamGroupDespRl;
    RelativeLayout teamGroupHeaderImgRl;
    ImageView editGroupNameBtn;
    ImageView editTeamDescArror;
    ImageView editTeamImgArror;
    SimpleDraweeView teamGroupImg;
    TextView nickNameTv;
    RelativeLayout lookTeacherRl;
    TextView teamGroupSubjectName;
    /**
     * Pin-to-top row. updateStickyVisibility sets it once from account flags and group state, and
     * the team-group layout methods overwrite that later.
     */
    RelativeLayout groupStickyRl;

    RelativeLayout groupLearnReportRl;



    /**
     * Group being shown. initData overwrites it from "EXTRA_GROUP_ID", defaulting to 0, and the
     * sign-in, group data, homework and file openers do nothing unless it is positive.
     */
    @Autowired public int groupId;
    /**
     * Read from "EXTRA_FROM_MY_GROUP_CHAT". For non-team groups it makes showGroupInfo load the
     * session instead of page info, and in refreshLayout it selects the quit layout.
     */
    private boolean fromMyGroupChat = false;
    // true when opened through startFromHome; back then returns to the home page
    private boolean openedFromHome;
    /**
     * Total reported by showGroupMembers, shown in brackets after the member list title.
     */
    private int memberCount;

    // "only show teacher" value when the page was opened, to report a change on exit
    private int originalTeacherSetting;
    /**
     * True when the group's creator IM id equals the current user's. showGroupInfo always sets it
     * from the local entity, and showGroupPageInfo sets it again for team groups from page info,
     * so the callback that arrives last decides.
     */
    private boolean isManager;
    /**
     * Last non-empty title, kept so showGroupMembers can render it again with a new count.
     */
    private String memberListTitle = "";
    /**
     * Set from the group type in both showGroupInfo and showGroupPageInfo. The team-only branches
     * read it: layout choice, the extra add cell, sharing from the grid and the network member
     * path.
     */
    private boolean isTeamGroup = false;

    /**
     * Output file of the latest camera capture, read back when request 1 returns in
     * onActivityResult.
     */
    private File cameraPhotoFile;
    private UserInfoEntity ownerUserInfo;

    /**
     * Local copy delivered by showGroupInfo. It stays null until that callback, so the nickname,
     * announcement, delete and member paths check it first.
     */
    private GroupEntity groupEntity;
    /**
     * Current user's membership, or null when not found. It decides the member or non-member
     * layout and whether the nickname can be edited.
     */
    private GroupMemberEntity myMember = null;
    private GroupMemberEntity ownerMember = null;
    private GroupBulletinEntity bulletinEntity;
    private String ownerNickName;
    /**
     * Created once in onCreate and handed to the binding. showGroupPageInfo copies fields into
     * this same instance instead of replacing it, so the object the binding holds is the one that
     * gets the data.
     */
    private GroupPageInfoEntity groupPageInfo;
    private GroupInfoPresenter<TeamGroupView> groupPresenter;
    private GroupMemberAdapter memberAdapter;
    private ActivityGroupDetailLayoutBinding binding;

    /**
     * Built with 1500; onFollowBtnClicked consults it before it sends a follow change.
     */
    private com.app.core.ui.ClickThrottle clickThrottle = new com.app.core.ui.ClickThrottle(1500);

    /**
     * Receives the result of the avatar upload queued after cropping. On success the returned link
     * URL goes to the presenter as the new group portrait; onUploadFailed does nothing.
     */
    private ImageUploadTask.UploadImageCallback uploadCallback = new ImageUploadTask.UploadImageCallback() {
        @Override
        public void onUploadSuccess(ImageLinkEntity imageLinkEntity) {
            String logMsg = "上传成功 url : " + imageLinkEntity.getLinkUrl();
            groupPresenter.updateGroupPortrait(imageLinkEntity.getLinkUrl());
        }

        @Override
        public void onUploadFailed() {
        }
    };

    /**
     * A null or empty text is replaced by the default tip. BufferType.SPANNABLE makes the later
     * cast of getText() to Spannable hold, and DensityUtils.linkify then marks links inside it.
     */
    private void showClassIntro(String desp) {
        if (TextUtils.isEmpty(desp)) {
            desp = getString(StringResources.group_class_default_tip);
        }
        mGroupClassIntroWtv.setText(desp, TextView.BufferType.SPANNABLE);
        DensityUtils.linkify(this, (Spannable) mGroupClassIntroWtv.getText());
    }



    /**
     * An empty title is ignored, so the first showGroupMembers call before any title is known
     * leaves the header alone. For example "班级成员" with memberCount 30 renders as "班级成员(30)".
     */
    private void setMemberListTitle(String title) {
        if (TextUtils.isEmpty(title)) {
            return;
        }
        mGroupMemsTv.setText(title + "(" + memberCount + ")");
        memberListTitle = title;
    }


    /**
     * Passed as the preselected list to every GalleryFinal configuration on this page.
     */
    private List<PhotoInfo> selectedPhotos = new ArrayList<>();

    /**
     * The millisecond timestamp keeps names distinct, giving IMG_CAMERA_PHOTO<millis>.jpg.
     */
    private String createCameraPhotoName() {
        return "IMG_CAMERA_PHOTO" + System.currentTimeMillis() + ".jpg";
    }

    /**
     * Nickname path for non-team groups. It needs myMember and the local groupEntity. It refuses
     * with a toast when the group status is 2 (the toast says dissolved) or dismissGroup is 2 or 3
     * (the toast says you left), and otherwise opens the dialog.
     */
    private void editMyNickName() {
        if (myMember == null) {
            return;
        }

        GroupEntity group = groupEntity;
        if (group == null) {
            return;
        }
        if (groupEntity.getGroupStatus() == 2) {
            ToastUtils.showShort(this, "本群已解散，不能修改昵称啦~");
            return;
        }

        if (groupEntity.getDismissGroup() == 2 || group.getDismissGroup() == 3) {
            ToastUtils.showShort(this, "你已不在本群，不能修改昵称啦~");
            return;
        }

        showEditNickNameDialog(groupEntity);
    }

    /**
     * Team-group path. It builds a temporary GroupEntity from groupPageInfo, mapping the dismissed
     * flag to status 2 and anything else to 1, so no local database row is needed. The dismissed
     * check runs before the membership check, so a dissolved group always shows the dissolved
     * toast.
     */
    private void editNickNameFromPage() {
        GroupEntity groupEntity = new GroupEntity();
        groupEntity.setGroupId((long) groupId);
        groupEntity.setCreatorImId(groupPageInfo.getmCreaterImId());
        groupEntity.setGroupName(groupPageInfo.getmGroupName());
        groupEntity.setGroupStatus(groupPageInfo.getmIsGroupDismissed() ? 2 : 1);

        if (groupEntity.getGroupStatus() == 2) {
            ToastUtils.showShort(this, "本群已解散，不能修改昵称啦~");
            return;
        }

        if (myMember == null) {
            ToastUtils.showShort(this, "你已不在本群，不能修改昵称啦~");
            return;
        }

        showEditNickNameDialog(groupEntity);
    }

    /**
     * Saves the capture to a new file at the external storage root. The content URI comes from
     * FileShareUtils, and the intent is granted access to it. The file is kept in cameraPhotoFile
     * so that onActivityResult can find it.
     */
    private void openCamera() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        String name = createCameraPhotoName();
        cameraPhotoFile = new File(Environment.getExternalStorageDirectory(), name);

        Uri cameraPhotoUri = FileShareUtils.instance.getUriForFile(this, cameraPhotoFile);
        FileShareUtils.instance.grantUriPermissions(this, takePictureIntent);
        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraPhotoUri);

        // Request 1 is handled as the camera capture in onActivityResult.
        startActivityForResult(takePictureIntent, 1);
    }

    private void hideDismissedLayout() {
        groupDismissedLayout.setVisibility(View.GONE);
    }

    /**
     * Starts without the home flag, so back returns a result to the caller. The context must
     * be an Activity because of the cast.
     */
    public static void start(Context context, int groupId, int requestCode, GroupBulletinEntity bulletinEntity, Boolean fromClassCardStr) {
        Intent intent = new Intent(context, GroupDetailActivity.class);
        intent.putExtra("EXTRA_GROUP_ID", groupId);
        intent.putExtra("EXTRA_BULLETIN", bulletinEntity);
        intent.putExtra("EXTRA_FROM_MY_GROUP_CHAT", fromClassCardStr);
        intent.putExtra("EXTRA_OPENED_FROM_HOME", false);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    /**
     * Same as start, but sets the home flag, so back opens the home route instead of returning a
     * result.
     */
    public static void startFromHome(Context context, int groupId, int requestCode, GroupBulletinEntity bulletinEntity, Boolean fromClassCardStr) {
        Intent intent = new Intent(context, GroupDetailActivity.class);
        intent.putExtra("EXTRA_GROUP_ID", groupId);
        intent.putExtra("EXTRA_BULLETIN", bulletinEntity);
        intent.putExtra("EXTRA_FROM_MY_GROUP_CHAT", fromClassCardStr);
        intent.putExtra("EXTRA_OPENED_FROM_HOME", true);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    /**
     * Reads the launch extras, then creates the adapter and presenter and fires the four loads.
     * mGridView must already hold the grid view, because the adapter is attached to it here.
     * Results come back through the TeamGroupView callbacks, not as return values.
     */
    private void initData() {
        groupId = getIntent().getIntExtra("EXTRA_GROUP_ID", 0);
        fromMyGroupChat = getIntent().getBooleanExtra("EXTRA_FROM_MY_GROUP_CHAT", false);
        openedFromHome = getIntent().getBooleanExtra("EXTRA_OPENED_FROM_HOME", false);
        // The bulletin may be absent; onResume replaces it with the database copy anyway.
        bulletinEntity = getIntent().getParcelableExtra("EXTRA_BULLETIN");
        memberAdapter = new GroupMemberAdapter(this, LayoutRes.item_group_detail_member_layout, true);
        mGridView.setAdapter(memberAdapter);
        groupPresenter = new GroupInfoPresenter<>(this, groupId);
        // Attached before any load so the presenter has a view to report to; onDestroy detaches
        // it.
        groupPresenter.attachView(this);
        groupPresenter.loadGroup();
        groupPresenter.loadGroupInfo();
        groupPresenter.loadAtMembers();
        groupPresenter.loadGroupDescription(groupId);
    }

    /**
     * Empty, so the base class sets up no action bar; navigation is wired on mGroupToolbar in
     * updateStickyVisibility.
     */
    @Override
    protected void initActionBar() {
    }

    /**
     * Empty, so the base class binds no back button; back goes through onBackPressed.
     */
    @Override
    protected void bindBackButton() {
    }

    @Override
    protected void bindOnlineBanner() {
    }

    /**
     * Registers four group listeners with SimpleImManager and wires the header, switch and grid
     * listeners. It runs after initData because the handlers use groupPresenter and memberAdapter.
     */
    private void setListeners() {

        SimpleImManager.getInstance().registerGroupListener(memberKickedListener);
        SimpleImManager.getInstance().registerGroupListener(memberQuitListener);
        SimpleImManager.getInstance().registerGroupListener(memberInfoChangedListener);
        SimpleImManager.getInstance().registerGroupListener(memberIdentityUpdateListener);


        // Expanded gives the white back icon and white sign-in styling, collapsed gives the dark
        // icon and red styling, and any other state leaves the last look in place.
        mAppBarLayout.addOnOffsetChangedListener(new AppBarStateListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, AppBarState state) {
                if (state == AppBarState.EXPANDED) {
                    mGroupToolbar.setNavigationIcon(DrawableIds.actionbar_button_back_white);
                    groupDetailSigninImg.setImageResource(DrawableIds.group_detail_signin_btn);
                    groupDetailSigninText.setTextColor(CompatUtils.getColor(GroupDetailActivity.this, ColorRes.color_value_t0_ffffff));
                } else if (state == AppBarState.COLLAPSED) {
                    mGroupToolbar.setNavigationIcon(DrawableIds.actionbar_button_back);
                    groupDetailSigninImg.setImageResource(DrawableIds.group_detail_signin_red_btn);
                    groupDetailSigninText.setTextColor(CompatUtils.getColor(GroupDetailActivity.this, ColorRes.color_value_ce0000));
                }
            }
        });

        // do not disturb: 2 = on, 1 = off
        disturbSb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isOn) {
                UserActionLog.recordAction(GroupDetailActivity.this, "click_nodisturbing", "groupchatdetailpage", groupId);
                if (isOn) {
                    groupPresenter.setGroupDisturb(2);
                } else {
                    groupPresenter.setGroupDisturb(1);
                }
            }
        });

        // Pin switch: it logs the action and sends ON_TOP or CANCEL_ON_TOP to the presenter.
        // showSession sets its state from the stored session.
        groupOnTopSb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isOn) {
                if (isOn) {
                    UserActionLog.recordAction(GroupDetailActivity.this, "promotegroup", "groupdetailpage", groupId);
                    groupPresenter.updateOnTop(TopStatus.ON_TOP);
                } else {
                    UserActionLog.recordAction(GroupDetailActivity.this, "cancelpromote", "groupdetailpage", groupId);
                    groupPresenter.updateOnTop(TopStatus.CANCEL_ON_TOP);
                }
            }
        });

        // Sends 1 when switched on and 0 when off. finishWithResult compares the final state with
        // originalTeacherSetting.
        teacherSb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isOn) {
                UserActionLog.recordAction(GroupDetailActivity.this, "click_justwatchlecturer", "groupchatdetailpage", groupId);
                if (isOn) {
                    groupPresenter.updateOnlyShowTeacher(1);
                } else {
                    groupPresenter.updateOnlyShowTeacher(0);
                }
            }
        });

        // The last cell is special. For a team group it shares the group. Otherwise, when there is
        // more than one cell, it opens the full member list. Any other cell looks the member up by
        // IM id and opens their profile. For example, a non-team grid of 9 cells treats position 8
        // as "view all".
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                final GroupMemberEntity member = memberAdapter.getItem(position);
                if (member == null) {
                    return;
                }

                if (isTeamGroup && position == (memberAdapter.getCount() - 1)) {
                    shareGroupFromMember(groupId);
                    return;
                }

                if ((memberAdapter.getCount() > 1) && (position == (memberAdapter.getCount() - 1))) {
                    viewAllMembers(groupId);
                    return;
                }

                // The profile opens only for a positive user id. A null user gives no feedback,
                // while a zero or negative id shows the failure toast.
                SimpleImManager.getInstance().requestUserInfoByImId(member.getUserImId(), new SimpleImManager.RequestUserInfoCallback() {
                    @Override
                    public void onGetUserFailed(int errorCode, String eMessage) {
                        ToastUtils.showShort(GroupDetailActivity.this, "获取该用户信息失败了");
                    }

                    @Override
                    public void onGetUserSuccess(UserInfoEntity userInfo) {
                        if (userInfo != null) {
                            int userId = userInfo.getUserId();
                            if (userId > 0) {
                                openUserProfile(userId);
                            } else {
                                ToastUtils.showShort(GroupDetailActivity.this, "获取该用户信息失败了");
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * Kicked and quit events from SimpleImManager are moved onto the UI thread before the adapter
     * is touched; null or empty lists are ignored.
     */
    SimpleImManager.MemberKickedListener memberKickedListener = new SimpleImManager.MemberKickedListener() {
        @Override
        public void onMemberKicked(final List<GroupMemberEntity> kicked) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (kicked == null || kicked.isEmpty()) {
                        return;
                    }

                    memberAdapter.removeMembers(kicked);
                }
            });
        }
    };

    /**
     * Handled the same way as kicked members, for members who left.
     */
    SimpleImManager.MemberQuitListener memberQuitListener = new SimpleImManager.MemberQuitListener() {
        @Override
        public void onMemberQuit(final List<GroupMemberEntity> quited) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (quited == null || quited.isEmpty()) {
                        return;
                    }

                    memberAdapter.removeMembers(quited);
                }
            });
        }
    };

    /**
     * Refreshes a single changed member in the adapter, ignoring the event while the adapter or
     * the member is null.
     */
    SimpleImManager.MemberInfoChangedListener memberInfoChangedListener = new SimpleImManager.MemberInfoChangedListener() {
        @Override
        public void onMemberInfoChanged(final GroupMemberEntity member) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (memberAdapter == null) {
                        return;
                    }

                    if (member == null) {
                        return;
                    }

                    memberAdapter.updateMembers(Collections.singletonList(member));
                }
            });
        }
    };

    /**
     * Identity changes go through the same adapter update, with the member wrapped in a one-item
     * list.
     */
    SimpleImManager.MemberIdentityUpdateListener memberIdentityUpdateListener = new SimpleImManager.MemberIdentityUpdateListener() {
        @Override
        public void onMemberIdentityUpdate(final GroupMemberEntity member) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (memberAdapter == null) {
                        return;
                    }

                    if (member == null) {
                        return;
                    }
                    List<GroupMemberEntity> members = new ArrayList<>();
                    members.add(member);
                    memberAdapter.updateMembers(members);
                }
            });
        }
    };

    /**
     * Order matters. The layout is inflated and the binding receives groupPageInfo before
     * initData, whose callbacks fill that object. setListeners follows initData because it uses
     * the presenter and adapter. updateStickyVisibility runs with whatever groupEntity holds at
     * that point.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, LayoutRes.activity_group_detail_layout);
        ButterKnife.bind(this);

        groupPageInfo = new GroupPageInfoEntity();
        binding.setGroupInfo(groupPageInfo);

        notIntoGroupLayout = findViewById(MessageViewIds.not_into_group_layout);
        myGroupDataLl = findViewById(MessageViewIds.my_group_data_ll);
        hasIntoGroupLayout = findViewById(MessageViewIds.has_into_group_layout);
        editGroupNameBtn = findViewById(MessageViewIds.edit_group_name_btn);
        lookTeacherRl = findViewById(MessageViewIds.look_teacher_rl);
        // Hidden again in showGroupPageInfo, in checkGroupAccess's no-access branch, or by a
        // nickname update result in showMemberInfo.
        showLoading();
        initData();
        setListeners();
        updateStickyVisibility();
    }

    @Override
    protected void onDestroy() {
        // Pairs with attachView in initData and happens before the base class tears down.
        groupPresenter.detachView();
        super.onDestroy();
    }

    /**
     * Team-only relabelling, plus filling the header from groupPageInfo. It is called from both
     * showGroupPageInfo and showGroupInfo, so when it runs from the local result first, page-info
     * fields may still be unset. A manager is the creator, so the creator nickname is their own.
     */
    private void showTeamGroupInfo() {
        if (!isTeamGroup) {
            return;
        }
        setMemberListTitle("小组成员");
        teamGroupHeaderImgRl.setVisibility(View.VISIBLE);
        teamGroupSubjectRl.setVisibility(View.VISIBLE);
        mGroupClassTv.setText("小组简介");
        mGroupOwnerTv.setText("组长信息");
        mCollapsingToolbar.setTitle(groupPageInfo.getmGroupName());
        if (isManager) {
            nickNameTv.setText(groupPageInfo.getmCreaterNickName());
        }
        showClassIntro(groupPageInfo.getmGroupDesp());
        mGroupOwnNameTv.setText(groupPageInfo.getmCreaterNickName());
        mGroupOwnSdv.setImageURI(groupPageInfo.getmCreaterPortrait());
        teamGroupImg.setImageURI(groupPageInfo.getmGroupPortrait());
        teamGroupSubjectName.setText(groupPageInfo.getmSubjectName());
    }

    /**
     * Also wires toolbar navigation to onBackPressed. A flag-T account always sees the pin row.
     * Otherwise the row hides only for a NEWLY_CLASS_GROUP whose status is not 2 and whose
     * dismissGroup is not 2. Every other case shows it, including a null groupEntity.
     */
    private void updateStickyVisibility() {

        mGroupToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        if (AccountUtils.isFlagT(this)) {
            groupStickyRl.setVisibility(View.VISIBLE);
        } else {
            if (groupEntity != null) {
                int type = groupEntity.getGroupType();
                if (type == GroupPageType.NEWLY_CLASS_GROUP.getType()) {
                    if (groupEntity.getGroupStatus() == 2 || groupEntity.getDismissGroup() == 2) {
                        groupStickyRl.setVisibility(View.VISIBLE);
                    } else {
                        groupStickyRl.setVisibility(View.GONE);
                    }
                } else {
                    groupStickyRl.setVisibility(View.VISIBLE);
                }
            } else {
                groupStickyRl.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Maps the type of the position-th classAffect entry to a title, a tracking name and a
     * RankType. It returns silently for a missing list, an out-of-range position or an unknown
     * type. For example, position 1 whose type equals RankType.AMOUNT's value opens the amount
     * rank.
     */
    private void openRankPage(int position) {
        if (groupPageInfo == null) {
            return;
        }
        if (com.app.core.utils.CollectionUtils.isEmpty(groupPageInfo.getClassAffect()) || (position >= groupPageInfo.getClassAffect().size())) {
            return;
        }

        GroupPageInfoEntity.DistributeEntity data = groupPageInfo.getClassAffect().get(position);

        String urlRank = "";
        String trackName = "";
        RankType rankType = RankType.LIVENESS;

        if (data.getType() == RankType.LIVENESS.getValue()) {
            urlRank = (getString(StringResources.group_detail_liveness_rank));
            trackName = "click_activity_chart";
            rankType = (RankType.LIVENESS);

        } else if (data.getType() == RankType.AMOUNT.getValue()) {
            urlRank = (getString(StringResources.group_detail_amount_rank));
            trackName = "click_sdyuan_chart";
            rankType = (RankType.AMOUNT);

        } else if (data.getType() == RankType.RANKLIST_ESTIMATED_SCORE.getValue()) {
            urlRank = (getString(StringResources.group_detail_estimated_score_rank));
            trackName = "click_score_chart";
            rankType = (RankType.RANKLIST_ESTIMATED_SCORE);

        } else if (data.getType() == RankType.ATTEND.getValue()) {
            urlRank = (getString(StringResources.group_detail_attend_rank));
            trackName = "click_time_chart";
            rankType = (RankType.ATTEND);

        } else if (data.getType() == RankType.RANKLIST_EXERCISES_COUNT.getValue()) {
            // No tracking name is set for this type, so the log below records an empty action
            // name.
            urlRank = (getString(StringResources.group_detail_exercises_count_rank));
            rankType = (RankType.RANKLIST_EXERCISES_COUNT);
        } else {
            return;
        }

        UserActionLog.recordAction(this, trackName, "groupmainpage", groupId);
        startActivity(GroupRankActivity.createIntent(this, new GroupRankRequestEntity(rankType, groupId, 100, "", urlRank, 0, groupPageInfo.getGroupType())));
    }

    /**
     * Returns RESULT_OK with JustShowTeacherChanged true when the switch differs from
     * originalTeacherSetting. For example, a page opened at 1 and switched off gives 0, the
     * equality is false, and the extra is true. The local name holds the equality, hence the
     * negation.
     */
    private void finishWithResult() {
        int teacherSetting = teacherSb.isChecked() ? 1 : 0;
        boolean justShowTeacherChanged = (originalTeacherSetting == teacherSetting);
        Intent intent = new Intent();
        intent.putExtra("JustShowTeacherChanged", !justShowTeacherChanged);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Owner layout: edit arrows visible, deleteBtn relabelled for dissolving in red, disturb and
     * pin rows shown, and both member footers hidden.
     */
    private void showDissolveButton() {
        editGroupNameBtn.setVisibility(View.VISIBLE);
        editTeamImgArror.setVisibility(View.VISIBLE);
        editTeamDescArror.setVisibility(View.VISIBLE);
        notIntoGroupLayout.setVisibility(View.GONE);
        hasIntoGroupLayout.setVisibility(View.GONE);
        deleteBtn.setVisibility(View.VISIBLE);
        deleteBtn.setBackground(getResources().getDrawable(DrawableIds.btn_team_group_share_bg));
        deleteBtn.setText("解散群聊");
        deleteBtn.setTextColor(getResources().getColor(ColorRes.color_value_ce0000));
        msgNotDisRl.setVisibility(View.VISIBLE);
        groupStickyRl.setVisibility(View.VISIBLE);

    }

    /**
     * Member layout for pages not opened from the chat. The member footer and group data are
     * shown. deleteBtn is INVISIBLE so it keeps its space. The disturb and pin rows are hidden,
     * and edit arrows appear only for a manager.
     */
    private void showMemberLayout() {
        notIntoGroupLayout.setVisibility(View.GONE);
        hasIntoGroupLayout.setVisibility(View.VISIBLE);
        myGroupDataLl.setVisibility(View.VISIBLE);
        deleteBtn.setVisibility(View.INVISIBLE);
        msgNotDisRl.setVisibility(View.GONE);
        msgNotDisV.setVisibility(View.GONE);
        groupStickyRl.setVisibility(View.GONE);
        if (isManager) {
            editGroupNameBtn.setVisibility(View.VISIBLE);
            editTeamImgArror.setVisibility(View.VISIBLE);
            editTeamDescArror.setVisibility(View.VISIBLE);
        } else {
            editGroupNameBtn.setVisibility(View.GONE);
            editTeamImgArror.setVisibility(View.GONE);
            editTeamDescArror.setVisibility(View.GONE);
        }
    }

    /**
     * Non-owner opened from the chat: editing hidden, footers hidden, and deleteBtn labelled for
     * leaving.
     */
    private void showQuitButton() {
        editGroupNameBtn.setVisibility(View.GONE);
        editTeamImgArror.setVisibility(View.GONE);
        editTeamDescArror.setVisibility(View.GONE);
        notIntoGroupLayout.setVisibility(View.GONE);
        hasIntoGroupLayout.setVisibility(View.GONE);
        deleteBtn.setVisibility(View.VISIBLE);
        deleteBtn.setBackground(getResources().getDrawable(DrawableIds.btn_team_group_share_bg));
        deleteBtn.setText("删除并退出群聊");
        deleteBtn.setTextColor(getResources().getColor(ColorRes.color_value_ce0000));
        msgNotDisRl.setVisibility(View.VISIBLE);
        groupStickyRl.setVisibility(View.VISIBLE);
    }

    /**
     * Non-member layout. The join footer is shown, and the edit arrows still follow isManager.
     */
    private void showNotIntoGroupLayout() {
        notIntoGroupLayout.setVisibility(View.VISIBLE);
        hasIntoGroupLayout.setVisibility(View.GONE);
        myGroupDataLl.setVisibility(View.GONE);
        deleteBtn.setVisibility(View.INVISIBLE);
        if (isManager) {
            editGroupNameBtn.setVisibility(View.VISIBLE);
            editTeamImgArror.setVisibility(View.VISIBLE);
            editTeamDescArror.setVisibility(View.VISIBLE);
        } else {
            editGroupNameBtn.setVisibility(View.GONE);
            editTeamImgArror.setVisibility(View.GONE);
            editTeamDescArror.setVisibility(View.GONE);
        }
    }

    /**
     * Picks the team-group layout; non-team groups return at once. The dissolve layout needs a
     * manager opened from the chat or from home. Otherwise fromMyGroupChat gives the quit layout,
     * a dismissed group gives the overlay, and the rest gets the member or non-member layout by
     * myMember. For example, a manager with both flags false reaches the member layout when the
     * group is live and myMember is set.
     */
    private void refreshLayout() {
        if (!isTeamGroup) {
            return;
        }
        if (!(fromMyGroupChat || openedFromHome) || !isManager) {
            if (fromMyGroupChat) {
                showQuitButton();
            } else {
                if (groupPageInfo.getmIsGroupDismissed()) {
                    showDismissed();
                } else {
                    hideDismissedLayout();
                    if (myMember != null) {
                        showMemberLayout();
                    } else {
                        showNotIntoGroupLayout();
                    }
                }
            }
        } else {
            showDissolveButton();
        }
    }

    /**
     * Page info is requested only for flag-S or flag-T accounts. Others get the no-access overlay,
     * and loading is hidden here because no page info is requested.
     */
    public void checkGroupAccess() {
        if (AccountUtils.isFlagS(this) || AccountUtils.isFlagT(this)) {
            hideDismissedLayout();
            groupPresenter.loadGroupPageInfo();
        } else {
            showNoAccess();
            hideLoading();
        }
    }

    private void showNoAccess() {
        groupDismissedLayout.setVisibility(View.VISIBLE);
        errorPage.setNoDataImg(DrawableIds.group_no_access);
        errorPage.setNoDataText(StringResources.team_group_no_access);
    }

    private void showDismissed() {
        groupDismissedLayout.setVisibility(View.VISIBLE);
        errorPage.setNoDataImg(DrawableIds.group_dismissed_icon);
        errorPage.setNoDataText(StringResources.team_group_dismissed);
    }

    /**
     * Presenter error text is posted to the UI thread and shown in the intro field; an empty
     * message falls back to the default intro tip.
     */
    @Override
    public void showError(final String errMessage) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showClassIntro(errMessage);
            }
        });

    }

    /**
     * The card payload is JSON holding only groupId. If put throws, the stack trace is printed and
     * the share still goes out with whatever the object holds. The description is formatted with
     * the group name from groupPageInfo.
     */
    private void shareGroup() {
        JSONObject dataJson = new JSONObject();

        try {
            dataJson.put("groupId", groupId);
        } catch (Exception e) {
            e.printStackTrace();
        }

        String desp = getResources().getString(StringResources.team_group_share_card_content_txt, groupPageInfo.getmGroupName());

        BbsNavigator.shareTeamGroup(IMShareType.TEAMGROUP.getValue(), 16, dataJson.toString(), "邀请你加入学习小组", desp);
    }

    /**
     * Team groups build a GroupEntity from page info the same way editNickNameFromPage does. Other
     * groups need the local groupEntity and do nothing until it has loaded. bulletinEntity is the
     * copy re-read in onResume.
     */
    public void openAnnouncement() {
        UserActionLog.recordAction(this, "view_announcement", "groupchatdetailpage", groupId);
        if (isTeamGroup){
            GroupEntity groupEntity = new GroupEntity();
            groupEntity.setGroupId((long) groupId);
            groupEntity.setCreatorImId(groupPageInfo.getmCreaterImId());
            groupEntity.setGroupName(groupPageInfo.getmGroupName());
            groupEntity.setGroupStatus(groupPageInfo.getmIsGroupDismissed() ? 2 : 1);
            startActivity(GroupNoticeActivity.newIntent(this, groupEntity.getGroupId(), isManager, groupEntity, bulletinEntity));
        } else if (groupEntity != null) {
            startActivity(GroupNoticeActivity.newIntent(this, groupEntity.getGroupId(), isManager, groupEntity, bulletinEntity));
        }
    }

    /**
     * These four types count as class groups; showGroupPageInfo uses this for the class labels and
     * the group-data row.
     */
    public boolean isClassGroupType(int groupType) {
        return groupType == GroupPageType.NEWLY_GROUP.getType()
                || groupType == GroupPageType.NEWLY_CLASS_GROUP.getType()
                || groupType == GroupPageType.OLD_CLASS_GROUP.getType()
                || groupType == GroupPageType.COURSE_GROUP.getType();
    }


    /**
     * Index 0 is the camera item, which first goes through the permission request; any other index
     * opens the gallery.
     */
    public void showAvatarChooser() {

        BaseSelectDialog.ItemClickListener itemClickListener = new BaseSelectDialog.ItemClickListener() {

            @Override
            public void onItemClick(int index) {
                if (index == 0) {
                    requestPhotoPermission();
                } else {
                    openGalleryForPhoto();
                }
            }

            @Override
            public void onDismiss() {
            }
        };

        BaseSelectDialog.Builder dialogBuilder = new BaseSelectDialog.Builder(this);
        dialogBuilder.setCancelText(getString(StringResources.register_dialog_cancel));
        dialogBuilder.setItems(getString(StringResources.dialog_menu_camera), getString(StringResources.dialog_menu_gallery));
        dialogBuilder.setItemClickListener(itemClickListener);

        BaseSelectDialog dialog = dialogBuilder.build();
        dialog.show();
    }

    /**
     * Delegates to CameraPermissionHelper; onRequestPermissionsResult forwards the grant results
     * back to it.
     */
    public void requestPhotoPermission() {
        CameraPermissionHelper.requestCameraPermission(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        CameraPermissionHelper.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Explains the request; the right button lets the pending PermissionRequest proceed and the
     * left one cancels it.
     */
    void showPermissionRationale(final permissions.dispatcher.PermissionRequest request) {
        BaseDialog.Builder builder = new BaseDialog.Builder(this);
        builder.setTitle("请允许获取相册及拍照权限");
        builder.setContent("我们需要获取相册及拍照的权限，为您拍摄照片及显示图片；否则您将无法正常使用示例学堂");
        builder.setGravity(Gravity.START);
        builder.setRightText("确定");
        builder.setRightClickListener(v -> request.proceed());
        builder.setLeftText("取消");
        builder.setLeftClickListener(v -> request.cancel());

        BaseDialog dialog = builder.build();
        dialog.show();
    }

    /**
     * The confirm button opens the app settings screen with request 1001, and onActivityResult
     * asks for the permission again on return.
     */
    void showPermissionDialog() {
        BaseDialog.Builder builder = new BaseDialog.Builder(this);
        builder.setTitle("请允许获取相册及拍照权限");
        builder.setContent("由于示例学堂无法获取相册及拍照的权限，不能正常运行，请开启权限后再使用示例学堂。<br>设置路径：系统设置->示例学堂->权限 ");
        builder.setGravity(Gravity.START);
        builder.setRightText("确定");
        builder.setRightClickListener(v -> {
            startActivityForResult(FileShareUtils.instance.getAppSettingsIntent(this), 1001);
        });
        builder.setLeftText("取消");

        BaseDialog dialog = builder.build();
        dialog.show();
    }

    void takePhoto() {
        openCamera();
    }

    /**
     * Handles GalleryFinal results by request code. 1001 comes from the gallery, or from the
     * editor after a camera shot, and opens a forced square crop of the first photo as 1002. 1002
     * queues the cropped file for upload with uploadCallback. Only the first path in the list is
     * used.
     */
    class PhotoResultCallback implements GalleryFinal.OnHanlderResultCallback {

        private GroupDetailActivity activity;

        PhotoResultCallback(GroupDetailActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            if (activity == null) {
                return;
            }

            ToastUtils.showShort(activity, errorMsg);
        }

        @Override
        public void onHanlderSuccess(final int requestCode, List<PhotoInfo> resultList, boolean isOriginal) {
            // Empty results and a missing activity end here without any feedback.
            if (resultList == null || resultList.size() == 0) {
                return;
            }

            if (activity == null) {
                return;
            }

            final String pictruePath = resultList.get(0).getPhotoPath();
            Log.e("iii", "照片地址 = " + pictruePath);
            if (requestCode == 1001) {
                // picked from the gallery: crop it to a square next
                FrescoImageLoader imageLoader = new FrescoImageLoader(activity);
                FunctionConfig.Builder functionBuilder = new FunctionConfig.Builder();

                final FunctionConfig functionConfig = functionBuilder.setMutiSelectMaxSize(1)
                        .setEnableRotate(true)
                        .setRotateReplaceSource(true)
                        .setEnableCamera(true)
                        .setSelected(activity.selectedPhotos)
                        .setHidenCropPreview(true)
                        .setForceCrop(true)
                        .setForceCropEdit(false)
                        .setCropSquare(true)
                        .build();
                ThemeConfig theme = GalleryThemeHolder.getThemeConfig();
                CoreConfig coreConfig = new CoreConfig.Builder(activity, imageLoader, theme)
                        .setFunctionConfig(functionConfig)
                        .setPauseOnScrollListener(null)
                        .setNoAnimcation(true)
                        .build();
                // GalleryFinal is initialised again with the crop configuration right before
                // openCrop, so the crop uses these options rather than the gallery ones.
                GalleryFinal.init(coreConfig);

                GalleryFinal.openCrop(1002, functionConfig, pictruePath, activity.photoResultCallback);
            } else if (requestCode == 1002) {

                String logMsg = "上传照片到服务器(不压缩) : " + pictruePath;

                ImageUploadManager.getInstance().addUploadTask(new ImageUploadTask(1, pictruePath, uploadCallback));
            }
        }
    }

    /**
     * One instance serves the gallery, editor and crop steps, and it holds this activity for
     * toasts and for reading selectedPhotos.
     */
    private PhotoResultCallback photoResultCallback = new PhotoResultCallback(this);

    /**
     * Single-photo picker under request 1001; the result goes to PhotoResultCallback, which moves
     * on to cropping.
     */
    private void openGalleryForPhoto() {
        FrescoImageLoader imageLoader = new FrescoImageLoader(this);
        FunctionConfig.Builder functionBuilder = new FunctionConfig.Builder();

        final FunctionConfig functionConfig = functionBuilder.setMutiSelectMaxSize(1)
                .setEnableRotate(true)
                .setRotateReplaceSource(true)
                .setEnableCamera(true)
                .setSelected(selectedPhotos)
                .build();
        ThemeConfig theme = GalleryThemeHolder.getThemeConfig();
        CoreConfig coreConfig = new CoreConfig.Builder(this, imageLoader, theme)
                .setFunctionConfig(functionConfig)
                .setPauseOnScrollListener(null)
                .setNoAnimcation(true)
                .setCanSelectOriginPic(false)
                .build();
        GalleryFinal.init(coreConfig);
        GalleryFinal.openGalleryMuti(1001, functionConfig, photoResultCallback);
    }

    /**
     * The parameter is not read; shareGroup uses the groupId field.
     */
    public void shareGroupFromMember(int groupId) {
        shareGroup();
    }

    public void viewAllMembers(int groupId) {
        UserActionLog.recordAction(this, "view_moregroupmember", "groupchatdetailpage", groupId);
        ChatAtActivity.start(this, -1, groupId, false, 2, groupPageInfo.getGroupType(), isManager);
    }

    public void gotoSignin() {
        if (groupId > 0) {
            UserActionLog.recordAction(this, "click_sign_button", "groupmainpage", groupId);
            startActivity(GroupSigninActivity.Companion.createIntent(this, groupId));
        }
    }

    /**
     * The log text marks this as the join result carrying the group id. After 500 ms the session
     * is read from the database and the chat is opened, but only if a session row exists by then.
     */
    @Override
    public void showCount(final int countCode) {
        String logMsg = "加入小组群成功 - groupID = " + countCode;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                SessionEntity sessionEntity = IMDBHelper.getSessionFromDB(GroupDetailActivity.this, countCode);
                if (sessionEntity != null) {
                    RouteNavigator.openChatSession(sessionEntity);
                }
            }
        }, 500);

    }

    /**
     * Sets the team avatar image from the given URL, on the UI thread.
     */
    @Override
    public void showToast(final String avatar) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                teamGroupImg.setImageURI(avatar);
            }
        });
    }

    /**
     * Reports the result of leaving. Success shows a toast, opens the home route with WhetherPush
     * true and finishes; failure only shows a toast.
     */
    @Override
    public void setLoading(final boolean success) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (success) {
                    ToastUtils.showShort(GroupDetailActivity.this, "退群成功");
                    com.alibaba.android.arouter.launcher.ARouter.getInstance()
                            .build("/app/homeactivity")
                            .withBoolean("WhetherPush",true)
                            .navigation();
                    finish();
                } else {
                    ToastUtils.showShort(GroupDetailActivity.this, "退群失败");
                }

            }
        });
    }

    /**
     * Handles startActivityForResult results: 1 is the camera capture, 1001 the return from app
     * settings, and 1002 and 1003 the name and description editors. GalleryFinal's own 1001 and
     * 1002 arrive in PhotoResultCallback instead.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled capture, a lost file reference or a file that was never written all stop
        // without feedback. Otherwise the shot opens in the editor as 1001 and then follows the
        // gallery path to cropping.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                if (cameraPhotoFile == null) {
                    return;
                }

                String path = cameraPhotoFile.getPath();
                File photo = new File(path);
                if (photo.exists()) {
                    PhotoInfo photoInfo = new PhotoInfo();
                    photoInfo.setPhotoId(Utils.getRandom(10000, 99999));
                    photoInfo.setPhotoPath(path);

                    FrescoImageLoader imageLoader = new FrescoImageLoader(this);
                    FunctionConfig.Builder functionBuilder = new FunctionConfig.Builder();

                    final FunctionConfig functionConfig = functionBuilder.setMutiSelectMaxSize(1)
                            .setEnableRotate(true)
                            .setRotateReplaceSource(true)
                            .setEnableCamera(true)
                            .setSelected(selectedPhotos)
                            .setEnableOrigin(false)
                            .build();
                    ThemeConfig theme = GalleryThemeHolder.getThemeConfig();
                    CoreConfig coreConfig = new CoreConfig.Builder(this, imageLoader, theme)
                            .setFunctionConfig(functionConfig)
                            .setPauseOnScrollListener(null)
                            .setNoAnimcation(true)
                            .setCanSelectOriginPic(false)
                            .build();
                    GalleryFinal.init(coreConfig);
                    GalleryFinal.openEdit(1001, path, photoResultCallback);
                }
            }
        } else if (requestCode == 1001) {
            // Coming back from the app settings screen retries the permission request.
            requestPhotoPermission();
        } else if (requestCode == 1002) {
            // A non-null "groupInfo" extra carries the new name for the header title; for 1003 the
            // same key carries the new description.
            if (data != null && data.getStringExtra("groupInfo") != null) {
                mCollapsingToolbar.setTitle(data.getStringExtra("groupInfo"));
            }
        } else if (requestCode == 1003) {
            if (data != null && data.getStringExtra("groupInfo") != null) {
                mGroupClassIntroWtv.setText(data.getStringExtra("groupInfo"));
            }
        }
    }

    /**
     * A page launched from home opens the home route and finishes without a result; any other page
     * finishes through finishWithResult.
     */
    @Override
    public void onBackPressed() {
        if (openedFromHome) {
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/app/homeactivity").navigation();
            finish();
        } else {
            finishWithResult();
        }
    }

    /**
     * Copies each server field into the existing groupPageInfo. It then derives isTeamGroup and,
     * for team groups only, isManager. Labels follow the type: class types get class labels and
     * the data row, operation, club and other types get their own labels, and any remaining type
     * gets the generic group labels. Team info and the layout are refreshed last.
     */
    @Override
    public void showGroupPageInfo(GroupPageInfoEntity group) {
        // Loading ends even when the result is null.
        hideLoading();
        if (group == null) {
            return;
        }
        groupPageInfo.setGroupType(group.getGroupType());
        groupPageInfo.setImageUrl(group.getImageUrl());
        groupPageInfo.setClassAffect(group.getClassAffect());
        groupPageInfo.setIsConcern(group.getIsConcern());
        groupPageInfo.setMember(group.getMember());
        groupPageInfo.setmIsShowStudyReport(group.getmIsShowStudyReport());
        groupPageInfo.setmGroupName(group.getmGroupName());
        groupPageInfo.setmGroupDesp(group.getmGroupDesp());
        groupPageInfo.setmGroupPortrait(group.getmGroupPortrait());
        groupPageInfo.setmSubjectName(group.getmSubjectName());
        groupPageInfo.setmMemberList(group.getMemberList());
        groupPageInfo.setmIsGroupDismissed(group.getmIsGroupDismissed());
        groupPageInfo.setmCreaterImId(group.getmCreaterImId());
        groupPageInfo.setmCreaterNickName(group.getmCreaterNickName());
        groupPageInfo.setmCreaterPortrait(group.getmCreaterPortrait());
        isTeamGroup = groupPageInfo.getGroupType() == GroupPageType.TEAM_GROUP.getType();
        if (isTeamGroup) {
            lookTeacherRl.setVisibility(View.GONE);
            // Compares the creator IM id with mine. For non-team groups the value from
            // showGroupInfo stays.
            isManager = groupPageInfo.getmCreaterImId() == SimpleImManager.getInstance().getMyImId();
            String logMsg = "isGroupManager(net) = " + isManager;
        } else {
            lookTeacherRl.setVisibility(View.VISIBLE);
        }

        int groupType = group.getGroupType();

        Log.e("yang-gt", "cur group type is : " + groupType);

        if (isClassGroupType(groupType)) {
            mGroupDataLl.setVisibility(View.VISIBLE);
            mGroupClassTv.setText("班级简介");
            setMemberListTitle("班级成员");
        } else {
            mGroupDataLl.setVisibility(View.GONE);
        }

        if (groupType == GroupPageType.OPERATION_GROUP.getType()) {
            mGroupClassTv.setText("活动简介");
            setMemberListTitle("活动成员");
        } else if (groupType == GroupPageType.CLUB_GROUP.getType()) {
            mGroupClassTv.setText("社团简介");
            setMemberListTitle("社团成员");
        } else if (groupType == GroupPageType.OTHER_GROUP.getType()) {
            mGroupClassTv.setText("群简介");
            setMemberListTitle("群成员");
        } else if (!isClassGroupType(groupType)) {
            mGroupClassTv.setText("群简介");
            setMemberListTitle("群成员");
        }

        showTeamGroupInfo();
        refreshLayout();

        // The study report row appears only when the flag is exactly 1.
        if (groupPageInfo.getmIsShowStudyReport() == 1) {
            groupLearnReportRl.setVisibility(View.VISIBLE);
        } else {
            groupLearnReportRl.setVisibility(View.GONE);
        }

    }

    /**
     * Handles the local group result. It stores the group, then requests page info for team groups
     * or pages not opened from the chat, and the session otherwise. Both switches are set from the
     * entity, and originalTeacherSetting is recorded as the baseline for finishWithResult.
     */
    @Override
    public void showGroupInfo(GroupEntity group) {
        if (group == null) {
            return;
        }
        groupEntity = group;
        isTeamGroup = groupEntity.getGroupType() == GroupPageType.TEAM_GROUP.getType();
        // For example, a non-team group opened from the chat skips page info and loads the
        // session, and showSession then sets the pin switch.
        if (isTeamGroup || !fromMyGroupChat) {
            groupPresenter.loadGroupPageInfo();
        } else {
            groupPresenter.loadSession();
        }
        isManager = groupEntity.getCreatorImId() == SimpleImManager.getInstance().getMyImId();

        String logMsg = "isGroupManager(db) = " + isManager;

        // A notDisturb value of 2 checks the switch, matching the 2/1 values the switch listener
        // sends.
        if (groupEntity.getNotDisturb() == 2) {
            disturbSb.setChecked(true);
        } else {
            disturbSb.setChecked(false);
        }

        originalTeacherSetting = groupEntity.getOnlyShowTeacher();
        if (groupEntity.getOnlyShowTeacher() == 1) {
            teacherSb.setChecked(true);
        } else {
            teacherSb.setChecked(false);
        }

        // NEWLY_CLASS_GROUP keeps deleteBtn's space but hides it and shows the group data row;
        // other types show the button.
        if (groupEntity.getGroupType() == GroupPageType.NEWLY_CLASS_GROUP.getType()) {
            deleteBtn.setVisibility(View.INVISIBLE);
            groupDataRl.setVisibility(View.VISIBLE);
        } else {
            groupDataRl.setVisibility(View.GONE);
            deleteBtn.setVisibility(View.VISIBLE);
        }

        mCollapsingToolbar.setTitle(groupEntity.getGroupName());
        showClassIntro(groupEntity.getDescription());

        if (groupEntity.getGroupType() == GroupPageType.COURSE_GROUP.getType()) {
            groupHomeworkBottomDivision.setVisibility(View.VISIBLE);
            groupHomeworkRl.setVisibility(View.VISIBLE);
        }

        // Team groups defer to refreshLayout. For other groups the owner gets a dissolve button
        // unless the status is 2, and the follow-owner link is hidden.
        if (isTeamGroup) {
            showTeamGroupInfo();
            refreshLayout();
        } else if (isManager) {

            if (groupEntity.getGroupStatus() == 2) {
                deleteBtn.setVisibility(View.INVISIBLE);
            } else {
                deleteBtn.setText("解散群聊");
                deleteBtn.setVisibility(View.VISIBLE);
                deleteBtn.setBackground(getResources().getDrawable(DrawableIds.quit_group_btn_bg));
                deleteBtn.setTextColor(getResources().getColor(ColorRes.white));
            }
            mFollowGroupOwnTv.setVisibility(View.GONE);
        }

    }

    public void openUserProfile(int userId) {
        UserActionLog.recordAction(this, "clickavatar", "groupchatdetailpage", userId);
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/bbs/user").withInt("otherUserId",userId).navigation();
    }

    /**
     * Runs on the UI thread. Only the update-result path, where type is not 0, hides the loading
     * shown by the nickname dialog.
     */
    @Override
    public void showMemberInfo(final GroupMemberEntity member, final int type) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // 0: show the nickname only; otherwise the result of a nickname update (-100 = success, 5 = sensitive words)
                if (type == 0) {
                    if (member != null && !TextUtils.isEmpty(member.getUserGroupNickName())) {
                        nickNameTv.setText(member.getUserGroupNickName());
                    }
                } else {
                    hideLoading();
                    if (type == -100) {
                        ToastUtils.showShort(GroupDetailActivity.this, "更新昵称成功!");
                        if (member != null && !TextUtils.isEmpty(member.getUserGroupNickName())) {
                            nickNameTv.setText(member.getUserGroupNickName());
                        }

                    } else if (type == 5) {
                        ToastUtils.showShort(GroupDetailActivity.this, "您的昵称中包含敏感词，请修改后重新起名哟~");
                    } else {
                        ToastUtils.showShort(GroupDetailActivity.this, "更新昵称失败!");
                    }

                }
            }
        });
    }

    /**
     * Skips when groupId is not positive, for example the 0 default when "EXTRA_GROUP_ID" was
     * missing.
     */
    public void onGroupDataClick() {
        if (groupId > 0) {
            UserActionLog.recordAction(this, "click_groupdata", "groupmainpage", groupId);
            startActivity(GroupDataActivity.newIntent(this, groupId, groupPageInfo.getGroupType()));
        }
    }

    /**
     * Failure path for dissolving: closes the confirmation dialog and shows the failure toast.
     */
    @Override
    public void dismissDialog(final Dialog dialog) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dialog.dismiss();
                ToastUtils.showShort(GroupDetailActivity.this, "解散操作失败，请去运营后台看下吧");

            }
        });
    }

    /**
     * Pre-fills the current nickname and puts the cursor at its end, capped at 15, so a
     * 20-character nickname gets selection 15. On confirm, blank input or a missing myMember just
     * closes the dialog. The presenter is called only when the trimmed text differs from the
     * original, and loading stays until showMemberInfo reports a result.
     */
    private void showEditNickNameDialog(final GroupEntity groupEntity) {
        UserActionLog.recordAction(this, "view_mygroupnickname", "groupchatdetailpage", groupId);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("我在本群的昵称");
        View contentView = getLayoutInflater().inflate(LayoutRes.dialog_edit_group_nick_name, null);
        builder.setView(contentView);

        final EditText nickEdit = contentView.findViewById(MessageViewIds.m_nick_edit);

        final String originalNick;
        if (myMember != null && !TextUtils.isEmpty(myMember.getUserGroupNickName())) {
            originalNick = myMember.getUserGroupNickName();
            nickEdit.setText(originalNick);
            int len = originalNick.length();
            len = len > 15 ? 15 : len;
            nickEdit.setSelection(len);
        } else {
            originalNick = "";
        }

        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                UserActionLog.recordAction(GroupDetailActivity.this, "cancel_mygroupnickname", "groupchatdetailpage", groupId);
            }
        });

        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                UserActionLog.recordAction(GroupDetailActivity.this, "confirm_ mygroupnickname", "groupchatdetailpage", groupId);
                String str = nickEdit.getText().toString().trim();
                if (TextUtils.isEmpty(str)) {
                    ToastUtils.showShort(GroupDetailActivity.this, "新昵称不能为空哦~");
                    dialog.dismiss();
                    return;
                }

                if (myMember == null) {
                    dialog.dismiss();
                    return;
                }

                if (!TextUtils.equals(originalNick, str)) {
                    showLoading();
                    groupPresenter.updateMemberNickName(myMember, str);
                }

                dialog.dismiss();
            }
        });

        AlertDialog dialog = builder.create();
        dialog.show();
    }


    @Override
    public void showSession(final SessionEntity session) {
        // Reads the session directly, so the presenter must pass a non-null one.
        groupOnTopSb.setChecked(session.getTopStatus() == TopStatus.ON_TOP);
    }

    public void onClickErrorPage() {

    }

    /**
     * Stores the count and re-renders the title. For team groups it appends an empty entity as the
     * add cell while there are fewer than four members, modifying the list in place, so 3 members
     * become 4 cells. An empty non-team list returns early. Otherwise the adapter is filled, my
     * entry and the owner are resolved, and the owner card is drawn.
     */
    @Override
    public void showGroupMembers(List<GroupMemberEntity> members, SparseArray<UserInfoEntity> userInfos, int memberCount, GroupMemberEntity owner) {
        this.memberCount = memberCount;
        setMemberListTitle(memberListTitle);
        // a team group shows an extra "add" cell while it has fewer than four members
        if (isTeamGroup) {

            if (members.size() < 4) {
                members.add(new GroupMemberEntity());
            }
        }

        if (com.app.core.utils.CollectionUtils.isEmpty(members)) {

            if (isTeamGroup) {
                handleNetworkMembers(members, userInfos, owner);
            }
            return;
        }

        if (isTeamGroup) {
            memberAdapter.setAddMode(true);
        } else {
            memberAdapter.setAddMode(false);
        }
        memberAdapter.setMembers(members, userInfos);

        if (isTeamGroup) {
            handleNetworkMembers(members, userInfos, owner);
        } else {
            // Without the local group the creator id is unknown, so the owner card and my nickname
            // are not updated.
            if (groupEntity == null) {
                return;
            }
            loadDbMembers(members, userInfos);
        }

        // The owner's group nickname wins, then the account nickname. If neither is found, the
        // earlier ownerNickName stays.
        if (ownerMember != null && !TextUtils.isEmpty(ownerMember.getUserGroupNickName())) {
            ownerNickName = ownerMember.getUserGroupNickName();
        }

        if (TextUtils.isEmpty(ownerNickName) && ownerUserInfo != null) {
            ownerNickName = ownerUserInfo.getNickName();
        }

        if (ownerUserInfo != null) {
            mGroupOwnSdv.setImageURI(Uri.parse(AccountUtils.buildUserUrl(ownerUserInfo.getUserId())));
        }
        mGroupOwnNameTv.setText(ownerNickName);

        // Shows my group nickname through the display-only path, type 0.
        showMemberInfo(myMember, 0);
    }

    /**
     * Non-team path. The owner is found in the list by creator IM id or, failing that and if none
     * was known before, read from the database. My membership always comes from the database.
     * Owner user info comes from the SparseArray keyed by IM id.
     */
    private void loadDbMembers(List<GroupMemberEntity> members, SparseArray<UserInfoEntity> userInfos) {
        for (GroupMemberEntity member : members) {
            if (member.getUserImId() == groupEntity.getCreatorImId()) {
                ownerMember = member;
                String logMsg = "getGroupMemberInfoFromDB ==== 找到群主信息(接口) ======= " + ownerMember.toString();
                break;
            }
        }

        if (ownerMember == null) {
            ownerMember = IMDBHelper.getSingleMemberFromDB(this, groupId, groupEntity.getCreatorImId());

            if (ownerMember != null) {
                String logMsg = "getGroupMemberInfoFromDB ==== 找到群主信息(DB) ======= " + ownerMember.toString();
            }
        }

        myMember = IMDBHelper.getSingleMemberFromDB(this, groupId, SimpleImManager.getInstance().getMyImId());

        if (myMember != null) {
            String logMsg = "getGroupMemberInfoFromDB ==== 找到我的信息(DB) ======= " + myMember.toString();
        }

        ownerUserInfo = userInfos.get(groupEntity.getCreatorImId());

        refreshLayout();
    }

    private void handleNetworkMembers(List<GroupMemberEntity> members, SparseArray<UserInfoEntity> userInfos, GroupMemberEntity owner) {
        for (GroupMemberEntity member : members) {
            if (member.getUserImId() == SimpleImManager.getInstance().getMyImId()) {
                myMember = member;
                String logMsg = "getGroupMemberInfoFromNetWork ==== 找到我的信息(接口) ======= " + myMember.toString();
                break;
            }
        }

        if (owner != null) {
            ownerMember = owner;
            String logMsg = "getGroupMemberInfoFromNetWork ==== 找到群主信息(接口) ======= " + ownerMember.toString();

            if (myMember == null && owner.getUserImId() == SimpleImManager.getInstance().getMyImId()) {
                myMember = owner;
                String logMsg2 = "getGroupMemberInfoFromNetWork ==== 我就是群主(接口) ======= " + myMember.toString();
            }
        }

        ownerUserInfo = userInfos.get(groupPageInfo.getmCreaterImId());

        refreshLayout();
    }

    @Override
    public void showDialog(final Dialog dialog) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dialog.dismiss();
                ToastUtils.showShort(GroupDetailActivity.this, "群已解散成功");
                deleteBtn.setVisibility(View.INVISIBLE);
            }
        });
    }

    /**
     * Only a manager may change the avatar; taps from anyone else are ignored.
     */
    public void onEditTeamGroupHeaderImg() {
        if (!isManager) {
            return;
        }
        showAvatarChooser();
    }

    public void onGroupNickRlClicked() {
        if (isTeamGroup) {
            editNickNameFromPage();
        } else {
            editMyNickName();
        }
    }

    public void onGroupBulletinRlClicked() {
        openAnnouncement();
    }

    /**
     * Manager only; result 1002 brings the new name back as "groupInfo" for the header title.
     */
    public void onEditTeamGroupName() {
        if (!isManager) {
            return;
        }
        startActivityForResult(TeamGroupEditUserInfoActivity.newIntent(this,
                TeamGroupEditUserInfoActivity.TYPE_NAME, groupId), 1002);
    }

    /**
     * Manager only; result 1003 brings the new description back as "groupInfo".
     */
    public void onEditTeamGroupDesp() {
        if (!isManager) {
            return;
        }
        startActivityForResult(TeamGroupEditUserInfoActivity.newIntent(this,
                TeamGroupEditUserInfoActivity.TYPE_DESP, groupId), 1003);
    }

    /**
     * The three percent circles map to classAffect positions 0, 1 and 2.
     */
    public void onCirclePercentClicked(View view) {
        if (view.getId() == MessageViewIds.m_circle_percent_rl1) {
            openRankPage(0);
        } else if (view.getId() == MessageViewIds.m_circle_percent_rl2) {
            openRankPage(1);
        } else if (view.getId() == MessageViewIds.m_circle_percent_rl3) {
            openRankPage(2);
        }
    }

    public void onGroupHomeworkClick() {
        openGroupPapers();
    }

    public void openGroupPapers() {
        UserActionLog.recordAction(this, "viewgrouppaper", "groupdetailpage", groupId);
        if (groupId > 0) {
            RouteNavigator.openGroupHomework(groupId);
        }
    }

    public void onGroupFilesClick() {
        openGroupFiles();
    }

    public void openGroupFiles() {
        if (groupId > 0) {
            UserActionLog.recordAction(this, "viewgroupfile", "groupdetailpage", groupId);
            startActivity(GroupFileActivity.newIntent(this, groupId));
        }
    }

    /**
     * The report URL is the forum base URL plus a fixed path carrying groupId, and it opens in the
     * web activity route.
     */
    public void onGroupLearn_reportRlClicked() {
        String url = "/community-pc-war/m/index.html#/learnGroupRank?groupId=" + groupId;
        String baseH5Url = ServerConfig.getLuntanUrl();
        String target = baseH5Url + url;

        String strTest = "=============== h5 ============= " + target;

        com.alibaba.android.arouter.launcher.ARouter.getInstance()
                .build("/app/SunlandWebActivity")
                .withString("url", baseH5Url + url)
                .navigation();

    }

    /**
     * Does nothing until owner user info has been resolved from the member list.
     */
    public void onGroupOwnInfoClicked() {
        if (ownerUserInfo == null) {
            return;
        }
        openUserProfile(ownerUserInfo.getUserId());
    }

    public void onGroupMoreTvClicked() {
        viewAllMembers(groupId);
        UserActionLog.recordAction(this, "view_moremember", "groupdetailpage", groupId);
    }

    /**
     * Chooses between dissolving and leaving by comparing my IM id with the local creator id, so
     * with no groupEntity loaded it always offers leaving. A confirmed dissolve uses disbandGroup
     * for team groups and dismissGroup otherwise. Leaving first rechecks the database for a
     * dissolved group and for my membership.
     */
    public void onDeleteBtnClicked() {
        UserActionLog.recordAction(this, "exit_groupchat", "groupchatdetailpage", groupId);
        String messageTip = getString(StringResources.quit_group_tips);
        String btnText = "退出";
        boolean isOwner = false;

        // the owner dissolves the group instead of quitting it
        if (groupEntity != null && SimpleImManager.getInstance().getMyImId() == groupEntity.getCreatorImId()) {
            isOwner = true;
            messageTip = getString(StringResources.group_own_dismiss_group_tip);
            btnText = "确定";
        }

        BaseDialog.Builder builder = new BaseDialog.Builder(this);
        builder.setContent(messageTip);
        builder.setRightText(btnText);
        final boolean own = isOwner;
        builder.setRightCallback(new BaseDialog.DialogCallback() {
            @Override
            public void onClick(Dialog dialog) {
                if (own) {
                    if (isTeamGroup) {
                        groupPresenter.disbandGroup(groupId, dialog);
                    } else {
                        groupPresenter.dismissGroup(groupId, dialog);
                    }
                    UserActionLog.recordAction(GroupDetailActivity.this, "click_dissolve", "groupdetailpage", groupId);
                } else {
                    GroupEntity group = IMDBHelper.getSingleGroupFromDB(GroupDetailActivity.this, groupId);

                    if (group != null && group.getGroupStatus() == 2) {
                        ToastUtils.showShort(GroupDetailActivity.this, getString(StringResources.group_dismiss_when_quit_tip));
                        return;
                    }

                    GroupMemberEntity quitMember = IMDBHelper.getSingleMemberFromDB(GroupDetailActivity.this, groupId, SimpleImManager.getInstance().getMyImId());

                    if (quitMember != null) {
                        groupPresenter.quitGroup();
                    } else {
                        ToastUtils.showShort(GroupDetailActivity.this, getString(StringResources.member_kick_when_quit_tip));
                    }
                }
            }
        });
        builder.setLeftText("取消");
        BaseDialog dialog = builder.build();
        dialog.show();
    }

    /**
     * Opens the chat for the stored session; a non-team group without one does nothing.
     */
    public void onClickSendMsg() {
        String logMsg = "点击发消息 - groupID = " + groupId;
        SessionEntity sessionEntity = IMDBHelper.getSessionFromDB(this, groupId);

        // a team group without a local session gets a new one
        if (sessionEntity == null) {
            if (isTeamGroup) {
                sessionEntity = new SessionEntity();
                sessionEntity.setEntityId((long) groupId);
                sessionEntity.setSessionType(ConsultType.GROUP.ordinal());
            }
        }

        if (sessionEntity != null) {
            RouteNavigator.openChatSession(sessionEntity);
        }
    }

    public void onClickAddGroupBtn() {
        groupPresenter.joinGroup(groupId);
    }

    public void onClickShareGroupBtn() {
        shareGroup();
    }

    public void onClickErrorPageBack() {
        finish();
    }

    /**
     * An isConcern of 0 sends follow (1) for the owner, and any other value sends 0. Without owner
     * user info only the log entry is recorded.
     */
    public void onFollowBtnClicked() {

        if (clickThrottle.allow()) {
            return;
        }

        if (groupPageInfo == null) {
            ToastUtils.showShort(this, "数据获取失败");
            return;
        }

        if (groupPageInfo.getIsConcern() == 0) {
            if (ownerUserInfo != null) {
                groupPresenter.updateFollowStatus(groupPageInfo, ownerUserInfo.getUserId(), 1);
            }
            UserActionLog.recordAction(this, "view_concern", "groupdetailpage", groupId);
        } else {
            if (ownerUserInfo != null) {
                groupPresenter.updateFollowStatus(groupPageInfo, ownerUserInfo.getUserId(), 0);
            }
            UserActionLog.recordAction(this, "view_unconcern", "groupdetailpage", groupId);
        }
    }

    /**
     * Re-reads the bulletin from the database on every resume, including the first after onCreate,
     * so openAnnouncement passes the latest copy. For a team manager it also asks the presenter to
     * reload the local group.
     */
    @Override
    protected void onResume() {
        super.onResume();

        bulletinEntity = IMDBHelper.getAnnouncementFromDB(this, groupId);
        if (isTeamGroup && isManager) {
            groupPresenter.loadGroupInfo();
        }
    }
}
