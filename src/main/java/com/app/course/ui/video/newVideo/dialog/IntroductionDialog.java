/*
 * Shows a course's introduction inside the video screen, as a 400dp bottom sheet when displayMode
 * is 0 and as a 377dp right-side panel otherwise. onCreate inflates the layout, finds the views,
 * sets up the recommended-course list and asks IntroductionPresenter to load the introduction for
 * courseId and the recommended courses. The presenter holds this dialog, and the public methods
 * bindIntroduction, showRecommendList, setNoDataVisible and setNoNetworkVisible apply loaded
 * content to the views. Tapping a recommended lecture opens its video screen and finishes the
 * current activity. handleCalendarState adds or removes a calendar reminder, updates the stored
 * entity's apply status and posts a SignUpEvent on EventBus.
 */
package com.app.course.ui.video.newVideo.dialog;

import android.app.Activity;
import android.graphics.drawable.Animatable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.core.RouteNavigator;
import com.app.core.greendao.entity.IntroductionEntity;
import com.app.core.ui.SunlandNoNetworkLayout;
import com.app.core.ui.customView.OutsideTouchDialog;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.DensityUtils;

import com.app.core.utils.TimeUtils;
import com.app.core.utils.UserActionLog;
import com.app.course.LayoutRes2;
import com.app.course.StyleRes2;
import com.app.course.ViewIds;
import com.app.course.entity.LecturesCourseEntity;
import com.app.course.entity.LecturesCourseHistoryEntity;
import com.app.course.entity.LecturesCourseLiveEntity;
import com.app.course.entity.LecturesMyEntity;
import com.app.course.exam.LecturesSpacingDecoration;
import com.app.course.ui.free.lectures.LecturesAddCalendarDialog;
import com.app.course.ui.free.lectures.LecturesListActivity;
import com.app.course.ui.free.lectures.LecturesListAdapter;
import com.app.course.ui.video.ExpandableTextViewL;
import com.app.course.ui.video.IntroductionPresenter;
import com.app.course.ui.video.newVideo.NewVideoOnliveActivity;
import com.app.course.util.CalendarHelper;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Handles its own back, share and change-line buttons, and receives taps on recommended lectures
 * from LecturesListAdapter.
 */
public class IntroductionDialog extends OutsideTouchDialog implements LecturesListAdapter.OnLectureClickListener, View.OnClickListener {

    private RelativeLayout noDataLayout;
    private SunlandNoNetworkLayout noNetworkLayout;
    private LinearLayout unimageLayout;
    private SimpleDraweeView detailImage;
    private ImageView changeLineButton;
    private Activity activity;
    private ExpandableTextViewL courseIntroContent;
    private TextView teacherIntroText;
    private TextView harvestContent, seriesContent;// 课程收获和适合系列
    private TextView sourceContent;//课程来源
    private TextView systemLine, fromLine, recommendedLine, harvestLine;//课程收获和适合系列,课程来源,为你推荐水平线
    private TextView teacherTitle, sourceTitle, seriesTitle,harvestTitle;
    private SimpleDraweeView teacherHeadImage;
    private TextView teacherNameText;
    private RelativeLayout teacherHeadLayout;
    private TextView shareButton;
    private ImageView backButton;
    private RecyclerView recommendedList;
    private LecturesListAdapter listAdapter;
    /**
     * 0 gives the bottom-sheet layout and any other value the right-side panel; updateWindowLayout
     * reads it.
     */
    private int displayMode = 0;
    private int courseId;
    /**
     * Stays null until bindIntroduction receives a non-null entity, and handleCalendarState does
     * nothing before then.
     */
    private IntroductionEntity introductionEntity;
    /**
     * Created on the first showCalendarDialog call and reused afterwards.
     */
    private LecturesAddCalendarDialog addCalendarDialog;
    private IntroductionPresenter videoPresenter;

    /**
     * The activity is used as the context for views, logging and calendar access; the change-line
     * click and outside touch cast it to NewVideoOnliveActivity, so for any other Activity type
     * those paths throw ClassCastException.
     */
    public IntroductionDialog(@NonNull Activity context, int themeResId, int displayMode,int courseId) {
        super(context, themeResId);
        this.activity = context;
        this.displayMode = displayMode;
        this.courseId = courseId;
    }

    @Override
    public void onClick(View v) {

        int id = v.getId();
        // Share logs the click with the course id and then routes to the share screen for the same
        // courseId.
        if (id == ViewIds.introduction_course_share_btn) {
            if (activity == null) {
                return;
            }
            UserActionLog.recordAction(activity, "click_introduction_share", "freeclass", courseId);
            RouteNavigator.openLecturesShare(courseId);

        } else if (id == ViewIds.dialog_back) {
            cancel();
        } else if (id == ViewIds.iv_more_operation_changeline) {
            cancel();
            ((NewVideoOnliveActivity)activity).hideMoreOperation();
            ((NewVideoOnliveActivity)activity).hideMoreOperationButton();

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view has to be set first because initViews looks every view up in this
        // layout.
        setContentView(LayoutRes2.dialog_introduction_layout);
        initViews();
        initListeners();
        // Runs after initViews because it sets changeLineButton's visibility, which would be null
        // earlier.
        updateWindowLayout();
    }

    private void initViews() {
        harvestContent = (TextView) findViewById(ViewIds.introduction_you_can_git_it_content);
        harvestTitle = (TextView) findViewById(ViewIds.introduction_you_can_git_it);
        harvestLine = (TextView) findViewById(ViewIds.introduction_you_can_git_it_line);
        courseIntroContent = (ExpandableTextViewL) findViewById(ViewIds.introduction_course_introduce_title_content);
        teacherNameText = (TextView) findViewById(ViewIds.introduction_teacher_name);
        teacherTitle = (TextView) findViewById(ViewIds.introduction_teacher_introduce_title);
        systemLine = (TextView) findViewById(ViewIds.introduction_course_system_line);
        teacherIntroText = (TextView) findViewById(ViewIds.introduction_teacher_introduce);
        seriesContent = (TextView) findViewById(ViewIds.introduction_course_system_title_content);
        seriesTitle = (TextView) findViewById(ViewIds.introduction_course_system_title);
        fromLine = (TextView) findViewById(ViewIds.introduction_course_from_line);
        sourceContent = (TextView) findViewById(ViewIds.introduction_course_from_title_content);
        sourceTitle = (TextView) findViewById(ViewIds.introduction_course_from_title);
        recommendedLine = (TextView) findViewById(ViewIds.introduction_course_recommended_line);
        teacherHeadImage = (SimpleDraweeView) findViewById(ViewIds.introduction_teacher_head_view);
        recommendedList = (RecyclerView) findViewById(ViewIds.introduction_course_recommended_list);
        changeLineButton = findViewById(ViewIds.iv_more_operation_changeline);
        backButton = findViewById(ViewIds.dialog_back);
        shareButton = findViewById(ViewIds.introduction_course_share_btn);
        shareButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        // The spacing is 20dp converted to pixels for the device, for example 60px at a density of
        // 3.
        recommendedList.setLayoutManager(new LinearLayoutManager(activity));
        recommendedList.addItemDecoration(new LecturesSpacingDecoration((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20f, activity.getResources().getDisplayMetrics())));
        listAdapter = new LecturesListAdapter(activity);
        // The dialog receives taps on live, history and "my" lecture rows through the three
        // callbacks below.
        listAdapter.setLectureClickListener(this);
        recommendedList.setAdapter(listAdapter);
        detailImage = (SimpleDraweeView) findViewById(ViewIds.introduction_layout_image);
        unimageLayout = (LinearLayout) findViewById(ViewIds.introduction_layout_unimage_layout);

        noDataLayout = (RelativeLayout) findViewById(ViewIds.introduction_no_data_layout);
        noNetworkLayout = (SunlandNoNetworkLayout) findViewById(ViewIds.introduction_no_network_layout);
        teacherHeadLayout=(RelativeLayout) findViewById(ViewIds.introduction_teacher_head_view_layout);
        //构建简介对应的Presenter对象，并加载该课程的简介
        videoPresenter = new IntroductionPresenter(activity, this);
        videoPresenter.loadIntroduction(courseId);
        videoPresenter.loadCourseHistory();//加载为你推荐的课程
    }

    private void initListeners() {
        changeLineButton.setOnClickListener(this);
    }

    public void updateWindowLayout() {
        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // If the window has no attributes, the whole layout step is skipped and the dialog keeps
        // its theme size.
        if (lp != null) {
            if (displayMode == 0) {
                window.setWindowAnimations(StyleRes2.rightInRightOut);
                window.setGravity(Gravity.BOTTOM);
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                // 400dp is converted to pixels, for example 1200px at a density of 3.
                lp.height = (int) DensityUtils.dpToPx(activity, 400);
                window.setAttributes(lp);
                // The change-line button is hidden in both modes.
                changeLineButton.setVisibility(View.GONE);
            } else {
                window.setWindowAnimations(StyleRes2.rightInRightOut);
                window.setGravity(Gravity.RIGHT);
                // In side mode the panel is 377dp wide and as tall as the screen.
                lp.width = (int) DensityUtils.dpToPx(activity, 377);
                lp.height = WindowManager.LayoutParams.MATCH_PARENT;
                window.setAttributes(lp);
                changeLineButton.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Only stores the mode; updateWindowLayout must be called again for the window to change.
     */
    public void setDisplayMode(int displayMode) {
        this.displayMode = displayMode;
    }

    /**
     * 设置简介的详细内容
     */
    public void bindIntroduction(IntroductionEntity introductionEntity) {
        // A null entity is ignored and whatever was shown before stays on screen.
        if (introductionEntity == null) {
            return;
        }
        this.introductionEntity = introductionEntity;

        // Type 1 is the text layout with harvest, description and teacher sections; every other
        // type shows one detail image instead.
        if (introductionEntity.getLessonDetailType() == 1) {
            // An empty harvest hides its title, content and divider together so no empty section
            // remains.
            if (TextUtils.isEmpty(introductionEntity.getLessonHarvest())) {
                harvestLine.setVisibility(View.GONE);
                harvestContent.setVisibility(View.GONE);
                harvestTitle.setVisibility(View.GONE);
            } else {
                harvestContent.setText(introductionEntity.getLessonHarvest());
            }

            if (TextUtils.isEmpty(introductionEntity.getLessonRemark())) {
                // With no description, a fixed placeholder text is shown instead of leaving the
                // view blank.
                courseIntroContent.setText("暂无简介");
            } else {
                courseIntroContent.setText(introductionEntity.getLessonRemark());
            }
            // With no teacher name, the whole teacher block (title, divider, avatar row) is
            // hidden; otherwise name, bio and avatar URL are filled in.
            if (TextUtils.isEmpty(introductionEntity.getTeacherName())) {
                teacherTitle.setVisibility(View.GONE);
                systemLine.setVisibility(View.GONE);
                teacherHeadLayout.setVisibility(View.GONE);
            } else {
                teacherNameText.setText(introductionEntity.getTeacherName());
                teacherIntroText.setText(introductionEntity.getTeacherRemark());
                teacherHeadImage.setImageURI(introductionEntity.getTeacherImgUrl());
            }
        } else {
            //版式类型为图文
            unimageLayout.setVisibility(View.GONE);
            // The teacher row is hidden here too, since the image layout has no teacher section.
            teacherHeadLayout.setVisibility(View.GONE);
            DraweeController controller = Fresco.newDraweeControllerBuilder()
                    .setControllerListener(new BaseControllerListener<ImageInfo>() {

                        @Override
                        public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable anim) {
                            // No size information or no activity means the image keeps its current
                            // layout size.
                            if (imageInfo == null || activity == null) {
                                return;
                            }
                            // The image is stretched to the screen width and its height scaled to
                            // keep the aspect ratio; for example a 750x1500 image on a 1080px
                            // screen gets 1500*1080/750 = 2160px.
                            int width = DensityUtils.getScreenWidth(activity);
                            int h = imageInfo.getHeight();
                            int w = imageInfo.getWidth();
                            float scaleP = (float) (h * width) / w;
                            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(width, (int) scaleP);
                            detailImage.setLayoutParams(param);
                        }
                    })
                    .setUri(introductionEntity.getLessonDetailUrl())
                    .build();
            // The image view is made visible before the controller starts loading the detail URL.
            detailImage.setVisibility(View.VISIBLE);
            detailImage.setController(controller);
        }

        // The series and source sections are applied for both layout types; an empty series hides
        // its title, the divider after it and its content.
        if (TextUtils.isEmpty(introductionEntity.getLessonSeries())) {
            seriesTitle.setVisibility(View.GONE);
            fromLine.setVisibility(View.GONE);
            seriesContent.setVisibility(View.GONE);
        } else {
            seriesContent.setText(introductionEntity.getLessonSeries());
        }

        // An empty source hides its title, content and the divider before the recommended list.
        if (TextUtils.isEmpty(introductionEntity.getLessonSource())) {
            sourceTitle.setVisibility(View.GONE);
            sourceContent.setVisibility(View.GONE);
            recommendedLine.setVisibility(View.GONE);
        } else {
            sourceContent.setText(introductionEntity.getLessonSource());
        }
        // The final visibility of the two layouts is set here: type 1 shows the text layout and
        // hides the image, any other type does the reverse.
        setLiveVideoVisible(introductionEntity.getLessonDetailType() == 1);
    }


    /**
     * Posts to the UI thread so it can be called from any thread; on the UI thread Android runs it
     * at once.
     */
    public void setNoNetworkVisible(final boolean visible) {
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                noNetworkLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
            }
        });
    }



    @Override
    public void onLiveClick(LecturesCourseLiveEntity lecturesCourseLiveEntity) {
        if (lecturesCourseLiveEntity == null) {
            return;
        }
        UserActionLog.recordAction(activity, "click_recommend", "freeclass", courseId);
        openLiveRoom(lecturesCourseLiveEntity.getLiveProvider(),lecturesCourseLiveEntity.getId(), lecturesCourseLiveEntity.getLessonName(), lecturesCourseLiveEntity.getLiveWebcastid(), true,
                lecturesCourseLiveEntity.getLessonStatus(), lecturesCourseLiveEntity.getApplyStatus(), lecturesCourseLiveEntity.getLiveId(),
                lecturesCourseLiveEntity.getBeginTime());
    }

    /**
     * Does nothing without an activity, a bound entity and a tag; the calendar-sync preference
     * decides what follows.
     */
    private void addToCalendar(String eventTag) {
        if (activity != null && introductionEntity != null && eventTag != null) {
            //同步到系统日历
            if (AccountUtils.getSignUpCourseSyncCalendar(activity) == 0) {
                showCalendarDialog(eventTag);
                return;
            } else if (AccountUtils.getSignUpCourseSyncCalendar(activity) == 1) {
                // Start and end times come from the bound introduction, not from the recommended
                // list.
                long start = TimeUtils.parseDateTime(introductionEntity.getBeginTime());
                long end = TimeUtils.parseDateTime(introductionEntity.getEndTime());
                long eventId = CalendarHelper.addCourseEvent(activity.getContentResolver(), start, end,
                        introductionEntity.getLessonName(), eventTag);
                // A positive event id counts as a successful insert; the success and fail paths
                // log different actions.
                if (eventId > 0) {
                    UserActionLog.recordAction(activity, "System_authorize_success", "Authorize_Calendar_system");
                    CalendarHelper.sendCourseRecord(activity.getApplicationContext(), String.valueOf(introductionEntity.getCourseId()));
                } else {
                    UserActionLog.recordAction(activity, "System_authorize_fail", "Authorize_Calendar_system");
                }
            }
            // For preference 1 and any value other than 0, the entity is marked as signed up and
            // other screens are told through EventBus.
            introductionEntity.setApplyStatus(1);
            EventBus.getDefault().post(new LecturesListActivity.SignUpEvent(courseId, 1));
        }
    }

    /**
     * The two views always get opposite visibilities, so exactly one of the text layout and the
     * detail image is shown.
     */
    private void setLiveVideoVisible(final boolean visible) {
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                unimageLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
                detailImage.setVisibility(visible ? View.GONE : View.VISIBLE);
            }
        });
    }

    /**
     * Like setNoNetworkVisible, this is posted to the UI thread so the presenter can call it from
     * any thread.
     */
    public void setNoDataVisible(final boolean visible) {
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                noDataLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    protected void onOutsideTouch() {
        ((NewVideoOnliveActivity)activity).hideMoreOperation();
        ((NewVideoOnliveActivity)activity).hideMoreOperationButton();
    }

    /**
     * liveVisible chooses between "ONLIVE" and "POINT" playback when the new video screen is
     * opened.
     */
    private void openLiveRoom(String lectureProvider, int lectureId, String lectureName, String webcastId,
                              boolean liveVisible, int lessonStatus, int applyStatus, int liveId, String beginTime) {
        RouteNavigator.openNewVideoOnlive(webcastId, lectureName, lectureId,
                "",
                true, 0, lessonStatus, applyStatus, "","",
                liveVisible ? "ONLIVE" : "POINT"
                , false, lectureProvider, true);
        // When the host is the video screen, its orientation flag is reset and it is finished, so
        // the new screen takes its place.
        Activity activity2 = activity;
        if (activity2 != null && activity2 instanceof NewVideoOnliveActivity) {
            NewVideoOnliveActivity liveActivity = (NewVideoOnliveActivity) activity2;
            liveActivity.resetOrientationFlag();
            activity.finish();
        }
    }

    @Override
    public void onHistoryClick(LecturesCourseHistoryEntity lecturesCourseHistoryEntity) {
        if (lecturesCourseHistoryEntity == null) {
            return;
        }
        UserActionLog.recordAction(activity, "click_recommend", "freeclass", courseId);
        openLiveRoom(lecturesCourseHistoryEntity.getLiveProvider(),lecturesCourseHistoryEntity.getId(), lecturesCourseHistoryEntity.getLessonName(), lecturesCourseHistoryEntity.getPlayWebcastid(), false,
                lecturesCourseHistoryEntity.getLessonStatus(), lecturesCourseHistoryEntity.getApplyStatus(), lecturesCourseHistoryEntity.getLiveId(),
                lecturesCourseHistoryEntity.getBeginTime());

    }


    @Override
    public void onMyLectureClick(LecturesMyEntity item) {
        if (item == null) {
            return;
        }
        openLiveRoom(item.getLiveProvider(),item.getId(), item.getLessonName(), item.getLiveWebcastid(), true, item.getLessonStatus(), 1, item.getLiveId(), item.getBeginTime());
    }

    /**
     * A null or empty list leaves the current rows unchanged; otherwise the list replaces the
     * adapter data, with an empty list for the adapter's first set.
     */
    public void showRecommendList(List<LecturesCourseEntity> lectureEntityList) {
        if (lectureEntityList != null && lectureEntityList.size() > 0) {
            listAdapter.setData(new ArrayList<>(), lectureEntityList);
            listAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 根据状态加入或移除日历提醒
     */
    public void handleCalendarState(int status, String eventTag) {
        if (introductionEntity == null || eventTag == null) {
            return;
        }

        if (1 == status) {
            addToCalendar(eventTag);
        } else {
            if (activity == null) {
                return;
            }
            // Events are removed from the system calendar only when syncing is set to 1, but the
            // apply status and EventBus post happen in every case.
            if (AccountUtils.getSignUpCourseSyncCalendar(activity) == 1) {
                CalendarHelper.removeCourseEvents(activity.getContentResolver(), introductionEntity.getLessonName(), eventTag);
            }
            introductionEntity.setApplyStatus(0);
            EventBus.getDefault().post(new LecturesListActivity.SignUpEvent(courseId, 0));
        }
    }

    /**
     * 显示加入日程提醒的对话框
     */
    private void showCalendarDialog(String eventTag) {
        // Showing a dialog on a finishing or destroyed activity is avoided, and a null tag is
        // ignored.
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed() && eventTag != null) {
            // Because the dialog is built once, its confirm callback keeps the eventTag from the
            // first call.
            if (addCalendarDialog == null) {
                addCalendarDialog = new LecturesAddCalendarDialog(activity, StyleRes2.shareDialogTheme,
                        null, new LecturesAddCalendarDialog.AddCalendarListener() {
                    @Override
                    public void onCalendarConfirm(LecturesCourseLiveEntity object) {
                        addToCalendar(eventTag);
                    }
                });
            }
            // The activity state is checked again and an already visible dialog is not shown a
            // second time.
            if (!activity.isFinishing() && !activity.isDestroyed()
                    && !addCalendarDialog.isShowing()) {
                addCalendarDialog.show();
            }
        }
    }
}
