/*
 * Inflates a header layout for a VIP course detail page and drives it through data binding. The
 * constructor bolds the score label, wires the study report click and adds the inflated view to
 * this FrameLayout. setData then sets the bolded package title. bindResult stores the report ids
 * and name, shows the score and picks a good or bad hint with its image. The study report click
 * reads the fields bindResult sets, so it navigates nowhere until bindResult has supplied nonzero
 * ids.
 */
package com.app.course.ui.vip;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;

import com.app.core.utils.UserActionLog;
import com.app.course.databinding.HeadviewVipCourseDetailBinding;
import com.app.course.DrawableRes2;
import com.app.course.LayoutRes2;

public class VipCourseDetailHeaderView extends FrameLayout {

    private String subjectName;
    private long ordDetailId;
    private int subjectId;
    private Context context;
    private HeadviewVipCourseDetailBinding binding;

    public VipCourseDetailHeaderView(@NonNull Context context) {
        this(context, null);
    }

    public VipCourseDetailHeaderView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VipCourseDetailHeaderView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // The layout is inflated with no parent and bound at once, so the binding's fields can be
        // used before addView attaches the view at the end of the constructor.
        View inflate = LayoutInflater.from(context).inflate(LayoutRes2.headview_vip_course_detail, null);
        binding = DataBindingUtil.bind(inflate);

        boldScoreLabel();
        setStudyReportClick();
        setupViews();
        addView(inflate);
    }

    private void setupViews() {

    }

    public void setData(String packageTitle) {
        binding.tvCoursePackageName.getPaint().setFakeBoldText(true);
        binding.tvCoursePackageName.setText(packageTitle);
    }

    private void boldScoreLabel() {
        binding.tvScoreGetVipCourseDetail.getPaint().setFakeBoldText(true);
    }

    private void setStudyReportClick() {
        binding.vStudyReport.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                UserActionLog.recordAction(context, "Click_result", "subject_details");

                // The click is always logged. Navigation needs both ids to be nonzero, which holds
                // only after bindResult. ordDetailId is cast to int for the route, so values above
                // Integer.MAX_VALUE wrap around.
                if (ordDetailId == 0 || subjectId == 0) return;
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/course/NewStudyReportActivity")
                        .withInt("ordDetailId", (int) ordDetailId)
                        .withInt("subjectId", subjectId)
                        .withString("subjectName", subjectName)
                        .navigation();
            }
        });
    }

    public void bindResult(String scoreLevel, String ordDetailScore, long ordDetailId, String subjectName, int subjectId) {
        this.subjectId = subjectId;
        this.ordDetailId = ordDetailId;
        this.subjectName = subjectName;

        // A score ending in ".0" is shown as a whole number: "85.0" parses to 85.0f and is shown
        // as "85". "85.5" is shown unchanged, and a null score throws NullPointerException.
        if (ordDetailScore.endsWith(".0")) {
            float v = Float.parseFloat(ordDetailScore);
            int vaccuraey = (int) v;
            binding.tvScoreVipCourseDetail.setText(vaccuraey + "");
        } else {
            binding.tvScoreVipCourseDetail.setText(ordDetailScore + "");
        }

        // scoreLevel must be a decimal integer, or Integer.valueOf throws NumberFormatException. A
        // value of 0 shows the bad hint and image; any other value shows the good ones.
        int scoreLevelInt = Integer.valueOf(scoreLevel);
        if (scoreLevelInt == 0) {
            //展示差评
            String hint_0 = "<img src='" + DrawableRes2.arraw_left + "'>建议你现在多出勤课程，多完成练习，开始提升吧!<img src='" + DrawableRes2.arraw_right + "'>";
            // Each img src holds a drawable resource id written as a decimal number. The getter
            // parses it back, loads the drawable and sets its bounds to the intrinsic size,
            // because a drawable with empty bounds draws nothing.
            Spanned s_0 = Html.fromHtml(hint_0, new Html.ImageGetter() {
                @Override
                public Drawable getDrawable(String s) {
                    int i = Integer.parseInt(s);
                    Drawable drawable = ResourcesCompat.getDrawable(context.getResources(), i, null);
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                    return drawable;
                }
            }, null);
            binding.tvHintVipCourseDetail.setText(s_0);
            binding.ivBacGoodVipCourseDetail.setImageResource(DrawableRes2.iv_bac_bad_vip_course_detail);
        } else {
            //展示赞
            String hint_1 = "<img src='" + DrawableRes2.arraw_left + "'>你的学习很出色，可查看<font color='#ff0000'>[学习报告]</font>，继续保持哦<img src='" + DrawableRes2.arraw_right + "'>";
            // Uses the same image lookup as the bad hint; this text also colours the study report
            // label red.
            Spanned s_1 = Html.fromHtml(hint_1, new Html.ImageGetter() {
                @Override
                public Drawable getDrawable(String s) {
                    int i = Integer.parseInt(s);
                    Drawable drawable = ResourcesCompat.getDrawable(context.getResources(), i, null);
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                    return drawable;
                }
            }, null);
            binding.tvHintVipCourseDetail.setText(s_1);
            binding.ivBacGoodVipCourseDetail.setImageResource(DrawableRes2.iv_bac_good_vip_course_detail);
        }
    }


}
