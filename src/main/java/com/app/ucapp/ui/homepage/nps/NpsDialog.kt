/*
 * Shows a bottom-anchored satisfaction survey and posts the answers to the server. Picking a star
 * rating reveals the comment text and tag list that the NpsEntity gives for that score. Tag taps
 * come back from NpsAdapter through onTagToggled, and each tap updates both selectedTagIds and the
 * comma-joined selectedTags string. Any new rating clears that selection. Submitting sends the
 * rating, tag ids and free-text opinion; a response with rs == 1 dismisses this dialog and opens
 * NpsSuccessDialog with the server's message.
 */
package com.app.ucapp.ui.homepage.nps

import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.app.core.net.request.RequestFactory
import com.app.core.net.http.callback.RawJsonObjectCallback
import com.app.core.utils.AccountUtils
import com.app.core.utils.DensityUtils
import com.app.core.utils.ToastUtils
import com.app.course.util.SoftKeyboardWatcher
import com.app.ucapp.ViewIds
import com.app.ucapp.ui.main.HomeActivity
import com.norrovel.app.R

import okhttp3.Call

import org.json.JSONObject

/**
 * The HomeActivity host also supplies the fragment manager for the success dialog; when entity is
 * null, rating changes show no comment or tags.
 */
class NpsDialog(private var activity: HomeActivity, themeResId: Int, private var entity: NpsEntity?) :
    Dialog(activity, themeResId),
    View.OnClickListener, RatingBar.OnRatingBarChangeListener, OnTagToggleListener {

    private var adapter: NpsAdapter? = null
    /**
     * Starts as an empty list and is replaced by the tag group chosen in updateComment.
     */
    private var infos: List<NpsInfoEntity>? = ArrayList()
    /**
     * Stays 0 until the user touches the rating bar; it is sent as the star value.
     */
    private var rating: Int = 0
    /**
     * Rebuilt from selectedTagIds on every toggle, e.g. ids [3, 7] become "3,7".
     */
    private var selectedTags: String = ""
    private var selectedTagIds: MutableList<Int> = mutableListOf()


    /**
     * setContentView must run before the helpers, since each of them looks up views by id.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_nps)
        setupWindow()
        bindViews()
        setupRecyclerView()
    }


    //  设置 Dialog 窗口样式
    private fun setupWindow() {

        val window: Window? = window

        // Bottom gravity, full width and content height make the dialog a sheet along the screen's
        // lower edge.
        window?.setGravity(Gravity.BOTTOM)
        val params: WindowManager.LayoutParams? = window?.attributes
        params?.height= WindowManager.LayoutParams.WRAP_CONTENT
        params?.width=WindowManager.LayoutParams.MATCH_PARENT
        window?.attributes = params

        // Outside touches do not close it; the close icon, back key or a successful submit do.
        setCanceledOnTouchOutside(false)

        // ADJUST_RESIZE shrinks the window when the keyboard opens, so the scroll below can bring
        // the input field into view.
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }

    private fun bindViews() {

        findViewById<ImageView>(ViewIds.iv_nps_close).setOnClickListener(this)

        findViewById<Button>(ViewIds.btn_nps_submit).setOnClickListener(this)

        findViewById<RatingBar>(ViewIds.nps_rating_bar)
            .setOnRatingBarChangeListener(this)
    }

    //  配置 RecyclerView & Adapter
    private fun setupRecyclerView() {

        findViewById<RecyclerView>(ViewIds.nps_list).layoutManager =
            LinearLayoutManager(activity,LinearLayoutManager.VERTICAL, false)

        // Passing this as the listener routes each tag tap to onTagToggled.
        adapter = NpsAdapter(activity, infos, this)

        findViewById<RecyclerView>(ViewIds.nps_list).adapter = adapter

        setupKeyboardScroll()
        setupEditText()
    }


    // 键盘弹出行为
    private fun setupKeyboardScroll() {

        SoftKeyboardWatcher.watch(activity, object : SoftKeyboardWatcher.KeyboardListener {
            override fun onKeyboardShown(height: Int) {
                "键盘的高度为$height"
                // The scroll is posted 10 ms after the keyboard appears and moves the scroll view
                // down by a fixed 1920 pixels.
                Handler().postDelayed(object : Runnable {
                    override fun run() {

                        findViewById<NestedScrollView>(ViewIds.sv_nps).isSmoothScrollingEnabled =
                            true
                        findViewById<NestedScrollView>(ViewIds.sv_nps).smoothScrollBy(0, 1920)
                    }
                }, 10)
            }

            override fun onKeyboardHidden(height: Int) {

            }
        })
    }

    // EditText 输入事件处理
    private fun setupEditText() {

        findViewById<EditText>(ViewIds.et_nps_other)
            .onFocusChangeListener = object : View.OnFocusChangeListener {

            override fun onFocusChange(view: View?, hasFocus: Boolean) {

                // Only gaining focus changes the layout: the box grows to 82dp and the counter
                // appears, and losing focus reverts neither.
                if (hasFocus) {

                    val layoutParams = findViewById<RelativeLayout>(ViewIds.rl_edit_other).
                    layoutParams
                    layoutParams.height =
                        DensityUtils.dpToPx(context!!, 82f).toInt()

                    findViewById<RelativeLayout>(ViewIds.rl_edit_other).
                    setLayoutParams(layoutParams)

                    findViewById<TextView>(ViewIds.tv_input_num).visibility = View.VISIBLE
                }
            }
        }

        DensityUtils.showKeyboard(findViewById<EditText>(ViewIds.et_nps_other))

        findViewById<EditText>(ViewIds.et_nps_other).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                // The counter shows the characters left out of 100, so 30 typed gives "70"; null
                // or more than 100 gives "0".
                if (s != null && s.length <= 100) {
                    findViewById<TextView>(ViewIds.tv_input_num).text = (100 - s.length).toString()
                } else {
                    findViewById<TextView>(ViewIds.tv_input_num).text = "0"
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
    }

//  点击事件处理

    override fun onClick(v: View?) {
        // The ids are matched against R.id, while the listeners were bound through ViewIds.
        when (v?.id) {
            R.id.iv_nps_close -> dismiss()
            R.id.btn_nps_submit -> submitSurvey()
        }
    }



// 提交满意度调查


    private fun submitSurvey() {


        // tagIds is the comma-joined string, or empty when nothing is selected, and opinion is the
        // raw text of the input box.
        RequestFactory.newPost().run {
            url("mobile_uc/my_lesson/newProcessSatisfactionSurvey.action")
            putValue("surveytypeid", entity?.surveytypeid)
            putIntString("userId", AccountUtils.getUserIdInt(activity))
            putIntString("star", rating)
            putValue("tagIds", selectedTags)//选择的项id
            putValue("orderDetailsId", entity?.orderDetailsId)
            putValue("opinion", findViewById<EditText>(ViewIds.et_nps_other).text?.toString())//其它输入框的内容
            addDeviceInfo(activity)
            build()
        }.enqueue(object : RawJsonObjectCallback() {
            override fun onError(call: Call?, e: Exception?, id: Int) {
                ToastUtils.showShort(activity,"抱歉，提交失败了呢~")
            }

            // A null response is dropped without any toast.
            override fun onResponse(response: JSONObject?, id: Int) {
                response?.let {

                    // Only rs == 1 counts as success; any other value, or a missing rs, shows the
                    // failure toast.
                    if (it.optInt("rs") == 1) {
                        dismiss()
                        showSuccessDialog(response)
                    } else {
                        ToastUtils.showShort(activity,"抱歉，提交失败了呢~")
                    }
                }
            }
        })
    }


    override fun onRatingChanged(ratingBar: RatingBar?, rating: Float, fromUser: Boolean) {

        // toInt truncates, so a half-star value such as 3.5 is sent as 3; programmatic changes are
        // handled the same as user ones.
        val rat = rating.toInt()

        // Any rating change enables submit and shows the comment box and tag list.
        findViewById<Button>(ViewIds.btn_nps_submit).isEnabled = true
        this.rating = rat

        findViewById<RelativeLayout>(ViewIds.rl_edit_other).visibility = View.VISIBLE
        findViewById<RelativeLayout>(ViewIds.rl_rv).visibility = View.VISIBLE

        updateComment(rat)

        // The tag list has just been swapped, so ids picked from the previous list are dropped and
        // not submitted.
        selectedTagIds.clear()
        selectedTags = ""
    }


    private fun updateComment(rat: Int) {

        entity?.let {

            val comment = it.surveytypeTag

            if (!comment.isNullOrEmpty()) {
                for (ent in comment) {
                    // The first group whose surveyScoreBegin equals the rating exactly wins; if
                    // none matches, the previous list and comment stay on screen.
                    if (rat == ent.surveyScoreBegin) {

                        infos = ent.tagInfos
                        adapter?.setItems(infos)
                        findViewById<TextView>(ViewIds.tv_comment).text = ent.content
                        findViewById<TextView>(ViewIds.tv_comment).visibility = View.VISIBLE
                        break
                    }
                }
            }
        }
    }

    override fun onTagToggled(id: Int) {
        // Toggling the same id twice removes it again, so the list never holds duplicates.
        if (selectedTagIds.contains(id)) {
            selectedTagIds.remove(id)
        } else {
            selectedTagIds.add(id)
        }

        selectedTags = ""
        for (i in selectedTagIds) {
            selectedTags += "$i,"
        }
        // Trims the trailing comma, e.g. "5," becomes "5"; an empty string is left as it is.
        if (selectedTags.length > 1) {
            selectedTags = selectedTags.substring(0, selectedTags.length - 1)
        }
    }


    // 弹出提交成功对话框
    private fun showSuccessDialog(response: JSONObject?) {

        try {
            var toastContent = ""

            val msg = response?.optJSONObject("resultMessage")

            // Without resultMessage the failure toast shows, even though the server sent rs == 1
            // and this dialog is already dismissed.
            if (msg != null) {
                toastContent = msg.optString("content")
            } else {
                ToastUtils.showShort(activity,"抱歉，提交失败了呢~")
                return
            }


            // 创建 Bundle 并传递内容
            val bundle = Bundle()
            bundle.putString("content", toastContent)  // 将内容放入 Bundle

            // 传递数据给 NpsSuccessDialog
            val successDialog = NpsSuccessDialog()
            successDialog.arguments = bundle  // 设置参数



            // Showing the fragment on a finishing or destroyed activity would fail, so in that
            // case the success dialog is skipped.
            if (!activity.isFinishing && !activity.isDestroyed) {
                successDialog.show(activity.supportFragmentManager, "nps提交成功")
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    override fun onBackPressed() {
        super.onBackPressed()

        dismiss()
    }

}
