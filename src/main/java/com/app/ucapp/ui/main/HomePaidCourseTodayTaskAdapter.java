/*
 * Feeds a RecyclerView with today's tasks: a question-bank card, mock-exam cards and live-lesson
 * cards, or a single empty card. loadFromJson parses the lessonMockAndTikuList array with Gson. It
 * may drop a leading tiku entry or replace the list with null, and it then calls
 * notifyDataSetChanged. The item-count and view-type methods read that shared lessonItems list and
 * the hasLeadingTiku flag. View types 0 and 1 build TestLibHolder and MockHolder, and any other
 * type builds the empty NullHolder. MockHolder renders both mock and lesson entries, switching its
 * views by entry type and status, and each click handler records a user action before navigating.
 */
package com.app.ucapp.ui.main;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.app.bbs.MockExamNavigator;
import com.app.bbs.databinding.ItemHomePaidMockBinding;
import com.app.bbs.databinding.ItemHomePaidNullBinding;
import com.app.bbs.databinding.ItemHomePaidTestLibBinding;
import com.app.core.RouteNavigator;
import com.app.core.greendao.dao.CourseEntity;
import com.app.core.greendao.entity.LessonMockAndTikuEntity;
import com.app.core.ui.base.BaseRecyclerAdapter;
import com.app.core.utils.CollectionUtils;
import com.app.core.utils.TimeUtils;
import com.app.core.utils.ToastUtils;
import com.app.core.utils.UserActionLog;
import com.app.course.ui.vip.CoursewareDialog;
import com.app.course.util.ExamUtils;
import com.norrovel.app.R;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

//TODO 准备废弃这个旧的首页

@Deprecated
public class HomePaidCourseTodayTaskAdapter extends BaseRecyclerAdapter<RecyclerView.ViewHolder> {
    /**
     * Handed to every holder, which uses it for action logging, toasts and navigation; the
     * material dialog also casts it to HomeActivity.
     */
    private Context context;

    public HomePaidCourseTodayTaskAdapter(Context mContext) {
        context = mContext;
    }


    /**
     * A null list yields one row for the empty card. A list holding only a tiku entry yields two
     * rows: the card plus a trailing empty row, typed in _getItemViewType. Otherwise the count
     * equals the list size, so the initial empty list shows nothing until loadFromJson runs.
     */
    @Override
    public int _getItemCount() {
        if (lessonItems == null) {
            return 1;
        }
        if (lessonItems.size() == 1 && "tiku".equals(lessonItems.get(0).getType())) {
            return 2;
        }
        return lessonItems.size();
    }

    /**
     * Maps rows to types: 0 is the tiku card, 1 a mock or lesson card, 2 the empty card, and 3 any
     * other entry type, which _onCreateViewHolder also inflates as the empty card. The size checks
     * must come before the get calls, because position 1 of a lone tiku list has no entry behind
     * it.
     */
    @Override
    public int _getItemViewType(int position) {

        if (lessonItems == null || lessonItems.size() == 0) {
            return 2;
        }
        if (lessonItems.size() == 1 && "tiku".equals(lessonItems.get(0).getType()) && position == 1) {
            return 2;
        }

        if ("tiku".equals(lessonItems.get(position).getType())) {
            return 0;
        } else if ("mock".equals(lessonItems.get(position).getType())) {
            return 1;
        } else if ("lesson".equals(lessonItems.get(position).getType())) {
            return 1;
        } else {
            return 3;
        }
    }

    /**
     * Dispatches on the holder class rather than the view type, and NullHolder rows bind nothing.
     * hasLeadingTiku is passed along so that only the row at position 0 can gain a top margin.
     */
    @Override
    public void _onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        if (holder instanceof TestLibHolder) {
            ((TestLibHolder) holder).bindTestLib(lessonItems, position);
        } else if (holder instanceof MockHolder) {
            ((MockHolder) holder).bindMock(lessonItems, position, hasLeadingTiku);
        }
    }

    /**
     * True only after loadFromJson dropped a leading tiku entry with hasTiku 0 from a longer list.
     * It is reset to false on every parse that reaches the list.
     */
    private boolean hasLeadingTiku;

    @Override
    public RecyclerView.ViewHolder _onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType == 0) {
            ItemHomePaidTestLibBinding binding = DataBindingUtil.inflate(
                    LayoutInflater.from(viewGroup.getContext()),
                    R.layout.item_home_paid_test_lib, viewGroup, false);
            return new TestLibHolder(binding, context);
        } else if (viewType == 1) {
            ItemHomePaidMockBinding binding = DataBindingUtil.inflate(
                    LayoutInflater.from(viewGroup.getContext()),
                    R.layout.item_home_paid_mock, viewGroup, false);
            return new MockHolder(binding, context);
        }
        // Reached for view types 2 and 3, so unknown entry types also show the empty layout.
        ItemHomePaidNullBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(viewGroup.getContext()),
                R.layout.item_home_paid_null, viewGroup, false);
        return new NullHolder(binding);
    }

    /**
     * Null means show the single empty card, while this initial empty list means zero rows. Its
     * shape must stay in step with _getItemCount and _getItemViewType, which both test for a lone
     * tiku entry.
     */
    private List<LessonMockAndTikuEntity> lessonItems = new ArrayList<>();

    /**
     * Returns with no change and no refresh when the object, its data member or the
     * lessonMockAndTikuList array is missing.
     */
    public void loadFromJson(JSONObject json) {
        if (json == null) {
            return;
        }
        JSONObject data = json.optJSONObject("data");
        if (data == null) {
            return;
        }
        JSONArray jsonArray = data.optJSONArray("lessonMockAndTikuList");
        if (jsonArray == null) {
            return;
        }
        Gson gsonParser = new Gson();
        Type type = new TypeToken<List<LessonMockAndTikuEntity>>() {
        }.getType();
        List<LessonMockAndTikuEntity> lessonItemInfos = (List)gsonParser.fromJson(jsonArray.toString(), type);
        // Cleared before the cases below, so only the leading-tiku branch can leave it true.
        hasLeadingTiku = false;
        if (lessonItemInfos == null || lessonItemInfos.size() == 0) {
            lessonItems = null;
        } else if (lessonItemInfos.size() == 1 && "tiku".equals(lessonItemInfos.get(0).getType())) {
            if (lessonItemInfos.get(0).getHasTiku() == 0) {
                lessonItems = null;
            } else {
                lessonItems = lessonItemInfos;
            }
        } else if (lessonItemInfos.size() > 1 && "tiku".equals(lessonItemInfos.get(0).getType())) {
            if (lessonItemInfos.get(0).getHasTiku() == 0) {
                hasLeadingTiku = true;
                if (lessonItems == null) {
                    lessonItems = new ArrayList<>();
                }
                // The current list object is emptied and refilled rather than replaced, so a list
                // assigned from an earlier parse is emptied as well.
                lessonItems.clear();
                for (int i = 1; i < lessonItemInfos.size(); i++) {
                    lessonItems.add(lessonItemInfos.get(i));
                }
            } else {
                lessonItems = lessonItemInfos;
            }
        } else {
            lessonItems = lessonItemInfos;
        }
        // Runs for every parsed result, including the null cases, so the view drops to the single
        // empty row when nothing is left.
        notifyDataSetChanged();

    }


    /**
     * Question-bank card: it shows the done or undone state and wires up two separate click areas.
     */
    public static class TestLibHolder extends RecyclerView.ViewHolder {
        private ItemHomePaidTestLibBinding binding;
        private Context context;

        public TestLibHolder(ItemHomePaidTestLibBinding binding, Context context) {
            super(binding.getRoot());
            this.binding = binding;
            this.context = context;
        }

        public void bindTestLib(List<LessonMockAndTikuEntity> listMock, int position) {

            // Only getDone() == 1 counts as finished; any other value shows the red undone label
            // and background.
            if (listMock.get(position).getDone() == 1) {
                binding.tvTikuStatus.setText("已完成");
                binding.tvTikuStatus.setTextColor(Color.parseColor("#888888"));
                binding.tvTikuStatus.setBackgroundResource(R.drawable.bac_tv_test_lib_gray);
            } else {
                binding.tvTikuStatus.setText("未完成");
                binding.tvTikuStatus.setTextColor(Color.parseColor("#FF6C6E"));
                binding.tvTikuStatus.setBackgroundResource(R.drawable.bac_tv_test_lib);
            }

            // The exercise area opens the NewHomeworkActivity route with recordId -1, from 1,
            // questionStatus INTELLIGENT_EXERCISE and tokenSourcePage 1. The other area opens the
            // question bank home. Both record a studypage action first.
            binding.rlItemEverydayExercise.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UserActionLog.recordAction(context, "Tiku_card", "studypage");
                    com.alibaba.android.arouter.launcher.ARouter.getInstance()
                            .build("/course/NewHomeworkActivity")
                            .withInt("recordId", -1)
                            .withInt("from", 1)
                            .withString("questionStatus", "INTELLIGENT_EXERCISE")
                            .withInt("tokenSourcePage", 1)
                            .navigation();
                }
            });
            binding.rlItemTiku.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UserActionLog.recordAction(context, "Go_tiku", "studypage");
                    RouteNavigator.openQuestionBankHomepage();
                }
            });

        }
    }

    /**
     * Renders mock and lesson entries in one layout, showing or hiding the parts each type uses.
     * Entries of any other type leave the views as a previous bind set them.
     */
    public static class MockHolder extends RecyclerView.ViewHolder {
        private ItemHomePaidMockBinding binding;
        private Context context;

        public MockHolder(ItemHomePaidMockBinding binding, Context context) {
            super(binding.getRoot());
            this.binding = binding;
            this.context = context;
        }

        /**
         * Returns the text before the first '-', which the lesson click uses as the start time.
         * For example, '19:00-21:00' gives '19:00', and null gives ''.
         */
        private String getDatePart(String dataTime) {
            if (dataTime == null) {
                return "";
            }
            String[] date = dataTime.split("-");
            if (date == null || date.length == 0) {
                return "";
            }
            return date[0];
        }

        /**
         * Returns the text between the first and second '-', which the lesson click uses as the
         * end time. '19:00-21:00' gives '21:00', while null or text without '-' gives ''.
         */
        private String getTimePart(String dataTime) {
            if (dataTime == null) {
                return "";
            }
            String[] date = dataTime.split("-");
            if (date == null || date.length < 2) {
                return "";
            }
            return date[1];
        }

        public void bindMock(List<LessonMockAndTikuEntity> listMock, int position, boolean hasLeadingTiku) {
            final LessonMockAndTikuEntity item = listMock.get(position);
            // Margins are set on every bind, not only on the first row, because holders are
            // recycled; without the reset, a reused holder would keep the 50-pixel top margin. The
            // cast requires rlItemMock's params to be RecyclerView.LayoutParams.
            if (position == 0 && hasLeadingTiku) {
                ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) binding.rlItemMock.getLayoutParams();
                layoutParams.setMargins(0, 50, 0, 0);
                binding.rlItemMock.setLayoutParams(layoutParams);
            } else {
                ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) binding.rlItemMock.getLayoutParams();
                layoutParams.setMargins(0, 0, 0, 0);
                binding.rlItemMock.setLayoutParams(layoutParams);
            }

            // The margin is applied before this check, so even a null entry resets it.
            if (item == null) {
                return;
            }

            // Mock cards hide the material, preview and homework buttons and the avatar, and show
            // the analysis button and the status row.
            if ("mock".equals(item.getType())) {
                binding.tvDataItemHomePaidMock.setVisibility(View.GONE);//显示资料
                binding.tvPrepareItemHomePaidMock.setVisibility(View.GONE);//显示预习
                binding.tvWorkItemHomePaidMock.setVisibility(View.GONE);//显示作业

                binding.tvAnalyseItemHomePaidMock.setVisibility(View.VISIBLE);//显示解析按钮
                binding.sivTeacherAvater.setVisibility(View.GONE);//显示直播间头像
                binding.llStatusMock.setVisibility(View.VISIBLE);
                // Each status sets the cover image and, where shown, the button label. Only some
                // cases set the status icon, colour and text, so NOT_ATTEND_EXAM_END, unknown
                // codes and NOT_START above the threshold keep whatever a previous bind left
                // there.
                switch (item.getStatusCode()) {
                    case "MARKING":
                        binding.ivYuejuanItemHomePaidMock.setImageResource(R.drawable.iv_yuejuan_home_paid_mock);
                        binding.tvAnalyseItemHomePaidMock.setText("查看解析");
                        binding.ivStatusMock.setImageResource(R.drawable.iv_status_mock_yuejuan_blue);
                        binding.tvStatusMock.setTextColor(Color.parseColor("#5DB4FF"));
                        binding.tvStatusMock.setText("可在" + item.getWaitDays() + "天后查看成绩");
                        break;
                    case "COMPLETE"://已阅卷 可查看解析
                        binding.ivYuejuanItemHomePaidMock.setImageResource(R.drawable.iv_yicankao_home_paid_mock);
                        binding.tvAnalyseItemHomePaidMock.setText("查看解析");
                        binding.ivStatusMock.setImageResource(R.drawable.iv_status_mock_yuejuan_score);
                        binding.tvStatusMock.setTextColor(Color.parseColor("#CE0000"));
                        binding.tvStatusMock.setText(item.getScore() + "分");
                        break;
                    case "NOT_ATTEND":
                        binding.ivYuejuanItemHomePaidMock.setImageResource(R.drawable.iv_weicaikao_home_paid_mock);
                        binding.tvAnalyseItemHomePaidMock.setText("去考试");
                        binding.ivStatusMock.setImageResource(R.drawable.iv_status_mock_yuejuan_red);
                        binding.tvStatusMock.setTextColor(Color.parseColor("#ce0000"));
                        //考试结束时间 距离 现在的时间
                        try {

                            // leftTime arrives as a string. If it fails to parse, the exception is
                            // swallowed and the status text stays as it was.
                            binding.tvStatusMock.setText(ExamUtils.formatDuration(Integer.parseInt(item.getLeftTime())) + "后考试结束");
                        } catch (Exception e) {
                        }
                        break;
                    case "NOT_ATTEND_EXAM_END":    //未考试，考试截止
                        binding.ivYuejuanItemHomePaidMock.setImageResource(R.drawable.iv_weicaikao_home_paid_mock);
                        binding.tvAnalyseItemHomePaidMock.setText("查看解析");
                        break;

                    case "NOT_SUBMIT"://未交卷
                        binding.ivYuejuanItemHomePaidMock.setImageResource(R.drawable.iv_weijiaojuan_home_paid_mock);
                        binding.tvAnalyseItemHomePaidMock.setText("继续考试");
                        binding.ivStatusMock.setImageResource(R.drawable.iv_status_mock_yuejuan_red);
                        binding.tvStatusMock.setTextColor(Color.parseColor("#ce0000"));
                        try {
                            binding.tvStatusMock.setText("剩余作答时间" + ExamUtils.formatDuration(Integer.parseInt(item.getLeftTime())));
                        } catch (Exception e) {

                        }
                        break;
                    case "NOT_START":
                        binding.ivYuejuanItemHomePaidMock.setImageResource(R.drawable.iv_weikaishi_home_paid_mock);
                        binding.tvAnalyseItemHomePaidMock.setVisibility(View.GONE);

                        // An unparsable leftTime stays 0, which passes the check below and shows a
                        // zero duration.
                        int leftTimeInt = 0;
                        try {
                            leftTimeInt = Integer.parseInt(item.getLeftTime());
                        } catch (Exception e) {

                        }
                        // The countdown shows only when leftTime is at most 86400 (24*60*60);
                        // larger values leave the status row untouched. The text colour is never
                        // set in this branch.
                        if (leftTimeInt <= 24 * 60 * 60) {
                            binding.ivStatusMock.setImageResource(R.drawable.iv_status_mock_yuejuan_red);
                            binding.tvStatusMock.setText(ExamUtils.formatDuration(leftTimeInt) + "后开始考试");
                        }
                        break;
                    case "MARK_FAILED":
                        binding.ivYuejuanItemHomePaidMock.setImageResource(R.drawable.iv_yuejuan_home_paid_mock);
                        binding.tvAnalyseItemHomePaidMock.setText("查看解析");
                        binding.ivStatusMock.setImageResource(R.drawable.iv_status_mock_yuejuan_blue);
                        binding.tvStatusMock.setTextColor(Color.parseColor("#5db4ff"));
                        binding.tvStatusMock.setText("阅卷加急处理中，请耐心等待");
                        break;
                    default:
                        break;
                }

                // Builds 'MM.dd HH:mm - MM.dd HH:mm' from times shaped like 'yyyy-MM-dd HH:mm:ss'.
                // Parts 1 and 2 are joined with '.', then everything from the last ':' is cut,
                // which drops the seconds. Any other part count, a null time or a missing ':'
                // leaves tvClassTime unchanged.
                try {
                    String[] startDate = item.getStartTime().split("-");
                    String[] endDate = item.getEndTime().split("-");
                    if (startDate.length == 3 && endDate.length == 3) {
                        String day = startDate[1] + "." + startDate[2];
                        String day2 = endDate[1] + "." + endDate[2];
                        day = day.substring(0, day.lastIndexOf(":"));
                        day2 = day2.substring(0, day2.lastIndexOf(":"));
                        binding.tvClassTime.setText(day + " - " + day2);
                    }
                } catch (Exception e) {

                }
                binding.tvNameItemHomePaidMock.setText(item.getMockExamName());
                binding.tvDescItemHomePaidMock.setText(item.getPackageName());
                // The click records Exam_card, then hands the entry and context to
                // MockExamNavigator.openMockByStatus.
                binding.rlItemMock.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UserActionLog.recordAction(context, "Exam_card", "studypage");
                        MockExamNavigator.openMockByStatus(item, context);
                    }
                });
            } else if ("lesson".equals(item.getType())) {
                // Lesson cards swap the analysis button and the status row for the teacher's
                // avatar and name.
                binding.tvAnalyseItemHomePaidMock.setVisibility(View.GONE);
                binding.sivTeacherAvater.setVisibility(View.VISIBLE);
                binding.llStatusMock.setVisibility(View.GONE);
                // Only live statuses 0, 1 and 3 set a cover image; any other value keeps the
                // previous image.
                if (item.getCourseLiveStatus() == 0) {
                    binding.ivYuejuanItemHomePaidMock.setImageResource(R.drawable.iv_prestart_home_paid);
                } else if (item.getCourseLiveStatus() == 1) {
                    binding.ivYuejuanItemHomePaidMock.setImageResource(R.drawable.iv_living_home_paid);
                } else if (item.getCourseLiveStatus() == 3) {
                    binding.ivYuejuanItemHomePaidMock.setImageResource(R.drawable.iv_recording_home_paid);
                }
                binding.tvClassTime.setText(item.getAttendClassTime());
                binding.tvNameItemHomePaidMock.setText(item.getTeachUnitName());
                binding.tvDescItemHomePaidMock.setText(item.getPackageName());
                binding.sivTeacherAvater.setImageURI(item.getTeacherAvatar());
                binding.tvTeacherNameItemHomePaidMock.setText(item.getAttendClassTeacher());
                binding.tvDataItemHomePaidMock.setVisibility(item.getHasAttachMent() == 1 ? View.VISIBLE : View.GONE);

                // The homework button shows for any non-empty homeworkId. Its label reads 作业 when
                // getIsWorkFinished() is 1 and 做作业 otherwise.
                if (item.getHomeworkId() == null || item.getHomeworkId().equals("")) {
                    binding.tvWorkItemHomePaidMock.setVisibility(View.GONE);//显示作业
                } else {
                    binding.tvWorkItemHomePaidMock.setVisibility(View.VISIBLE);//显示作业
                }
                binding.tvWorkItemHomePaidMock.setText(item.getIsWorkFinished() == 1 ? "作业" : "做作业");
                // The preview button appears only for status 0 with a non-empty preparePostUrl.
                if (item.getCourseLiveStatus() == 0) {
                    if (item.getPreparePostUrl() == null || item.getPreparePostUrl().equals("")) {
                        binding.tvPrepareItemHomePaidMock.setVisibility(View.GONE);//显示预习
                    } else {
                        binding.tvPrepareItemHomePaidMock.setVisibility(View.VISIBLE);//显示预习
                    }
                } else {
                    binding.tvPrepareItemHomePaidMock.setVisibility(View.GONE);//显示预习
                }
                binding.rlItemMock.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UserActionLog.recordAction(context, "Class_card", "studypage");
                        // Nulls become '', so the joined strings never contain 'null'. With
                        // attendClassTime '19:00-21:00', startDateTime is classDate plus ' 19:00'
                        // and endDateTime is classDate plus ' 21:00'.
                        String classDate = item.getAttendClassDate() == null ? "" : item.getAttendClassDate();
                        String classTime = item.getAttendClassTime() == null ? "" : item.getAttendClassTime();
                        String startTime = getDatePart(classTime);
                        String endTime = getTimePart(classTime);
                        String startDateTime = classDate + " " + startTime;
                        String endDateTime = classDate + " " + endTime;
                        // Statuses 0 and 3 open only when TimeUtils.minutesUntil reports 30 or
                        // less: for 0 it is measured against the start, for 3 against the end.
                        // Otherwise a toast is shown. Status 1 always opens, and other statuses do
                        // nothing.
                        if (item.getCourseLiveStatus() == 0) {//即将开播
                            if (TimeUtils.minutesUntil(startDateTime) > 30) {
                                ToastUtils.showShort(context, "直播尚未开始");
                            } else {
                                MockExamNavigator.openLiveLesson(item);
                            }
                        } else if (item.getCourseLiveStatus() == 1) {//直播中
                            MockExamNavigator.openLiveLesson(item);
                        } else if (item.getCourseLiveStatus() == 3) {//录播
                            if (TimeUtils.minutesUntil(endDateTime) > 30) {
                                ToastUtils.showShort(context, "视频正在录制中");
                            } else {
                                MockExamNavigator.openLiveLesson(item);
                            }
                        }
                    }
                });
                binding.tvDataItemHomePaidMock.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UserActionLog.recordAction(context, "Date_card", "studypage");
                        // When getIsExpired() is 1, the user gets a toast naming the package, and
                        // no dialog opens.
                        if (item.getIsExpired() == 1) {
                            ToastUtils.showShort(context, "您购买的" + item.getPackageName() + "已过服务期，课程资料已不能下载，如有问题请联系班主任");
                            return;
                        }
                        // CourseEntity takes its values by position, and the literal nulls, zeros
                        // and false fill the remaining slots. The argument order must therefore
                        // match the constructor exactly, here and in the homework handler below.
                        CourseEntity courseBean = new CourseEntity(item.getId(),
                                item.getAttendClassDate(), item.getAttendClassTime(), null, item.getCourseLiveStatus(), item.getPackageName(),
                                item.getTeachUnitName(), item.getCourseOnShowId(), null, item.getAttendClassTeacher(),
                                item.getLiveProvider(), item.getPlayWebcastId(), item.getQuizzesGroupId(), false, item.getIsAttend() == 1,
                                item.getIsTraining(), null, null, null, item.getAudioURL(), item.getHomeworkId(), null, null, null,
                                item.getIsExpired(), null, item.getPreparePostUrl(),
                                item.getTeacherAvatar(), item.getType(), 0, 0, null, null, null, 0, 0, null, 0, 0, null, 0, 0L, null, null, item.getTeacherId(),
                                item.getIsWorkFinished() == 1, null, item.getReplayState(), item.getLiveProviderMakeUp(),
                                0, 0, 0, null);
                        // The cast needs the adapter to have been built with a HomeActivity
                        // context; any other Context throws ClassCastException on this click.
                        CoursewareDialog coursewareDialog = new CoursewareDialog((HomeActivity)context, R.style.shareDialogTheme, courseBean, item.getPackageName());
                        coursewareDialog.show();
                    }
                });
                binding.tvPrepareItemHomePaidMock.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UserActionLog.recordAction(context, "preview", "studypage");
                        // The button is visible only when status is 0 and this URL is non-empty,
                        // so the page always gets a URL.
                        RouteNavigator.openInformWebPage(item.getPreparePostUrl(), "");
                    }
                });
                binding.tvWorkItemHomePaidMock.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UserActionLog.recordAction(context, "Homework", "studypage");
                        // The same CourseEntity as in the material handler is built here only so
                        // that its homework id and course id can be passed to openExamHomework.
                        CourseEntity courseBean = new CourseEntity(item.getId(),
                                item.getAttendClassDate(), item.getAttendClassTime(), null, item.getCourseLiveStatus(), item.getPackageName(),
                                item.getTeachUnitName(), item.getCourseOnShowId(), null, item.getAttendClassTeacher(),
                                item.getLiveProvider(), item.getPlayWebcastId(), item.getQuizzesGroupId(), false, item.getIsAttend() == 1,
                                item.getIsTraining(), null, null, null, item.getAudioURL(), item.getHomeworkId(), null, null, null,
                                item.getIsExpired(), null, item.getPreparePostUrl(),
                                item.getTeacherAvatar(), item.getType(), 0, 0, null, null, null, 0, 0, null, 0, 0, null, 0, 0L, null, null, item.getTeacherId(),
                                item.getIsWorkFinished() == 1, null, item.getReplayState(), item.getLiveProviderMakeUp(),
                                0, 0, 0, null);
                        RouteNavigator.openExamHomework(context, courseBean.getHomeWorkId(), courseBean.getCourseId(), 0, true,false );
                    }
                });
            }
        }
    }

    /**
     * Holder for the empty card. It has no binding logic, so the inflated layout alone shows the
     * empty state.
     */
    public static class NullHolder extends RecyclerView.ViewHolder {

        public NullHolder(ItemHomePaidNullBinding binding) {
            super(binding.getRoot());
        }
    }

    /**
     * Checks the current lessonItems through CollectionUtils.isEmpty. After any load that reaches
     * the list, lessonItems is either null or non-empty; before the first load, it is the initial
     * empty list.
     */
    public boolean isListEmpty() {
        return CollectionUtils.isEmpty(lessonItems);
    }
}
