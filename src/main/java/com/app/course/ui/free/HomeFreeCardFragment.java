/*
 * Shows one free-course card. It fills the teacher avatar, names, counts and registration buttons
 * from a FreeCourseEntity passed in the fragment arguments, then asks the server for today's free
 * classes to get a fresh seconds-until-start value for this card's position. That value selects
 * one of three states: a countdown before the class (in days or in hours, minutes and seconds), a
 * live state whose button opens the live player while counting down to the end time, or an ended
 * state pointing to the forum post. The countdown view calls back onTimerStop to move from waiting
 * to live and from live to ended, with countdownRunning telling the two apart. A Timer started in
 * onResume and cancelled in onPause scrolls the comment list one pixel every 20 ms, and
 * registration posts to the server and then offers a WeChat share dialog.
 */
package com.app.course.ui.free;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.app.core.RouteNavigator;
import com.app.core.greendao.daoutils.FreeCourseEntityUtil;
import com.app.core.greendao.entity.FreeCourseEntity;
import com.app.core.net.ApiUrls;
import com.app.core.net.request.PostBuilder;
import com.app.core.net.request.RequestFactory;
import com.app.core.net.http.callback.JsonArrayCallback;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.DensityUtils;
import com.app.core.utils.LoginDialogUtils;
import com.app.core.utils.ToastUtils;
import com.app.core.utils.UserActionLog;
import com.app.core.utils.WeChatShare;
import com.app.course.DrawableRes2;
import com.app.course.LayoutRes2;
import com.app.course.StyleRes2;
import com.app.course.ViewIds;
import com.app.course.ui.customView.FreeCourseDownTimerView;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.tencent.stat.StatService;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Implements the share dialog's callbacks, the card's button clicks and the countdown view's stop
 * callback, so this one object handles every action on the card.
 */
public class HomeFreeCardFragment extends Fragment implements ShareDialog.ShareActionListener, View.OnClickListener, FreeCourseDownTimerView.OnTimerStopListener {

    private static final String TAG = HomeFreeCardFragment.class.getSimpleName();
    private Activity activity;
    /**
     * Index of this card in the server's list of today's free classes, read from the "num"
     * argument and used by onCourseListLoaded to pick the matching entry.
     */
    private int position = 0;
    /**
     * Course shown by this card, taken from the "freeCard" argument in onAttach(Activity);
     * registration and the timer-stop path write changes back into it.
     */
    private FreeCourseEntity freeCourse;
    private SimpleDraweeView teacherHeadView; //老师头像
    private TextView courseNameView;          //课程名称
    private FreeCourseDownTimerView countdownView;     //倒计时
    private TextView teacherNameView;         //老师名称
    private TextView joinNumView;             //参与人数
    private TextView commentNumView;          //评论数
    private ListView commentListView;         //评论列表
    private Button applyButton;           //报名
    private Button applyOverButton, unapplyButton;           //查看评论
    private Timer scrollTimer;
    private ListScrollTask scrollTask;

    private TextView courseStatusView;
    /**
     * lessonDate holds the first ten characters of the lesson date; beginDateTime and endDateTime
     * append the begin and end times so they fit the "yyyy-MM-dd HH:mm:ss" pattern parsed by
     * computeRemainingMillis.
     */
    private String lessonDate, beginDateTime, endDateTime;
    /**
     * "1" means the user is registered; any other value shows the apply button instead.
     */
    private String registeredFlag;
    /**
     * True once the class is live, which switches the apply button from registering to opening the
     * live player.
     */
    private boolean isLiving = false;
    /**
     * Filled either from milliseconds left or from the server's seconds diff before being handed
     * to the countdown view.
     */
    private int minutes, hours, seconds;   //小时，分钟，秒
    private TextView livingTextView;
    /**
     * Milliseconds until the class end time, or -1 once ended; startCountdownDisplay overwrites it
     * in place with whole seconds.
     */
    private long remainingMillis;//剩余时间
    private ImageView titleImageView;
    /**
     * False while the view counts down to the start, true once it counts down to the end;
     * onTimerStop uses it to tell which countdown finished.
     */
    private boolean countdownRunning = false;


    /**
     * 倒计时结束
     */
    @Override
    public void onTimerStop() {
        // When the end-of-class countdown finishes, the card shows the ended text and the forum
        // button; otherwise the start countdown finished, so the card switches to the live state
        // and begins counting down to the end time.
        if(countdownRunning){
            remainingMillis = -1;
            livingTextView.setText("课程已结束");
            applyButton.setVisibility(View.GONE);
            unapplyButton.setVisibility(View.VISIBLE);
        }else{
            // Records the started state in the shared entity as a diff of -1.
            freeCourse.setDiff("-1");
            countdownView.setVisibility(View.GONE);
            livingTextView.setVisibility(View.VISIBLE);
            applyButton.setVisibility(View.VISIBLE);
            unapplyButton.setVisibility(View.GONE);
            applyButton.setText("去上课");
            courseStatusView.setVisibility(View.GONE);
            // Recomputes milliseconds left from the end time now, because the value from fillViews
            // was taken when the card was built.
            remainingMillis = computeRemainingMillis();
            isLiving = true;
            // Must follow the recompute, since startCountdownDisplay converts remainingMillis to
            // seconds in place.
            startCountdownDisplay();
        }

    }

    @Override
    public void onSessionShare() {
        // Shares the course page to a WeChat chat using the lesson name, the circle share subject
        // and the share URL.
        WeChatShare.shareWebpage(activity, freeCourse.getLessonName(), freeCourse.getCircleShareSubject(), freeCourse.getShareUrl(), null);
    }

    /**
     * 进入论坛
     */
    @Override
    public void onBbsClick() {
        // Opens the forum post tied to this course through the ARouter path, passing postMasterId.
        ARouter.getInstance().build("/bbs/postdetail")
                .withInt("postMasterId", freeCourse.postMasterId).navigation();
    }



    /**
     * 免费课报名
     */
    public void applyForFreeClass() {
        // The request carries the user id, the class id, the Android API level prefixed with
        // "android-" and the app version.
        PostBuilder newPost = RequestFactory.newPost();
        newPost.setUrl(ApiUrls.FREE_CLASS_APPLY);
        newPost.putValue("userId", AccountUtils.getUserId(activity));
        newPost.putValue("classId", String.valueOf(freeCourse.getClassId()));
        newPost.putValue("osVersion", "android-" + Build.VERSION.SDK_INT);
        newPost.putValue("appVersion", DensityUtils.getAppVersion(activity));
        // On error only a toast appears; local state is left unchanged, so the apply button stays
        // visible for another try.
        newPost.build().execute(new StringCallback() {

            @Override
            public void onError(Call call, Exception exception, int i) {
                String message = "getFreeClassApply onError " + i;
                showToast("报名失败");
            }

            @Override
            public void onResponse(String s, int i) {

                // The response body is not inspected. The share dialog is offered first, then the
                // entity and views are updated locally: the flag becomes "1" and the join count
                // rises by one, e.g. 41 becomes 42 without reloading from the server.
                showShareDialog(freeCourse.getClassId());
                registeredFlag = "1";
                freeCourse.setRegisteredFlag(registeredFlag);
                int num = freeCourse.getPostSlaveCount() + 1;
                freeCourse.setPostSlaveCount(num);
                joinNumView.setText("" + num);
                updateApplyButtons(registeredFlag);
            }

        });
    }

    /**
     * 获取课程剩余的时间的毫秒数，已结束时返回-1
     */
    public long computeRemainingMillis() {
        // Date-times are read in the device's default time zone.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Stays 0 if either string is null or parsing fails, which makes the difference negative
        // and the method return -1.
        long endTime = 0;
        if (beginDateTime != null && endDateTime != null) {
            try {
                format.parse(beginDateTime).getTime();
                endTime = format.parse(endDateTime).getTime();
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        // E.g. an end at 20:30:00 with the clock at 20:00:00 gives 1,800,000 ms; at or after the
        // end time the result is -1, never 0.
        long remaining = endTime - System.currentTimeMillis();
        if (remaining > 0) {
            return remaining;
        } else {
            return -1;
        }
    }


    /**
     * 初始化数据
     */
    public void loadTodayFreeClass() {
        // Requests today's current free classes with the user id and device info attached.
        PostBuilder newPost = RequestFactory.newPost();
        newPost.setUrl(ApiUrls.TODAY_CURRENT_FREE_CLASS);
        newPost.addUserId(activity);
        newPost.addDeviceInfo(activity);

        // Every failure path (error, null array, parse exception) falls back to the diff stored in
        // the card's own entity, so the card still reaches a state without the server.
        newPost.build().execute(new JsonArrayCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                String message = "getTodayCurrentFreeClass onError " + i;
                startCountdown(freeCourse.getDiff());
            }

            @Override
            public void onResponse(JSONArray jsonArray, int i) {
                if (jsonArray == null) {
                    startCountdown(freeCourse.getDiff());

                } else {
                    try {
                        List<FreeCourseEntity> courses = FreeCourseEntityUtil.parseFromJsonArray(jsonArray);
                        // onCourseListLoaded uses only the entry at this card's position.
                        onCourseListLoaded(courses);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        startCountdown(freeCourse.getDiff());
                    }
                }
            }
        });
    }

    /**
     * 定时滚动免费课评论
     */
    public void startTimers() {
        // A new Timer is created on each resume because cancelTimers cancels the previous one, and
        // a cancelled java.util.Timer cannot schedule again; the task's constructor also
        // reinstalls the comment adapter.
        scrollTimer = new Timer();
        scrollTask = new ListScrollTask(activity, commentListView, freeCourse.getAlbumContent());
        // First run after 20 ms, then every 20 ms, each run posting one 1-pixel scroll to the
        // Handler.
        scrollTimer.schedule(scrollTask, 20, 20);
    }

    /**
     * 免费课开始倒计时
     */
    public void startCountdownDisplay() {
        // Converts remainingMillis to seconds in place, then splits it for the countdown view;
        // e.g. 1,800,000 ms takes the else branch and becomes 1800 s, 30 minutes and 0 seconds.
        if (remainingMillis > 60 * 60 * 1000) {//大于1小时
            //时
            remainingMillis = remainingMillis / 1000;
            // E.g. 5,400,000 ms becomes 5400 s, giving 1 hour and (5400 - 3600) / 60 = 30 minutes.
            hours = (int) (remainingMillis / 3600);
            minutes = (int) ((remainingMillis - (hours * 3600)) / 60);
            //秒
            seconds = (int) ((remainingMillis - 60 * 60) % 60);
        } else {
            remainingMillis = remainingMillis / 1000;
            hours = 0;
            minutes = (int) (remainingMillis / 60);
            seconds = (int) (remainingMillis % 60);
        }
        // Setting countdownRunning here makes the next onTimerStop count as the end of the class.
        countdownView.setTime(hours, minutes, seconds);
        countdownView.start();
        countdownRunning = true;
    }

    /**
     * 朋友圈分享
     */
    @Override
    public void onTimelineShare() {
        // Sharing needs the host activity, so nothing happens after detach.
        if (activity == null) {
            return;
        }
        WeChatShare.shareWebpageToTimeline(activity, freeCourse.getLessonName(), freeCourse.getCircleShareSubject(), freeCourse.getShareUrl(), null);
    }


    /**
     * Binds the card views and registers this fragment for clicks and timer stops before starting
     * the network load, whose callbacks touch these views.
     */
    public void initView(View root) {
        teacherHeadView = root.findViewById(ViewIds.item_free_course_cards_teacher_head);
        courseNameView = root.findViewById(ViewIds.item_free_course_cards_course_name);
        countdownView = root.findViewById(ViewIds.item_free_course_cards_course_last_time);
        teacherNameView = root.findViewById(ViewIds.item_free_course_cards_jiangshi_name);
        joinNumView = root.findViewById(ViewIds.item_free_course_cards_join_in_num);
        commentNumView = root.findViewById(ViewIds.item_free_course_cards_comment_num);
        commentListView = root.findViewById(ViewIds.item_free_course_cards_comment_content);
        applyButton = root.findViewById(ViewIds.item_free_course_cards_apply_btn);
        applyOverButton = root.findViewById(ViewIds.item_free_course_cards_apply_over_btn);
        courseStatusView = root.findViewById(ViewIds.item_free_course_cards_course_status);
        unapplyButton = root.findViewById(ViewIds.item_free_course_cards_unapply_btn);
        livingTextView = root.findViewById(ViewIds.item_free_course_cards_course_living_text);
        titleImageView = root.findViewById(ViewIds.item_free_course_cards_title);
        applyButton.setOnClickListener(this);
        applyOverButton.setOnClickListener(this);
        unapplyButton.setOnClickListener(this);
        countdownView.setOnTimerStopListner(this);
        // The network callback relies on fillViews, which onViewCreated runs right after this on
        // the main thread, having already set lessonDate and remainingMillis.
        loadTodayFreeClass();


    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
        Bundle arguments = this.getArguments();
        Serializable cards = arguments.getSerializable("freeCard");
        freeCourse = (FreeCourseEntity) cards;
        position = arguments.getInt("num");


    }

    @Override
    public void onClick(View v) {
        // Logged-in users register before the class and open the live player while it is live;
        // guests get the login dialog.
        if (v.getId() == ViewIds.item_free_course_cards_apply_btn) {
            if (AccountUtils.isLoggedIn(activity)) {
                if (!isLiving) {
                    UserActionLog.recordAction(activity, "application", "freeclass", freeCourse.getClassId());
                    StatService.trackCustomEvent(activity, "freecourse_signup");
                    applyForFreeClass();
                } else if (freeCourse != null) {
                    UserActionLog.recordAction(activity, "livingnow", "freeclass", freeCourse.getClassId());
                    // The live status string is passed as an int, with 0 when it is null.
                    RouteNavigator.openNewVideoOnlive(freeCourse.getLiveWebcastid(), freeCourse.getLessonName(),
                            freeCourse.getClassId(), "",
                            true,
                            0,
                            freeCourse.getLiveStatus()==null?0:Integer.parseInt(freeCourse.getLiveStatus()), 0,
                            freeCourse.getClassSubject(),
                            freeCourse.getBeginTime(),
                            "ONLIVE",
                            false,
                            freeCourse.getLiveProvider(),
                            true
                    );

                }
            } else {
                LoginDialogUtils.showLoginDialog(activity);
            }
        } else if (v.getId() == ViewIds.item_free_course_cards_unapply_btn) {
            String s = "freeCourseEntity.postMasterId" + freeCourse.postMasterId;
            UserActionLog.recordAction(activity, "lesson_tiezi", "freeclass", freeCourse.getClassId());
            // The button shown after registration opens the course's forum post.
            ARouter.getInstance().build("/bbs/postdetail")
                    .withInt("postMasterId", freeCourse.postMasterId).navigation();
        } else if (v.getId() == ViewIds.item_free_course_cards_apply_over_btn) {
            UserActionLog.recordAction(activity, "livingover", "freeclass", freeCourse.getClassId());
            // The ended-state button also opens the forum post, logged under a different action
            // name.
            ARouter.getInstance().build("/bbs/postdetail")
                    .withInt("postMasterId", freeCourse.postMasterId).navigation();
        }
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Casts the context, so the fragment must be hosted by an Activity.
        activity = (Activity) context;
    }


    public void showShareDialog(int classId) {
        // The dialog gets this fragment as its listener, so its buttons call onSessionShare,
        // onTimelineShare or onBbsClick; it is shown only while the activity is not finishing.
        ShareDialog shareDialog = new ShareDialog(activity, StyleRes2.shareDialogTheme, this);
        shareDialog.setRelId(classId);
        if (activity != null && !activity.isFinishing()) {
            shareDialog.show();
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {

        // attachToRoot is false because the fragment manager adds the returned view itself.
        return layoutInflater.inflate(LayoutRes2.item_free_course_cards, viewGroup, false);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the comment scrolling while the card is not in the foreground; onResume starts it
        // again with a new Timer.
        cancelTimers();
    }

    @Override
    public void onResume() {
        super.onResume();
        startTimers();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        fillViews();
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    private void fillViews() {
        // 70 dp converted to pixels, used as the decode size for the avatar image.
        final int imageSize = (int) DensityUtils.dp2px(activity, 70);
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    //加载老师头像
                    RoundingParams roundingParams = RoundingParams.asCircle();
                    // Circular hierarchy that shows the default course image if loading fails.
                    GenericDraweeHierarchyBuilder builder = GenericDraweeHierarchyBuilder.newInstance(getResources());
                    builder.setFailureImage(getResources().getDrawable(DrawableRes2.logo_default_course_image));
                    builder.setRoundingParams(roundingParams);
                    GenericDraweeHierarchy hierarchy = builder.build();

                    //生成圆形图片
                    ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(freeCourse.getImgUrl())).setResizeOptions(new ResizeOptions(imageSize, imageSize)).setAutoRotateEnabled(true).build();
                    PipelineDraweeControllerBuilder builder1 = Fresco.newDraweeControllerBuilder();
                    builder1.setImageRequest(request);
                    DraweeController controller = builder1.build();
                    teacherHeadView.setHierarchy(hierarchy);
                    teacherHeadView.setController(controller);
                    //赋值
                    courseNameView.setText(freeCourse.getClassSubject());
                    teacherNameView.setText(freeCourse.getClassOperator() + "\t" + freeCourse.getClassOperatorDetail());
                    joinNumView.setText(freeCourse.getPostSlaveCount() + "");
                    commentNumView.setText(freeCourse.getPostReplyCount() + "");
                    // The flag must be non-null, since updateApplyButtons calls equals on it.
                    registeredFlag = freeCourse.getRegisteredFlag();
                    updateApplyButtons(registeredFlag);

                    lessonDate = freeCourse.getLessonDate();
                    // Keeps only the first ten characters, the date part, so the lesson date must
                    // be at least that long.
                    lessonDate = lessonDate.substring(0, 10);
                    beginDateTime = lessonDate + " " + freeCourse.getBeginTime();
                    endDateTime = lessonDate + " " + freeCourse.getEndTime();
                    // Computed here so startCountdown can tell a live class from an ended one when
                    // the diff is not positive.
                    remainingMillis = computeRemainingMillis();


                }
            });
        }

    }

    private void updateApplyButtons(String registeredFlag) {
        // Registered cards hide the apply button and show the forum button instead.
        if (registeredFlag.equals("1")) {
            applyButton.setVisibility(View.GONE);
            unapplyButton.setVisibility(View.VISIBLE);
        } else {
            applyButton.setVisibility(View.VISIBLE);
            unapplyButton.setVisibility(View.GONE);
        }
    }

    private void showToast(final String message) {
        // No toast after detach; the text is posted to the UI thread so network callbacks can call
        // this.
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtils.showShort(activity, message);
            }

        });
    }

    /**
     * Installs the rolling comment adapter when built and, each time the timer fires, sends a
     * message so the actual scroll runs on the Handler's thread.
     */
    private class ListScrollTask extends TimerTask {

        public ListScrollTask(Context context, ListView listView, List<String> data) {
            listView.setAdapter(new RollingCommentAdapter(context, data));
            this.listView = listView;
        }

        private ListView listView;

        /**
         * The Handler is created when the task is built in startTimers, called from onResume on
         * the main thread, so smoothScrollBy runs there.
         */
        private Handler scrollHandler = new Handler() {

            @Override
            public void handleMessage(Message msg) {
                listView.smoothScrollBy(1, 0);
            }
        };

        @Override
        public void run() {
            // Timer threads must not touch views, so run only sends an empty message.
            Message message = scrollHandler.obtainMessage();
            scrollHandler.sendMessage(message);
        }

    }

    private void onCourseListLoaded(List<FreeCourseEntity> courses) {
        // Only the entry at this card's position is used; an empty or shorter list leaves the card
        // without a countdown state.
        if (courses != null && courses.size() != 0 && courses.size() > position) {
            String diff = courses.get(position).getDiff();
            startCountdown(diff);
        }
    }

    public void startCountdown(final String diff) {
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // diff is the number of seconds until the class starts and must be an integer
                    // string, or parsing throws inside this Runnable.
                    int intDiff = Integer.parseInt(diff);
                    Long.parseLong(diff);
                    if (intDiff > 0) {
                        countdownView.setVisibility(View.VISIBLE);
                        // Splits the seconds into hours and minutes, e.g. 7200 gives 2 hours and 0
                        // minutes.
                        if (intDiff > 3600) {
                            hours = intDiff / 3600;
                            minutes = (intDiff - hours * 3600) / 60;
                            seconds = (intDiff - 60 * 60) % 60;
                        } else {
                            hours = 0;
                            minutes = intDiff / 60;
                            seconds = intDiff % 60;
                        }
                        // Under 24 hours away, a lesson on a later day of the month shows the day
                        // countdown, while a lesson today starts the clock.
                        if (hours < 24) {
                            try {
                                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yy-MM-dd");
                                Date date = simpleDateFormat.parse(lessonDate);
                                Calendar instance = Calendar.getInstance();
                                instance.setTime(date);
                                int day = instance.get(Calendar.DAY_OF_MONTH);
                                instance.setTimeInMillis(System.currentTimeMillis());
                                // Only the day-of-month fields are compared, not the month or
                                // year.
                                if (day > instance.get(Calendar.DAY_OF_MONTH)) {
                                    showDayCountdown();
                                } else {
                                    countdownView.start();
                                    countdownView.setTime(hours, minutes, seconds);
                                }

                            } catch (Exception e) {
                                Log.e(TAG, "run: 免费课日期处理Error");
                            }
                        } else {
                            // A start 24 hours or more away always shows whole days instead of a
                            // clock.
                            showDayCountdown();
                        }

                    } else {
                        // A diff of zero or less means the start has passed: live if the end time
                        // is still ahead, otherwise ended.
                        if (remainingMillis > 0) {
                            countdownView.setVisibility(View.GONE);
                            livingTextView.setVisibility(View.VISIBLE);
                            applyButton.setVisibility(View.VISIBLE);
                            unapplyButton.setVisibility(View.GONE);
                            courseStatusView.setVisibility(View.GONE);
                            applyButton.setText("去上课");
                            isLiving = true;
                            startCountdownDisplay();
                        } else {
                            courseStatusView.setVisibility(View.GONE);
                            livingTextView.setText("课程已结束");
                            livingTextView.setVisibility(View.VISIBLE);
                            applyOverButton.setVisibility(View.VISIBLE);
                            applyButton.setVisibility(View.GONE);
                            unapplyButton.setVisibility(View.GONE);
                            isLiving = false;
                        }
                    }
                }
            });
        }
    }

    /**
     * Shows the advance title image and sets whole days left until midnight after the lesson day;
     * e.g. with the lesson two days ahead and the clock at noon, the gap is about 2.5 days, giving
     * 2.
     */
    private void showDayCountdown() {
        //未进中或排课时间大于1天
        titleImageView.setImageResource(DrawableRes2.free_course_advance);

        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yy-MM-dd");
            Date date = simpleDateFormat.parse(lessonDate);
            Calendar instance = Calendar.getInstance();
            instance.setTime(date);
            instance.add(Calendar.DAY_OF_MONTH, 1);
            long endTimeInMillis = instance.getTimeInMillis();
            // Subtracting 1 ms makes the end the last millisecond of the lesson day.
            long diff = endTimeInMillis - 1 - System.currentTimeMillis();
            // Integer division drops any partial day.
            int day = (int) (diff / (24 * 60 * 60 * 1000));
            countdownView.setDay(day);

        } catch (Exception e) {
            Log.e(TAG, "run: 免费课日期处理Error");
        }
    }

    private void cancelTimers() {
        // Skipped before the first onResume, when neither object exists yet; cancelling both stops
        // the Timer's thread and the task.
        if (scrollTimer != null && scrollTask != null) {
            scrollTimer.cancel();
            scrollTask.cancel();
        }

    }
}
