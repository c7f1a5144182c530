/*
 * Holds the observable values one course card shows, for data binding. The constructor picks one
 * of three colour themes from the position modulo 3 and precomputes pixel sizes; setJson then
 * fills the order, package and progress fields from the course JSON. getMarginLeft turns the
 * single-card flag into a left margin, setLeftMargin lets layouts bind android:layout_marginLeft
 * to a pixel value, and intentStudyResult opens the study report with the card's current values.
 */
package com.app.ucapp.ui.main;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.BindingAdapter;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.alibaba.android.arouter.launcher.ARouter;

import com.app.core.IViewModel;
import com.app.core.utils.DensityUtils;
import com.app.core.utils.UserActionLog;
import com.norrovel.app.R;

import org.json.JSONObject;

public class HomeCourseItemCardViewModel implements IViewModel {
    private Context context;
    private Resources resources;
    /**
     * Pixel values computed once in the constructor and used only by getMarginLeft.
     */
    private int screenWidth = 0;
    private int dimen10 = 0;
    private int dimen325 = 0;

    public ObservableField<Drawable> back = new ObservableField<>();                // 卡片背景
    public ObservableField<Drawable> examBack = new ObservableField<>();            // 考试倒计时标签
    public ObservableField<Drawable> progressBack = new ObservableField<>();        // 学习进度标签

    public ObservableInt reportTextColor = new ObservableInt();                     // 学习结果文字

    public ObservableBoolean isExpired = new ObservableBoolean(false);              // 默认有效
    public ObservableBoolean isFreezed = new ObservableBoolean(false);              // 默认没有冻结

    public ObservableInt orderDetailId = new ObservableInt();

    public ObservableField<String> packageName = new ObservableField<>();
    public ObservableInt packageId = new ObservableInt();
    public ObservableInt attendLessonTime = new ObservableInt();
    public ObservableInt attendTeachUnitCount = new ObservableInt();
    public ObservableInt teachUnitCount = new ObservableInt();
    public ObservableInt daysLeftForExam = new ObservableInt();
    public ObservableInt doQuestionCount = new ObservableInt();

    public ObservableBoolean isOnly = new ObservableBoolean(false);

    /**
     * Replaces only the left margin, in pixels, and keeps the other three; the view's layout
     * params must be MarginLayoutParams or the cast throws.
     */
    @BindingAdapter("android:layout_marginLeft")
    public static void setLeftMargin(View view, int oldLeft){
        ViewGroup.MarginLayoutParams marginParams = ((ViewGroup.MarginLayoutParams) view.getLayoutParams());
        marginParams.setMargins(oldLeft, marginParams.topMargin, marginParams.rightMargin, marginParams.bottomMargin);
        view.setLayoutParams(marginParams);
    }

    public HomeCourseItemCardViewModel(Context context, int position) {
        this.context = context;
        // Takes the first element of DensityUtils.getScreenSize; the dp sizes are converted to
        // pixels and truncated to int.
        screenWidth = DensityUtils.getScreenSize(context)[0];
        dimen10 = (int)DensityUtils.dp2px(context, 10);
        dimen325 = (int)DensityUtils.dp2px(context, 325);
        resources = context.getResources();
        // Positions 0, 3, 6 get the red set, 1, 4, 7 the blue set and 2, 5, 8 the purple set; for
        // example position 4 gives 4 % 3 = 1, the blue branch.
        position = position % 3;

        if (position == 0) {             // 红色
            back.set(getDraw(context, R.drawable.item_homevip_course_background_red));
            examBack.set(getDraw(context, R.drawable.item_homevip_course_lable_exam_red));
            progressBack.set(getDraw(context, R.drawable.item_homevip_course_lable_progress_red));

            reportTextColor.set(Color.parseColor("#E86A63"));
        } else if (position == 1) {      // 蓝色
            back.set(getDraw(context, R.drawable.item_homevip_course_background_blue));
            examBack.set(getDraw(context, R.drawable.item_homevip_course_lable_exam_blue));
            progressBack.set(getDraw(context, R.drawable.item_homevip_course_lable_progress_blue));

            reportTextColor.set(Color.parseColor("#7098EB"));
        } else {                         // 紫色
            back.set(getDraw(context, R.drawable.item_homevip_course_background_purple));
            examBack.set(getDraw(context, R.drawable.item_homevip_course_lable_exam_purple));
            progressBack.set(getDraw(context, R.drawable.item_homevip_course_lable_progress_purple));

            reportTextColor.set(Color.parseColor("#C87CE5"));
        }
    }

    /**
     * Loads the drawable with no theme applied.
     */
    private Drawable getDraw(Context context, int resId){
        return ResourcesCompat.getDrawable(context.getResources(), resId, null);
    }

    /**
     * Returns a new ObservableInt on each call, so the value follows isOnly at the moment it is
     * read. With several cards the margin is 10dp; a single card is centred, e.g. on a 1080 px
     * screen at density 3, 325dp is 975 px and the margin is (1080 - 975) / 2 = 52 px. A screen
     * narrower than 325dp gives a negative margin.
     */
    public ObservableInt getMarginLeft(){
        if(!isOnly.get()){
            return new ObservableInt(dimen10);
        }
        // 只有一张卡片时居中
        return new ObservableInt((screenWidth - dimen325)/2);
    }

    /**
     * Opens the study report route through ARouter with the order id, lesson time, question count
     * and package name as extras, then records the click; the values are whatever setJson last
     * stored, 0 or null before any call.
     */
    public void intentStudyResult(){
        ARouter.getInstance().build("/course/StudyReportActivity")
                .withInt("ordDetailId", orderDetailId.get())
                .withInt("packageAttendClassTime", attendLessonTime.get())
                .withInt("packageDoneQuestionNum", doQuestionCount.get())
                .withString("coursePackageName", packageName.get())
                .navigation();
        UserActionLog.recordAction(context, "Click_study_result", "studypage");
    }

    /**
     * A null JSON changes nothing; missing keys fall back to optInt's 0 and optString's empty
     * string, and each flag is true only for exactly 1.
     */
    public void setJson(JSONObject json){
        if(json == null){
            return;
        }
        isExpired.set(json.optInt("isExpired") == 1);
        isFreezed.set(json.optInt("isFreezed") == 1);

        orderDetailId.set(json.optInt("orderDetailId"));
        packageName.set(json.optString("packageName"));
        packageId.set(json.optInt("packageId"));

        // Without the nested info object the progress counters keep their earlier values, 0 on a
        // fresh instance, and daysLeftForExam then stays 0 rather than -1.
        JSONObject info = json.optJSONObject("payHomePagePackageInfoDTO");
        if(info == null){
            return;
        }
        attendLessonTime.set(info.optInt("attendLessonTime"));
        attendTeachUnitCount.set(info.optInt("attendTeachUnitCount"));
        teachUnitCount.set(info.optInt("teachUnitCount"));
        // Defaults to -1 when the key is absent inside the info object, so it differs from a real
        // value of 0.
        daysLeftForExam.set(info.optInt("daysLeftForExam", -1));
        doQuestionCount.set(info.optInt("doQuestionCount"));
    }

}
