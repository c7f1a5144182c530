/*
 * Shows a course's introduction page and handles signing up for it. After inflation the fragment
 * looks up its views and wires the recommended-lecture list. It then asks an
 * IntroductionPresenter, which is handed this fragment, to load the course whose id came from the
 * arguments. Nothing inside the fragment calls bindIntroduction, setRecommendedCourses,
 * onSignResult or the two visibility setters, so these are the entry points for results from
 * outside. A sign-up result updates the calendar, the button and other screens through an EventBus
 * SignUpEvent, and tapping a recommended lecture opens it and finishes the host activity.
 */
package com.app.course.ui.video;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Animatable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.core.RouteNavigator;
import com.app.core.greendao.entity.IntroductionEntity;
import com.app.core.ui.SunlandNoNetworkLayout;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.DensityUtils;

import com.app.core.utils.TimeUtils;
import com.app.core.utils.UserActionLog;
import com.app.course.R;
import com.app.course.entity.LecturesCourseEntity;
import com.app.course.entity.LecturesCourseHistoryEntity;
import com.app.course.entity.LecturesCourseLiveEntity;
import com.app.course.entity.LecturesMyEntity;
import com.app.course.exam.LecturesSpacingDecoration;
import com.app.course.ui.free.lectures.LecturesAddCalendarDialog;
import com.app.course.ui.free.lectures.LecturesListActivity;
import com.app.course.ui.free.lectures.LecturesListAdapter;
import com.app.course.util.CalendarHelper;
import com.facebook.drawee.view.SimpleDraweeView;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程简介
 */

public class VideoIntroductionFragment extends Fragment implements View.OnClickListener, LecturesListAdapter.OnLectureClickListener {
    /**
     * Host activity, set in onAttach. The methods that post to the UI thread, open dialogs or
     * start other screens check it for null first.
     */
    private Activity activity;
    private TextView harvestTitle;
    private TextView harvestLine;
    private TextView harvestContent;
    private ExpandableTextViewL introduceContent;
    private TextView teacherName;
    private TextView teacherTitle;
    private TextView teacherIntro;
    private SimpleDraweeView teacherHead;
    private RelativeLayout teacherHeadLayout;
    private TextView systemTitle;
    private TextView systemLine;
    private TextView seriesContent;
    private TextView fromTitle;
    private TextView fromLine;
    private TextView sourceContent;
    private TextView recommendedLine;
    private RecyclerView recommendedList;
    private LecturesListAdapter listAdapter;
    private TextView shareBtn;
    private RelativeLayout noDataLayout;
    private SunlandNoNetworkLayout noNetworkLayout;
    /**
     * Read from the "courseId" argument in onAttach and left at 0 when there are no arguments. It
     * is used for loading, logging, sharing and SignUpEvent, while the calendar record uses the
     * entity's own course id.
     */
    private int courseId;
    private TextView signBtn;
    private IntroductionPresenter signUpPresenter;
    /**
     * Null until bindIntroduction receives data. onClick, onSignResult and signUpWithCalendar all
     * return early while it is null.
     */
    private IntroductionEntity introductionEntity;
    /**
     * Created the first time it is needed in showAddCalendarDialog and reused after that.
     */
    private LecturesAddCalendarDialog addCalendarDialog;
    private SimpleDraweeView introImage;
    private LinearLayout unimageLayout;
    /**
     * Both flags come from the arguments. Only when both are true does initView drop the sign
     * button and turn the share button into a full-width red button.
     */
    private boolean isFreeVideo;
    private boolean isPointVideo;

    /**
     * Fills every view field, so it must run on the freshly inflated layout before any bind or
     * visibility call touches those fields. It relies on activity, which onAttach sets before
     * onCreateView runs.
     */
    private void initView(View view) {
        harvestContent = (TextView) view.findViewById(R.id.introduction_you_can_git_it_content);
        harvestTitle = (TextView) view.findViewById(R.id.introduction_you_can_git_it);
        harvestLine = (TextView) view.findViewById(R.id.introduction_you_can_git_it_line);
        introduceContent = (ExpandableTextViewL) view.findViewById(R.id.introduction_course_introduce_title_content);
        teacherName = (TextView) view.findViewById(R.id.introduction_teacher_name);
        teacherTitle = (TextView) view.findViewById(R.id.introduction_teacher_introduce_title);
        systemLine = (TextView) view.findViewById(R.id.introduction_course_system_line);
        teacherIntro = (TextView) view.findViewById(R.id.introduction_teacher_introduce);

        seriesContent = (TextView) view.findViewById(R.id.introduction_course_system_title_content);
        systemTitle = (TextView) view.findViewById(R.id.introduction_course_system_title);
        fromLine = (TextView) view.findViewById(R.id.introduction_course_from_line);
        sourceContent = (TextView) view.findViewById(R.id.introduction_course_from_title_content);
        fromTitle = (TextView) view.findViewById(R.id.introduction_course_from_title);
        recommendedLine = (TextView) view.findViewById(R.id.introduction_course_recommended_line);

        teacherHead = (SimpleDraweeView) view.findViewById(R.id.introduction_teacher_head_view);
        recommendedList = (RecyclerView) view.findViewById(R.id.introduction_course_recommended_list);
        shareBtn = (TextView) view.findViewById(R.id.introduction_course_share_btn);
        recommendedList.setLayoutManager(new LinearLayoutManager(activity));
        // The gap between list items is 20dp converted to pixels for the current display.
        recommendedList.addItemDecoration(new LecturesSpacingDecoration((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics())));
        listAdapter = new LecturesListAdapter(activity);
        listAdapter.setLectureClickListener(this);
        recommendedList.setAdapter(listAdapter);

        shareBtn.setOnClickListener(this);
        introImage = view.findViewById(R.id.introduction_layout_image);
        unimageLayout = view.findViewById(R.id.introduction_layout_unimage_layout);

        noDataLayout = (RelativeLayout) view.findViewById(R.id.introduction_no_data_layout);
        signBtn = view.findViewById(R.id.introduction_sign_btn);
        noNetworkLayout = view.findViewById(R.id.introduction_no_network_layout);
        teacherHeadLayout = (RelativeLayout) view.findViewById(R.id.introduction_teacher_head_view_layout);
        if (isFreeVideo && isPointVideo) {
            signBtn.setVisibility(View.GONE);
            // The existing LayoutParams object is changed in place before the view's first layout,
            // so the new width takes effect without setting the params again.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) shareBtn.getLayoutParams();
            layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
            shareBtn.setTextColor(Color.WHITE);
            shareBtn.setBackgroundResource(R.color.color_value_ce0000);
        }
        // The presenter gets this fragment and starts loading right away. The sign listener is
        // attached afterwards, and a click that arrives before data is dropped by onClick's null
        // check.
        signUpPresenter = new IntroductionPresenter(activity, this);
        signUpPresenter.loadIntroduction(courseId);
        signBtn.setOnClickListener(this);
    }

    /**
     * Asks the user about calendar sync. The dialog is built once and cached, so its confirm
     * listener keeps the content from the first call. Confirming re-enters signUpWithCalendar,
     * which only gets past the prompt if the stored sync setting is no longer 0.
     */
    private void showAddCalendarDialog(String content) {
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        if (content == null) {
            return;
        }
        if (addCalendarDialog == null) {
            addCalendarDialog = new LecturesAddCalendarDialog(activity, R.style.shareDialogTheme, null, new LecturesAddCalendarDialog.AddCalendarListener() {
                @Override
                public void onCalendarConfirm(LecturesCourseLiveEntity entity) {
                    signUpWithCalendar(content);
                }
            });
        }
        // If the dialog is already open, a repeated call leaves it as it is.
        if (!activity.isFinishing() && !activity.isDestroyed() && !addCalendarDialog.isShowing()) {
            addCalendarDialog.show();
        }
    }

    /**
     * Completes a successful sign-up, choosing a path from the stored calendar setting. With 0 it
     * opens the prompt and returns without marking anything. With 1 it writes a calendar event
     * from the entity's parsed begin and end times. Any other value skips the calendar step. In
     * every case except 0 it then records apply status 1, gives the button its signed-up look and
     * posts SignUpEvent(courseId, 1).
     */
    private void signUpWithCalendar(String content) {
        if (activity == null || introductionEntity == null || content == null) {
            return;
        }
        if (AccountUtils.getSignUpCourseSyncCalendar(activity) == 0) {
            showAddCalendarDialog(content);
            return;
        }
        if (AccountUtils.getSignUpCourseSyncCalendar(activity) == 1) {
            long beginTime = TimeUtils.parseDateTime(introductionEntity.getBeginTime());
            long endTime = TimeUtils.parseDateTime(introductionEntity.getEndTime());
            long result = CalendarHelper.addCourseEvent(activity.getContentResolver(), beginTime, endTime, introductionEntity.getLessonName(), content);
            // Only a positive result counts as success. In that case the course id is also
            // reported through sendCourseRecord.
            if (result > 0) {
                UserActionLog.recordAction(activity, "System_authorize_success", "Authorize_Calendar_system");
                CalendarHelper.sendCourseRecord(activity.getApplicationContext(), String.valueOf(introductionEntity.getCourseId()));
            } else {
                UserActionLog.recordAction(activity, "System_authorize_fail", "Authorize_Calendar_system");
            }
        }
        introductionEntity.setApplyStatus(1);
        signBtn.setBackgroundColor(Color.parseColor("#d9d9d9"));
        signBtn.setText("已报名");
        EventBus.getDefault().post(new LecturesListActivity.SignUpEvent(courseId, 1));
    }

    /**
     * Switches between the text introduction and the detail image, and the two always get opposite
     * visibility. The change is posted to the UI thread so that callers on other threads can use
     * it.
     */
    private void setUnimageVisible(final boolean visible) {
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                unimageLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
                introImage.setVisibility(visible ? View.GONE : View.VISIBLE);
            }
        });
    }

    /**
     * Null or empty input returns early and leaves the current list on screen. Otherwise the
     * adapter gets an empty list as its first data set and the recommendations as its second.
     */
    public void setRecommendedCourses(List<LecturesCourseEntity> recommendLessonList) {
        if (recommendLessonList == null || recommendLessonList.size() <= 0) {
            return;
        }
        listAdapter.setData(new ArrayList<LecturesMyEntity>(), recommendLessonList);
        listAdapter.notifyDataSetChanged();
    }

    /**
     * Stores the host and reads the arguments. Missing arguments leave courseId at 0 and both
     * flags false. This runs before onCreateView, so initView already sees these values.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
        if (getArguments() != null) {
            courseId = getArguments().getInt("courseId");
            isFreeVideo = getArguments().getBoolean("isFreeVideo");
            isPointVideo = getArguments().getBoolean("isPointVideo");
        }
    }

    /**
     * The sign button toggles: apply status 0 submits 1 to sign up, and any other status submits 0
     * to cancel. onClick changes nothing on screen itself; the button is updated later in
     * onSignResult or signUpWithCalendar.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.introduction_sign_btn) {
            //报名
            if (introductionEntity == null || activity == null) {
                return;
            }
            if (introductionEntity.getApplyStatus() == 0) {
                UserActionLog.recordAction(activity, "click_signup", "freeclass ", courseId);
                signUpPresenter.submitApply(introductionEntity.getCourseId(), 1);
            } else {
                UserActionLog.recordAction(activity, "click_cancel_signup", "freeclass ", courseId);
                signUpPresenter.submitApply(introductionEntity.getCourseId(), 0);
            }
        } else if (id == R.id.introduction_course_share_btn) {
            //分享
            if (activity == null) {
                return;
            }
            UserActionLog.recordAction(activity, "click_bottom_share", "freeclass ", courseId);
            // Sharing uses the argument courseId rather than the loaded entity, so it works before
            // the data arrive.
            RouteNavigator.openLecturesShare(courseId);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_introduction_layout, container, false);
        initView(view);
        return view;
    }

    /**
     * Shows or hides the empty-state layout on the UI thread. It does nothing without a host
     * activity.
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

    /**
     * Shows or hides the no-network layout on the UI thread. It does nothing without a host
     * activity.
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

    /**
     * A live item opens with its live webcast id, in live mode.
     */
    @Override
    public void onLiveClick(LecturesCourseLiveEntity entity) {
        if (entity == null) {
            return;
        }
        openLiveRoom(entity.getLiveProvider(), entity.getId(), entity.getLessonName(), entity.getLiveWebcastid(), true, entity.getLessonStatus(), entity.getApplyStatus(), entity.getLiveId(), entity.getBeginTime());
    }

    /**
     * Fills the page from loaded data. Detail type 1 gives a text layout with harvest, description
     * and teacher sections, and any other type shows a single detail image instead. The series and
     * source sections and the sign button are set for both types. An empty section hides its
     * title, its content and the divider listed with it. Nothing here shows those views again, so
     * a later call with fuller data keeps them hidden.
     */
    public void bindIntroduction(IntroductionEntity entity) {
        if (entity == null) {
            return;
        }
        this.introductionEntity = entity;
        if (entity.getLessonDetailType() == 1) {
            if (TextUtils.isEmpty(entity.getLessonHarvest())) {
                harvestLine.setVisibility(View.GONE);
                harvestContent.setVisibility(View.GONE);
                harvestTitle.setVisibility(View.GONE);
            } else {
                harvestContent.setText(entity.getLessonHarvest());
            }
            if (TextUtils.isEmpty(entity.getLessonRemark())) {
                // An empty description gets a placeholder text instead of hiding the section.
                introduceContent.setText("暂无简介");
            } else {
                introduceContent.setText(entity.getLessonRemark());
            }
            if (TextUtils.isEmpty(entity.getTeacherName())) {
                teacherTitle.setVisibility(View.GONE);
                systemLine.setVisibility(View.GONE);
                teacherHeadLayout.setVisibility(View.GONE);
            } else {
                teacherName.setText(entity.getTeacherName());
                teacherIntro.setText(entity.getTeacherRemark());
                teacherHead.setImageURI(entity.getTeacherImgUrl());
            }
        } else {
            // In image mode the text layout and the teacher header are hidden. The image loads
            // through a Fresco controller whose listener sizes the view once the image has
            // arrived.
            unimageLayout.setVisibility(View.GONE);
            teacherHeadLayout.setVisibility(View.GONE);
            final com.facebook.drawee.controller.AbstractDraweeControllerBuilder builder = com.facebook.drawee.backends.pipeline.Fresco.newDraweeControllerBuilder();
            builder.setControllerListener(new com.facebook.drawee.controller.BaseControllerListener<com.facebook.imagepipeline.image.ImageInfo>() {
                @Override
                public void onFinalImageSet(String id, com.facebook.imagepipeline.image.ImageInfo imageInfo, Animatable animatable) {
                    // Sizing is skipped when no image info arrives or when the fragment is no
                    // longer attached to an activity.
                    if (imageInfo == null || getActivity() == null) {
                        return;
                    }
                    int screenWidth = DensityUtils.getScreenWidth(getActivity());
                    int imageHeight = imageInfo.getHeight();
                    int imageWidth = imageInfo.getWidth();
                    // scale the image to the screen width, keeping its aspect ratio
                    int layoutHeight = (int) ((float) (imageHeight * screenWidth) / imageWidth);
                    // Example: a 750×1500 image on a screen 1080 pixels wide gets a height of
                    // 1500*1080/750 = 2160, so it fills the width without distortion.
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(screenWidth, layoutHeight);
                    introImage.setLayoutParams(layoutParams);
                }
            });
            com.facebook.drawee.controller.AbstractDraweeController scrollViewImgCtrl = ((com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder) builder).setUri(entity.getLessonDetailUrl()).build();
            introImage.setVisibility(View.VISIBLE);
            introImage.setController(scrollViewImgCtrl);
        }
        if (TextUtils.isEmpty(entity.getLessonSeries())) {
            systemTitle.setVisibility(View.GONE);
            fromLine.setVisibility(View.GONE);
            seriesContent.setVisibility(View.GONE);
        } else {
            seriesContent.setText(entity.getLessonSeries());
        }
        if (TextUtils.isEmpty(entity.getLessonSource())) {
            fromTitle.setVisibility(View.GONE);
            sourceContent.setVisibility(View.GONE);
            recommendedLine.setVisibility(View.GONE);
        } else {
            sourceContent.setText(entity.getLessonSource());
        }
        // This runs after the branch above and is posted to the UI thread, so it decides the final
        // state. Type 1 shows the text layout and hides the image, and other types do the reverse.
        setUnimageVisible(entity.getLessonDetailType() == 1);
        // The button colour and label follow the apply status. 0 means not signed up, and any
        // other value counts as signed up.
        signBtn.setBackgroundColor(Color.parseColor(entity.getApplyStatus() == 0 ? "#CE0000" : "#D9D9D9"));
        signBtn.setText(entity.getApplyStatus() == 0 ? "报名" : "已报名");
    }

    /**
     * A second attach overload. It only stores the host; reading the arguments is done in
     * onAttach(Context).
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;

    }

    /**
     * A history item opens its playback webcast id in POINT mode rather than live mode.
     */
    @Override
    public void onHistoryClick(LecturesCourseHistoryEntity entity) {
        if (entity == null) {
            return;
        }
        openLiveRoom(entity.getLiveProvider(), entity.getId(), entity.getLessonName(), entity.getPlayWebcastid(), false, entity.getLessonStatus(), entity.getApplyStatus(), entity.getLiveId(), entity.getBeginTime());
    }

    /**
     * Items from the user's own list open with the apply status fixed at 1.
     */
    @Override
    public void onMyLectureClick(LecturesMyEntity entity) {
        if (entity == null) {
            return;
        }
        openLiveRoom(entity.getLiveProvider(), entity.getId(), entity.getLessonName(), entity.getLiveWebcastid(), true, entity.getLessonStatus(), 1, entity.getLiveId(), entity.getBeginTime());
    }

    /**
     * Opens the lesson in the video screen in ONLIVE or POINT mode, chosen by isLive. It then
     * finishes the host activity so that the current screen does not stay underneath.
     */
    private void openLiveRoom(String liveProvider, int id, String lessonName, String liveWebcastid, boolean isLive, int lessonStatus, int applyStatus, int liveId, String beginTime) {
        RouteNavigator.openNewVideoOnlive(liveWebcastid, lessonName, id, "", true, 0, lessonStatus, applyStatus, "", "", isLive ? "ONLIVE" : "POINT", false, liveProvider, true);
        if (activity != null) {
            activity.finish();
        }
    }

    /**
     * Handles the result of a sign-up or cancel request. Status 1 runs the sign-up path and any
     * other status runs the cancel path. A null content or a missing entity ignores the result, so
     * the button keeps its old state.
     */
    public void onSignResult(int statusCode, String content) {
        if (introductionEntity == null || content == null) {
            return;
        }
        if (1 == statusCode) {
            signUpWithCalendar(content);
        } else {
            if (activity == null) {
                return;
            }
            // Calendar events are removed only when sync is set to 1, the same condition under
            // which signUpWithCalendar adds them.
            if (AccountUtils.getSignUpCourseSyncCalendar(activity) == 1) {
                CalendarHelper.removeCourseEvents(activity.getContentResolver(), introductionEntity.getLessonName(), content);
            }
            // Resets the state, the button and other screens to not-signed-up, mirroring the end
            // of signUpWithCalendar.
            introductionEntity.setApplyStatus(0);
            signBtn.setBackgroundColor(Color.parseColor("#ce0000"));
            signBtn.setText("报名");
            EventBus.getDefault().post(new LecturesListActivity.SignUpEvent(courseId, 0));
        }
    }

}
