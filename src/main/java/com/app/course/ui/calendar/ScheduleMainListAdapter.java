/*
 * Feeds a schedule list to a RecyclerView with two row kinds, course lessons and mock exams,
 * chosen from the first character of each item's type string. setItems replaces the list and
 * redraws it. onCreateViewHolder inflates a lesson or mock row, and onBindViewHolder passes the
 * item to that holder's bind. LessonVH converts the item to a CourseEntity and uses it for the
 * status label, courseware download, homework, preview, teacher profile and the choice between
 * live, on-demand and make-up playback. MockVH keeps the raw item and maps its status code to
 * labels and to adapter helpers that open an exam, its paper, its analysis or its score, either
 * natively or as a web page.
 */
package com.app.course.ui.calendar;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;

import com.app.core.RouteNavigator;
import com.app.core.greendao.dao.CourseEntity;
import com.app.core.greendao.entity.CoursewareMakeUpEntity;
import com.app.core.nodestudy.ChooseStudyDialog;
import com.app.core.utils.TimeUtils;
import com.app.core.utils.ToastUtils;
import com.app.core.utils.UserActionLog;
import com.app.core.utils.cache.MemoryCache;
import com.app.core.utils.stats.SlogParams;
import com.app.core.utils.stats.SlogStatisticUtil;
import com.app.course.ColorRes2;
import com.app.course.DrawableRes2;
import com.app.course.LayoutRes2;
import com.app.course.StyleRes2;
import com.app.course.ViewIds;
import com.app.course.entity.NewScheduleListEntity;
import com.app.course.ui.video.CourseSelectCallback;
import com.app.course.ui.video.newVideo.NewVideoOnliveActivity;
import com.app.course.ui.vip.CoursewareDialog;
import com.app.course.util.DurationFormatter;
import com.app.course.util.ExamUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.net.URI;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ScheduleMainListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Compared with the first character of an item's type: a character code of 108 selects the
     * lesson row, and any other value selects the mock row.
     */
    private int lessonViewType = 108;

    /**
     * Null until setItems runs, and while it is null the count is zero. The list is stored by
     * reference, not copied.
     */
    private List<NewScheduleListEntity.DataEntity> items;

    /**
     * Every holder uses this activity for resources, toasts, navigation, date parsing and the
     * dialog fragment manager.
     */
    private NewScheduleActivity activity;

    ScheduleMainListAdapter(Context context) {
        // The context is cast, so any context that is not a NewScheduleActivity throws
        // ClassCastException here.
        activity = (NewScheduleActivity) context;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }


    @Override
    public int getItemViewType(int position) {

        // The check only guards against a position past the end. Within range, the item's type
        // must be non-null and non-empty, because its first character becomes the view type. For
        // example, a type whose first character has code 108 returns 108, which onCreateViewHolder
        // maps to the lesson row.
        if (items != null && items.size() > position) {
            String type = items.get(position).getType();
            String msg = "getItemViewType: " + type.charAt(0) + " " + position;
            return type.charAt(0);
        } else {
            // Out-of-range positions fall back to the default view type, which onCreateViewHolder
            // turns into a mock row.
            return super.getItemViewType(position);
        }
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final NewScheduleListEntity.DataEntity entity = items.get(position);

        // The choice goes by holder class rather than view type, so whatever onCreateViewHolder
        // built decides which bind runs.
        if (holder instanceof LessonVH) {
            ((LessonVH) holder).bind(entity);
        } else if (holder instanceof MockVH) {
            ((MockVH) holder).bind(entity);
        }


    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = activity;
        LayoutInflater inflater = LayoutInflater.from(context);
        // Only an exact match gives a lesson row; every other view type, including unknown type
        // letters and the default, becomes a mock row.
        if (viewType == lessonViewType) {
            return new LessonVH(inflater.inflate(LayoutRes2.schedule_list_item_course, parent, false));
        } else {
            return new MockVH(inflater.inflate(LayoutRes2.schedule_list_item_mock, parent, false));
        }
    }


    /**
     * Holds one lesson row and also serves as the course-selection callback. bind stores a
     * CourseEntity built from the item, and every click path reads that course. The button
     * listeners are attached only inside bind, after the course has been set. onCourseCancelled
     * leads to on-demand playback and onCourseSelected to make-up playback.
     */
    class LessonVH extends RecyclerView.ViewHolder implements CourseSelectCallback, View.OnClickListener {

        TextView time;

        TextView status;

        TextView name;

        TextView packageName;

        TextView btnDownload;

        TextView btnWork;

        TextView btnMakeUp;

        TextView btnPre;

        TextView teacherName;

        SimpleDraweeView protrait;

        View bottomBarDivide;

        /**
         * Replaced on each bind with a fresh conversion of the item. A recycled holder keeps the
         * previous course until bind runs again.
         */
        private CourseEntity course;

        LessonVH(View itemView) {
            super(itemView);
            // Fills the view fields through the generated binding before the row listener is
            // attached.
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(createClickListener());
        }


        private void openPreview() {
            // Opens the course's prepare-post URL as an in-app web page with an empty title, then
            // logs the preview action with the course id.
            RouteNavigator.openInformWebPage(course.getPreparePostUrl(), "");
            UserActionLog.recordAction(activity, "sc_preview", "schedulepage", course.getCourseId().intValue());
        }

        private void openDownload() {
            try {
                // An expired course shows a notice naming the expired lesson instead of the
                // courseware dialog. When that name is empty, the generic course label is used.
                if (course.getIsExpired() == 1) {
                    String textTip = TextUtils.isEmpty(course.getExpiredLessonName()) ? "课程" : course.getExpiredLessonName();
                    DurationFormatter.displayNotice(activity, textTip, String.valueOf(course.getCourseId()));
                } else {
                    CoursewareDialog mCourseDialog = new CoursewareDialog(activity, StyleRes2.shareDialogTheme, course, course.getProductionName());
                    mCourseDialog.show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            UserActionLog.recordAction(activity, "sc_download", "schedulepage", course.getCourseId().intValue());

        }


        private void openTeacherProfile() {
            // A teacher id of 0 shows a toast saying the teacher has no personal page; any other
            // id opens that profile.
            if (course.getTeacherId() == 0) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showShort(activity, "该老师还没有个人主页");
                    }
                });
            } else {
                RouteNavigator.openUserProfile(course.getTeacherId());
            }

        }

        /**
         * 列表项点击监听
         */
        private View.OnClickListener createClickListener() {
            return new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A click that arrives before bind has set a course does nothing.
                    if (course == null) {
                        return;
                    }
                    //点击条目 课程埋点
                    UserActionLog.recordAction(activity, "sc_class", "schedulepage", course.getCourseId().intValue());
                    // Expired courses stop here after the notice, so no playback is attempted.
                    if (course.getIsExpired() == 1) {
                        String textTip = TextUtils.isEmpty(course.getExpiredLessonName()) ? "课程" : course.getExpiredLessonName();
                        DurationFormatter.displayNotice(activity, textTip, String.valueOf(course.getCourseId()));
                        return;
                    }
                    // A course with a live provider is routed by its live status. A course without
                    // one falls through to the toast saying it cannot be watched for now.
                    if (course != null && !TextUtils.isEmpty(course.getLiveProvider())) {

                        UserActionLog.recordAction(activity, "choose_goclass", "subjectpage", course.getCourseId() + "");

                        int status = course.getCourseLiveStatus();
                        final String liveProvider = course.getLiveProvider();
                        // Date and time default to empty strings so the begin and end strings are
                        // still built. For example, date D with time "14:00-15:00" gives begin "D
                        // 14:00" and end "D 15:00". An empty time gives "D " for both.
                        final String date = course.getAttendClassDate() == null ? "" : course.getAttendClassDate();
                        final String time = course.getAttendClassTime() == null ? "" : course.getAttendClassTime();
                        final String beginTime = date + " " + extractStartTime(time);
                        final String endTime = date + " " + extractEndTime(time);

                        switch (status) {
                            // 即将开始
                            case 0:
                                // Status 0 starts playback only when TimeUtils reports at most 30
                                // minutes until the start. For example, 45 minutes away shows the
                                // not-started toast, while 20 minutes away opens live playback.
                                long min = TimeUtils.minutesUntil(beginTime);
                                if (min > 30) {
                                    ToastUtils.showShort(activity, "直播尚未开始");
                                } else {
                                    startOnlinePlayback(liveProvider, course);
                                }
                                break;
                            case 4:
                                // Status 4 goes through the same replay-or-make-up choice as the
                                // make-up button.
                                openStudyOrReplay();
                                break;
                            // 录制中
                            case 3:
                                // Status 3 measures against the end time instead. More than 30
                                // minutes left until the end shows the recording toast; otherwise
                                // live playback opens.
                                if (activity == null) {
                                    return;
                                }
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        long max = TimeUtils.minutesUntil(endTime);
                                        if (max > 30) {
                                            ToastUtils.showShort(activity, "视频正在录制中");
                                        } else {
                                            startOnlinePlayback(liveProvider, course);
                                        }
                                    }
                                });
                                break;
                            case 1:
                                // Status 1 opens live playback at once. Status 2 and any unlisted
                                // code reach the default branch and do nothing.
                                startOnlinePlayback(liveProvider, course);
                                break;
                            case 5:
                                // Status 5 only shows a not-yet-open toast.
                                ToastUtils.showShort(itemView.getContext(), "课程未开课请稍后观看");
                                break;
                            default:
                                break;
                        }
                        // Returning here keeps routed courses from also showing the unavailable
                        // toast below.
                        return;
                    }
                    if (activity == null) {
                        return;
                    }
                    activity.runOnUiThread(new Runnable() {
                        public void run() {
                            ToastUtils.showShort(activity, "课程暂时无法观看");
                        }
                    });
                }
            };
        }

        /**
         * Launches the video screen in live mode with the course's current live status and package
         * name, passing false where the make-up path passes true. It returns silently when the
         * provider is null or empty, the activity is missing, or the entity is null.
         */
        public void startOnlinePlayback(String provider, CourseEntity entity) {
            if (provider == null || activity == null) {
                return;
            }
            if (TextUtils.isEmpty(provider) || entity == null) {
                return;
            }
            String type = "ONLIVE";
            int state = entity.getCourseLiveStatus();
            Intent intent = NewVideoOnliveActivity.newIntent(activity, entity, state, entity.getProductionName(), type, false, provider);
            activity.startActivity(intent);
        }

        /**
         * Same launch as startOnlinePlayback, but with the on-demand type. It is reached from
         * openStudyOrReplay and from onCourseCancelled.
         */
        public void startPointPlayback(String provider, CourseEntity entity) {
            if (provider == null || activity == null) {
                return;
            }
            if (TextUtils.isEmpty(provider) || entity == null) {
                return;
            }
            String type = "POINT"; //点播

            int state = entity.getCourseLiveStatus();

            Intent intent = NewVideoOnliveActivity.newIntent(activity, entity, state, entity.getProductionName(), type, false, provider);
            activity.startActivity(intent);
        }

        /**
         * On-demand launch with the flag set to true, reached through onCourseSelected. The same
         * null and empty checks on provider, activity and entity apply first.
         */
        public void startMakeUpPlayback(String provider, CourseEntity entity) {
            if (provider == null || activity == null) {
                return;
            }

            if (TextUtils.isEmpty(provider) || entity == null) {
                return;
            }


            int state = entity.getCourseLiveStatus();

            String type = "POINT"; //点播
            String supplyProvider = entity.getLiveProviderMakeUp();
            Intent intent;
            if (TextUtils.isEmpty(supplyProvider)) {
                intent = NewVideoOnliveActivity.newIntent(activity, entity, state, entity.getProductionName(), type, true, provider);
            } else {
                intent = NewVideoOnliveActivity.newIntent(activity, entity, state, entity.getProductionName(), type, true, provider);
            }
            activity.startActivity(intent);
        }

        @Override
        public void onCourseCancelled(String provider, CourseEntity entity, String tag) {

            startPointPlayback(provider, entity);

        }

        @Override
        public void onCourseSelected(String provider, CourseEntity entity, String tag) {
            startMakeUpPlayback(provider, entity);

        }

        @Override
        public void onScheduleSelected(String provider, NewScheduleListEntity.DataEntity entity, String tag) {

        }

        @Override
        public void onScheduleCancelled(String provider, NewScheduleListEntity.DataEntity entity, String tag) {

        }

        @Override
        public void onClick(View v) {
            // Dispatches the row's button clicks by view id; ids not listed here do nothing.
            final int id = v.getId();
            if (id == ViewIds.schedule_list_item_course_btn1) {
                openDownload();

            } else if (id == ViewIds.schedule_list_item_course_btn2) { // 作业
                CharSequence charSequence = btnWork.getText();
                // The homework click stops if the button has no text; otherwise it opens the
                // assignment.
                if (charSequence == null) {
                    return;
                }
                String text = charSequence.toString();
                requestAssignment();

            } else if (id == ViewIds.schedule_list_item_course_btn_pre) {
                openPreview();

            } else if (id == ViewIds.schedule_list_item_course_btn3) {  // 补课
                openStudyOrReplay();

            } else if (id == ViewIds.schedule_list_item_course_teacherName) {

                // The teacher name and the portrait both open the teacher's profile.
                openTeacherProfile();
            } else if (id == ViewIds.schedule_list_item_course_portrait) {
                openTeacherProfile();
            }
        }


        /**
         * 直播点击时选择回放
         */
        private void openStudyOrReplay() {
            // Logs the make-up click and reports a go-lesson statistic with the course id and page
            // key before choosing how to play.
            UserActionLog.recordAction(activity, "sc_bukebotton", "schedulepage", course.getCourseId().intValue());
            SlogParams params = new SlogParams();//日志上报
            params.putPs("lesson_id", course.getCourseId());
            params.putPs("pagekey", "schedulepage");
            SlogStatisticUtil.report(activity, "click_go_lesson", params);
            String provider = course.getLiveProvider();

            //没有补课也没有片段时直接点播
            if (TextUtils.isEmpty(course.getPlayWebcastIdForMakeUp()) && course.getHasFragment() == 0) {
                startPointPlayback(provider, course);
            } else {
                if (activity == null) {
                    return;
                }
                ChooseStudyDialog dialog = new ChooseStudyDialog();
                Bundle bundle = new Bundle();
                // The course itself goes through the memory cache under a fixed key. Only the
                // package name, the make-up flag and the fragment flag go into the bundle.
                MemoryCache.getInstance().put("ChooseStudyDialog_cache_key", course);
                bundle.putString("packageName", course.getProductionName());
                boolean hasMakeUp = !TextUtils.isEmpty(course.getPlayWebcastIdForMakeUp());
                bundle.putBoolean("hasMakeUp", hasMakeUp);
                bundle.putInt("hasFragment", course.getHasFragment());
                dialog.setArguments(bundle);
                // Any failure to show the dialog is caught and ignored, so the click then has no
                // visible effect.
                try {
                    dialog.show(activity.getSupportFragmentManager(), "");
                } catch (Exception e) {
                }
            }

        }


        /**
         * Fills a lesson row from one item in this order: the course is replaced, then name,
         * package, time, avatar and teacher are set, then homework and status styling, and last
         * the divider's visibility, which depends on the buttons.
         */
        private void bind(NewScheduleListEntity.DataEntity data) {
            if (data == null) {
                return;
            }

            // Assigns and tests in one step. The conversion returns null only for a null item,
            // which was already excluded above.
            if ((this.course = toCourseEntity(data)) == null) { // 转换为CourseEntity对象，用于下载等功能
                return;
            }
            name.setText(data.getTeachUnitName() == null ? "" : data.getTeachUnitName());
            packageName.setText(data.getPackageName() != null ? data.getPackageName() : "");
            String teachDate = data.getAttendClassDate();
            if (!TextUtils.isEmpty(teachDate)) {
                try {
                    // The activity's date format parses the class date, and the row shows it as
                    // month and day followed by the class time. A parse failure is printed and
                    // leaves the time text unchanged.
                    Date ddate = activity.getDateFormat().parse(teachDate);
                    String typeStr = "MM月dd日 ";
                    // SimpleDateFormat created without a locale uses the device's default locale.
                    String showDate = new SimpleDateFormat(typeStr).format(ddate);
                    time.setText(String.format("%s%s", showDate, data.getAttendClassTime()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            String teacherAvatar = data.getTeacherAvatar();
            // Relative avatar paths get a fixed static-file host prepended. Values already
            // starting with http are kept, and null is passed to setImageURI as is.
            if (teacherAvatar != null && !teacherAvatar.startsWith("http")) {
                teacherAvatar = "http://static-files.example" + teacherAvatar;
            }

            protrait.setImageURI(teacherAvatar);

            teacherName.setText(data.getAttendClassTeacher());


            btnPre.setOnClickListener(this);
            // 作业
            if (TextUtils.isEmpty(data.getHomeworkId())) {
                btnWork.setVisibility(View.GONE);
            } else {
                btnWork.setVisibility(View.VISIBLE);
                if (1 == data.getIsWorkFinished()) {
                    Drawable drawable = activity.getResources().getDrawable(DrawableRes2.item_new_course_homework_done);

                    // setCompoundDrawables draws with the bounds already on the drawable, so they
                    // are set to its minimum size first.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    btnWork.setCompoundDrawables(drawable, null, null, null);
                } else {
                    Drawable drawable = activity.getResources().getDrawable(DrawableRes2.item_new_course_homework_image);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    btnWork.setCompoundDrawables(drawable, null, null, null);
                }
            }

            String msg = "bindData: " + data.getHasAttachment() + "  " + data.getAttendClassTime();

            // Listeners are reattached on every bind; setting one again replaces the previous
            // listener on that view.
            btnDownload.setOnClickListener(this);
            btnMakeUp.setOnClickListener(this);
            btnWork.setOnClickListener(this);
            protrait.setOnClickListener(this);
            teacherName.setOnClickListener(this);
            btnMakeUp.setOnClickListener(this);

            int statuscode = data.getCourseLiveStatus();


            // The make-up button is hidden before the switch, and no branch in this method shows
            // it again.
            btnMakeUp.setVisibility(View.GONE);
            /**
             * 0-即将开始,1-直播中,2、3-录制中,4-已回放
             */
            switch (statuscode) {
                case 0: // 即将开始
                    status.setTextColor(activity.getResources().getColor(ColorRes2.color_value_f5a623));
                    status.setText("即将开始");
                    if (course == null) {
                        return;
                    }

                    // Status 0 shows the preview button, styled red with its icon, only when a
                    // prepare-post URL exists.
                    if (!TextUtils.isEmpty(course.getPreparePostUrl())) {
                        btnPre.setVisibility(View.VISIBLE);
                        btnPre.setTextColor(ContextCompat.getColor(activity, ColorRes2.color_value_ce0000));
                        btnPre.setBackgroundResource(DrawableRes2.common_btn_radius_red_stroke_bg);
                        Drawable drawable = activity.getResources().getDrawable(DrawableRes2.item_new_course_to_preview_image);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        btnPre.setCompoundDrawables(drawable, null, null, null);

                    } else {
                        btnPre.setVisibility(View.GONE);
                    }
                    break;
                case 1:
                    status.setTextColor(activity.getResources().getColor(ColorRes2.color_value_ce0000));
                    status.setText("直播中");
                    btnPre.setVisibility(View.GONE);
                    break;
                case 2:
                // Codes 2 and 3 share the grey recording label.
                case 3:
                    status.setTextColor(activity.getResources().getColor(ColorRes2.color_value_cccccc));
                    status.setText("录制中");
                    btnPre.setVisibility(View.GONE);
                    break;
                case 4:  // 已回放

                    btnMakeUp.setVisibility(View.GONE);
                    status.setText("重播");
                    btnPre.setVisibility(View.GONE);
                    // The replay label set above is always overwritten: an attend flag of 1 shows
                    // attended in grey, and any other value shows not attended in red.
                    if (data.getIsAttend() == 1) {
                        status.setText("已出勤");
                        status.setTextColor(activity.getResources().getColor(ColorRes2.color_value_666666));
                    } else {
                        status.setText("未出勤");
                        status.setTextColor(activity.getResources().getColor(ColorRes2.color_value_db3434));
                    }


                    break;
            }
            // Expiry overrides whatever label and color the status switch chose. Codes outside the
            // switch leave the status text and preview button as the row already had them.
            if (course.getIsExpired() == 1) {
                status.setText("已过服务期");
                status.setTextColor(activity.getResources().getColor(ColorRes2.color_value_666666));
                btnMakeUp.setVisibility(View.GONE);
            }


            // The divider hides only when all four buttons are gone. bind never changes
            // btnDownload, so its visibility comes from the layout.
            if (btnDownload.getVisibility() == View.GONE &&
                    btnPre.getVisibility() == View.GONE &&
                    btnMakeUp.getVisibility() == View.GONE &&
                    btnWork.getVisibility() == View.GONE) {
                bottomBarDivide.setVisibility(View.GONE);
            } else {
                bottomBarDivide.setVisibility(View.VISIBLE);
            }

        }

        void requestAssignment() {
            // Logs the assignment click, then opens the homework exam for the course's homework id
            // and course id.
            UserActionLog.recordAction(activity, "sc_assignment", "schedulepage", course.getCourseId().intValue());
            RouteNavigator.openExamHomework(activity, course.getHomeWorkId(), (int) course.getCourseId(), 0, true, false);

        }

        /**
         * 字符串"14:00-15:00",获取"14:00"
         *
         * @param attendTime 上课时间段
         */
        private String extractStartTime(String attendTime) {
            if (attendTime == null) {
                return "";
            }
            // String.split drops trailing empty pieces, so "14:00-" gives one piece and a start of
            // "14:00". A string with no dash returns whole.
            String[] split = attendTime.split("-");
            if (split == null || split.length == 0) {
                return "";
            }
            return split[0];
        }

        /**
         * 字符串"14:00-15:00",获取"15:00"
         */
        private String extractEndTime(String attendTime) {
            if (attendTime == null) {
                return "";
            }
            String[] split = attendTime.split("-");
            // At least two pieces are needed: "14:00" alone or "14:00-" gives an empty end. With
            // extra dashes only the second piece is used.
            if (split == null || split.length < 2) {
                return "";
            }
            return split[1];
        }


    }

    /**
     * Holds one mock-exam row. bind keeps the raw item in entity, which both the button listener
     * and the row listener read. The two click paths differ for COMPLETE, where the button opens
     * the analysis and the row opens the score, and the row path also logs every click.
     */
    class MockVH extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView time;

        TextView tvStatus;

        TextView name;

        TextView packageName;

        TextView btnMock;

        TextView tvTimer;

        View bottomDivide;

        /**
         * Null until bind; clicks before then are ignored.
         */
        private NewScheduleListEntity.DataEntity entity;

        MockVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(createClickListener());
        }

        /**
         * Sets the status text, countdown and action button for each status code. A null item or
         * null code returns early, and an unknown code shows the action button and leaves the
         * other views as they were.
         */
        public void bindStatus(NewScheduleListEntity.DataEntity data) {
            if (data == null || data.getStatusCode() == null) return;
            Drawable drawable = activity.getResources().getDrawable(DrawableRes2.item_course_pacakge_exam_parse);

            // The button is made visible before the switch, so among the listed codes only
            // NOT_START hides it.
            btnMock.setVisibility(View.VISIBLE);
            switch (data.getStatusCode()) {
                // 未开考
                case "NOT_START":
                    tvStatus.setText("未开考");
                    tvStatus.setTextColor(ContextCompat.getColor(activity, ColorRes2.color_value_f5a623));
                    btnMock.setBackgroundResource(DrawableRes2.common_btn_radius_grey_stroke_bg);
                    btnMock.setVisibility(View.GONE);
                    // More than 24×60×60 = 86,400 hides the countdown. For example, a left time of
                    // 90,000 hides it, while 3,600 shows the formatted countdown.
                    if (data.getLeftTime() > 24 * 60 * 60) { // 距离开考时间超过1天不显示
                        tvTimer.setVisibility(View.GONE);
                    } else {
                        tvTimer.setVisibility(View.VISIBLE);
                        // Html.fromHtml renders the countdown text returned by ExamUtils.
                        // NOT_START passes false as the second argument, while the two in-progress
                        // states below pass true.
                        tvTimer.setText(Html.fromHtml(ExamUtils.formatCountdown(data.getLeftTime(), false)));
                    }
                    break;
                // 未参考
                case "NOT_ATTEND":
                    tvStatus.setText("未参考");
                    btnMock.setText("考试");
                    btnMock.setTextColor(ContextCompat.getColor(activity, ColorRes2.color_value_ce0000));
                    btnMock.setBackgroundResource(DrawableRes2.common_btn_radius_red_stroke_bg);
                    drawable = activity.getResources().getDrawable(DrawableRes2.item_course_pacakge_exam_to_test);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    btnMock.setCompoundDrawables(drawable, null, null, null);
                    tvStatus.setTextColor(Color.parseColor("#4A4A4A"));
                    tvStatus.setVisibility(View.VISIBLE);
                    tvTimer.setVisibility(View.VISIBLE);
                    tvTimer.setText(Html.fromHtml(ExamUtils.formatCountdown(data.getLeftTime(), true)));
                    break;
                // 未交卷
                case "NOT_SUBMIT":
                    btnMock.setText("考试");
                    btnMock.setBackgroundResource(DrawableRes2.common_btn_radius_red_stroke_bg);
                    drawable = activity.getResources().getDrawable(DrawableRes2.item_course_pacakge_exam_to_test);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    btnMock.setTextColor(ContextCompat.getColor(activity, ColorRes2.color_value_ce0000));
                    btnMock.setCompoundDrawables(drawable, null, null, null);
                    tvStatus.setVisibility(View.VISIBLE);
                    tvStatus.setText("未交卷");
                    tvStatus.setTextColor(Color.parseColor("#CE0000"));
                    tvTimer.setVisibility(View.VISIBLE);
                    tvTimer.setText(Html.fromHtml(ExamUtils.formatCountdown(data.getLeftTime(), true)));
                    break;
                // 阅卷中
                case "MARKING":
                    btnMock.setText("解析");
                    btnMock.setTextColor(Color.parseColor("#4A4A4A"));

                    btnMock.setBackgroundResource(DrawableRes2.common_btn_radius_grey_stroke_bg);
                    drawable = activity.getResources().getDrawable(DrawableRes2.item_course_pacakge_exam_parse);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    btnMock.setCompoundDrawables(drawable, null, null, null);
                    tvStatus.setVisibility(View.VISIBLE);
                    tvStatus.setText("阅卷中");
                    tvStatus.setTextColor(Color.parseColor("#4A4A4A"));
                    tvTimer.setVisibility(View.VISIBLE);
                    // The waiting-day count is placed in front of the text saying the score can be
                    // viewed after that many days.
                    tvTimer.setText(data.getWaitDays() + "天后可查看成绩");
                    break;
                // 完成
                case "COMPLETE":
                    btnMock.setText("解析");
                    btnMock.setTextColor(Color.parseColor("#4A4A4A"));

                    btnMock.setBackgroundResource(DrawableRes2.common_btn_radius_grey_stroke_bg);
                    drawable = activity.getResources().getDrawable(DrawableRes2.item_course_pacakge_exam_parse);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    btnMock.setCompoundDrawables(drawable, null, null, null);
                    tvStatus.setVisibility(View.VISIBLE);
                    // The score is shown in red followed by the points unit in grey, through
                    // inline font tags. Those spans take precedence over the text color set on the
                    // next line.
                    tvStatus.setText(Html.fromHtml("<font color='#CE0000'>" + data.getScore() + "</font><font color='#4A4A4A'>分</font>"));
                    tvStatus.setTextColor(ContextCompat.getColor(activity, ColorRes2.color_value_ce0000));

                    tvTimer.setVisibility(View.GONE);
                    break;

                // 未参考,考试结束
                case "NOT_ATTEND_EXAM_END":
                    btnMock.setText("解析");
                    btnMock.setTextColor(Color.parseColor("#4A4A4A"));

                    btnMock.setBackgroundResource(DrawableRes2.common_btn_radius_grey_stroke_bg);
                    drawable = activity.getResources().getDrawable(DrawableRes2.item_course_pacakge_exam_parse);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    btnMock.setCompoundDrawables(drawable, null, null, null);
                    tvStatus.setVisibility(View.VISIBLE);
                    tvStatus.setText("未参考");
                    tvStatus.setTextColor(Color.parseColor("#4A4A4A"));

                    tvTimer.setVisibility(View.GONE);
                    break;

                // 加急阅卷失败
                case "MARK_FAILED":
                    btnMock.setText("解析");
                    btnMock.setTextColor(Color.parseColor("#4A4A4A"));

                    btnMock.setBackgroundResource(DrawableRes2.common_btn_radius_grey_stroke_bg);
                    drawable = activity.getResources().getDrawable(DrawableRes2.item_course_pacakge_exam_parse);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    btnMock.setCompoundDrawables(drawable, null, null, null);
                    tvStatus.setVisibility(View.VISIBLE);
                    tvStatus.setText("阅卷中");
                    tvStatus.setTextColor(Color.parseColor("#4A4A4A"));

                    tvTimer.setVisibility(View.VISIBLE);
                    tvTimer.setText("阅卷加急处理中，请您耐心等待");

                    break;
            }
        }

        @Override
        public void onClick(View v) {
            if (this.entity == null) {
                return;
            }
            if (v.getId() == ViewIds.schedule_list_item_mock_btn) {
                // Only the mock button reaches this switch, and unlisted codes do nothing. A
                // switch on a String throws NullPointerException when the status code is null.
                switch (entity.getStatusCode()) {
                    case "NOT_START":
                        showToast("模考暂未开始");
                        break;
                    // 未参考
                    case "NOT_ATTEND":
                        viewMockPaper(entity);
                        break;
                    // 未交卷
                    case "NOT_SUBMIT":
                        startMockExam(entity);
                        break;
                    // 阅卷中
                    case "MARKING":
                        viewMockAnalysis(entity);
                        break;
                    // 完成
                    case "COMPLETE":
                        viewMockAnalysis(entity);
                        break;

                    // 未参考,考试结束
                    case "NOT_ATTEND_EXAM_END":
                        viewMockAnalysis(entity);
                        break;

                    // 加急阅卷失败
                    case "MARK_FAILED":
                        viewMockAnalysis(entity);
                        break;
                }
            }
        }

        private View.OnClickListener createClickListener() {
            return new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (entity == null) {
                        return;
                    }
                    // Every row click is logged with the mock exam id before branching, including
                    // NOT_START clicks, which only show a toast.
                    UserActionLog.recordAction(activity, "sc_back", "schedulepage", entity.getMockExamId());
                    switch (entity.getStatusCode()) {
                        case "NOT_START":
                            showToast("模考暂未开始");
                            break;
                        // 未参考
                        case "NOT_ATTEND":
                            viewMockPaper(entity);
                            break;
                        // 未交卷
                        case "NOT_SUBMIT":
                            startMockExam(entity);
                            break;
                        // 阅卷中
                        case "MARKING":
                            viewMockAnalysis(entity);
                            break;
                        // 完成
                        case "COMPLETE":
                            viewMockScore(entity);
                            break;

                        // 未参考,考试结束
                        case "NOT_ATTEND_EXAM_END":
                            viewMockAnalysis(entity);
                            break;

                        // 加急阅卷失败
                        case "MARK_FAILED":
                            viewMockAnalysis(entity);
                            break;
                    }
                }
            };
        }

        /**
         * Stores the item, fills name and package, formats the exam time window, and then applies
         * the status styling. The divider follows the button's visibility, which bindStatus
         * decides.
         */
        public void bind(NewScheduleListEntity.DataEntity data) {
            if (data == null) {
                return;
            }

            this.entity = data;
            name.setText(data.getMockExamName() == null ? "" : data.getMockExamName());
            packageName.setText(data.getPackageName() != null ? data.getPackageName() : "");

            btnMock.setOnClickListener(this);

            // Taps on the name and the package text run the row-click behavior, each through its
            // own listener instance.
            packageName.setOnClickListener(createClickListener());
            name.setOnClickListener(createClickListener());

            try {
                //开考结束时间
                String startTime = data.getStartTime();
                String endTime = data.getEndTime();
                // An empty start or end time skips only the time text update.
                if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
                // Start and end are parsed with one pattern and printed as month.day hour:minute,
                // joined by " - ".
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:SS", Locale.CHINA);
                Date sdate = simpleDateFormat.parse(startTime);
                Date edate = simpleDateFormat.parse(endTime);
                SimpleDateFormat formatter = new SimpleDateFormat("MM.dd HH:mm", Locale.CHINA);
                String tempBegin = formatter.format(sdate);
                String tempEnd = formatter.format(edate);
                time.setText(String.format("%s - %s", tempBegin, tempEnd));
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }

            bindStatus(data);
            btnMock.setOnClickListener(this);

            // Because the divider follows the button, NOT_START rows, whose button is hidden, also
            // lose the divider.
            if (btnMock.getVisibility() == View.GONE) {
                bottomDivide.setVisibility(View.GONE);
            } else {
                bottomDivide.setVisibility(View.VISIBLE);

            }

        }

    }


    /**
     * An empty paper source shows a failure toast. "new" opens the native exam mode with the exam
     * and paper ids, "old" opens the exam URL as a web page with token=exam added to its query,
     * and any other source does nothing.
     */
    private void startMockExam(NewScheduleListEntity.DataEntity data) {
        if (data == null)
            return;
        if (TextUtils.isEmpty(data.getPaperIdSource())) {
            ToastUtils.showShort(activity, "请求模考信息失败");
            return;
        }
        // 新试卷
        if (data.getPaperIdSource().equals("new")) {
            RouteNavigator.openExamMode(data.getMockExamName() == null ? "" : data.getMockExamName(),
                    data.getExerciseExamId(), data.getExercisePaperId(), 0);
        } else if (data.getPaperIdSource().equals("old")) {
            // 旧试卷
            String url = appendQuery(data.getExamUrl(), "token=exam");
            ARouter.getInstance().build("/app/SunlandWebActivity")
                    .withString("url", url)
                    .withString("tokenType", "EXAM")
                    .navigation();
        }
    }


    /**
     * Same source split as startMockExam, but "new" opens the native exam view and "old" opens the
     * detail URL.
     */
    private void viewMockAnalysis(NewScheduleListEntity.DataEntity data) {
        if (data == null)
            return;

        if (TextUtils.isEmpty(data.getPaperIdSource())) {
            ToastUtils.showShort(activity, "请求模考信息失败");
            return;
        }

        if (!TextUtils.isEmpty(data.getPaperIdSource()) && data.getPaperIdSource().equals("new")) {
            RouteNavigator.openExam(data.getMockExamName() == null ? "" : data.getMockExamName(),
                    data.getExerciseExamId(), data.getExercisePaperId(), 0);
        } else if (!TextUtils.isEmpty(data.getPaperIdSource()) && data.getPaperIdSource().equals("old")) {

            String url = appendQuery(data.getShowDetailUrl(), "token=exam");
            ARouter.getInstance().build("/app/SunlandWebActivity")
                    .withString("url", url)
                    .withString("tokenType", "EXAM")
                    .navigation();
        }
    }

    /**
     * "new" opens the native exam result screen, and "old" opens the detail URL as a web page;
     * other sources do nothing.
     */
    private void viewMockScore(NewScheduleListEntity.DataEntity data) {
        if (data == null)
            return;

        if (TextUtils.isEmpty(data.getPaperIdSource())) {
            ToastUtils.showShort(activity, "请求模考信息失败");
            return;
        }

        if (!TextUtils.isEmpty(data.getPaperIdSource()) && data.getPaperIdSource().equals("new")) {
            RouteNavigator.openExamResult(data.getMockExamName() == null ? "" : data.getMockExamName(),
                    data.getExerciseExamId(), data.getExercisePaperId(), 0);
        } else if (!TextUtils.isEmpty(data.getPaperIdSource()) && data.getPaperIdSource().equals("old")) {

            String url = appendQuery(data.getShowDetailUrl(), "token=exam");
            ARouter.getInstance().build("/app/SunlandWebActivity")
                    .withString("url", url)
                    .withString("tokenType", "EXAM")
                    .navigation();
        }
    }

    /**
     * "new" opens the exam guide with the exam id and order detail id, and "old" opens the exam
     * URL as a web page.
     */
    private void viewMockPaper(NewScheduleListEntity.DataEntity data) {
        if (data == null)
            return;

        if (TextUtils.isEmpty(data.getPaperIdSource())) {
            ToastUtils.showShort(activity, "请求模考信息失败");
            return;
        }

        if (data.getPaperIdSource().equals("new")) {
            RouteNavigator.openExamGuide(data.getExerciseExamId(), data.getOrdDetailId());
        } else if (data.getPaperIdSource().equals("old")) {
            String url = appendQuery(data.getExamUrl(), "token=exam");
            ARouter.getInstance().build("/app/SunlandWebActivity")
                    .withString("url", url)
                    .withString("tokenType", "EXAM")
                    .navigation();
        }
    }

    /**
     * 在目标url上添加新的请求参数
     *
     * @param url     目标url
     * @param getArgs 新的请求参数
     */
    private static String appendQuery(String url, String getArgs) {
        // A null URL or argument gives an empty string rather than the URL.
        if (url == null || getArgs == null) {
            return "";
        }
        try {
            URI uri = new URI(url);
            String reqParams = uri.getQuery();
            // An existing query is kept in front. For example, "a=1" plus "token=exam" becomes
            // "a=1&token=exam"; with no query, "token=exam" becomes the whole query.
            if (reqParams != null) {
                getArgs = reqParams + "&" + getArgs;
            }
            // The multi-argument URI constructor keeps scheme, authority, path and fragment, and
            // quotes any characters not allowed in a query.
            return new URI(uri.getScheme(), uri.getAuthority(), uri.getPath(),
                    getArgs, uri.getFragment()).toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A URL that fails to parse is returned unchanged, without the added parameter.
        return url;
    }

    public void setItems(List<NewScheduleListEntity.DataEntity> items) {
        // Redraws every row. Passing null makes getItemCount return zero.
        this.items = items;
        notifyDataSetChanged();
    }


    public void showToast(String s) {
        // Runs the toast on the UI thread so callers need not be on it.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtils.showShort(activity, s);
            }
        });
    }


    /**
     * Copies the schedule item into a CourseEntity for the playback, download, preview and
     * homework paths. Integer flags become booleans by comparison with 1, so only 1 counts as
     * true. The teach unit id and name become the course id and name, and the package name becomes
     * the production name.
     */
    private CourseEntity toCourseEntity(NewScheduleListEntity.DataEntity data) {
        if (data == null) {
            return null;
        }
        CourseEntity entity = new CourseEntity();
        entity.setAttendClassTime(data.getAttendClassTime());
        entity.setAudioURL(data.getAudioURL());
        entity.setTeacherAvatar(data.getTeacherAvatar());
        entity.setIsAttend(data.getIsAttend() == 1);
        entity.setCourseTeacherName(data.getAttendClassTeacher());
        entity.setQuizzesFinished(data.getIsQuizzesFinished() == 1);
        entity.setProductionName(data.getPackageName());
        entity.setCourseLiveStatus(data.getCourseLiveStatus());
        entity.setHomeWorkId(data.getHomeworkId());
        entity.setIsTraining(data.getIsTraining());
        entity.setIsExpired(data.getIsExpired());
        entity.setAttendClassDate(data.getAttendClassDate());
        entity.setLiveProvider(data.getLiveProvider());
        entity.setCourseId(data.getTeachUnitId());
        entity.setCourseName(data.getTeachUnitName());
        entity.setTeacherId(data.getTeacherId());
        entity.setPlayWebcastIdForMakeUp(data.getPlayWebCastIdForMakeUp());
        entity.setType(data.getType());
        entity.setQuizzesGroupId(data.getQuizzesGroupId());

        entity.setReplayState(data.getReplayState());
        entity.setLiveProviderMakeUp(data.getLiveProviderMakeUp());
        entity.setCourseOnShowId(data.getCourseOnShowId());


        entity.setHasFragment(data.getHasFragment());

        entity.setVideoTimeForReplay(data.getVideoTimeForReplay());
        entity.setVideoTimeForMakeup(data.getVideoTimeForMakeup());

        NewScheduleListEntity.DataEntity.AttachmentForMakeUpEntity attachmentForMakeUpEntity = data.getAttachmentForMakeUp();
        // The make-up PDF is set only when the item has a make-up attachment; the attachment's PDF
        // id is turned into a string.
        if (attachmentForMakeUpEntity != null) {
            CoursewareMakeUpEntity pdfUrl = new CoursewareMakeUpEntity(attachmentForMakeUpEntity.getPdfNameForMakeUp(),
                    attachmentForMakeUpEntity.getPdfReadTimeForMakeUp(),
                    attachmentForMakeUpEntity.getPdfIdForMakeUp()+"",
                    attachmentForMakeUpEntity.getPdfUrlForMakeUp(),
                    attachmentForMakeUpEntity.getPdfSizeForMakeUp(),
                    attachmentForMakeUpEntity.getTeachUnitId(),
                    attachmentForMakeUpEntity.getPdfUrlForMakeUpPrefix());
            entity.setPdfUrlForMakeUp(pdfUrl);
        }
        entity.setIsWorkFinished(data.getIsWorkFinished() == 1);
        entity.setPreparePostUrl(data.getPreparePostUrl());
        // The start time is the begin-time string as parsed by TimeUtils.
        entity.setStartTime(TimeUtils.parseDateTime(data.getBeginTime()));

        entity.setPlayWebcastId(data.getPlayWebcastId());

        return entity;
    }


}
