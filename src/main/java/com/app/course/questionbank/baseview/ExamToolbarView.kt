/*
 * Builds the exam screen's top bar: back, answer-card, favourite and settings buttons, a
 * Chronometer answer timer and a progress bar scaled to the screen width. Card, favourite and
 * settings clicks are logged with UserActionLog, and all four clicks are forwarded to the single
 * ToolbarListener set through setTitleListener. Until a listener is set, clicks only log. The bar
 * never flips its own favourite icon; the host reflects the state through setFavChecked.
 */
package com.app.course.questionbank.baseview

import android.content.Context
import android.os.SystemClock
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Chronometer
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import com.app.core.utils.DensityUtils
import com.app.core.utils.UserActionLog
import com.app.course.ViewIds
import com.app.course.databinding.ExamToolBarViewBinding
import com.app.course.questionbank.ExamWorkActivity

class ExamToolbarView @JvmOverloads constructor(mContext: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(mContext, attrs, defStyleAttr) {

    private var context: Context = mContext;
    private var titleListener: ToolbarListener? = null;

    init {
        initViews();
    }

    private fun initViews() {
        val binding: ExamToolBarViewBinding = ExamToolBarViewBinding.inflate(LayoutInflater.from(context), this, true);
        // The model is scoped to the activity, so this bar and QuestionTypeView share one
        // night-mode LiveData. The context must be an ExamWorkActivity, or the cast fails. The
        // lifecycle owner lets the binding observe the LiveData.
        binding.setVModel(ViewModelProviders.of(context as ExamWorkActivity).get(DayNightModel::class.java));
        binding.setLifecycleOwner(context as ExamWorkActivity);

        val backView = findViewById<ImageView>(ViewIds.iv_exam_back);
        backView.setOnClickListener(object : OnClickListener {
            override fun onClick(v: View?) {
                titleListener?.onBackClick();
            }

        });

        val cardView = findViewById<ImageView>(ViewIds.iv_exam_card);
        cardView.setOnClickListener(object : OnClickListener {
            override fun onClick(v: View?) {
                UserActionLog.recordAction(context, "click_answertitle_card", "newexercise_page");
                titleListener?.onCardClick();
            }

        });

        val favMore = findViewById<ImageView>(ViewIds.iv_exam_collection);
        favMore.setOnClickListener(object : OnClickListener {
            override fun onClick(v: View?) {
                var view = findViewById<ImageView>(ViewIds.iv_exam_collection);
                // Selection is read before anything changes. An unselected icon logs a collect
                // event and reports true; a selected one logs a cancel and reports false.
                if (!view.isSelected) {
                    UserActionLog.recordAction(context, "click_collection_newex", "newexercise_page");
                } else {
                    UserActionLog.recordAction(context, "click_cancle_coll_newez", "newexercise_page");
                }

                titleListener?.onCollectionToggle(!findViewById<ImageView>(ViewIds.iv_exam_collection).isSelected);
            }

        });

        val settingView = findViewById<ImageView>(ViewIds.iv_exam_setting);
        settingView.setOnClickListener(object : OnClickListener {
            override fun onClick(v: View?) {
                UserActionLog.recordAction(context, "click_siton_newex", "newexercise_page");
                titleListener?.onSettingClick();
            }

        });
    }

    /**
     * Returns milliseconds since the base that startTimer set, for example base 10000 and now
     * 25000 give 15000. stop does not move the base, so this value keeps growing after stopTimer.
     */
    fun getAnswerTime(): Long {
        val currentTime = SystemClock.elapsedRealtime();
        val timerViewer = findViewById<Chronometer>(ViewIds.tv_time);
        return currentTime - timerViewer.getBase();
    }

    fun setFavChecked(checked: Boolean) {
        val favour: ImageView = findViewById<ImageView>(ViewIds.iv_exam_collection);
        favour.isSelected = checked;
    }

    fun setTitleListener(listener: ToolbarListener) {
        this.titleListener = listener;
    }

    fun updateProgress(current: Int, max: Int) {
        // Multiplying before dividing keeps precision: width 1080, current 3 and max 10 give 324
        // px, where dividing 3/10 first would give 0. max must be non-zero, because integer
        // division by zero throws.
        val currentProgress: Int = DensityUtils.getScreenWidth(context) * current / max;
        val progressView: TextView = findViewById<TextView>(ViewIds.view_progress);
        val params: ViewGroup.LayoutParams = progressView.getLayoutParams();
        params.width = currentProgress;
        findViewById<TextView>(ViewIds.view_progress).setLayoutParams(params);
    }

    fun stopTimer(){
        findViewById<Chronometer>(ViewIds.tv_time).stop();
    }
    fun startTimer(){
        findViewById<Chronometer>(ViewIds.tv_time).visibility=View.VISIBLE;
        // Setting the base to now makes every startTimer call count from zero again.
        findViewById<Chronometer>(ViewIds.tv_time).base=SystemClock.elapsedRealtime();
        findViewById<Chronometer>(ViewIds.tv_time).start();
    }
    interface ToolbarListener {
        fun onSettingClick();
        fun onCollectionToggle(collected: Boolean);
        fun onCardClick();
        fun onBackClick();
    }


}
