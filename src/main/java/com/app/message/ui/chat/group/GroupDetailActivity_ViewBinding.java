/*
 * Connects a GroupDetailActivity to the views of its inflated layout, routes their clicks back to
 * it, and later undoes both. The constructor looks up each id from MessageViewIds under source and
 * writes typed views into the activity's fields. For clickable views it installs a
 * DebouncingOnClickListener that calls one handler on the activity. Every view that carries a
 * listener is also kept in this object's own fields, so unbind can detach the listeners after the
 * activity's fields are cleared. A binding is built once and unbound at most once, since a second
 * unbind throws.
 */
package com.app.message.ui.chat.group;

import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.core.ui.SunlandNoDataLayout;
import com.app.core.ui.customView.switchbutton.SwitchButton;
import com.app.message.MessageViewIds;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public class GroupDetailActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind and null afterwards, so it both reaches the activity
     * and marks whether this binding is still live.
     */
    private GroupDetailActivity target;

    /**
     * One field per wired click target, 25 in all. Several of these views also sit in activity
     * fields, but unbind nulls those first and still needs these references to remove the
     * listeners. Some views, such as the error-page back button, have no activity field at all.
     */
    private View deleteBtnView;
    private View groupOwnAvatarView;
    private View groupOwnNameView;
    private View followOwnView;
    private View homeworkRlView;
    private View groupDataRlView;
    private View learnReportRlView;
    private View teamGroupDespRlView;
    private View teamGroupHeaderImgRlView;
    private View dismissedLayoutView;
    private View groupOwnerTvView;
    private View errorPageBackView;
    private View editGroupNameView;
    private View groupMoreTvView;
    private View groupBulletinRlView;
    private View groupFileRlView;
    private View signinLlytView;
    private View groupNickRlView;
    private View circlePercentRl1View;
    private View circlePercentRl2View;
    private View circlePercentRl3View;
    private View groupOwnIntroTvView;
    private View sendMsgView;
    private View shareGroupBtnView;
    private View addGroupBtnView;

    /**
     * Annotated to run on the main thread, since it reads views and sets listeners. Each
     * findRequiredView call throws IllegalStateException when the id is absent under source, with
     * the quoted description in the message. A layout lacking any of these ids therefore fails
     * here, not later through a null field. The typed lookups and castView also throw when the
     * view is not of the stated class.
     */
    @UiThread
    public GroupDetailActivity_ViewBinding(final GroupDetailActivity target, View source) {
        // Stored so unbind reaches the same activity; the anonymous listeners below use the final
        // parameter instead.
        this.target = target;

        // Plain typed lookups find and cast in one call and install no listener, so the binding
        // keeps nothing of its own for them.
        target.mGridView = Utils.findRequiredViewAsType(source, MessageViewIds.m_grid_view, "field 'mGridView'", GridView.class);
        target.disturbSb = Utils.findRequiredViewAsType(source, MessageViewIds.disturb_sb, "field 'disturbSb'", SwitchButton.class);
        target.teacherSb = Utils.findRequiredViewAsType(source, MessageViewIds.teacher_sb, "field 'teacherSb'", SwitchButton.class);
        // Clickable views are fetched untyped first, with a description naming both the field and
        // the method. The cast is a separate step so the untyped reference can be kept for unbind.
        View deleteView = Utils.findRequiredView(source, MessageViewIds.delete_btn, "field 'deleteBtn' and method 'onDeleteBtnClicked'");

        target.deleteBtn = Utils.castView(deleteView, MessageViewIds.delete_btn, "field 'deleteBtn'", Button.class);
        deleteBtnView = deleteView;
        // ButterKnife's DebouncingOnClickListener drops a click that arrives before the main
        // thread has moved past the previous handled click, across all such listeners. A quick
        // double tap therefore runs onDeleteBtnClicked once.
        deleteView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The anonymous class captures target, so this listener holds the activity until
                // unbind removes it from the view.
                target.onDeleteBtnClicked();
            }
        });

        target.bulletinTipTv = Utils.findRequiredViewAsType(source, MessageViewIds.bulletin_tip_tv, "field 'bulletinTipTv'", TextView.class);
        target.nickNameTv = Utils.findRequiredViewAsType(source, MessageViewIds.nick_name_tv, "field 'nickNameTv'", TextView.class);
        target.mGroupToolbar = Utils.findRequiredViewAsType(source, MessageViewIds.group_detail_toolbar, "field 'mGroupToolbar'", Toolbar.class);
        target.mGroupClassIntroWtv = Utils.findRequiredViewAsType(source, MessageViewIds.m_group_class_intro_wtv, "field 'mGroupClassIntroWtv'", TextView.class);
        // The owner avatar is the first of four views that all call onGroupOwnInfoClicked. The
        // owner name text, owner text and intro text follow, so a change to that handler affects
        // taps on each of them.
        View groupOwnerView = Utils.findRequiredView(source, MessageViewIds.m_group_owner_sdv, "field 'mGroupOwnSdv' and method 'onGroupOwnInfoClicked'");

        target.mGroupOwnSdv = Utils.castView(groupOwnerView, MessageViewIds.m_group_owner_sdv, "field 'mGroupOwnSdv'", SimpleDraweeView.class);
        groupOwnAvatarView = groupOwnerView;
        groupOwnerView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onGroupOwnInfoClicked();
            }
        });

        // Second owner view with the same handler. Its own field, groupOwnNameView, keeps it apart
        // from the avatar so unbind clears both.
        View groupOwnerView1 = Utils.findRequiredView(source, MessageViewIds.m_group_owner_name_tv, "field 'mGroupOwnNameTv' and method 'onGroupOwnInfoClicked'");

        target.mGroupOwnNameTv = Utils.castView(groupOwnerView1, MessageViewIds.m_group_owner_name_tv, "field 'mGroupOwnNameTv'", TextView.class);
        groupOwnNameView = groupOwnerView1;
        groupOwnerView1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onGroupOwnInfoClicked();
            }
        });

        // The follow button is cast to TextView, so the element under m_follow_btn must be a
        // TextView or a subclass, or castView throws.
        View followOwnerView = Utils.findRequiredView(source, MessageViewIds.m_follow_btn, "field 'mFollowGroupOwnTv' and method 'onFollowBtnClicked'");
        target.mFollowGroupOwnTv = Utils.castView(followOwnerView, MessageViewIds.m_follow_btn, "field 'mFollowGroupOwnTv'", TextView.class);
        followOwnView = followOwnerView;
        followOwnerView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onFollowBtnClicked();
            }
        });

        target.mGroupMemsTv = Utils.findRequiredViewAsType(source, MessageViewIds.m_group_numbers_tv, "field 'mGroupMemsTv'", TextView.class);
        target.mCollapsingToolbar = Utils.findRequiredViewAsType(source, MessageViewIds.toolbar_layout, "field 'mCollapsingToolbar'", CollapsingToolbarLayout.class);
        target.mAppBarLayout = Utils.findRequiredViewAsType(source, MessageViewIds.app_bar, "field 'mAppBarLayout'", AppBarLayout.class);
        target.mGroupDataLl = Utils.findRequiredViewAsType(source, MessageViewIds.m_group_data_ll, "field 'mGroupDataLl'", LinearLayout.class);
        target.mGroupClassTv = Utils.findRequiredViewAsType(source, MessageViewIds.m_group_class_tv, "field 'mGroupClassTv'", TextView.class);
        target.groupOnTopSb = Utils.findRequiredViewAsType(source, MessageViewIds.group_on_top, "field 'groupOnTopSb'", SwitchButton.class);
        // Bound with findRequiredView and no cast, so the activity field receives a plain View.
        // msgNotDisV below is bound the same way.
        target.groupHomeworkBottomDivision = Utils.findRequiredView(source, MessageViewIds.group_homework_bottom_division, "field 'groupHomeworkBottomDivision'");

        View groupHomeworkView = Utils.findRequiredView(source, MessageViewIds.group_homework_rl, "field 'groupHomeworkRl' and method 'onGroupHomeworkClick'");
        target.groupHomeworkRl = Utils.castView(groupHomeworkView, MessageViewIds.group_homework_rl, "field 'groupHomeworkRl'", RelativeLayout.class);
        homeworkRlView = groupHomeworkView;
        groupHomeworkView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onGroupHomeworkClick();
            }
        });

        View groupDataView = Utils.findRequiredView(source, MessageViewIds.group_data_rl, "field 'groupDataRl' and method 'onGroupDataClick'");
        target.groupDataRl = Utils.castView(groupDataView, MessageViewIds.group_data_rl, "field 'groupDataRl'", RelativeLayout.class);
        groupDataRlView = groupDataView;
        groupDataView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onGroupDataClick();
            }
        });

        // The handler is named onGroupLearn_reportRlClicked, with the underscore. The call in
        // doClick must match the activity's method exactly for this class to compile.
        View groupLearnReportView = Utils.findRequiredView(source, MessageViewIds.group_learn_report_rl, "field 'groupLearnReportRl' and method 'onGroupLearn_reportRlClicked'");
        target.groupLearnReportRl = Utils.castView(groupLearnReportView, MessageViewIds.group_learn_report_rl, "field 'groupLearnReportRl'", RelativeLayout.class);
        learnReportRlView = groupLearnReportView;
        groupLearnReportView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onGroupLearn_reportRlClicked();
            }
        });

        target.mSdyTv = Utils.findRequiredViewAsType(source, MessageViewIds.m_sdy_tv, "field 'mSdyTv'", TextView.class);
        target.groupDetailSigninImg = Utils.findRequiredViewAsType(source, MessageViewIds.group_detail_signin_img, "field 'groupDetailSigninImg'", ImageView.class);
        target.groupDetailSigninText = Utils.findRequiredViewAsType(source, MessageViewIds.group_detail_signin_text, "field 'groupDetailSigninText'", TextView.class);
        target.groupStickyRl = Utils.findRequiredViewAsType(source, MessageViewIds.group_sticky_rl, "field 'groupStickyRl'", RelativeLayout.class);

        View teamGroupDesEditView = Utils.findRequiredView(source, MessageViewIds.team_group_desp_rl, "field 'teamGroupDespRl' and method 'onEditTeamGroupDesp'");
        target.teamGroupDespRl = Utils.castView(teamGroupDesEditView, MessageViewIds.team_group_desp_rl, "field 'teamGroupDespRl'", RelativeLayout.class);
        teamGroupDespRlView = teamGroupDesEditView;
        teamGroupDesEditView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onEditTeamGroupDesp();
            }
        });

        View teamGroupImgEditView = Utils.findRequiredView(source, MessageViewIds.team_group_header_img_rl, "field 'teamGroupHeaderImgRl' and method 'onEditTeamGroupHeaderImg'");
        target.teamGroupHeaderImgRl = Utils.castView(teamGroupImgEditView, MessageViewIds.team_group_header_img_rl, "field 'teamGroupHeaderImgRl'", RelativeLayout.class);
        teamGroupHeaderImgRlView = teamGroupImgEditView;
        teamGroupImgEditView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onEditTeamGroupHeaderImg();
            }
        });

        // The whole dismissed-group layout is clickable and calls onClickErrorPage. This is
        // separate from the error page's back button, which is wired below to
        // onClickErrorPageBack.
        View groupDismissedView = Utils.findRequiredView(source, MessageViewIds.group_dismissed_layout, "field 'groupDismissedLayout' and method 'onClickErrorPage'");
        target.groupDismissedLayout = Utils.castView(groupDismissedView, MessageViewIds.group_dismissed_layout, "field 'groupDismissedLayout'", LinearLayout.class);
        dismissedLayoutView = groupDismissedView;
        groupDismissedView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickErrorPage();
            }
        });

        // Typed as SunlandNoDataLayout, so the layout must use that class under error_page.
        target.errorPage = Utils.findRequiredViewAsType(source, MessageViewIds.error_page, "field 'errorPage'", SunlandNoDataLayout.class);
        target.teamGroupSubjectRl = Utils.findRequiredViewAsType(source, MessageViewIds.team_group_subject_rl, "field 'teamGroupSubjectRl'", RelativeLayout.class);
        View groupOwnerTView = Utils.findRequiredView(source, MessageViewIds.m_group_owner_tv, "field 'mGroupOwnerTv' and method 'onGroupOwnInfoClicked'");

        target.mGroupOwnerTv = Utils.castView(groupOwnerTView, MessageViewIds.m_group_owner_tv, "field 'mGroupOwnerTv'", TextView.class);
        groupOwnerTvView = groupOwnerTView;
        groupOwnerTView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onGroupOwnInfoClicked();
            }
        });

        target.teamGroupImg = Utils.findRequiredViewAsType(source, MessageViewIds.m_team_img, "field 'teamGroupImg'", SimpleDraweeView.class);
        target.teamGroupSubjectName = Utils.findRequiredViewAsType(source, MessageViewIds.m_subject_name, "field 'teamGroupSubjectName'", TextView.class);
        target.msgNotDisRl = Utils.findRequiredViewAsType(source, MessageViewIds.msg_not_dis_rl, "field 'msgNotDisRl'", RelativeLayout.class);
        target.msgNotDisV = Utils.findRequiredView(source, MessageViewIds.msg_not_dis_v, "field 'msgNotDisV'");
        target.editTeamImgArror = Utils.findRequiredViewAsType(source, MessageViewIds.edit_team_img_arrow, "field 'editTeamImgArror'", ImageView.class);
        target.editTeamDescArror = Utils.findRequiredViewAsType(source, MessageViewIds.edit_team_desc_arrow, "field 'editTeamDescArror'", ImageView.class);
        // From here on, views are bound for their click only. The description names just a method,
        // nothing is written into the activity, and the binding's own field is the only reference
        // kept.
        View errorBackView = Utils.findRequiredView(source, MessageViewIds.error_page_back, "method 'onClickErrorPageBack'");
        errorPageBackView = errorBackView;
        errorBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickErrorPageBack();
            }
        });

        View editNameView = Utils.findRequiredView(source, MessageViewIds.edit_group_name_btn, "method 'onEditTeamGroupName'");
        editGroupNameView = editNameView;
        editNameView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onEditTeamGroupName();
            }
        });

        View groupMoreView = Utils.findRequiredView(source, MessageViewIds.m_group_mem_more_tv, "method 'onGroupMoreTvClicked'");
        groupMoreTvView = groupMoreView;
        groupMoreView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onGroupMoreTvClicked();
            }
        });

        View groupBulletinView = Utils.findRequiredView(source, MessageViewIds.group_bulletin_rl, "method 'onGroupBulletinRlClicked'");
        groupBulletinRlView = groupBulletinView;
        groupBulletinView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onGroupBulletinRlClicked();
            }
        });

        View groupFileView = Utils.findRequiredView(source, MessageViewIds.group_file_rl, "method 'onGroupFilesClick'");
        groupFileRlView = groupFileView;
        groupFileView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onGroupFilesClick();
            }
        });

        View signinView = Utils.findRequiredView(source, MessageViewIds.group_detail_signin_llyt, "method 'gotoSignin'");
        signinLlytView = signinView;
        signinView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.gotoSignin();
            }
        });

        View groupNickView = Utils.findRequiredView(source, MessageViewIds.group_nick_rl, "method 'onGroupNickRlClicked'");
        groupNickRlView = groupNickView;
        groupNickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onGroupNickRlClicked();
            }
        });

        // Three percent circles share onCirclePercentClicked and, unlike every other handler here,
        // receive the clicked view v. The activity can tell them apart that way: a tap on the
        // second circle arrives with v being the view found under m_circle_percent_rl2.
        View circlePercentView1 = Utils.findRequiredView(source, MessageViewIds.m_circle_percent_rl1, "method 'onCirclePercentClicked'");
        circlePercentRl1View = circlePercentView1;
        circlePercentView1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCirclePercentClicked(v);
            }
        });

        View circlePercentView2 = Utils.findRequiredView(source, MessageViewIds.m_circle_percent_rl2, "method 'onCirclePercentClicked'");
        circlePercentRl2View = circlePercentView2;
        circlePercentView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCirclePercentClicked(v);
            }
        });

        View circlePercentView3 = Utils.findRequiredView(source, MessageViewIds.m_circle_percent_rl3, "method 'onCirclePercentClicked'");
        circlePercentRl3View = circlePercentView3;
        circlePercentView3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCirclePercentClicked(v);
            }
        });

        View groupOwnIntroTView = Utils.findRequiredView(source, MessageViewIds.m_group_owner_intro_tv, "method 'onGroupOwnInfoClicked'");
        groupOwnIntroTvView = groupOwnIntroTView;
        groupOwnIntroTView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onGroupOwnInfoClicked();
            }
        });

        View sendMsgView = Utils.findRequiredView(source, MessageViewIds.send_msg, "method 'onClickSendMsg'");
        // The local has the same name as the field, so the field is written through this. A bare
        // assignment would only touch the local, leaving the field null and making unbind throw
        // NullPointerException.
        this.sendMsgView = sendMsgView;
        sendMsgView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickSendMsg();
            }
        });

        View shareGroupBtn = Utils.findRequiredView(source, MessageViewIds.share_group_btn, "method 'onClickShareGroupBtn'");
        // Written through this like the line for sendMsgView, though here the local name differs
        // from the field.
        this.shareGroupBtnView = shareGroupBtn;
        shareGroupBtn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickShareGroupBtn();
            }
        });

        View addGroupBtn = Utils.findRequiredView(source, MessageViewIds.add_group_btn, "method 'onClickAddGroupBtn'");
        this.addGroupBtnView = addGroupBtn;
        addGroupBtn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickAddGroupBtn();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local and the field cleared before any other step. A second
        // unbind then finds null and throws IllegalStateException instead of running over views
        // already cleared.
        GroupDetailActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulls all 37 activity fields the constructor assigned, in the same order, so the
        // activity stops holding this layout's views. Activity code that reads these fields after
        // unbind gets null.
        target.mGridView = null;
        target.disturbSb = null;
        target.teacherSb = null;
        target.deleteBtn = null;
        target.bulletinTipTv = null;
        target.nickNameTv = null;
        target.mGroupToolbar = null;
        target.mGroupClassIntroWtv = null;
        target.mGroupOwnSdv = null;
        target.mGroupOwnNameTv = null;
        target.mFollowGroupOwnTv = null;
        target.mGroupMemsTv = null;
        target.mCollapsingToolbar = null;
        target.mAppBarLayout = null;
        target.mGroupDataLl = null;
        target.mGroupClassTv = null;
        target.groupOnTopSb = null;
        target.groupHomeworkBottomDivision = null;
        target.groupHomeworkRl = null;
        target.groupDataRl = null;
        target.groupLearnReportRl = null;
        target.mSdyTv = null;
        target.groupDetailSigninImg = null;
        target.groupDetailSigninText = null;
        target.groupStickyRl = null;
        target.teamGroupDespRl = null;
        target.teamGroupHeaderImgRl = null;
        target.groupDismissedLayout = null;
        target.errorPage = null;
        target.teamGroupSubjectRl = null;
        target.mGroupOwnerTv = null;
        target.teamGroupImg = null;
        target.teamGroupSubjectName = null;
        target.msgNotDisRl = null;
        target.msgNotDisV = null;
        target.editTeamImgArror = null;
        target.editTeamDescArror = null;

        // Listeners are removed, not just dropped, because each anonymous listener captures the
        // activity, so any view outliving this call would keep the activity reachable. Each view
        // is reached through the binding's own field because the activity fields were nulled
        // above, and the field is cleared afterwards.
        this.deleteBtnView.setOnClickListener(null);
        this.deleteBtnView = null;
        this.groupOwnAvatarView.setOnClickListener(null);
        this.groupOwnAvatarView = null;
        this.groupOwnNameView.setOnClickListener(null);
        this.groupOwnNameView = null;
        this.followOwnView.setOnClickListener(null);
        this.followOwnView = null;
        this.homeworkRlView.setOnClickListener(null);
        this.homeworkRlView = null;
        this.groupDataRlView.setOnClickListener(null);
        this.groupDataRlView = null;
        this.learnReportRlView.setOnClickListener(null);
        this.learnReportRlView = null;
        this.teamGroupDespRlView.setOnClickListener(null);
        this.teamGroupDespRlView = null;
        this.teamGroupHeaderImgRlView.setOnClickListener(null);
        this.teamGroupHeaderImgRlView = null;
        this.dismissedLayoutView.setOnClickListener(null);
        this.dismissedLayoutView = null;
        this.groupOwnerTvView.setOnClickListener(null);
        this.groupOwnerTvView = null;
        this.errorPageBackView.setOnClickListener(null);
        this.errorPageBackView = null;
        this.editGroupNameView.setOnClickListener(null);
        this.editGroupNameView = null;
        this.groupMoreTvView.setOnClickListener(null);
        this.groupMoreTvView = null;
        this.groupBulletinRlView.setOnClickListener(null);
        this.groupBulletinRlView = null;
        this.groupFileRlView.setOnClickListener(null);
        this.groupFileRlView = null;
        this.signinLlytView.setOnClickListener(null);
        this.signinLlytView = null;
        this.groupNickRlView.setOnClickListener(null);
        this.groupNickRlView = null;
        // Each circle got its own listener instance in the constructor, so all three are cleared
        // separately even though they call the same handler.
        this.circlePercentRl1View.setOnClickListener(null);
        this.circlePercentRl1View = null;
        this.circlePercentRl2View.setOnClickListener(null);
        this.circlePercentRl2View = null;
        this.circlePercentRl3View.setOnClickListener(null);
        this.circlePercentRl3View = null;
        this.groupOwnIntroTvView.setOnClickListener(null);
        this.groupOwnIntroTvView = null;
        this.sendMsgView.setOnClickListener(null);
        this.sendMsgView = null;
        this.shareGroupBtnView.setOnClickListener(null);
        this.shareGroupBtnView = null;
        // Last listener. After this the binding holds no view or activity references, and with
        // target null it cannot be unbound again.
        this.addGroupBtnView.setOnClickListener(null);
        this.addGroupBtnView = null;
    }
}
