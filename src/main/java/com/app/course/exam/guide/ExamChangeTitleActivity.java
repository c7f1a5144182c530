/*
 * Base activity that gives exam screens two helpers: an action-bar title whose text size is chosen
 * to fit, and a minutes:seconds countdown in the exam_count_down view. Subclasses pass the title
 * text to setFittingActionBarTitle, and call startCountDown and clearCountDown around a timed
 * phase. One ExamCountDownTimer at a time is kept in countDownTimer, and starting a new one
 * cancels the old one. Both countdown helpers return without doing anything when the layout has no
 * exam_count_down view.
 */
package com.app.course.exam.guide;

import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.TextView;

import com.app.core.ui.base.BaseActivity;
import com.app.core.utils.CompatUtils;
import com.app.course.ColorRes;
import com.app.course.LayoutRes;
import com.app.course.ViewIds;

public class ExamChangeTitleActivity extends BaseActivity {
    /**
     * Replaced on each startCountDown call; it is null until the first one.
     */
    private ExamCountDownTimer countDownTimer;

    @Override
    protected int getActionBarLayoutId() {
        return LayoutRes.exam_actionbar_change_title;
    }

    /**
     * 动态计算Title长度
     *
     * @param title
     */
    protected void setFittingActionBarTitle(final String title) {
        final TextView titleView = actionBarView.findViewById(ViewIds.actionbarTitle);
        titleView.setTextColor(CompatUtils.getColor2(this, ColorRes.color_value_323232));
        //等视图布局完成后再获取宽度
        titleView.post(new Runnable() {
            @Override
            public void run() {
                // Sizes are tried largest first: 18sp on one line, then 16sp on one line,
                // otherwise 14sp on up to two lines ending in an ellipsis. For example, a title
                // too wide at 18sp but not at 16sp ends up at 16sp on one line.
                if (isTextFitting(titleView, 18f, title)) {
                    // isTextFitting leaves the last size it tried on the view, so each branch sets
                    // its chosen size again.
                    titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f);
                    titleView.setMaxLines(1);
                } else if (isTextFitting(titleView, 16f, title)) {
                    titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
                    titleView.setMaxLines(1);
                } else {
                    titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
                    titleView.setMaxLines(2);
                    titleView.setEllipsize(TextUtils.TruncateAt.END);
                }
                titleView.setText(title);
            }
        });
    }

    /**
     * 清空/停止 计时器内容
     */
    protected void clearCountDown() {
        TextView countDownView = findViewById(ViewIds.exam_count_down);
        if (countDownView == null) {
            return;
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
            // Text is cleared only when a timer exists; with none, the view keeps whatever it
            // shows.
            countDownView.setText(null);
        }
    }

    /**
     * 初始化计时器并启动
     */
    protected void startCountDown(long countDown, ExamCountDownTimer.CountDownListener listener) {
        TextView countDownView = findViewById(ViewIds.exam_count_down);
        if (countDownView == null) {
            return;
        }

        // The old timer must be cancelled first, or both timers would keep writing to the same
        // view.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Counts down from countDown milliseconds and ticks every 1000 ms.
        countDownTimer = new ExamCountDownTimer(countDown, 1000, countDownView, "mm:ss");
        if (listener != null) {
            countDownTimer.setListener(listener);
        }
        countDownTimer.start();
    }

    /**
     * @param target   目标view
     * @param textSize 目标字体大小
     * @param text     目标字符串
     * @return
     */
    private boolean isTextFitting(TextView target, float textSize, String text) {
        // A null or empty title always counts as fitting, so the 18sp branch is taken.
        if (TextUtils.isEmpty(text)) {
            return true;
        }
        // 设定字体大小
        target.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        // 获取当前字体长度
        float textPaint = target.getPaint().measureText(text);
        // 获取view宽度
        target.measure(Integer.MAX_VALUE, Integer.MAX_VALUE);
        // The laid-out width is used, so the result is only meaningful after layout, which the
        // posted Runnable in the caller waits for. For example, a width of 300px with 16px padding
        // on each side leaves 268px for the text.
        int totalPadding = target.getWidth() - target.getPaddingLeft() - target.getPaddingRight();
        //当(字符串长度小于view控件宽度时)表示合适
        return textPaint <= totalPadding;
    }

}
