/*
 * Shows a user's profile page: header details, count boxes, follow and message buttons, and a
 * tabbed pager of the user's posts and questions, plus impressions for one kind of teacher
 * profile. onCreate binds the views, builds the presenter and asks it to load the user; the
 * PersonDetailView callbacks then fill the screen. identityType and userType are set only in
 * showTeacherStatus and stay 0 until it runs, so showPersonDetail, showRelation and the click
 * handler depend on it having run first. showPersonDetail builds the tabs, and scrollToPage works
 * out how far the header may scroll for each tab, caching the overflow case per page.
 */
package com.app.bbs.user.profile;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.app.bbs.LayoutIds;
import com.app.bbs.StringResourceIds;
import com.app.course.StyleRes2;
import com.app.bbs.DrawableIds;
import com.app.bbs.ViewIds;
import com.app.bbs.user.CounselorImpressionListFragment;
import com.app.bbs.user.UserMarkDialog;
import com.app.bbs.user.consult.SubscribeConsultActivity;
import com.app.bbs.user.medal.MedalActivity;
import com.app.core.FragmentAdapter;
import com.app.core.RouteNavigator;
import com.app.core.greendao.entity.PersonDetailEntity;
import com.app.core.greendao.imentity.ConsultSessionEntity;
import com.app.core.service.channelservice.SingleChannelService;
import com.app.core.ui.base.BaseActivity;
import com.app.core.ui.customView.CustomViewPager;
import com.app.core.ui.customView.SuspendedLayout;
import com.app.core.ui.customView.scrollable.ScrollablePage;
import com.app.core.ui.customView.viewpagerindicator.ViewPagerIndicatorLayout;
import com.app.core.ui.gallery.ImageGalleryActivity;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.CollectionUtils;
import com.app.core.utils.DensityUtils;
import com.app.core.utils.ToastUtils;
import com.app.core.utils.UserActionLog;
import com.app.router.messageservice.StartChatService;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/bbs/user")
public class UserProfileNewActivity extends BaseActivity implements PersonDetailView, ViewPager.OnPageChangeListener {

    ImageView back;
    TextView edit;
    SuspendedLayout scrollContainer;

    ImageView headerMark;
    SimpleDraweeView headerImage;

    TextView userNickname;
    TextView userLevel;

    ImageView sexMark;
    TextView realName;

    TextView school;
    TextView introduce;

    TextView signature;

    LinearLayout layoutFirstCount;
    LinearLayout layoutSecondCount;
    LinearLayout layoutThirdCount;
    View lineBelongThirdCount;
    LinearLayout layoutFourthCount;
    View lineBelongFourthCount;
    LinearLayout layoutPresent;
    View linePresent;
    Button sendMessage;
    Button follow;

    ViewPagerIndicatorLayout indicator;
    CustomViewPager viewPager;

    /**
     * Filled from the "otherUserId" intent extra by the generated injector; it is the profile
     * being viewed, compared against the signed-in account to tell own profile from someone
     * else's.
     */
    @Autowired
    int userId;

    private PostPresenter presenter;

    /**
     * Both types keep their default 0 until showTeacherStatus copies them from the presenter's
     * params; identity 2 is treated as a teacher throughout.
     */
    private int identityType;
    private int userType;


    @Autowired(name = "/message/StartChatServiceImpl")
    public StartChatService startChatService;

    @Autowired(name = "/message/SingleChannelServiceImpl")
    SingleChannelService singleChannelService;

    /**
     * Returns the part before the first '@' (for example "ab@cd" gives "ab"), the whole string
     * when there is no '@', and "" for null or empty input.
     */
    private String stripEmailSuffix(String email) {
        String result = "";
        if (!TextUtils.isEmpty(email)) {
            result = email;
            if (email.contains("@")) {
                result = email.substring(0, email.indexOf("@"));
            }
        }
        return result;
    }

    /**
     * The edit button appears only on the signed-in user's own profile.
     */
    private void updateEditVisibility() {
        int currentUserId = AccountUtils.getUserIdInt(this);
        edit.setVisibility((userId == currentUserId ? View.VISIBLE : View.GONE));
    }

    private void openMedal() {
        UserActionLog.recordAction(this, "View medal", "mypage");
        startActivity(MedalActivity.newIntent(this, userId + ""));
    }

    private void loadUserInfo() {
        presenter.refreshPage(userId);
    }

    /**
     * Dispatches every clickable view by id; an id that matches none of the branches is ignored.
     */
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == ViewIds.back) {
            finish();
        } else if (id == ViewIds.edit) {
            UserActionLog.recordAction(this, "Edit information", "mypage");
            // Request code 0x64 is 100, the value onActivityResult checks to refresh the header
            // and post list after editing.
            ARouter.getInstance().build("/bbs/personalsettingactivity").navigation(this, 0x64);
        } else if (id == ViewIds.send_message) {
            // 老师发私信
            if (identityType == 2) {
                // 老师-学生的咨询
                if (userType == 3) {
                    // For a teacher profile with user type 3, the button reads "预约咨询" (set in
                    // showRelation) and opens the booking screen instead of a chat.
                    startActivity(SubscribeConsultActivity.createIntent(this, String.valueOf(userId)));
                } else {
                    // The tag is the behaviorType stored by showRelation; values other than 0 and
                    // 1 do nothing here, and 3 hides the button entirely.
                    Object tag = view.getTag();
                    if (tag != null && tag instanceof Integer) {
                        int status = (int) tag;
                        // 如果已经是聊天状态, 就进入会话
                        if (status == 1) {
                            openConsultSession();
                        } else if (status == 0) {
                            // 否则就先发起会话
                            startChat(userId, userNickname.getText().toString());
                        }
                    }
                }
            } else {
                // 用户间的聊天
                int userIdentity = AccountUtils.getIdentity(this);
                // The check uses the signed-in viewer's identity, not the viewed profile's
                // identityType.
                if (userIdentity == 3) { /* 此身份不能发起聊天 */
                    ToastUtils.showShort(this, getString(StringResourceIds.refuse_chat_tips));
                } else { /*其他用户*/
                    startChat(userId, userNickname.getText().toString());
                }
            }
        } else if (id == ViewIds.header_image) {
            UserActionLog.recordAction(this, "clickavatar", "personal_homepage", userId);
            ArrayList<String> images = new ArrayList<>(1);
            // The gallery gets one URL built from userId and opens at index 0.
            images.add(AccountUtils.buildUserUrl(userId));
            startActivity(ImageGalleryActivity.createIntent(this, images, 0));
        } else if (id == ViewIds.user_level) {
            UserActionLog.recordAction(this, "view level", "mypage");
            ARouter.getInstance().build("/app/sunlandlevelactivity").withInt("userId", userId).navigation();
        } else if (id == ViewIds.follow) {
            // The tag is the follow status stored by showRelation: nonzero (shown as "已关注") sends
            // 0 to the presenter, zero sends 1.
            Object tag = view.getTag();
            if (tag != null && tag instanceof Integer) {
                if ((int) tag != 0) {
                    presenter.loadPage(userId, 0);
                } else {
                    presenter.loadPage(userId, 1);
                }
            }
        } else if (id == ViewIds.layout_present) {
            ARouter.getInstance().build("/gift/send").withString("teacherId", String.valueOf(userId)).navigation();
        }
    }

    /**
     * Needs a connected channel service; zero sessions shows a tip, exactly one opens that session
     * directly, and two or more go to a picker.
     */
    private void openConsultSession() {
        if (singleChannelService != null && singleChannelService.isConnected()) {
            List<ConsultSessionEntity> sessionEntities = singleChannelService.getConsultSessions();
            if (CollectionUtils.isEmpty(sessionEntities)) {
                ToastUtils.showShort(this, getString(StringResourceIds.txt_no_consults_tips));
            } else if (sessionEntities.size() == 1) {
                ConsultSessionEntity entity = sessionEntities.get(0);
                RouteNavigator.sendTeacherConsultSession(entity);
            } else {
                sessionEntities.toString();
                // The cast requires the service to return an ArrayList; any other List type would
                // throw ClassCastException.
                ArrayList<ConsultSessionEntity> list = (ArrayList<ConsultSessionEntity>) sessionEntities;
                RouteNavigator.openConsultMajor(list);
            }
        } else {
            ToastUtils.showShort(this, getString(StringResourceIds.txt_im_offline_tip));
        }
    }

    private void showMarkDialog(List<String> classes) {
        UserMarkDialog dialog = new UserMarkDialog(this, StyleRes2.commonDialogTheme, classes);
        dialog.show();
    }

    /**
     * Reloads the avatar from userId, then picks the badge: 0 hides it, 1 and 2 show their icons,
     * and any other value leaves the badge as it was.
     */
    private void updateHeaderMark(int type) {
        String url = AccountUtils.buildUserUrl(userId);
        headerImage.setImageURI(url);
        switch (type) {
            case 0:
                headerMark.setVisibility(View.GONE);
                break;
            case 1:
                headerMark.setVisibility(View.VISIBLE);
                headerMark.setImageResource(DrawableIds.sunland_vip);
                break;
            case 2:
                headerMark.setVisibility(View.VISIBLE);
                headerMark.setImageResource(DrawableIds.teacher);
                break;
            default:
                break;
        }
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showShort(this, message);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the edit screen's result (request 100) is handled; the presenter is null after
        // onDestroy, so nothing is refreshed then.
        if (requestCode == 100) {
            if (presenter == null) return;
            // refresh header
            String url = AccountUtils.buildUserUrl(userId);
            headerImage.setImageURI(url);
            presenter.setLoadingState(userId, true);
            // refresh post list
            PagerAdapter adapter = viewPager.getAdapter();
            if (adapter == null) return;
            // The first tab's fragment must implement RetryListener, otherwise this cast throws.
            RetryListener listener = (RetryListener) ((FragmentAdapter) adapter).getItem(0);
            listener.onRetry();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_user_new_profile);
        // Views must be bound before the presenter is created and any callback touches them.
        ButterKnife.bind(this);
        presenter = new UserProfilePresenter(this, this);
        // The header cannot scroll until the tabs are built and scrollToPage measures a page.
        scrollContainer.setMaxScrollY(0);
        loadUserInfo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the reference is what makes onActivityResult's null check return early after
        // destruction.
        presenter.detach();
        presenter = null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        AccountUtils.setPageKey(this, "personal_homepage");
    }

    @Override
    public void showPersonDetail(PersonDetailEntity person, boolean refreshHead) {
        // show nickname and grade
        userNickname.setText(person.getNickname());
        // grade
        boolean isTeacher = identityType == 2;
        // isTeacher reads identityType, so if this runs before showTeacherStatus the profile is
        // laid out as a non-teacher's.
        if (isTeacher) {
            userLevel.setVisibility(View.GONE);
        } else {
            userLevel.setVisibility(View.VISIBLE);
            userLevel.setText(getResources().getString(StringResourceIds.mine_grade_code, String.valueOf(person.getGradeCode())));
        }
        // real name
        String userName = person.getUserName();
        realName.setText(userName);
        // sex
        String sex = person.getSex();
        // Any value other than "MALE" or "FEMALE" hides the sex icon.
        switch (sex) {
            case "MALE":
                sexMark.setVisibility(View.VISIBLE);
                sexMark.setImageResource(DrawableIds.sex_man);
                break;
            case "FEMALE":
                sexMark.setVisibility(View.VISIBLE);
                sexMark.setImageResource(DrawableIds.sex_women);
                break;
            default:
                sexMark.setVisibility(View.GONE);
                break;
        }
        // signature
        signature.setText(person.getSignature());
        // A header-only refresh stops here, leaving the school, intro, tabs and the stored account
        // fields untouched.
        if (refreshHead) return;
        // show edit
        updateEditVisibility();
        boolean isCollegeShow = person.isShowAcademy();
        String college = person.getGraduateAcademy();
        // The school line needs all three conditions: a teacher profile, the show flag set, and a
        // non-empty college name.
        if (isTeacher && isCollegeShow && !TextUtils.isEmpty(college)) {
            school.setVisibility(View.VISIBLE);
            school.setText("毕业于：" + college);
        } else {
            school.setVisibility(View.GONE);
        }
        // intro
        String mark = person.getAscription();
        if (isTeacher) {
            if (!TextUtils.isEmpty(mark)) {
                introduce.setText(mark);
            } else {
                introduce.setVisibility(View.GONE);
            }
            // The email prefix (see stripEmailSuffix) and the userType are handed to the presenter
            // for teacher profiles.
            presenter.loadPageByEmail(userId, stripEmailSuffix(person.getEmail()), userType);
        } else {
            // Non-teacher profiles show the first class name; when there are two or more, an arrow
            // is added and tapping opens a dialog listing them all.
            final List<String> tags = person.getClassNameList();
            if (tags != null && !tags.isEmpty()) {
                String first = tags.get(0);
                if (!TextUtils.isEmpty(first)) {
                    introduce.setVisibility(View.VISIBLE);
                    introduce.setText(first);
                } else {
                    introduce.setVisibility(View.GONE);
                }
                if (tags.size() > 1) {
                    Drawable tagDrawable = getResources().getDrawable(DrawableIds.arrow_more);
                    introduce.setCompoundDrawablePadding((int) DensityUtils.dpToPx(this, 4.0F));
                    introduce.setCompoundDrawablesWithIntrinsicBounds(null, null, tagDrawable, null);
                    introduce.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            showMarkDialog(tags);
                        }
                    });
                }
            } else {
                introduce.setVisibility(View.GONE);
            }
        }
        // update local account
        int currentUserId = AccountUtils.getUserIdInt(this);
        // Only a teacher viewing their own profile has these details copied into the local account
        // store.
        if (userId == currentUserId && identityType == 2) {    // 老师
            AccountUtils.setSex(this, sex);
            AccountUtils.setUserName(this, userName);
            AccountUtils.setUserMark(this, mark);
            AccountUtils.setCollege(this, college);
            AccountUtils.setShowCollege(this, isCollegeShow);
            AccountUtils.setConstellation(this, person.getConstellation());
            AccountUtils.setHobby(this, person.getHobby());
        }
        // setup tabs
        setupTabs(person);
    }

    /**
     * Two tabs are always built; a third is added only when identityType is 2 and userType is 3,
     * which is why pageHeights holds three slots.
     */
    private void setupTabs(PersonDetailEntity person) {
        List<String> titles = new ArrayList<>(2);
        List<Fragment> fragments = new ArrayList<>(2);
        // setup tabs
        titles.add("社区消息");
        titles.add("问答");
        fragments.add(UserProfileMessageFragment.newInstance(userId, person.getNickname(), person.getGradeCode(), identityType));
        fragments.add(UserProfileQuestionFragment.newInstance(userId));
        if (identityType == 2 && userType == 3) { // 老师 + 学生的
            titles.add("印象");
            fragments.add(CounselorImpressionListFragment.newInstance(userId, stripEmailSuffix(person.getEmail())));
        }
        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager(), titles, fragments);
        viewPager.setAdapter(adapter);
        // An offscreen limit equal to the tab count keeps every page's fragment alive, so cached
        // measurements and scroll views stay valid between swipes.
        viewPager.setOffscreenPageLimit(fragments.size());
        indicator.setUpWithViewPager(viewPager);
        // The first page is measured directly because the page-change listener is added only after
        // this call.
        scrollToPage(0);
        viewPager.addOnPageChangeListener(this);
    }

    // Cached scroll limit per page, -1 until measured
    private final int[] pageHeights = new int[]{-1, -1, -1};

    /**
     * Points the scroll container at the selected page, then sets how far the header may scroll: a
     * page without a RecyclerView gets the default limit, and a cached height is reused.
     */
    public void scrollToPage(int selectedPage) {
        FragmentAdapter adapter = (FragmentAdapter) viewPager.getAdapter();
        if (adapter == null) return;
        // Every tab fragment must implement ScrollablePage, otherwise this cast throws.
        ScrollablePage page = (ScrollablePage) adapter.getItem(selectedPage);
        scrollContainer.getHelper().setCurrentScrollableContainer(page);
        View target = page.getScrollableView();
        if (target == null || !(target instanceof RecyclerView)) {
            scrollContainer.resetMaxScrollY();
            return;
        }
        if (pageHeights[selectedPage] != -1) {
            scrollContainer.setMaxScrollY(pageHeights[selectedPage]);
            return;
        }
        RecyclerView recyclerView = ((RecyclerView) target);
        final int containerHeight = scrollContainer.getMeasuredHeight();
        final View container = scrollContainer.getChildAt(0);
        final int headerHeight = container.getMeasuredHeight();
        // contentHeight is the room left below the header; for example, a 1000 px container with a
        // 400 px header leaves 600 px.
        final int contentHeight = containerHeight - headerHeight;
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        final int lastVisiblePosition = linearLayoutManager.findLastVisibleItemPosition();
        int itemsHeight = 0;
        // Only items from position 0 through the last visible one are summed, and gone or
        // unattached children are skipped.
        for (int i = 0; i <= lastVisiblePosition; i++) {
            View child = linearLayoutManager.findViewByPosition(i);
            if (child == null || child.getVisibility() == View.GONE) continue;
            itemsHeight += child.getMeasuredHeight();
            // The condition reduces to itemsHeight >= contentHeight; with 250, 250 and 150 px
            // items against 600 px of room, the third item brings the total to 650, so 400 (the
            // header height) is cached and the default limit is used.
            if (itemsHeight + headerHeight - contentHeight >= headerHeight) {
                // 断定，需要更多空间
                pageHeights[selectedPage] = headerHeight;
                scrollContainer.resetMaxScrollY();
                return;
            }
        }
        // Reaching here means the visible items fit below the header, and this result is not
        // cached, so the page is measured again on the next visit.
        itemsHeight += headerHeight;
        // Example: 300 px of items plus the 400 px header gives 700 px, which fits in 1000, so the
        // limit is 0. With 150 px of items the total is 550 px, which fits in 1000, so the limit is 0.
        if (itemsHeight <= containerHeight) {
            scrollContainer.setMaxScrollY(0);
        } else {
            // The limit is the overflow: 1100 px of header plus items in a 1000 px container
            // allows 100 px of scroll.
            scrollContainer.setMaxScrollY(itemsHeight - containerHeight);
        }
    }

    @Override
    public void showRankInfo(String[] counts) {
        setCountItem(layoutFirstCount, "课时", counts[0]);
        setCountItem(layoutSecondCount, "做题", counts[1]);
        layoutThirdCount.setVisibility(View.VISIBLE);
        lineBelongThirdCount.setVisibility(View.VISIBLE);
        setCountItem(layoutThirdCount, "发帖", counts[2]);
        layoutFourthCount.setVisibility(View.VISIBLE);
        lineBelongFourthCount.setVisibility(View.VISIBLE);
        setCountItem(layoutFourthCount, "勋章", counts[3]);
        // Tapping the medal count opens the medal page for this user.
        layoutFourthCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openMedal();
            }
        });
    }

    @Override
    public void showTeacherStats(String[] counts) {
        // counts needs at least two entries, and a third when userType is 3, since only that case
        // reads counts[2].
        setCountItem(layoutFirstCount, "获赞", counts[0]);
        setCountItem(layoutSecondCount, "粉丝", counts[1]);
        if (userType == 3) {
            layoutThirdCount.setVisibility(View.VISIBLE);
            lineBelongThirdCount.setVisibility(View.VISIBLE);
            setCountItem(layoutThirdCount, "印象分", counts[2]);
        } else {
            // Other teacher profiles get the gift entry instead of the third count box.
            linePresent.setVisibility(View.VISIBLE);
            layoutPresent.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Child 0 of each count box holds the value and child 1 holds the label; a child that is not a
     * TextView is left unchanged.
     */
    private void setCountItem(ViewGroup parent, String name, String value) {
        View first = parent.getChildAt(0);
        if (first instanceof TextView) {
            ((TextView) first).setText(value);
        }
        View second = parent.getChildAt(1);
        if (second instanceof TextView) {
            ((TextView) second).setText(name);
        }
    }

    @Override
    public void showTeacherStatus(int[] params) {
        // 0 -> identity type
        // 1 -> user type
        identityType = params[0];
        userType = params[1];
        updateHeaderMark(identityType);
        presenter.setLoadingState(userId, false);
        // Only profiles with identity 2 skip the presenter's onItemRemoved call.
        if (identityType != 2) {
            presenter.onItemRemoved(userId);
        }
        // 自己看自己的，没有按钮
        int currentUserId = AccountUtils.getUserIdInt(this);
        // On one's own profile the presenter's loadPageFor call is skipped, so the follow and
        // message buttons are never requested.
        if (userId != currentUserId) {
            presenter.loadPageFor(userId, params[0], params[1]);
        }
    }

    @Override
    public void showRelation(int status, int behaviorType) {
        sendMessage.setVisibility(View.VISIBLE);
        if (userType == 3 && identityType == 2) {
            sendMessage.setText("预约咨询");
        }
        follow.setVisibility(View.VISIBLE);
        follow.setText((status != 0 ? "已关注" : "关注"));
        follow.setTag(status);
        sendMessage.setTag(behaviorType);
        if (behaviorType == 3) {
            sendMessage.setVisibility(View.GONE);
        }
    }

    /**
     * Does nothing when the chat service was not injected; the viewed profile's identityType is
     * passed along with the id and nickname.
     */
    public void startChat(int id, String nickname) {
        if (startChatService == null) return;
        startChatService.startChat(id, nickname, identityType);
    }

    @Override
    public void onPageSelected(int position) {
        scrollToPage(position);
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    @Override
    public void onPageScrollStateChanged(int arg0) {

    }

}
