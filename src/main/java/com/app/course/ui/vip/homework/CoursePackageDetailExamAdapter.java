/*
 * Shows a course package's exams in a RecyclerView: one row per exam and, unless mode is 1, a last
 * footer row showing loading or end-of-list state. Each exam row picks the old or new layout from
 * the exam's paper source, then sets status text, icon, timer and action views from its status
 * code. Taps on action views open a web page or an exam screen through RouteNavigator, using the
 * exam stored by the last bind. The list grows through appendExams, and footer state lives in a
 * static field changed by setFooterState, which rebinds only the last row.
 */
package com.app.course.ui.vip.homework;

import android.app.Activity;
import android.graphics.Color;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.app.core.RouteNavigator;
import com.app.core.utils.DensityUtils;
import com.app.course.DrawableRes2;
import com.app.course.LayoutRes2;
import com.app.course.entity.CoursePackageDetailExamEntity;
import com.app.course.util.ExamUtils;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;

public class CoursePackageDetailExamAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The constructor replaces this with the caller's list, which may be null; getItemCount then
     * reports zero rows.
     */
    private List<CoursePackageDetailExamEntity.CoursePackageDetailMockExamList.CoursePackageDetailExamInnerEntity> exams = new ArrayList<>();
    private LayoutInflater inflater;
    private Activity activity;
    /**
     * Set by appendExams and 0 until then. Mode 1 means exam rows only, and any other value adds a
     * footer row after them.
     */
    private int mode;

    /**
     * The activity goes into a field that all row holders read. The show/hide helpers do
     * nothing while it is null. The list is kept by reference, so appendExams grows the caller's
     * list. footerState is static and every new adapter resets it to 1 (hidden).
     */
    public CoursePackageDetailExamAdapter(Activity activity, List<CoursePackageDetailExamEntity.CoursePackageDetailMockExamList.CoursePackageDetailExamInnerEntity> exams) {
        this.activity = activity;
        this.exams = exams;
        inflater = LayoutInflater.from(activity);
        footerState = 1;
    }

    @Override
    public int getItemCount() {
        // Example: 3 exams give 3 rows in mode 1 and 4 rows otherwise, the fourth being the
        // footer. A null list gives 0 in both modes, so no footer row exists either.
        if (mode == 1) {
            return exams != null ? exams.size() : 0;
        } else {
            return exams != null ? 1 + exams.size() : 0;
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (mode == 1) {
            return 0;
        }
        // Outside mode 1 only the last position is the footer. With 3 exams the count is 4, so
        // position 3 yields -1 and positions 0 to 2 yield 0.
        final int itemCount = getItemCount();

        if (position + 1 == itemCount) {
            return -1;
        }

        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder's class decides the branch, and it always matches the view type that
        // onCreateViewHolder chose for this position.
        if (holder instanceof FooterViewHolder) {
            final FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
            // A recycled footer may have been hidden while the state was 1, so it is made visible
            // first. updateFooter hides it again only if the state is still 1.
            footerViewHolder.itemView.setVisibility(View.VISIBLE);
            footerViewHolder.updateFooter(footerViewHolder.itemView);
        } else {
            ((MyViewHolder) holder).bind(exams, position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // -1 is the footer type from getItemViewType; any other value inflates an exam row.
        if (viewType == -1) {
            return new FooterViewHolder(inflater.inflate(LayoutRes2.footer_postlist, parent, false));
        } else {
            return new MyViewHolder(inflater.inflate(LayoutRes2.item_course_package_exam_rv, parent, false));
        }
    }

    /**
     * Holds one exam row. The generated binding fills the widget fields during construction, and
     * exam keeps the item from the latest bind so onClick can read it.
     */
    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView tvTitle;
        TextView tvTime;
        ImageView ivStatus;
        TextView tvStatus;
        TextView tvTimer;
        TextView tvScore;
        TextView tvAnalyze;
        TextView tvContinue;
        TextView tvGoExam;
        TextView tvGoExamNo;
        LinearLayout llExamOldLayout;
        LinearLayout llExamNewLayout;

        RelativeLayout tvScoreNew;
        RelativeLayout tvAnalyzeNew;
        RelativeLayout tvContinueNew;
        RelativeLayout tvGoExamNew;
        RelativeLayout tvGoExamNoNew;


        private CoursePackageDetailExamEntity.CoursePackageDetailMockExamList.CoursePackageDetailExamInnerEntity exam = null;

        private MyViewHolder(View view) {
            super(view);
            // Fills every widget field, and it throws if the row layout lacks one; bind and the
            // show helpers rely on those fields being non-null.
            ButterKnife.bind(this, view);
        }

        public void bind(List<CoursePackageDetailExamEntity.CoursePackageDetailMockExamList.CoursePackageDetailExamInnerEntity> exams, int position) {
            exam = exams.get(position);
            // Rows are recycled, so each bind first brings back the status and timer views that an
            // earlier NOT_START bind may have hidden.
            tvStatus.setVisibility(View.VISIBLE);
            tvTimer.setVisibility(View.VISIBLE);

            // Listeners are set again on every bind and all point to this holder, and onClick
            // tells the views apart by identity. tvGoExamNo and tvGoExamNoNew get none here.
            tvAnalyze.setOnClickListener(this);
            tvAnalyzeNew.setOnClickListener(this);
            tvContinue.setOnClickListener(this);
            tvContinueNew.setOnClickListener(this);
            tvGoExam.setOnClickListener(this);
            tvGoExamNew.setOnClickListener(this);

            tvScoreNew.setOnClickListener(this);
            // Only the exact text "old" picks the old layout, and every other source gets the new
            // one. A null source throws here.
            if (exams.get(position).getPaperIdSource().equals("old")) {
                //旧模考接口数据拼接
                String startDateTimeStr = exams.get(position).getStartTimeStr();
                // Keeps the text before the first space and turns each dash into a dot. A value
                // with no space makes indexOf return -1, so substring throws.
                final String startTimeStr = startDateTimeStr.substring(0, startDateTimeStr.indexOf(" ")).replace("-", ".");
                String endDateTimeStr = exams.get(position).getEndTimeStr();
                final String endTimeStr = endDateTimeStr.substring(0, endDateTimeStr.indexOf(" ")).replace("-", ".");
                tvTime.setText(startTimeStr + " - " + endTimeStr);
                tvTitle.setText(exams.get(position).getExamName());
                setOldLayoutVisible(true);
                // There is no default case. An unlisted status code leaves every other view as
                // this recycled holder last set it.
                switch (exams.get(position).getStatusCode()) {
                    //未开始
                    case "NOT_START":
                        tvStatus.setText("未开始");
                        tvStatus.setTextColor(Color.parseColor("#888888"));
                        ivStatus.setImageResource(DrawableRes2.item_coure_package_exam_iv_0);
                        // Above 86400 only the status text shows. At 86400 or less the status text
                        // is hidden, and the countdown from ExamUtils.formatCountdown, rendered as
                        // HTML, is shown instead.
                        if (exam.getLeftTime() > 86400) {
                            tvTimer.setVisibility(View.GONE);
                        } else {
                            tvStatus.setVisibility(View.GONE);
                            tvTimer.setText(Html.fromHtml(ExamUtils.formatCountdown(exam.getLeftTime(), false)));
                        }
                        // 5 matches no case in showOldStatus, so every old action view stays
                        // hidden for a not-started exam.
                        showOldStatus(5);
                        break;
                    //已开始但未考试
                    case "NOT_ATTEND":
                        tvStatus.setText("已开考");
                        tvStatus.setTextColor(Color.parseColor("#CE0000"));
                        ivStatus.setImageResource(DrawableRes2.item_coure_package_exam_iv_1);
                        tvTimer.setText(Html.fromHtml(ExamUtils.formatCountdown(exam.getLeftTime(), true)));
                        // Shows only the start view (3); the NOT_SUBMIT case below shows only the
                        // continue view (2).
                        showOldStatus(3);
                        break;
                    //缺交
                    case "NOT_SUBMIT":
                        tvStatus.setText("未交卷");
                        tvStatus.setTextColor(Color.parseColor("#CE0000"));
                        ivStatus.setImageResource(DrawableRes2.item_coure_package_exam_iv_4);
                        tvTimer.setText(Html.fromHtml(ExamUtils.formatCountdown(exam.getLeftTime(), true)));
                        showOldStatus(2);
                        break;
                    //阅卷中
                    case "MARKING":
                        tvStatus.setText("阅卷中");
                        tvStatus.setTextColor(Color.parseColor("#888888"));
                        ivStatus.setImageResource(DrawableRes2.item_coure_package_exam_iv_2);
                        tvTimer.setVisibility(View.VISIBLE);
                        showOldStatus(1);
                        // In the old layout the timer line holds the wait days, and it was made
                        // visible just above for that.
                        tvTimer.setText("(" + exams.get(position).getWaitDays() + "天后可查询成绩)");
                        break;
                    //完成
                    case "COMPLETE":
                        // The score goes through DensityUtils.formatScore, and a unit character is
                        // added after it.
                        tvStatus.setText(DensityUtils.formatScore(exams.get(position).getScore()) + "分");
                        tvStatus.setTextColor(Color.parseColor("#323232"));
                        ivStatus.setImageResource(DrawableRes2.item_coure_package_exam_iv_3);
                        tvTimer.setVisibility(View.GONE);
                        showOldStatus(1);
                        break;
                    case "NOT_ATTEND_EXAM_END":
                        tvStatus.setText("未参考");
                        tvStatus.setTextColor(Color.parseColor("#888888"));
                        ivStatus.setImageResource(DrawableRes2.item_coure_package_exam_iv_0);
                        tvTimer.setVisibility(View.GONE);
                        showOldStatus(1);
                        break;
                    //待配置
                    case "waitForConfigure":
                        tvStatus.setText("已开考");
                        tvStatus.setTextColor(Color.parseColor("#CE0000"));
                        ivStatus.setImageResource(DrawableRes2.item_coure_package_exam_iv_1);
                        tvTimer.setVisibility(View.GONE);
                        showOldStatus(4);
                        break;
                }
            } else {
                //新模考接口数据拼接
                String startDateTimeStr = exams.get(position).getStartTimeStr();
                // The new source drops the last three characters and then turns dashes into dots,
                // so a yyyy-MM-dd HH:mm:ss value shows as yyyy.MM.dd HH:mm. A value shorter than
                // three characters throws.
                final String startTimeStr = startDateTimeStr.substring(0, startDateTimeStr.length() - 3).replace("-", ".");
                String endDateTimeStr = exams.get(position).getEndTimeStr();
                final String endTimeStr = endDateTimeStr.substring(0, endDateTimeStr.length() - 3).replace("-", ".");
                tvTime.setText(startTimeStr + " - " + endTimeStr);
                setOldLayoutVisible(false);
                tvTitle.setText(exams.get(position).getExamName());
                // There is no default case here either. MARK_FAILED is handled only in this
                // branch, so an old-source row with that code keeps its views as last bound.
                switch (exams.get(position).getStatusCode()) {
                    //未开始
                    case "NOT_START":
                        tvStatus.setText("未开始");
                        tvStatus.setTextColor(Color.parseColor("#888888"));
                        ivStatus.setImageResource(DrawableRes2.item_coure_package_exam_iv_0);
                        if (exam.getLeftTime() > 86400) {
                            tvTimer.setVisibility(View.GONE);
                        } else {
                            tvStatus.setVisibility(View.GONE);
                            tvTimer.setText(Html.fromHtml(ExamUtils.formatCountdown(exam.getLeftTime(), false)));
                        }
                        // 6 matches no case in showNewStatus, so every new action view is hidden.
                        showNewStatus(6);
                        break;
                    //已开始但未考试
                    case "NOT_ATTEND":
                        tvStatus.setText("已开考");
                        tvStatus.setTextColor(Color.parseColor("#CE0000"));
                        ivStatus.setImageResource(DrawableRes2.item_coure_package_exam_iv_1);
                        tvTimer.setText(Html.fromHtml(ExamUtils.formatCountdown(exam.getLeftTime(), true)));
                        showNewStatus(3);
                        break;
                    //缺交
                    case "NOT_SUBMIT":
                        tvStatus.setText("未交卷");
                        tvStatus.setTextColor(Color.parseColor("#CE0000"));
                        ivStatus.setImageResource(DrawableRes2.item_coure_package_exam_iv_4);
                        tvTimer.setText(Html.fromHtml(ExamUtils.formatCountdown(exam.getLeftTime(), true)));
                        showNewStatus(2);
                        break;
                    //阅卷中
                    case "MARKING":
                        // In the new layout the wait days go into the status text, and the timer
                        // line is hidden.
                        tvStatus.setText("阅卷中（" + exams.get(position).getWaitDays() + "天后可查看）");
                        tvStatus.setTextColor(Color.parseColor("#888888"));
                        ivStatus.setImageResource(DrawableRes2.item_coure_package_exam_iv_2);
                        tvTimer.setVisibility(View.GONE);
                        showNewStatus(1);
                        tvTimer.setText("(" + exams.get(position).getWaitDays() + "天后可查询成绩)");
                        break;
                    //完成
                    case "COMPLETE":
                        tvStatus.setText(DensityUtils.formatScore(exams.get(position).getScore()) + "分");
                        tvStatus.setTextColor(Color.parseColor("#323232"));
                        ivStatus.setImageResource(DrawableRes2.item_coure_package_exam_iv_3);
                        tvTimer.setVisibility(View.GONE);
                        // 5 shows both the score and analysis views and gives the analysis view a
                        // left margin.
                        showNewStatus(5);
                        break;
                    case "NOT_ATTEND_EXAM_END":
                        tvStatus.setText("未参考，无成绩");
                        tvStatus.setTextColor(Color.parseColor("#888888"));
                        ivStatus.setImageResource(DrawableRes2.item_coure_package_exam_iv_0);
                        tvTimer.setVisibility(View.GONE);
                        showNewStatus(1);
                        break;
                    case "MARK_FAILED":
                        tvStatus.setText("阅卷加急处理中，请您耐心等待");
                        tvStatus.setTextColor(Color.parseColor("#CE0000"));
                        ivStatus.setImageResource(DrawableRes2.item_coure_package_exam_iv_4);
                        tvTimer.setVisibility(View.GONE);
                        showNewStatus(1);
                        break;
                    //待配置
                    case "waitForConfigure":
                        tvStatus.setText("已开考");
                        tvStatus.setTextColor(Color.parseColor("#CE0000"));
                        ivStatus.setImageResource(DrawableRes2.item_coure_package_exam_iv_1);
                        tvTimer.setVisibility(View.GONE);
                        showNewStatus(4);
                        break;
                }
            }
        }

        @Override
        public void onClick(View v) {
            // Old-layout views open the web route with the exam's URL, token=exam added to its
            // query and tokenType EXAM. New-layout views pass the exam's name, ids, paper id and
            // question count to RouteNavigator.
            if (v == tvAnalyze) {
                String url = appendQueryParam(exam.getShowDetailUrl(), "token=exam");
                ARouter.getInstance().build("/app/SunlandWebActivity")
                        .withString("url", url).withString("tokenType", "EXAM")
                        .navigation();
            } else if (v == tvContinue) {
                String url = appendQueryParam(exam.getExamUrl(), "token=exam");
                ARouter.getInstance().build("/app/SunlandWebActivity")
                        .withString("url", url).withString("tokenType", "EXAM")
                        .navigation();
            } else if (v == tvGoExam) {
                String url = appendQueryParam(exam.getExamUrl(), "token=exam");
                ARouter.getInstance().build("/app/SunlandWebActivity")
                        .withString("url", url)
                        .withString("tokenType", "EXAM")
                        .navigation();
            } else if (v == tvAnalyzeNew) {
                RouteNavigator.openExam(exam.getExamName(), exam.getExerciseExamId(), exam.getPaperId(), exam.getQuestionAmount());
            } else if (v == tvContinueNew) {
                RouteNavigator.openExamMode(exam.getExamName(), exam.getExerciseExamId(), exam.getPaperId(), exam.getQuestionAmount());
            } else if (v == tvGoExamNew) {
                RouteNavigator.openExamGuide(exam.getExerciseExamId(), exam.getOrdDetailId());
            } else if (v == tvScoreNew) {
                RouteNavigator.openExamResult(exam.getExamName(), exam.getExerciseExamId(), exam.getPaperId(), exam.getQuestionAmount());
            }
        }

        /**
         * Hides all five old action views, then shows one by code: 0 score, 1 analysis, 2
         * continue, 3 start, 4 tvGoExamNo. Any other code leaves all of them hidden. With a null
         * activity nothing changes, so the row keeps the views from its previous bind.
         */
        private void showOldStatus(final int status) {
            if (null == activity) return;

            // runOnUiThread runs the block at once when called on the UI thread, as it is from
            // onBindViewHolder, and posts it otherwise.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    tvScore.setVisibility(View.GONE);
                    tvAnalyze.setVisibility(View.GONE);
                    tvContinue.setVisibility(View.GONE);
                    tvGoExam.setVisibility(View.GONE);
                    tvGoExamNo.setVisibility(View.GONE);
                    switch (status) {
                        case 0:
                            tvScore.setVisibility(View.VISIBLE);
                            break;
                        case 1:
                            tvAnalyze.setVisibility(View.VISIBLE);
                            break;
                        case 2:
                            tvContinue.setVisibility(View.VISIBLE);
                            break;
                        case 3:
                            tvGoExam.setVisibility(View.VISIBLE);
                            break;
                        case 4:
                            tvGoExamNo.setVisibility(View.VISIBLE);
                            break;
                    }
                }
            });
        }

        /**
         * Same scheme for the new-layout views, with an extra code 5 that shows the score and
         * analysis views together.
         */
        private void showNewStatus(final int status) {
            if (null == activity) return;

            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    tvScoreNew.setVisibility(View.GONE);
                    tvAnalyzeNew.setVisibility(View.GONE);
                    tvContinueNew.setVisibility(View.GONE);
                    tvGoExamNew.setVisibility(View.GONE);
                    tvGoExamNoNew.setVisibility(View.GONE);
                    switch (status) {
                        case 0:
                            tvScoreNew.setVisibility(View.VISIBLE);
                            break;
                        case 1:
                            tvAnalyzeNew.setVisibility(View.VISIBLE);
                            break;
                        case 2:
                            tvContinueNew.setVisibility(View.VISIBLE);
                            break;
                        case 3:
                            tvGoExamNew.setVisibility(View.VISIBLE);
                            break;
                        case 4:
                            tvGoExamNoNew.setVisibility(View.VISIBLE);
                            break;
                        case 5:
                            tvScoreNew.setVisibility(View.VISIBLE);
                            tvAnalyzeNew.setVisibility(View.VISIBLE);
                            // The cast requires tvAnalyzeNew's parent to be a LinearLayout.
                            // setMargins takes pixels and sets all four margins, here 10 on the
                            // left and 0 elsewhere.
                            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tvAnalyzeNew.getLayoutParams();
                            params.setMargins(10, 0, 0, 0);
                            tvAnalyzeNew.setLayoutParams(params);
                            break;
                    }
                }
            });
        }

        /**
         * false: 新模考布局显示
         * true: 旧模考布局显示
         *
         * @param isOld
         */
        public void setOldLayoutVisible(final boolean isOld) {
            // A null activity skips the switch, so the row keeps whichever layout it showed before
            // while bind still fills in text.
            if (null == activity) return;
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (isOld) {
                        llExamNewLayout.setVisibility(View.GONE);
                        llExamOldLayout.setVisibility(View.VISIBLE);
                    } else {
                        llExamNewLayout.setVisibility(View.VISIBLE);
                        llExamOldLayout.setVisibility(View.GONE);
                    }
                }
            });
        }
    }

    /**
     * A static nested holder, so it can read only static adapter state such as footerState.
     */
    static class FooterViewHolder extends RecyclerView.ViewHolder {
        ProgressBar pbBar;
        TextView tvNote;

        // footer state: 1 hidden, 2 loading, 3 no more data
        public void updateFooter(final View view) {
            // Any other value matches no case and leaves the footer as it is. States 2 and 3 set
            // no visibility themselves and rely on onBindViewHolder having shown the row.
            switch (footerState) {
                case 1:
                    view.setVisibility(View.GONE);
                    break;
                case 2:
                    tvNote.setText("加载中");
                    pbBar.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    tvNote.setText("已到底部，没有更多模考了");
                    pbBar.setVisibility(View.GONE);
                    break;
            }
        }

        private FooterViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * It must be static for the static FooterViewHolder to read it, so all adapter instances share
     * one value.
     */
    private static int footerState;

    /**
     * Guards notifyItemChanged against a position past the end. With 4 rows, position 3 is
     * notified and position 4 is skipped.
     */
    private void notifyItemIfInRange(int pos) {
        if (getItemCount() > pos) {
            notifyItemChanged(pos);
        }
    }

    /**
     * The mode is replaced on each call, so the footer appears or goes away for the whole list.
     * notifyDataSetChanged then rebinds every row, the footer included. A null argument makes
     * addAll throw.
     */
    public void appendExams(List<CoursePackageDetailExamEntity.CoursePackageDetailMockExamList.CoursePackageDetailExamInnerEntity> exams, int mode) {
        this.mode = mode;
        this.exams.addAll(exams);
        notifyDataSetChanged();
    }

    /**
     * Joins query to the URL's existing query with &, so an existing query a=1 becomes
     * a=1&token=exam, and a URL with no query gets just token=exam. The five-part URI constructor
     * quotes characters that are not legal in each part. Any failure, including a null or
     * unparsable url, prints the stack trace and returns url unchanged.
     */
    private static String appendQueryParam(String url, String query) {
        URI uri;
        try {
            uri = new URI(url);
            String oldQuery = uri.getQuery();
            if (oldQuery != null) {
                query = oldQuery + "&" + query;
            }
            return new URI(uri.getScheme(), uri.getAuthority(), uri.getPath(), query,
                    uri.getFragment()).toString();
        } catch (Exception e) {
            e.printStackTrace();
            return url;
        }
    }

    /**
     * Rebinds only when the state really changes. The target is the last row, which is the footer
     * outside mode 1: with 3 exams in mode 0 there are 4 rows, so position 3 is refreshed.
     */
    public void setFooterState(int state) {
        if (footerState != state) {
            footerState = state;
            notifyItemIfInRange(getItemCount() - 1);
        }
    }
}
