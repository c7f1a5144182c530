/*
 * Shows the current question number out of the total, along with the question type. Day or night
 * styling is bound through the activity-scoped DayNightModel, so the context must be an
 * ExamWorkActivity.
 */
package com.app.course.questionbank.baseview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import com.app.course.ViewIds
import com.app.course.databinding.QuestionTypeViewBinding
import com.app.course.questionbank.ExamWorkActivity

class QuestionTypeView @JvmOverloads constructor(mContext: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(mContext, attrs, defStyleAttr) {
   private var context:Context=mContext;

    init {

        val binding: QuestionTypeViewBinding = QuestionTypeViewBinding.inflate(LayoutInflater.from(context),this,true);
        binding.setVModel(ViewModelProviders.of(context as ExamWorkActivity).get(DayNightModel::class.java));
        binding.setLifecycleOwner(context as ExamWorkActivity);
    }

    fun setProgress(current:Int,max:Int,type:String?,landScape:Boolean){
        // Landscape uses 25 sp text and portrait uses 18 sp. The progress reads like "3/10", and a
        // null type shows as empty text.
        if(landScape){
            findViewById<TextView>(ViewIds.tv_question_progress).textSize=25f;
        }else{
            findViewById<TextView>(ViewIds.tv_question_progress).textSize=18f;
        }
        findViewById<TextView>(ViewIds.tv_question_progress).text="${current.toString()}/${max.toString()}";
        findViewById<TextView>(ViewIds.tv_question_type).text="${type?:""}";
    }
}
