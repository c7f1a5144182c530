/*
 * Shows up to four common questions for a category inline, followed by a link to the full list.
 * The list lives in CommonQuestionVmodel, and a list callback rebuilds the rows whenever items are
 * replaced, inserted or removed. The layout hides itself when the list is empty.
 */
package com.app.mall.question

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.databinding.ObservableList
import com.app.core.greendao.entity.QuestionEntity
import com.app.core.utils.CollectionUtils
import com.app.mall.databinding.LayoutCommonQuestionBinding
import com.app.mall.databinding.LayoutCommonQuestionMoreBinding

class CommonQuestionLayout : RelativeLayout {

    /**
     * These initializers run after the super constructor, so context is already set when they
     * inflate the binding and build the vmodel.
     */
    val inflater = LayoutInflater.from(context)
    val binding = LayoutCommonQuestionBinding.inflate(inflater, this, false)
    val vmodel = CommonQuestionVmodel(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {

        binding.setViewModel(vmodel)
        addView(binding.root)

        observeQuestions()
    }

    private fun populateQuestions() {
        // Old rows are cleared first because every change rebuilds the whole set.
        binding.contentLayout.removeAllViews()

        if (CollectionUtils.isEmpty(vmodel.qList)) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE

        //最多显示4个问题
        val size = vmodel.qList.size
        for (i in 0..3) {
            if (size <= i) {
                break
            }
            val entity = vmodel.qList[i]
            val view = createItemView(context, entity)
            binding.contentLayout.addView(view)
        }

        //加载更多视图
        if (size >= 3) {
            // The more link is added for any size of 3 or more. For example, size 3 shows three
            // rows and the link, and size 2 shows two rows alone.
            binding.contentLayout.addView(getMoreView())
        }
    }

    private fun getMoreView(): View {
        val moreBinding = LayoutCommonQuestionMoreBinding.inflate(inflater, binding.contentLayout, false)
        // The more view shares this layout's vmodel, so it sees the same categoryId and count.
        moreBinding.setViewModel(vmodel)
        return moreBinding.root
    }

    fun setCategoryId(categoryId: Int) {
        vmodel.categoryId.set(categoryId)
    }

    private fun observeQuestions() {
        vmodel.qList.addOnListChangedCallback(object : ObservableList.OnListChangedCallback<ObservableList<QuestionEntity>>() {
            override fun onChanged(sender: ObservableList<QuestionEntity>?) {
                populateQuestions()
            }

            // Changed and moved ranges are ignored. Only whole changes, inserts and removes
            // rebuild the rows.
            override fun onItemRangeChanged(sender: ObservableList<QuestionEntity>?, positionStart: Int, itemCount: Int) {

            }

            override fun onItemRangeInserted(sender: ObservableList<QuestionEntity>?, positionStart: Int, itemCount: Int) {
                populateQuestions()
            }

            override fun onItemRangeMoved(sender: ObservableList<QuestionEntity>?, fromPosition: Int, toPosition: Int, itemCount: Int) {

            }

            override fun onItemRangeRemoved(sender: ObservableList<QuestionEntity>?, positionStart: Int, itemCount: Int) {
                populateQuestions()
            }
        })
    }

    private fun createItemView(context: Context, entity: QuestionEntity): View {
        val view = CommonQuestionItemView(context)
        view.setQuestion(entity)
        return view
    }

    fun setQuestions(questions: List<QuestionEntity>, count: Int, id: Int) {
        // showQuestions clears the list and then adds to it, so the list callback rebuilds the
        // rows after each step. The category is set after the list is filled.
        vmodel.showQuestions(questions, count)
        vmodel.categoryId.set(id)
    }
}
