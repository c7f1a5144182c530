/*
 * A row view for one question. It inflates the item binding into itself and gives the binding its
 * own CommonQuestionItemViewModel, and setQuestion hands the entity to the binding to render.
 */
package com.app.mall.question

import android.content.Context
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.app.core.greendao.entity.QuestionEntity
import com.app.mall.databinding.ItemCommonQuestionBinding

class CommonQuestionItemView(context: Context?) : RelativeLayout(context) {

    val inflater: LayoutInflater = LayoutInflater.from(context)!!
    var binding: ItemCommonQuestionBinding
    var vmodel: CommonQuestionItemViewModel

    init {
        binding = ItemCommonQuestionBinding.inflate(inflater, this, false)
        // context!! throws if the view is built with a null context.
        vmodel = CommonQuestionItemViewModel(context!!)
        binding.setViewModel(vmodel)
        addView(binding.root)
    }

    fun setQuestion(question: QuestionEntity) {
        binding.setQuestion(question)
    }
}
