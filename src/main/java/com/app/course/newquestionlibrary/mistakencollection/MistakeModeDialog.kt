/*
 * Shows a bottom sheet that lets the user pick random or ordered practice for a course's mistake
 * or collection questions, then starts the homework screen with that choice. The type string is
 * compared against the wrong-question type. That comparison picks the texts, the warning image and
 * the exercise type passed on. The current mode lives in the isSelected flag of the random row,
 * and the two row listeners keep it and its Checkable children opposite to the order row. User
 * actions are logged, most of them with the course id.
 */
package com.app.course.newquestionlibrary.mistakencollection

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.Checkable
import android.widget.CheckedTextView
import android.widget.ImageView
import android.widget.LinearLayout
import com.app.core.ui.customView.OutsideTouchDialog
import com.app.core.utils.UserActionLog
import com.app.course.DrawableIds
import com.app.course.LayoutRes2
import com.app.course.StringResources
import com.app.course.StyleRes2
import com.app.course.ViewIds
import com.app.course.newExamlibrary.homework.NewHomeworkActivity

class MistakeModeDialog(private val context: Context, val courseId: Int, private val type: String, private val classId: Int) : OutsideTouchDialog(context, StyleRes2.shareDialogTheme) {
    /**
     * Exposes the constructor context; the click listeners use it for logging.
     */
    val hostContext: Context get() = context

    companion object {
        /**
         * Sets the checked state on each direct child that implements Checkable and leaves other
         * children untouched; a null from getChildAt fails the safe cast and is skipped.
         */
        fun setAllChecked(parent: ViewGroup, checked: Boolean) {
            for (index in 0..parent.childCount) {
                (parent.getChildAt(index) as? Checkable)?.isChecked = checked
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutRes2.dialog_mistake_exercise)
        // Stretches the window to full width and pins it to the bottom; the attributes are written
        // back so the width change takes effect.
        window?.attributes?.let {
            it.width = ViewGroup.LayoutParams.MATCH_PARENT
            window?.setGravity(Gravity.BOTTOM)
            window?.attributes = it
        }
        setupViews()
    }

    private fun setupViews() {
        // Any type other than the wrong-question type gets the collection texts and image.
        if (type == HomeMistakeNCollectionActivity.getWrongType()) {
            findViewById<CheckedTextView>(ViewIds.mistake_dialog_random_desc).setText(StringResources.mistake_dialog_random_wrong_desc)
            findViewById<CheckedTextView>(ViewIds.mistake_dialog_order_desc).setText(StringResources.mistake_dialog_order_wrong_desc)
            findViewById<ImageView>(ViewIds.mistake_dialog_bottom_desc_warn).setImageResource(DrawableIds.mistake_dialog_bottom_wrong_warn)
        } else {
            findViewById<CheckedTextView>(ViewIds.mistake_dialog_random_desc).setText(StringResources.mistake_dialog_random_fav_desc)
            findViewById<CheckedTextView>(ViewIds.mistake_dialog_order_desc).setText(StringResources.mistake_dialog_order_fav_desc)
            findViewById<ImageView>(ViewIds.mistake_dialog_bottom_desc_warn).setImageResource(DrawableIds.mistake_dialog_bottom_fav_warn)
        }
        // Random practice starts preselected and is logged once at setup, before any click.
        findViewById<LinearLayout>(ViewIds.mistake_dialog_random_llyt).isSelected = true
        setAllChecked(findViewById<LinearLayout>(ViewIds.mistake_dialog_random_llyt), true)
        UserActionLog.recordAction(context, "click_mistakes_random_practice", "global_popup_layout", courseId)
        findViewById<LinearLayout>(ViewIds.mistake_dialog_random_llyt).setOnClickListener(object : View.OnClickListener { override fun onClick(v: View) {
            UserActionLog.recordAction(hostContext, "click_mistakes_random_practice", "global_popup_layout", courseId)
            // Selecting random clears the order row, so only one mode stays selected.
            findViewById<LinearLayout>(ViewIds.mistake_dialog_random_llyt).isSelected = true
            setAllChecked(findViewById<LinearLayout>(ViewIds.mistake_dialog_random_llyt), true)
            findViewById<LinearLayout>(ViewIds.mistake_dialog_order_llyt_two).isSelected = false
            setAllChecked(findViewById<LinearLayout>(ViewIds.mistake_dialog_order_llyt_two), false)
        } })
        findViewById<LinearLayout>(ViewIds.mistake_dialog_order_llyt_two).setOnClickListener(object : View.OnClickListener { override fun onClick(v: View) {
            UserActionLog.recordAction(hostContext, "click_mistakes_order_practice", "global_popup_layout", courseId)
            findViewById<LinearLayout>(ViewIds.mistake_dialog_random_llyt).isSelected = false
            setAllChecked(findViewById<LinearLayout>(ViewIds.mistake_dialog_random_llyt), false)
            findViewById<LinearLayout>(ViewIds.mistake_dialog_order_llyt_two).isSelected = true
            setAllChecked(findViewById<LinearLayout>(ViewIds.mistake_dialog_order_llyt_two), true)
        } })
        findViewById<ImageView>(ViewIds.mistake_dialog_cancel).setOnClickListener(object : View.OnClickListener { override fun onClick(v: View) {
            // Closing is logged without a course id and dismisses the dialog without starting
            // anything.
            UserActionLog.recordAction(hostContext, "click_close_popup_layout", "global_popup_layout")
            dismiss()
        } })
        findViewById<Button>(ViewIds.mistake_dialog_start).setOnClickListener(object : View.OnClickListener { override fun onClick(v: View) {
            startExercise()
        } })
    }

    private fun startExercise() {
        // Maps the type to the exercise type string sent to the homework screen.
        val exerciseType = when (type == HomeMistakeNCollectionActivity.getWrongType()) {
            true -> "MISTAKE_EXERCISE"
            else -> "COLLECTION_EXERCISE"
        }
        UserActionLog.recordAction(context, "click_mistakes_start_practice", "global_popup_layout", courseId)
        // The mode is read from the random row: selected gives 0, otherwise 1, which after a click
        // on the order row means ordered practice.
        val intent = NewHomeworkActivity.createSubjectIntent(getContext(), -1, 1, exerciseType, courseId, when (findViewById<LinearLayout>(ViewIds.mistake_dialog_random_llyt).isSelected) { true -> 0 else -> 1 },classId)
        this.context.startActivity(intent)
        // The dialog is dismissed only after startActivity has been called.
        dismiss()
    }

    /**
     * This override only logs the touch on the grey area.
     */
    override fun onOutsideTouch() {
        UserActionLog.recordAction(context, "click_gray_area", "global_popup_layout")
    }

}
