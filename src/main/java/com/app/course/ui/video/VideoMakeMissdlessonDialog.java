/*
 * A bottom dialog that lets the user choose between a high-score mode and a make-up-lesson mode
 * for a course or a schedule entry. onCreate sets the layout, fills the view fields through
 * ButterKnife, docks the window at the bottom at full width and then attaches the click listeners.
 * A choice is reported through CourseSelectCallback, and any tap on a mode or on cancel closes the
 * dialog.
 */
package com.app.course.ui.video;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;

import com.app.core.greendao.dao.CourseEntity;
import com.app.core.utils.UserActionLog;
import com.app.course.R;
import com.app.course.entity.NewScheduleListEntity;

/**
 * 自定义弹框
 */
public class VideoMakeMissdlessonDialog extends Dialog implements View.OnClickListener {

    private Context context;
    private String sourceTag;
    private NewScheduleListEntity.DataEntity scheduleData;
    private CourseEntity courseEntity;
    /**
     * Optional. Without a callback, tapping a mode only closes the dialog.
     */
    private CourseSelectCallback callback;


    TextView itemVideoPointLearingHightMarksTitle;
    RelativeLayout itemVideoPointLearingHightMarksModeLayout;
    TextView itemVideoPointLearingMakeUpAMissedTitle;
    RelativeLayout itemVideoPointLearingMakeUpAMissedModeLayout;
    View cancelBtn;

    /**
     * courseEntity may be null, in which case the click handler reports the schedule entry
     * instead.
     */
    public VideoMakeMissdlessonDialog(@NonNull Context context, int themeResId, CourseEntity courseEntity, String sourceTag) {
        super(context, themeResId);
        this.context = context;
        this.courseEntity = courseEntity;
        this.sourceTag = sourceTag;
    }

    public void setCallback(CourseSelectCallback callback) {
        this.callback = callback;
    }

    public void dismissDialog() {
        this.cancel();
    }

    /**
     * The high-score row reports a cancel event and the make-up row reports a select event. Each
     * uses the course variant when courseEntity is set, and otherwise the schedule variant with a
     * null first argument. Usage is logged only for a course, with its id narrowed to int.
     */
    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if(viewId == R.id.item_video_point_learing_hight_marks_mode_layout) {
            //高分模式
            if(callback != null) {
                if(courseEntity == null) {
                    callback.onScheduleCancelled(null, scheduleData, sourceTag);
                } else {
                    callback.onCourseCancelled(courseEntity.getLiveProvider(), courseEntity, sourceTag);
                }
                if(courseEntity != null) {
                    UserActionLog.recordAction(context,"sc_highmode","schedulepage",(int)(long)courseEntity.getCourseId());
                }
            }
            dismissDialog();
        }
        else if(viewId == R.id.item_video_point_learing_make_up_a_missed_mode_layout) {
            //补课模式
            if(callback != null) {
                if(courseEntity == null) {
                    callback.onScheduleSelected(null, scheduleData, sourceTag);
                } else {
                    callback.onCourseSelected(courseEntity.getLiveProvider(), courseEntity, sourceTag);
                }
                if(courseEntity != null) {
                    UserActionLog.recordAction(context,"sc_bukemode","schedulepage",(int)(long)courseEntity.getCourseId());
                }
            }
            dismissDialog();
        }
        else if(viewId == R.id.item_video_point_learing_make_up_a_missed_mode_cancel) {
            //取消
            dismissDialog();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.item_video_point_learing_mode);
        // Must come after setContentView so the fields can be found in the layout. It must also
        // come before bindClickListeners, which uses those fields.
        ButterKnife.bind(this);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.BOTTOM);
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
        bindClickListeners();
    }

    public void bindClickListeners() {
        itemVideoPointLearingHightMarksModeLayout.setOnClickListener(this);
        itemVideoPointLearingMakeUpAMissedModeLayout.setOnClickListener(this);
        cancelBtn.setOnClickListener(this);
    }
}
