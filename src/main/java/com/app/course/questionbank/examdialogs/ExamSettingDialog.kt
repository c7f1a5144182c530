/*
 * Shows a bottom-anchored settings sheet for the question bank exam screen. It lets the user
 * switch between day and night mode and turn automatic advance to the next question on or off.
 * onCreate inflates the layout, setupWindow stretches the window to full width, and setupListeners
 * paints the views through applyTheme and wires the clicks. Both settings live in AccountUtils and
 * are read through mContext each time rather than cached. A mode change is stored, announced on
 * the default EventBus, repainted, and then the dialog cancels itself.
 */
package com.app.course.questionbank.examdialogs

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.app.core.utils.AccountUtils
import com.app.core.utils.ToastUtils
import com.app.core.utils.UserActionLog
import com.app.course.ColorRes2
import com.app.course.DrawableRes2
import com.app.course.LayoutRes2
import com.app.course.StyleRes2
import com.app.course.ViewIds
import com.app.course.questionbank.SharedInstanceHolder
import org.greenrobot.eventbus.EventBus

/**
 * hideNext decides once, at setup, whether the auto-next row and its divider are shown; mContext
 * supplies every preference read, color lookup, action log and toast.
 */
class ExamSettingDialog(private var mContext: Context, private val hideNext: Boolean) :
    Dialog(mContext, StyleRes2.shareDialogTheme) {

    /**
     * Anchors the window to the bottom edge with a transparent window background, so only the
     * layout's own background shows; the width spans the screen while the height follows the
     * content.
     */
    private fun setupWindow() {
        window?.apply {
            setGravity(Gravity.BOTTOM)
            setBackgroundDrawableResource(ColorRes2.transparent)
        }

        window?.attributes?.apply {
            width = WindowManager.LayoutParams.MATCH_PARENT
            height = WindowManager.LayoutParams.WRAP_CONTENT
        }?.let {
            window?.attributes = it
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutRes2.dialog_exam_setting)
        setupWindow()
        // Order matters: the layout must be set first, since applyTheme and the click wiring both
        // call findViewById on it.
        setupListeners()
    }

    private fun setupListeners() {
        // Paints every view for the currently stored mode before any click, which also gives the
        // auto-next icon its starting state.
        applyTheme(AccountUtils.isNightMode(mContext))

        // 关闭按钮
        findViewById<ImageView>(ViewIds.iv_exam_setting_close).setOnClickListener {
            cancel()
        }

        // The divider and the auto-next row are hidden or shown together.
        if (hideNext) {
            findViewById<TextView>(ViewIds.view_setting_divider).visibility = View.GONE
            findViewById<LinearLayout>(ViewIds.ll_next).visibility = View.GONE
        } else {
            findViewById<TextView>(ViewIds.view_setting_divider).visibility = View.VISIBLE
            findViewById<LinearLayout>(ViewIds.ll_next).visibility = View.VISIBLE
        }

        // The log entry and toast come before the check, so tapping day mode while it is already
        // active still logs and shows the toast, but returns before storing, posting or closing,
        // leaving the dialog open.
        findViewById<LinearLayout>(ViewIds.ll_day_mode).setOnClickListener {
            UserActionLog.recordAction(mContext, "click_daymodel", "setup_card")
            ToastUtils.showShort(mContext, "日间模式已开启")
            if (!AccountUtils.isNightMode(mContext)) return@setOnClickListener
            AccountUtils.setNightMode(mContext, false)
            // Posts SharedInstanceHolder itself as the event on the default bus, after the new
            // value is stored, so any subscriber for that type reads the updated mode.
            EventBus.getDefault().post(SharedInstanceHolder)
            applyTheme(false)
            cancel()
        }

        // Mirrors the day-mode handler with the opposite value: if night mode is already on, it
        // only logs and shows the toast.
        findViewById<LinearLayout>(ViewIds.ll_night_mode).setOnClickListener {
            UserActionLog.recordAction(mContext, "click_nightmode", "setup_card")
            ToastUtils.showShort(mContext, "夜间模式已开启")
            if (AccountUtils.isNightMode(mContext)) return@setOnClickListener
            AccountUtils.setNightMode(mContext, true)
            EventBus.getDefault().post(SharedInstanceHolder)
            applyTheme(true)
            cancel()
        }

        // Flips the stored flag, then re-reads it so the icon, log key and toast follow the value
        // actually stored. The icon also depends on night mode: a flag of false with night mode on
        // becomes true and shows exam_setting_open_night.
        findViewById<ImageView>(ViewIds.iv_exam_mode_open).setOnClickListener {
            AccountUtils.setAutomaticNext(mContext, !AccountUtils.isAutomaticNext(mContext))
            if (AccountUtils.isAutomaticNext(mContext)) {
                if (AccountUtils.isNightMode(mContext)) {
                    findViewById<ImageView>(ViewIds.iv_exam_mode_open).setImageResource(DrawableRes2.exam_setting_open_night)
                } else {
                    findViewById<ImageView>(ViewIds.iv_exam_mode_open).setImageResource(DrawableRes2.exam_setting_open)
                }
            } else {
                if (AccountUtils.isNightMode(mContext)) {
                    findViewById<ImageView>(ViewIds.iv_exam_mode_open).setImageResource(DrawableRes2.exam_setting_close_night)
                } else {
                    findViewById<ImageView>(ViewIds.iv_exam_mode_open).setImageResource(DrawableRes2.exam_setting_close)
                }
            }
            // The log key and the toast text come from the same re-read flag, and the dialog
            // closes after each toggle.
            var text: String
            if (AccountUtils.isAutomaticNext(mContext)) {
                UserActionLog.recordAction(mContext, "open_auto_jumbquestion", "setup_card")
                text = "自动跳转下一题已开启"
            } else {
                UserActionLog.recordAction(mContext, "close_auton_jumbquestion", "setup_card")
                text = "自动跳转下一题已关闭"
            }
            ToastUtils.showShort(mContext, text)
            cancel()
        }
    }

    /**
     * Colors the sheet background, both mode icons and labels, the heading, the auto-next label,
     * the divider, the close icon and the auto-next icon for the given mode. The divider is
     * colored even when hideNext has hidden it.
     */
    private fun applyTheme(isNight: Boolean) {
        if (isNight) {
            findViewById<RelativeLayout>(ViewIds.rl_exam_setting_dialog).setBackgroundColor(
                ContextCompat.getColor(
                    mContext,
                    ColorRes2.color_value_2e303b
                )
            )
            findViewById<ImageView>(ViewIds.iv_set_day_mode).setImageResource(DrawableRes2.exam_setting_day_night)
            findViewById<TextView>(ViewIds.tv_day_mode).setTextColor(
                ContextCompat.getColor(
                    mContext,
                    ColorRes2.color_value_33ffffff
                )
            )
            findViewById<TextView>(ViewIds.tv_exam_setting).setTextColor(
                ContextCompat.getColor(
                    mContext,
                    ColorRes2.color_value_t50_ffffff
                )
            )
            findViewById<TextView>(ViewIds.view_setting_divider).setBackgroundColor(
                ContextCompat.getColor(
                    mContext,
                    ColorRes2.color_value_1affffff
                )
            )
            findViewById<ImageView>(ViewIds.iv_set_night_mode).setImageResource(DrawableRes2.exam_setting_night_night)
            findViewById<TextView>(ViewIds.tv_night_mode).setTextColor(
                ContextCompat.getColor(
                    mContext,
                    ColorRes2.color_value_3c5f96
                )
            )
            findViewById<TextView>(ViewIds.tv_next).setTextColor(
                ContextCompat.getColor(
                    mContext,
                    ColorRes2.color_value_t50_ffffff
                )
            )
            findViewById<ImageView>(ViewIds.iv_exam_setting_close).setImageResource(DrawableRes2.exam_setting_close_up_night)
            // The auto-next icon is chosen from the stored flag using the night variants; the
            // toggle handler repeats this choice after each tap.
            if (AccountUtils.isAutomaticNext(mContext)) {
                findViewById<ImageView>(ViewIds.iv_exam_mode_open).setImageResource(DrawableRes2.exam_setting_open_night)
            } else {
                findViewById<ImageView>(ViewIds.iv_exam_mode_open).setImageResource(DrawableRes2.exam_setting_close_night)
            }
        } else {

            findViewById<RelativeLayout>(ViewIds.rl_exam_setting_dialog).setBackgroundColor(
                ContextCompat.getColor(
                    mContext,
                    ColorRes2.white
                )
            )
            findViewById<ImageView>(ViewIds.iv_set_day_mode).setImageResource(DrawableRes2.exam_setting_day)
            findViewById<TextView>(ViewIds.tv_day_mode).setTextColor(
                ContextCompat.getColor(
                    mContext,
                    ColorRes2.color_value_ff7767
                )
            )
            findViewById<TextView>(ViewIds.tv_exam_setting).setTextColor(
                ContextCompat.getColor(
                    mContext,
                    ColorRes2.color_value_323232
                )
            )
            findViewById<TextView>(ViewIds.view_setting_divider).setBackgroundColor(
                ContextCompat.getColor(
                    mContext,
                    ColorRes2.color_value_f2f2f2
                )
            )
            findViewById<ImageView>(ViewIds.iv_set_night_mode).setImageResource(DrawableRes2.exam_setting_night)
            findViewById<TextView>(ViewIds.tv_night_mode).setTextColor(
                ContextCompat.getColor(
                    mContext,
                    ColorRes2.color_value_e5e5e5
                )
            )
            findViewById<TextView>(ViewIds.tv_next).setTextColor(
                ContextCompat.getColor(
                    mContext,
                    ColorRes2.color_value_666666
                )
            )
            findViewById<ImageView>(ViewIds.iv_exam_setting_close).setImageResource(DrawableRes2.exam_setting_close_up)
            // The same choice with the day variants keeps the switch icon matched to both the flag
            // and the mode after any repaint.
            if (AccountUtils.isAutomaticNext(mContext)) {
                findViewById<ImageView>(ViewIds.iv_exam_mode_open).setImageResource(DrawableRes2.exam_setting_open)
            } else {
                findViewById<ImageView>(ViewIds.iv_exam_mode_open).setImageResource(DrawableRes2.exam_setting_close)
            }
        }
    }
}
