/*
 * Collects a question error report: the user taps one or more error categories in a three-column
 * grid, types a description, and sends both to the question bank server. Category taps arrive in
 * onItemClick and text changes in the TextWatcher. Both update shared state in selectedTypes and
 * errorDetail, then call updateSubmitEnabled, so submit is enabled only while a category is
 * selected and the text is non-empty. Submitting joins the selected codes into a comma list and
 * posts them with entryId as the question id. Success toasts and closes the dialog, while failure
 * toasts and leaves it open with the input kept.
 */
package com.app.course.questionbank.examdialogs

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.core.net.ServerConfig
import com.app.core.net.request.RequestFactory
import com.app.core.net.http.callback.JsonObjectCallback
import com.app.core.utils.AccountUtils
import com.app.core.utils.CollectionUtils
import com.app.core.utils.ToastUtils
import com.app.course.ColorRes2
import com.app.course.DrawableRes2
import com.app.course.LayoutRes2
import com.app.course.StyleRes2
import com.app.course.ViewIds
import okhttp3.Call
import org.json.JSONObject

class ExamReportErrorDialog(private val mContext: Context, private val entryId: Int) : Dialog(mContext, StyleRes2.shareDialogTheme), ExamReportErrorAdapter.OnErrorItemClickListener {
    /**
     * Holds the six fixed categories built in initView; this same list is handed to the adapter.
     */
    private val errorItems: MutableList<ExamErrorItemEntity> = mutableListOf()
    /**
     * Category codes in the order they were tapped; a second tap removes a code, so no code is
     * listed twice.
     */
    private val selectedTypes: MutableList<String> = mutableListOf()
    /**
     * Rebuilt from empty on every submit click, so earlier submits leave nothing behind.
     */
    private var errorLabels: String = ""


    /**
     * Hides the soft keyboard of the focused view before closing, so it does not stay up over the
     * activity; the success path of reportError also ends here.
     */
    override fun dismiss() {
        val focusView = currentFocus
        if (focusView != null) {
            val imm = focusView.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(focusView.windowToken, 0)
        }
        super.dismiss()
    }

    private fun initTheme() {
        // Night mode is read from account settings, not from a ViewModel. The colours are set in
        // code after setContentView, since every view is found by id.
        if (AccountUtils.isNightMode(mContext)) {
            (findViewById<View>(ViewIds.rl_exam_error_dialog) as RelativeLayout).setBackground(getDrawable(ColorRes2.color_value_2e303b))
            (findViewById<View>(ViewIds.iv_error_back) as ImageView).setImageResource(DrawableRes2.exam_work_btn_back_night)
            (findViewById<View>(ViewIds.tv_report_title) as TextView).setTextColor(getColor(ColorRes2.color_value_t50_ffffff))
            (findViewById<View>(ViewIds.tv_question_detail) as TextView).setTextColor(getColor(ColorRes2.color_value_t50_ffffff))
            (findViewById<View>(ViewIds.tv_content_detail) as TextView).setTextColor(getColor(ColorRes2.color_value_t50_ffffff))
            (findViewById<View>(ViewIds.rl_content) as RelativeLayout).setBackground(getDrawable(DrawableRes2.exam_report_edit_bg_night))
            (findViewById<View>(ViewIds.et_report_error) as EditText).setTextColor(getColor(ColorRes2.color_value_t50_ffffff))
            (findViewById<View>(ViewIds.et_report_error) as EditText).setHintTextColor(getColor(ColorRes2.color_value_33ffffff))
            (findViewById<View>(ViewIds.tv_report_error) as TextView).setBackground(getDrawable(DrawableRes2.selector_question_submit_enable_state_night))
            (findViewById<View>(ViewIds.tv_report_error) as TextView).setTextColor(getColor(ColorRes2.color_value_t50_ffffff))
        } else {
            (findViewById<View>(ViewIds.rl_exam_error_dialog) as RelativeLayout).setBackground(getDrawable(ColorRes2.white))
            (findViewById<View>(ViewIds.iv_error_back) as ImageView).setImageResource(DrawableRes2.exam_work_btn_back)
            (findViewById<View>(ViewIds.tv_report_title) as TextView).setTextColor(getColor(ColorRes2.color_value_353e54))
            (findViewById<View>(ViewIds.tv_question_detail) as TextView).setTextColor(getColor(ColorRes2.color_value_323232))
            (findViewById<View>(ViewIds.tv_content_detail) as TextView).setTextColor(getColor(ColorRes2.color_value_323232))
            (findViewById<View>(ViewIds.rl_content) as RelativeLayout).setBackground(getDrawable(DrawableRes2.exam_report_edit_bg))
            (findViewById<View>(ViewIds.et_report_error) as EditText).setTextColor(getColor(ColorRes2.color_value_353e54))
            (findViewById<View>(ViewIds.et_report_error) as EditText).setHintTextColor(getColor(ColorRes2.color_value_33323232))
            (findViewById<View>(ViewIds.tv_report_error) as TextView).setBackground(getDrawable(DrawableRes2.selector_question_submit_enable_state))
            (findViewById<View>(ViewIds.tv_report_error) as TextView).setTextColor(getColor(ColorRes2.white))
        }
    }

    /**
     * Both helpers resolve resources through mContext with ContextCompat rather than through the
     * dialog's own context.
     */
    private fun getDrawable(id: Int): Drawable? {
        return ContextCompat.getDrawable(mContext, id)
    }

    private fun getColor(colorId: Int): Int {
        return ContextCompat.getColor(mContext, colorId)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutRes2.dialog_exam_report_error)
        initWindow()
        initView()
    }

    private fun initWindow() {
        window?.setGravity(Gravity.BOTTOM)
        window?.setBackgroundDrawableResource(ColorRes2.transparent)
        val params = window?.attributes
        params?.width = ViewGroup.LayoutParams.MATCH_PARENT
        // Unlike the answer card, this sheet takes the full window height.
        params?.height = ViewGroup.LayoutParams.MATCH_PARENT
        window?.attributes = params
    }

    /**
     * Stays null until the first text change; TextUtils.isEmpty treats null and empty alike, so
     * submit stays disabled until something is typed.
     */
    private var errorDetail: String? = null

    private fun initView() {
        // The second value of each item is the code that onItemClick collects into selectedTypes;
        // every item starts with its third value false.
        errorItems.add(ExamErrorItemEntity("题干", "QUESTION_CONTENT_WRONG", false))
        errorItems.add(ExamErrorItemEntity("选项", "QUESTION_OPTION_WRONG", false))
        errorItems.add(ExamErrorItemEntity("答案", "RESULT_CONTENT_WRONG", false))
        errorItems.add(ExamErrorItemEntity("解析", "EXPERT_CONTENT_WRONG", false))
        errorItems.add(ExamErrorItemEntity("考点", "QUESTION_KNOWLEDGE_WRONG", false))
        errorItems.add(ExamErrorItemEntity("其他", "QUESTION_OTHER_WRONG", false))
        (findViewById<View>(ViewIds.rv_report_error) as RecyclerView).setLayoutManager(GridLayoutManager(mContext, 3))
        (findViewById<View>(ViewIds.rv_report_error) as RecyclerView).setAdapter(ExamReportErrorAdapter(errorItems, this))
        (findViewById<View>(ViewIds.rv_report_error) as RecyclerView).setNestedScrollingEnabled(false)
        (findViewById<View>(ViewIds.iv_error_back) as ImageView).setOnClickListener { cancel() }
        (findViewById<View>(ViewIds.tv_report_error) as TextView).setEnabled(false)
        (findViewById<View>(ViewIds.et_report_error) as EditText).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // A null sequence is stored as an empty string, which still keeps submit disabled.
                errorDetail = s?.toString() ?: ""
                updateSubmitEnabled()
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
        (findViewById<View>(ViewIds.et_report_error) as EditText).setOnTouchListener(TouchListener())
        (findViewById<View>(ViewIds.tv_report_error) as TextView).setOnClickListener({ v: View? ->
            errorLabels = ""
            // The button is clickable only while selectedTypes is non-empty, so the string always
            // starts with a comma here. Example: tapping options then answer builds
            // ",QUESTION_OPTION_WRONG,RESULT_CONTENT_WRONG", and the labels sent are that text
            // without its first character.
            for (type in selectedTypes) {
                errorLabels += ",$type"
            }
            // Drop the leading comma
            val labels = errorLabels.substring(1, errorLabels.length)
            reportError(labels)
        })
        initTheme()
    }

    /**
     * Toggles the tapped code in selectedTypes and re-checks the submit button; the item's
     * displayed state is not changed here.
     */
    override fun onItemClick(entity: ExamErrorItemEntity) {
        if (selectedTypes.contains(entity.titleType)) {
            selectedTypes.remove(entity.titleType)
        } else {
            selectedTypes.add(entity.titleType)
        }
        updateSubmitEnabled()
    }


    private fun updateSubmitEnabled() {
        (findViewById<View>(ViewIds.tv_report_error) as TextView).setEnabled(!CollectionUtils.isEmpty(selectedTypes) && !TextUtils.isEmpty(errorDetail))
    }

    /**
     * Sends a POST with the logged-in user's id, entryId as questionId, the joined codes, the
     * typed detail and device info.
     */
    private fun reportError(title: String) {
        val request = RequestFactory.newPost()
        request.setUrl(ServerConfig.getExerciseTikuUrl() + "/common/reportQuestionError")
        request.putInt("studentId", AccountUtils.getUserIdInt(context))
        request.putInt("questionId", entryId)
        request.putValue("errorLabels", title)
        request.putValue("errorDetail", errorDetail)
        request.addDeviceInfo(context)
        request.build().execute(object : JsonObjectCallback() {
            override fun onError(call: Call, e: Exception, id: Int) {
                super.onError(call, e, id)
                // The dialog is not dismissed on error, so the selection and text stay for another
                // try.
                ToastUtils.showError(context, "好像出了点问题，请重新试下~")
            }

            override fun onResponse(response: JSONObject, id: Int) {
                ToastUtils.showSuccess(context, "感谢您的反馈，我们会尽快处理的~")
                dismiss()
            }
        })
    }


    // Keeps the parent from intercepting touches so the input can scroll
    class TouchListener : View.OnTouchListener {
        /**
         * Each touch asks the parent not to intercept, and ACTION_UP lets it intercept again;
         * returning false leaves the event to the EditText's own handling, such as focus and
         * cursor placement.
         */
        override fun onTouch(v: View?, event: MotionEvent?): Boolean {
            v?.parent?.requestDisallowInterceptTouchEvent(true)
            if ((event?.action ?: 0) == MotionEvent.ACTION_UP && v != null) {
                v.parent?.requestDisallowInterceptTouchEvent(false)
            }
            return false
        }
    }


}
