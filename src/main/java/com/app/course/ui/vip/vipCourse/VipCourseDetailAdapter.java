/*
 * Feeds a RecyclerView with a subject's list of CourseEntity items and picks one of three row
 * layouts for each item. setCourseList stores the list and refreshes everything. _getItemViewType
 * maps each item to a type, _onCreateViewHolder inflates the matching binding, and
 * _onBindViewHolder hands the item to whichever holder class it receives. Lesson rows set the
 * visibility of their go-to-class, homework and download cells from the live status, then collapse
 * the bottom bar and show filler cells from those visibilities. Clicks open live or playback
 * video, homework, a courseware dialog or a teacher profile. Mock exam rows pick their text and
 * click action from a string status code.
 */
package com.app.course.ui.vip.vipCourse;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.app.core.BbsNavigator;
import com.app.core.RouteNavigator;
import com.app.core.greendao.dao.CourseEntity;
import com.app.core.nodestudy.ChooseStudyDialog;
import com.app.core.ui.base.BaseActivity;
import com.app.core.ui.base.BaseRecyclerAdapter;
import com.app.core.utils.CompatUtils;
import com.app.core.utils.DensityUtils;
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
import com.app.course.databinding.ItemMockCourseBinding;
import com.app.course.databinding.ItemNoClassVipCourseDetailBinding;
import com.app.course.databinding.ItemVipCourseDetailBinding;
import com.app.course.entity.NewScheduleListEntity;
import com.app.course.ui.video.CourseSelectCallback;
import com.app.course.ui.video.newVideo.NewVideoOnliveActivity;
import com.app.course.ui.vip.CoursewareDialog;

import java.util.List;

/**
 * The underscore-prefixed overrides are the hooks of BaseRecyclerAdapter that this class fills in.
 * All row state lives in the holders, and the adapter itself keeps only the list and the values it
 * passes through to them.
 */
public class VipCourseDetailAdapter extends BaseRecyclerAdapter<RecyclerView.ViewHolder> {
    /**
     * Null until setCourseList is first called. This is the caller's own list object, so the
     * adapter and the caller share it.
     */
    private List<CourseEntity> courseList;
    /**
     * Handed to each full lesson holder's constructor when that holder is created.
     */
    private int mode;
    /**
     * cardType and subjectName travel through the full lesson holder's bind to the
     * CoursewareDialog that its download cell opens.
     */
    private int cardType;
    private String subjectName;

    /**
     * The three values are fixed for the adapter's whole life, because no setter changes them
     * later.
     */
    public VipCourseDetailAdapter(Context context, int mode, int cardType, String subjectName) {
        this.mode = mode;
        this.cardType = cardType;
        this.subjectName = subjectName;
    }

    @Override
    public int _getItemCount() {
        // A null list yields zero rows, so the adapter can be attached to the RecyclerView before
        // any data arrives.
        if (courseList == null) {
            return 0;
        } else {
            return courseList.size();
        }
    }

    /**
     * Three view types are used. A "lesson" with live status 5 is type 1, the no-class row. Any
     * other "lesson" is type 0, the full lesson row. Every other type string is type 2, the mock
     * exam row. For example, a lesson with status 1 gives 0, and a lesson with status 5 gives 1.
     */
    @Override
    public int _getItemViewType(int position) {
        if(courseList.get(position).getType().equals("lesson"))
            if (courseList.get(position).getCourseLiveStatus() == 5) {
                return 1;
            } else {
                return 0;
            }
        else
            return 2;
    }

    @Override
    public void _onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // Dispatch is by holder class, not by view type. Only the full lesson holder receives
        // cardType and subjectName. Each holder receives the whole list plus a position and reads
        // its own item from it.
        if (holder instanceof VipCourseDetailViewHolder) {
            ((VipCourseDetailViewHolder) holder).bind(courseList, position,cardType,subjectName);
        } else if (holder instanceof VipCourseDetailNoCourseViewHolder) {
            ((VipCourseDetailNoCourseViewHolder) holder).bind(courseList, position);
        } else if (holder instanceof VipCourseDetailMockViewHolder) {
            ((VipCourseDetailMockViewHolder) holder).bind(courseList,position);
        }
    }

    @Override
    public RecyclerView.ViewHolder _onCreateViewHolder(ViewGroup parent, int viewType) {
        // These numbers must match those returned by _getItemViewType. Any value other than 0 or 1
        // falls through to the mock exam layout. Each layout is inflated with attachToRoot false,
        // because RecyclerView attaches the row itself.
        if (viewType == 0) {
            ItemVipCourseDetailBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    LayoutRes2.item_vip_course_detail, parent, false);
            return new VipCourseDetailViewHolder(binding, mode);
        } else if (viewType == 1) {
            ItemNoClassVipCourseDetailBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    LayoutRes2.item_no_class_vip_course_detail, parent, false);
            return new VipCourseDetailNoCourseViewHolder(binding);
        } else {
            ItemMockCourseBinding binding =  DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    LayoutRes2.item_mock_course, parent, false);
            return new VipCourseDetailMockViewHolder(binding);
        }
    }

    /**
     * Replaces the list reference and rebinds every visible row. There is no diffing, so every row
     * is redrawn even if only one item changed.
     */
    public void setCourseList(List<CourseEntity> courseList) {
        this.courseList = courseList;
        notifyDataSetChanged();
    }

    /**
     * Binds one lesson row and reacts to its clicks. It also implements CourseSelectCallback:
     * onCourseSelected starts make-up playback, onCourseCancelled starts ordinary playback, and
     * the two schedule callbacks do nothing. The context comes from the row's root view and is
     * cast to Activity in showToast and in the download click, so the list must live in an
     * Activity.
     */
    public static class VipCourseDetailViewHolder extends RecyclerView.ViewHolder implements CourseSelectCallback {
        private Context context;
        private ItemVipCourseDetailBinding binding;

        /**
         * The context is read once from the inflated root view and reused by every later bind of
         * this holder.
         */
        public VipCourseDetailViewHolder(ItemVipCourseDetailBinding binding, int mode) {
            super(binding.getRoot());
            context = binding.getRoot().getContext();
            this.binding = binding;
        }

        /**
         * Returns the part before the first dash. For example, "19:00-21:00" gives "19:00". A null
         * input gives "". A string made only of dashes splits to an empty array and also gives "".
         */
        private String extractStartTime(String time) {
            if (time == null) {
                return "";
            }
            String[] split = time.split("-");
            if (split == null || split.length == 0) {
                return "";
            } else {
                return split[0];
            }
        }

        /**
         * Returns the part between the first and second dash. For example, "19:00-21:00" gives
         * "21:00". Text with no dash, such as "19:00", gives "", and so does null.
         */
        private String extractEndTime(String time) {
            if (time == null) {
                return "";
            }
            String[] split = time.split("-");
            if (split == null || split.length < 2) {
                return "";
            } else {
                return split[1];
            }
        }

        /**
         * Runs in a fixed order: plain fields first, then the status switch that sets the goto and
         * homework cells, then the bottom-bar collapse and filler cells, which read the
         * visibilities the switch just set, and last the click listeners. Moving the later blocks
         * above the switch would make them read the previous bind's state. The listeners are
         * attached on every bind, so a recycled holder always acts on the current course.
         */
        public void bind(List<CourseEntity> courseList, final int pos,int cardType,String subjectName) {
            final CourseEntity course = courseList.get(pos);
            // A null entry in the list skips the whole bind, including the click listeners.
            if (course == null) {
                return;
            }

            binding.tvNameVipCourseAdapter.setText(course.getCourseName());

            binding.sdvAvaterVipCourseAdapter.setImageURI(course.getTeacherAvatar());
            binding.tvUserNameVipCourse.setText(course.getCourseTeacherName());
            // The download cell only ever becomes VISIBLE or GONE here, never INVISIBLE. The
            // visibility checks further down depend on that.
            if (course.getHasAttachment() == 1) {
                binding.rlDownloadVipCourseDapter.setVisibility(View.VISIBLE);
            } else {
                binding.rlDownloadVipCourseDapter.setVisibility(View.GONE);
            }

            // Each case sets the status tag, the time line and the goto cell. Status 5 never
            // reaches this holder, because it gets the no-class row. Any status without a case
            // leaves these views unchanged.
            switch (course.getCourseLiveStatus()) {
                case 0://未开课
                    binding.tvStatusVipCourseAdapter.setVisibility(View.GONE);
                    // Matches only when attendClassDate is exactly the string that
                    // DensityUtils.formatDate gives for the current time. In that case, and when a
                    // time range is present, the start time is highlighted in red.
                    if (DensityUtils.formatDate(System.currentTimeMillis()).equals(course.getAttendClassDate())) {
                        if (course.getAttendClassTime() != null && !course.getAttendClassTime().equals("")) {
                            String[] split = course.getAttendClassTime().split("-");
                            binding.tvCoureTimeVipCourse.setTextColor(Color.parseColor("#CE0000"));
                            // For example, a time of "19:00-21:00" shows "今日19:00直播".
                            binding.tvCoureTimeVipCourse.setText("今日" + split[0] + "直播");
                        } else {
                            binding.tvCoureTimeVipCourse.setTextColor(Color.parseColor("#666666"));
                            binding.tvCoureTimeVipCourse.setText(course.getAttendClassDate());
                        }

                    } else {
                        binding.tvCoureTimeVipCourse.setTextColor(Color.parseColor("#666666"));
                        binding.tvCoureTimeVipCourse.setText(course.getAttendClassDate() + " " + course.getAttendClassTime());
                    }

                    //课后作业
                    updateHomework(course);

                    // A preview URL turns the goto cell into "去预习". Without one, the goto cell
                    // copies how the homework cell is hidden, which updateHomework has just set.
                    // An INVISIBLE homework cell makes the goto cell INVISIBLE, and otherwise the
                    // goto cell is GONE.
                    if (!TextUtils.isEmpty(course.getPreparePostUrl())) {
                        binding.rlGotoClassVipCourseAdapter.setVisibility(View.VISIBLE);
                        binding.tvGotoClassVipCourseAdapter.setText("去预习");

                    } else {
                        if (binding.rlHomeworkVipCourseAdapter.getVisibility() == View.INVISIBLE) {
                            binding.rlGotoClassVipCourseAdapter.setVisibility(View.INVISIBLE);
                        } else {
                            binding.rlGotoClassVipCourseAdapter.setVisibility(View.GONE);

                        }

                    }
                    break;

                // While live, the goto cell always shows "去上课". This label matches none of the
                // three texts that the goto click listener acts on.
                case 1://直播中
                    binding.tvStatusVipCourseAdapter.setVisibility(View.GONE);
                    binding.tvCoureTimeVipCourse.setText("直播中");
                    binding.rlGotoClassVipCourseAdapter.setVisibility(View.VISIBLE);
                    binding.tvGotoClassVipCourseAdapter.setText("去上课");
                    updateHomework(course);
                    break;

                // Statuses 2 and 3 share this branch. The time line reads "直播已结束", and the goto
                // cell is hidden in the same way as in the status 0 case without a preview URL.
                case 2:
                case 3:
                    binding.tvStatusVipCourseAdapter.setVisibility(View.GONE);
                    binding.tvCoureTimeVipCourse.setTextColor(Color.parseColor("#666666"));
                    binding.tvCoureTimeVipCourse.setText("直播已结束");

                    updateHomework(course);
                    if(binding.rlHomeworkVipCourseAdapter.getVisibility() == View.INVISIBLE){
                        binding.rlGotoClassVipCourseAdapter.setVisibility(View.INVISIBLE);
                    } else {
                        binding.rlGotoClassVipCourseAdapter.setVisibility(View.GONE);
                    }

                    break;
                // The attendance tag is shown only for status 4. Its text, color and background
                // all come from getIsAttend.
                case 4:
                    binding.tvStatusVipCourseAdapter.setVisibility(View.VISIBLE);

                    if (!course.getIsAttend()) {
                        binding.tvStatusVipCourseAdapter.setText("未出勤");
                        binding.tvStatusVipCourseAdapter.setTextColor(Color.parseColor("#FA5050"));
                        binding.tvStatusVipCourseAdapter.setBackground(
                                context.getResources().getDrawable(DrawableRes2.bg_text_vip_course_50));
                    } else {
                        binding.tvStatusVipCourseAdapter.setText("已出勤");
                        binding.tvStatusVipCourseAdapter.setTextColor(Color.parseColor("#00CD9F"));
                        binding.tvStatusVipCourseAdapter.setBackground(
                                context.getResources().getDrawable(DrawableRes2.bg_text_vip_course_9f));
                    }

                    binding.tvCoureTimeVipCourse.setTextColor(Color.parseColor("#666666"));
                    binding.tvCoureTimeVipCourse.setText(course.getAttendClassDate() + " " + course.getAttendClassTime());


                    // If the course was not attended, the goto cell offers "听课", which the goto
                    // listener routes to openLesson. The homework cell then follows the normal
                    // updateHomework rules.
                    if (!course.getIsAttend()) {
                        binding.rlGotoClassVipCourseAdapter.setVisibility(View.VISIBLE);
                        binding.tvGotoClassVipCourseAdapter.setText("听课");

                        updateHomework(course);


                    } else {
                        //如果做作业摁钮，并且检测到未完成显示去做作业
                        if (!TextUtils.isEmpty(course.getHomeWorkId()) && !course.getIsWorkFinished()) {
                            binding.rlGotoClassVipCourseAdapter.setVisibility(View.VISIBLE);
                            binding.tvGotoClassVipCourseAdapter.setText("去做作业");
                            binding.rlHomeworkVipCourseAdapter.setVisibility(View.INVISIBLE);
                            binding.vVerticalVipCourseAdapter.setVisibility(View.INVISIBLE);
                            // 作业完成
                        } else if (!TextUtils.isEmpty(course.getHomeWorkId()) && course.getIsWorkFinished()) {
                            binding.rlGotoClassVipCourseAdapter.setVisibility(View.GONE);
                            binding.rlHomeworkVipCourseAdapter.setVisibility(View.VISIBLE);
                            binding.vVerticalVipCourseAdapter.setVisibility(View.VISIBLE);
                            binding.tvHomeworkVipCourseAdapter.setText("作业已完成");
                            binding.ivHomeworkVipCourseAdapter.setImageResource(DrawableRes2.iv_homework_vip_course_adapter);
                        } else if (TextUtils.isEmpty(course.getHomeWorkId())) {
                            binding.rlGotoClassVipCourseAdapter.setVisibility(View.INVISIBLE);
                            binding.rlHomeworkVipCourseAdapter.setVisibility(View.INVISIBLE);
                            binding.vVerticalVipCourseAdapter.setVisibility(View.INVISIBLE);
                        }


                    }
                    break;


                default:
                    break;


            }

            //如果三个都隐藏了则不需要整栏,否则需要整栏
            if (binding.rlGotoClassVipCourseAdapter.getVisibility() == View.INVISIBLE
                    && binding.rlDownloadVipCourseDapter.getVisibility() == View.INVISIBLE
                    && binding.rlHomeworkVipCourseAdapter.getVisibility() == View.INVISIBLE) {

                // This branch and the seven after it cover all eight ways the goto, download and
                // homework cells can each be INVISIBLE or GONE. Together they hide the bottom bar
                // and its divider exactly when none of the three cells is VISIBLE.
                binding.llBelowVipCourseAdapter.setVisibility(View.GONE);
                binding.vDiviverBottomVipCourseDapter.setVisibility(View.GONE);

            } else if (binding.rlGotoClassVipCourseAdapter.getVisibility() == View.GONE
                    && binding.rlDownloadVipCourseDapter.getVisibility() == View.INVISIBLE
                    && binding.rlHomeworkVipCourseAdapter.getVisibility() == View.INVISIBLE) {
                binding.llBelowVipCourseAdapter.setVisibility(View.GONE);
                binding.vDiviverBottomVipCourseDapter.setVisibility(View.GONE);

            } else if (binding.rlGotoClassVipCourseAdapter.getVisibility() == View.INVISIBLE
                    && binding.rlDownloadVipCourseDapter.getVisibility() == View.GONE
                    && binding.rlHomeworkVipCourseAdapter.getVisibility() == View.INVISIBLE) {
                binding.llBelowVipCourseAdapter.setVisibility(View.GONE);
                binding.vDiviverBottomVipCourseDapter.setVisibility(View.GONE);

            } else if (binding.rlGotoClassVipCourseAdapter.getVisibility() == View.INVISIBLE
                    && binding.rlDownloadVipCourseDapter.getVisibility() == View.INVISIBLE
                    && binding.rlHomeworkVipCourseAdapter.getVisibility() == View.GONE) {
                binding.llBelowVipCourseAdapter.setVisibility(View.GONE);
                binding.vDiviverBottomVipCourseDapter.setVisibility(View.GONE);

            } else if (binding.rlGotoClassVipCourseAdapter.getVisibility() == View.GONE
                    && binding.rlDownloadVipCourseDapter.getVisibility() == View.GONE
                    && binding.rlHomeworkVipCourseAdapter.getVisibility() == View.INVISIBLE) {
                binding.llBelowVipCourseAdapter.setVisibility(View.GONE);
                binding.vDiviverBottomVipCourseDapter.setVisibility(View.GONE);

            } else if (binding.rlGotoClassVipCourseAdapter.getVisibility() == View.INVISIBLE
                    && binding.rlDownloadVipCourseDapter.getVisibility() == View.GONE
                    && binding.rlHomeworkVipCourseAdapter.getVisibility() == View.GONE) {
                binding.llBelowVipCourseAdapter.setVisibility(View.GONE);
                binding.vDiviverBottomVipCourseDapter.setVisibility(View.GONE);

            } else if (binding.rlGotoClassVipCourseAdapter.getVisibility() == View.GONE
                    && binding.rlDownloadVipCourseDapter.getVisibility() == View.INVISIBLE
                    && binding.rlHomeworkVipCourseAdapter.getVisibility() == View.GONE) {
                binding.llBelowVipCourseAdapter.setVisibility(View.GONE);
                binding.vDiviverBottomVipCourseDapter.setVisibility(View.GONE);

            } else if (binding.rlGotoClassVipCourseAdapter.getVisibility() == View.GONE
                    && binding.rlDownloadVipCourseDapter.getVisibility() == View.GONE
                    && binding.rlHomeworkVipCourseAdapter.getVisibility() == View.GONE) {
                binding.llBelowVipCourseAdapter.setVisibility(View.GONE);
                binding.vDiviverBottomVipCourseDapter.setVisibility(View.GONE);

            } else {
                // At least one of the three cells is VISIBLE. For example, a visible homework cell
                // with the goto and download cells GONE still keeps the bar and its divider.
                binding.llBelowVipCourseAdapter.setVisibility(View.VISIBLE);
                binding.vDiviverBottomVipCourseDapter.setVisibility(View.VISIBLE);


            }

            // 如果课件没有
            if (binding.rlDownloadVipCourseDapter.getVisibility() == View.GONE) {
                // Runs after the switch, so it overrides whatever updateHomework or status 4 set
                // on the vertical divider. A GONE download cell means no attachment, so a filler
                // takes its place and the divider is dropped.
                binding.rlEmptyVipCourseAdapter.setVisibility(View.VISIBLE);
                binding.vVerticalVipCourseAdapter.setVisibility(View.GONE);
            } else {
                binding.rlEmptyVipCourseAdapter.setVisibility(View.GONE);
                binding.vVerticalVipCourseAdapter.setVisibility(View.VISIBLE);
            }

            // 如果下载隐藏了,去参加隐藏了
            if (binding.rlDownloadVipCourseDapter.getVisibility() == View.GONE
                    && binding.rlGotoClassVipCourseAdapter.getVisibility() == View.GONE) {
                // A second filler is used only when both the download and goto cells are GONE. For
                // example, status 2 with no attachment and a visible homework cell shows this
                // filler.
                binding.rlEmpty2VipCourseAdapter.setVisibility(View.VISIBLE);
            } else {
                binding.rlEmpty2VipCourseAdapter.setVisibility(View.GONE);
            }

            // A teacher with no email gets a toast and no navigation. Otherwise the click is
            // logged, and the profile opens with the teacher id converted to a string.
            binding.sdvAvaterVipCourseAdapter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (TextUtils.isEmpty(course.getTeacherEmail())) {
                        ToastUtils.showShort(context, "该老师暂无个人主页");
                        return;
                    }
                    UserActionLog.recordAction(context, "click_teacher_headportrait_ssubjectpage",
                            "subject_details", course.getTeacherEmail());
                    BbsNavigator.openTeacherProfile(course.getTeacherEmail(),
                            String.valueOf(course.getTeacherId()),
                            course.getTeacherAvatar(),
                            course.getCourseName());
                }
            });
            // Tapping the row body always tries to open the lesson, whatever the goto cell
            // currently shows.
            binding.rlContentVipCourseAdapter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openLesson(course);
                }
            });
            // The action is chosen by the label the goto cell shows, checked together with the
            // cell being VISIBLE. So the label set in bind is also the switch that decides what a
            // click does.
            binding.rlGotoClassVipCourseAdapter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the preview URL in the web page route, passing an empty string as the
                    // second argument.
                    if(binding.tvGotoClassVipCourseAdapter.getText().equals("去预习") && binding.rlGotoClassVipCourseAdapter.getVisibility() == View.VISIBLE){
                        if (course == null) {
                            return;
                        }
                        RouteNavigator.openInformWebPage(course.getPreparePostUrl(),"");
                        UserActionLog.recordAction(context, "Click_go_preview" , "subject_details", course.getCourseId());
                    }else if(binding.tvGotoClassVipCourseAdapter.getText().equals("去做作业") && binding.rlGotoClassVipCourseAdapter.getVisibility() == View.VISIBLE){
                        if (course == null) {
                            return;
                        }
                        UserActionLog.recordAction(context, "Click_go_homework" , "subject_details", course.getCourseId());
                        // Uses the same openExamHomework arguments as the homework cell's click.
                        RouteNavigator.openExamHomework(context, course.getHomeWorkId(),course.getCourseId(), 0, true,false);
                    }else if(binding.tvGotoClassVipCourseAdapter.getText().equals("听课") && binding.rlGotoClassVipCourseAdapter.getVisibility() == View.VISIBLE){
                        if (course == null) {
                            return;
                        }
                        UserActionLog.recordAction(context, "Click_go_lesson" , "subject_details", course.getCourseId());
                        openLesson(course);
                    }

                }
            });
            // The click opens the homework page whether or not the work is finished. It is logged
            // under a different action name from the "去做作业" goto button.
            binding.rlHomeworkVipCourseAdapter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (course == null) {
                        return;
                    }
                    UserActionLog.recordAction(context, "Click_homework" , "subject_details", course.getCourseId());
                    RouteNavigator.openExamHomework(context, course.getHomeWorkId(),course.getCourseId(), 0, true,false);
                }
            });
            // Opens the courseware dialog for this course with the holder's cardType and
            // subjectName. Any Throwable raised while showing the dialog is swallowed, so a failed
            // show only means no dialog appears.
            binding.rlDownloadVipCourseDapter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (course == null) {
                        return;
                    }
                    UserActionLog.recordAction(context, "Click_lesson_download" , "subject_details", course.getCourseId());

                    Dialog courseDialog = new CoursewareDialog((Activity) context, StyleRes2.shareDialogTheme, course, course.getProductionName(),cardType,subjectName);
                    try {
                        courseDialog.show();
                    } catch (Throwable t) {

                    }

                }
            });

        }

        /**
         * Hides the homework cell with INVISIBLE rather than GONE, so it keeps its space. The
         * status branches in bind test for INVISIBLE when they decide how to hide the goto cell.
         * The label and icon are set from isWorkFinished even when the cell is hidden.
         */
        private void updateHomework(CourseEntity course) {
            //课后作业
            if (TextUtils.isEmpty(course.getHomeWorkId())) {
                binding.rlHomeworkVipCourseAdapter.setVisibility(View.INVISIBLE);
                binding.vVerticalVipCourseAdapter.setVisibility(View.INVISIBLE);
            } else {
                binding.rlHomeworkVipCourseAdapter.setVisibility(View.VISIBLE);
                binding.vVerticalVipCourseAdapter.setVisibility(View.VISIBLE);

            }
            if (course.getIsWorkFinished()) {
                binding.tvHomeworkVipCourseAdapter.setText("作业已完成");
                binding.ivHomeworkVipCourseAdapter.setImageResource(DrawableRes2.iv_homework_vip_course_adapter);
            } else {
                binding.tvHomeworkVipCourseAdapter.setText("课后作业");
                binding.ivHomeworkVipCourseAdapter.setImageResource(DrawableRes2.iv_homework_vip_no_course_adapter);
            }
        }

        /**
         * Schedule selection has no effect on a lesson row.
         */
        @Override
        public void onScheduleSelected(String from, NewScheduleListEntity.DataEntity schedule, String tabId) {

        }

        /**
         * A selected course starts make-up playback through playMakeUp.
         */
        @Override
        public void onCourseSelected(String from, CourseEntity entity, String tabId) {
            playMakeUp(from, entity);
        }

        /**
         * A cancelled course falls back to ordinary playback.
         */
        @Override
        public void onCourseCancelled(String from, CourseEntity entity, String tapId) {
            startPlayback(from, entity);
        }

        @Override
        public void onScheduleCancelled(String from, NewScheduleListEntity.DataEntity schedule, String tapId) {

        }

        /**
         * startPlayback, startOnlive and playMakeUp all build the same NewVideoOnliveActivity
         * intent. They differ only in the mode string ("POINT" or "ONLIVE") and the boolean: false
         * here and in startOnlive, true in playMakeUp.
         */
        private void startPlayback(String from, CourseEntity course) {
            Context context = this.context;
            if (context == null) {
                return;
            }
            context.startActivity(NewVideoOnliveActivity.newIntent(context, course,
                    course.getCourseLiveStatus(),
                    course.getProductionName(),
                    "POINT", false, from));
        }

        private void startOnlive(String from, CourseEntity course) {
            Context context = this.context;
            if (context == null) {
                return;
            }
            context.startActivity(NewVideoOnliveActivity.newIntent(context, course,
                    course.getCourseLiveStatus(),
                    course.getProductionName(),
                    "ONLIVE", false, from));
        }

        /**
         * The toast is posted through runOnUiThread on the holder's context cast to Activity, so
         * this method requires an Activity context.
         */
        private void showToast(final String msg) {
            ((Activity) context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.showShort(context, msg);
                }
            });
        }

        /**
         * Both click logs are sent before any check, so a lesson that cannot open is still logged.
         * After the logs, a course needs a live provider, and that provider is passed on as
         * "from". The day and time range are joined into start and end strings: day "<day>" with
         * time "19:00-21:00" gives "<day> 19:00" and "<day> 21:00".
         */
        private void openLesson(CourseEntity course) {
            UserActionLog.recordAction(context, "choose_goclass", "subjectpage", course.getCourseId() + "");

            SlogParams params = new SlogParams();
            params.putPs("lesson_id", course.getCourseId());
            params.putPs("pagekey", "subjectpage");
            SlogStatisticUtil.report(context, "click_go_lesson", params);

            if (course == null || TextUtils.isEmpty(course.getLiveProvider())) {
                showToast("课程暂时无法观看");
                return;
            }

            String from = course.getLiveProvider();
            String day = course.getAttendClassDate();
            String time = course.getAttendClassTime();
            String start = extractStartTime(time);
            String end = extractEndTime(time);
            String startTime = day + " " + start;
            String endTime = day + " " + end;

            int statusCode = course.getCourseLiveStatus();
            // Only statuses 0, 1, 3 and 4 lead anywhere. Any other status does nothing on click.
            switch (statusCode) {
                case 0://未开始
                    // Until 30 minutes before the start, the user only gets a toast. For example,
                    // 45 minutes left shows the toast, while 20 minutes left, or a start time
                    // already past, opens the live room.
                    if (TimeUtils.minutesUntil(startTime) > 30) {
                        showToast("直播尚未开始，请稍候");
                    } else {
                        startOnlive(from, course);
                    }
                    break;
                case 1://直播中
                    startOnlive(from, course);
                    break;

                // With no make-up webcast id and no fragments, playback starts directly. Otherwise
                // a ChooseStudyDialog lets the user choose. The course itself goes through
                // MemoryCache under a fixed key rather than in the Bundle, and the Bundle carries
                // the package name and the hasMakeUp and hasFragment flags. The dialog is shown
                // only when the row sits in a BaseActivity, and a failed show is swallowed.
                case 4: {
                    if (TextUtils.isEmpty(course.getPlayWebcastIdForMakeUp()) && course.getHasFragment() ==0){
                        startPlayback(from, course);
                    } else {
                        if (context == null) {
                            return;
                        }

                        if (itemView.getContext() instanceof BaseActivity) {

                            ChooseStudyDialog studyDialog = new ChooseStudyDialog();
                            Bundle bundle = new Bundle();
                            MemoryCache.getInstance().put("ChooseStudyDialog_cache_key", course);
                            bundle.putString("packageName",course.getProductionName());
                            bundle.putBoolean("hasMakeUp", !TextUtils.isEmpty(course.getPlayWebcastIdForMakeUp()));
                            bundle.putInt("hasFragment",course.getHasFragment());
                            studyDialog.setArguments(bundle);

                            try {
                                studyDialog.show(((BaseActivity) itemView.getContext()).getSupportFragmentManager(), "");
                            } catch (Exception e) {

                            }
                        }
                    }
                }
                break;
                // Measured against the end time, not the start. While minutesUntil(end) is above
                // 30, the user is told the recording is still in progress. From 30 minutes before
                // the end onward, the live route opens.
                case 3:
                    if (TimeUtils.minutesUntil(endTime) > 30) {
                        showToast("课程正在录制中，请稍后观看");
                    } else {
                        startOnlive(from, course);
                    }
                    break;
            }
        }

        /**
         * Always launches in "POINT" mode with the boolean set to true, using the course's own
         * live status and production name.
         */
        public void playMakeUp(String from, CourseEntity course) {
            if (context == null) {
                return;
            }

            if (TextUtils.isEmpty(course.getLiveProviderMakeUp())) {


                context.startActivity(NewVideoOnliveActivity.newIntent(context, course,
                        course.getCourseLiveStatus(),
                        course.getProductionName(),
                        "POINT", true, from));
            } else {
                context.startActivity(NewVideoOnliveActivity.newIntent(context, course,
                        course.getCourseLiveStatus(),
                        course.getProductionName(),
                        "POINT", true, from));
            }
        }

    }

    /**
     * Binds a lesson row in the no-class layout, which is used for live status 5. It shows the
     * name and the date plus time, and any tap only shows the "课程尚未开始" toast.
     */
    public static class VipCourseDetailNoCourseViewHolder extends RecyclerView.ViewHolder {
        private ItemNoClassVipCourseDetailBinding binding;
        private Context context;

        public VipCourseDetailNoCourseViewHolder(ItemNoClassVipCourseDetailBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            context = binding.getRoot().getContext();

        }

        /**
         * A null entry skips the bind, including the click listener.
         */
        public void bind(List<CourseEntity> courseList, final int pos) {
            CourseEntity courseEntity = courseList.get(pos);
            if (courseEntity == null) {
                return;
            }
            binding.tvNameVipCourseAdapter.setText(courseEntity.getCourseName());
            binding.tvTimeVipCourseAdapter.setText(courseEntity.getAttendClassDate() + " " + courseEntity.getAttendClassTime());
            binding.rlContentNoClass.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ToastUtils.showShort(context, "课程尚未开始");
                }
            });

        }
    }

    /**
     * Binds a mock exam row. The string status code chooses the time-line text and color, the
     * action button's label and style, and whether a score is shown. Both the button and the whole
     * row route clicks through onStatusClick, which maps the same status code to an action.
     */
    public static class VipCourseDetailMockViewHolder extends RecyclerView.ViewHolder {
        private ItemMockCourseBinding binding;
        private Context context;

        public VipCourseDetailMockViewHolder(ItemMockCourseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            this.context = binding.getRoot().getContext();
        }

        public void bind(List<CourseEntity> courseList, final int pos) {
            final CourseEntity course = courseList.get(pos);
            if (course == null) {
                return;
            }

            binding.mockExamName.setText(course.getMockExamName());
            // Fake bold is applied to the name text's paint, not through a typeface.
            binding.mockExamName.getPaint().setFakeBoldText(true);

            // Codes without a case leave the time line, button and score unchanged.
            switch (course.getStatusCode()) {
                case "NOT_START":
                    binding.time.setTextColor(CompatUtils.getColor(context, ColorRes2.color_value_e26666));
                    // Before the exam starts, the button is INVISIBLE so it keeps its space, and
                    // no button listener is set in this case.
                    binding.time.setText("考试时间: " + TimeUtils.formatDateTimeMillis(course.getStartTime()) + "-" + TimeUtils.formatDateTimeMillis(course.getEndTime()));
                    binding.checkParse.setVisibility(View.INVISIBLE);
                    binding.score.setVisibility(View.GONE);
                    break;
                case "NOT_ATTEND":
                    binding.time.setTextColor(CompatUtils.getColor(context, ColorRes2.color_value_999999));
                    // getLeftTime is cast to int and formatted as a seconds duration. NOT_ATTEND
                    // and NOT_SUBMIT bind identically apart from the first character of the
                    // prompt.
                    binding.time.setText("据考试结束还有" + TimeUtils.formatSecondsDuration((int) course.getLeftTime()) + "!");
                    binding.checkParse.setVisibility(View.VISIBLE);
                    binding.checkParse.setText("继续考试");
                    binding.checkParse.setOnClickListener(new android.view.View.OnClickListener() {
                        @Override
                        public void onClick(android.view.View v) {
                            UserActionLog.recordAction(context, "Click_goon_exam", "subject_details");
                            onStatusClick(course);
                        }
                    });
                    binding.checkParse.setBackground(CompatUtils.getDrawable(context, DrawableRes2.btn_preview_bg_course));
                    binding.checkParse.setTextColor(CompatUtils.getColor(context, ColorRes2.color_value_ffffff));
                    binding.score.setVisibility(View.GONE);
                    break;
                case "NOT_SUBMIT":
                    binding.time.setTextColor(CompatUtils.getColor(context, ColorRes2.color_value_999999));
                    binding.time.setText("距考试结束还有" + TimeUtils.formatSecondsDuration((int) course.getLeftTime()) + "!");
                    binding.checkParse.setVisibility(View.VISIBLE);
                    binding.checkParse.setText("继续考试");
                    binding.checkParse.setOnClickListener(new android.view.View.OnClickListener() {
                        @Override
                        public void onClick(android.view.View v) {
                            UserActionLog.recordAction(context, "Click_goon_exam", "subject_details");
                            onStatusClick(course);
                        }
                    });
                    binding.checkParse.setBackground(CompatUtils.getDrawable(context, DrawableRes2.btn_preview_bg_course));
                    binding.checkParse.setTextColor(CompatUtils.getColor(context, ColorRes2.color_value_ffffff));
                    binding.score.setVisibility(View.GONE);
                    break;
                case "MARKING":
                    binding.time.setTextColor(CompatUtils.getColor(context, ColorRes2.color_value_999999));
                    // The number of days comes straight from getWaitDays and is placed between the
                    // two text parts.
                    binding.time.setText("阅卷中，" + course.getWaitDays() + "天后来查看成绩");
                    binding.checkParse.setVisibility(View.VISIBLE);
                    binding.checkParse.setText("查看解析");
                    binding.checkParse.setOnClickListener(new android.view.View.OnClickListener() {
                        @Override
                        public void onClick(android.view.View v) {
                            UserActionLog.recordAction(context, "Click_exam_answer", "subject_details");
                            onStatusClick(course);
                        }
                    });
                    binding.checkParse.setBackground(CompatUtils.getDrawable(context, DrawableRes2.btn_preview_bg1_course));
                    binding.checkParse.setTextColor(CompatUtils.getColor(context, ColorRes2.color_value_ce0000));
                    binding.score.setVisibility(View.GONE);
                    break;
                case "MARK_FAILED":
                    binding.time.setTextColor(CompatUtils.getColor(context, ColorRes2.color_value_999999));
                    binding.time.setText("阅卷中，老师正在加急处理");
                    binding.checkParse.setVisibility(View.VISIBLE);
                    binding.checkParse.setText("查看解析");
                    binding.checkParse.setOnClickListener(new android.view.View.OnClickListener() {
                        @Override
                        public void onClick(android.view.View v) {
                            UserActionLog.recordAction(context, "Click_exam_answer", "subject_details");
                            onStatusClick(course);
                        }
                    });
                    binding.checkParse.setBackground(CompatUtils.getDrawable(context, DrawableRes2.btn_preview_bg1_course));
                    binding.checkParse.setTextColor(CompatUtils.getColor(context, ColorRes2.color_value_ce0000));
                    binding.score.setVisibility(View.GONE);
                    break;
                case "COMPLETE":
                    binding.time.setTextColor(CompatUtils.getColor(context, ColorRes2.color_value_999999));
                    binding.time.setText("考试时间:" + TimeUtils.formatDateTimeMillis(course.getStartTime()) + "-" + TimeUtils.formatDateTimeMillis(course.getEndTime()));
                    binding.checkParse.setVisibility(View.VISIBLE);
                    binding.checkParse.setText("查看解析");
                    binding.checkParse.setOnClickListener(new android.view.View.OnClickListener() {
                        @Override
                        public void onClick(android.view.View v) {
                            UserActionLog.recordAction(context, "Click_exam_answer", "subject_details");
                            onStatusClick(course);
                        }
                    });
                    binding.checkParse.setBackground(CompatUtils.getDrawable(context, DrawableRes2.btn_preview_bg1_course));
                    binding.checkParse.setTextColor(CompatUtils.getColor(context, ColorRes2.color_value_ce0000));
                    // A score ending in ".0" drops the decimal, and any other score is kept as
                    // given. For example, "85.0" becomes "85分" and "85.5" stays "85.5分". The span
                    // then sets only the last character, "分", to 12dp.
                    String score = course.getScore();
                    if (score.endsWith(".0")) {
                        score = "" + (int) Float.parseFloat(score) + "分";
                    } else {
                        score = course.getScore() + "分";
                    }
                    SpannableString ss = new SpannableString(score);
                    ss.setSpan(new AbsoluteSizeSpan((int) DensityUtils.dipToPx(context, 12.0F)), score.length() - 1, score.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    binding.score.setVisibility(View.VISIBLE);
                    binding.score.setText(ss);
                    break;
                case "NOT_ATTEND_EXAM_END":
                    binding.time.setTextColor(CompatUtils.getColor(context, ColorRes2.color_value_e26666));
                    binding.time.setText("考试已结束");
                    binding.checkParse.setVisibility(View.VISIBLE);
                    binding.checkParse.setText("查看解析");
                    binding.checkParse.setOnClickListener(new android.view.View.OnClickListener() {
                        @Override
                        public void onClick(android.view.View v) {
                            UserActionLog.recordAction(context, "Click_exam_answer", "subject_details");
                            onStatusClick(course);
                        }
                    });
                    binding.checkParse.setBackground(CompatUtils.getDrawable(context, DrawableRes2.btn_preview_bg_course));
                    binding.checkParse.setTextColor(CompatUtils.getColor(context, ColorRes2.color_value_ffffff));
                    binding.score.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }

            // Tapping anywhere on the row triggers the same action as the status button.
            binding.rlMockExam.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(android.view.View v) {
                    onStatusClick(course);
                }
            });
        }

        /**
         * NOT_START only shows a toast. NOT_ATTEND and NOT_SUBMIT enter the exam. MARKING,
         * MARK_FAILED and NOT_ATTEND_EXAM_END open the review. COMPLETE shows the result. Any
         * other code does nothing.
         */
        private void onStatusClick(CourseEntity course) {
            switch (course.getStatusCode()) {
                case "NOT_START":
                    ToastUtils.showShort(context, "模考暂未开始");
                    break;
                case "NOT_ATTEND":
                    enterExam(course);
                    break;
                case "NOT_SUBMIT":
                    enterExam(course);
                    break;
                case "MARKING":
                    openReview(course);
                    break;
                case "MARK_FAILED":
                    openReview(course);
                    break;
                case "NOT_ATTEND_EXAM_END":
                    openReview(course);
                    break;
                case "COMPLETE":
                    viewResult(course);
                    break;
                default:
                    break;
            }
        }

        /**
         * An empty paper source shows a failure toast. "new" opens the native result page with the
         * exam and paper ids. "old" loads showDetailUrl with "token=exam" added through
         * DensityUtils.buildUrl in the web page reached by the ARouter route, with tokenType EXAM.
         * Any other source value does nothing.
         */
        private void viewResult(CourseEntity course) {
            if (course == null) return;
            if (TextUtils.isEmpty(course.getPaperIdSource())) {
                ToastUtils.showShort(context, "请求模考信息失败");
                return;
            }
            if (course.getPaperIdSource().equals("new")) {
                RouteNavigator.openExamResult(course.getMockExamName(), course.getExerciseExamId(), course.getExercisePaperId(), 0);
            }else if(course.getPaperIdSource().equals("old")){
                String url = course.getShowDetailUrl();
                url = DensityUtils.buildUrl(url,"token=exam");

                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/app/SunlandWebActivity")
                        .withString("url",url)
                        .withString("tokenType", "EXAM")
                        .navigation();

            }
        }

        /**
         * Two actions are logged before the paper source is checked, so even a failed entry is
         * logged. "new" opens the exam guide with the exam id and the order detail id. "old" opens
         * examUrl in the web route, using the same token handling as viewResult.
         */
        private void enterExam(CourseEntity course) {
            if (course == null) return;
            UserActionLog.recordAction(context, "Click_exam", "subject_details");
            UserActionLog.recordAction(context, "Click_go_exam", "subject_details");
            if (TextUtils.isEmpty(course.getPaperIdSource())) {
                ToastUtils.showShort(context, "请求模考信息失败");
                return;
            }
            if (course.getPaperIdSource().equals("new")) {
                RouteNavigator.openExamGuide(course.getExerciseExamId(), course.getOrdDetailId());
            } else if(course.getPaperIdSource().equals("old")) {
                String url = course.getExamUrl();
                url = DensityUtils.buildUrl(url,"token=exam");
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/app/SunlandWebActivity")
                        .withString("url",url)
                        .withString("tokenType", "EXAM")
                        .navigation();

            }
        }

        /**
         * Same source rules as viewResult. The "new" path differs only in calling openExam instead
         * of openExamResult, and the "old" path opens the same showDetailUrl page.
         */
        private void openReview(CourseEntity course) {
            if (course == null) return;
            if (TextUtils.isEmpty(course.getPaperIdSource())) {
                ToastUtils.showShort(context, "请求模考信息失败");
                return;
            }
            if (course.getPaperIdSource().equals("new")) {
                RouteNavigator.openExam(course.getMockExamName(), course.getExerciseExamId(), course.getExercisePaperId(), 0);
            }else if(course.getPaperIdSource().equals("old")){
                String url = course.getShowDetailUrl();
                url = DensityUtils.buildUrl(url,"token=exam");

                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/app/SunlandWebActivity")
                        .withString("url",url)
                        .withString("tokenType", "EXAM")
                        .navigation();

            }
        }
    }
}
