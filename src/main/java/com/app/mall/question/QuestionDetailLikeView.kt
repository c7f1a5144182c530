/*
 * Wraps a data-binding layout in a RelativeLayout so a QuestionEntity can be bound to it and its
 * like icon animated. The constructor inflates the binding, and bindQuestion and playAnimation
 * both act on that one binding.
 */
package com.app.mall.question

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.Animation
import android.widget.RelativeLayout
import com.app.core.greendao.entity.QuestionEntity
import com.app.mall.databinding.ViewQuestionDetailLikeBinding

class QuestionDetailLikeView : RelativeLayout {
    val inflater: LayoutInflater
    val binding: ViewQuestionDetailLikeBinding

    constructor(context: Context?, attrs: AttributeSet?) : super(context,attrs) {
        inflater = LayoutInflater.from(context)

        // Passing this with attachToParent true adds the inflated layout as a child of this view,
        // so no separate addView call is needed.
        binding = ViewQuestionDetailLikeBinding.inflate(inflater,this,true)
    }

    public fun bindQuestion(question: QuestionEntity){
        binding.setQuestion(question)
    }

    public fun playAnimation(anim: Animation){
        binding.likeIcon.startAnimation(anim)
    }
}
