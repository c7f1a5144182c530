/*
 * Shows one card of frequently asked questions inside a ConsultChatActivityrv. The card's title,
 * colour and first questions come from the fragment arguments. The change button asks the
 * activity's presenter for another page, and showFaqPage puts a loaded page into the list and
 * advances pageNo for the next request. Tapping a question hands it to the same presenter.
 */
package com.app.message.ui.chat.sunconsult

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.core.greendao.imentity.GuessQuestionsEntity
import com.app.core.ui.base.BaseFragment
import com.app.core.utils.CollectionUtils
import com.app.message.ColorRes2
import com.app.message.DrawableRes2
import com.app.message.LayoutRes
import com.app.message.MessageViewIds
import com.app.message.entity.CardQuestionDtosEntity
import com.app.message.entity.FaqWrapper
import com.app.message.utils.RecycleViewLineDivider

/**
 *<pre>
 * desc   :　大家都在问
</pre> */
class TopFaqFragment : BaseFragment() {
    private var rootView : View? = null
    private var titleView : TextView? = null
    private var callback : ConsultPresenter<ConsultView>? = null
    /**
     * Title backgrounds are picked by the fragmentIndex argument: 0 green, 1 red, 2 orange, 3
     * blue.
     */
    private val backgroundResIds = intArrayOf(DrawableRes2.top_faq_title_bg_green,DrawableRes2.top_faq_title_bg_red,DrawableRes2.top_faq_title_bg_orange,DrawableRes2.top_faq_title_bg_blue)
    private val adapter = TopFaqAdapter()
    private var pageSize = 3
    /**
     * The first change request asks for page 2, after the questions given in the arguments;
     * showFaqPage moves this value forward.
     */
    private var pageNo = 2
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootView = inflater.inflate(LayoutRes.fragment_top_faq, container, false)
        titleView = rootView?.findViewById(MessageViewIds.title_content)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }
    private fun setupViews(){
        // The host activity must be a ConsultChatActivityrv, or this cast throws. setupViews runs
        // from onViewCreated, so requireView already holds the inflated layout.
        callback = (activity as ConsultChatActivityrv).chatPresenter
        val fragmentIndex = arguments?.getInt("fragmentIndex")
        val cardQuestionDtos = arguments?.getParcelable<CardQuestionDtosEntity>("cardQuestionDtos")
        // A missing arguments bundle falls back to index 0, the green background.
        requireView().findViewById<LinearLayout>(MessageViewIds.title__ll).setBackgroundResource(backgroundResIds[fragmentIndex?:0])
        titleView?.text = cardQuestionDtos?.cardType
        val layoutManager = LinearLayoutManager(context)
        requireView().findViewById<InterceptEventSubRecyclerView>(MessageViewIds.question_recycler).run {
            this.layoutManager = layoutManager
            this.adapter = this@TopFaqFragment.adapter
        }
        adapter.updateQuestions(cardQuestionDtos?.guessQuestions)
        requireView().findViewById<InterceptEventSubRecyclerView>(MessageViewIds.question_recycler).addItemDecoration(RecycleViewLineDivider(context, 0, 1, resources.getColor(ColorRes2.color_value_f2f2f2)))
        requireView().findViewById<LinearLayout>(MessageViewIds.change_btn).setOnClickListener {
            // Sends orderId, the card's type id, the current pageNo, pageSize 3 and this card's
            // index, falling back to 0 or an empty string when the arguments or the card are
            // missing.
            callback?.loadFaqList(arguments?.getInt("orderId")?:0, cardQuestionDtos?.cardTypeId?:"",pageNo,pageSize,arguments?.getInt("fragmentIndex")?:0)
            val message = "换一换pageNo:$pageNo"
        }
        adapter.setItemClickListener(object : TopFaqAdapter.QuestionClickListener{
            override fun onQuestionClick(question: GuessQuestionsEntity) {
                callback?.displayGuessQuestion(question,true)
            }

        })
    }
    override fun onDestroyView() {
        super.onDestroyView()
    }
    fun getCallback(): ConsultPresenter<ConsultView>? {
        return callback
    }

    /**
     * Null or empty pages are ignored, and pageNo stays where it is. Otherwise the wrapper's
     * pageNo is incremented and copied here: a page loaded as 2 leaves pageNo at 3, so the next
     * change request asks for page 3.
     */
    fun showFaqPage(faqWrapper: FaqWrapper?) {
        if (faqWrapper == null || CollectionUtils.isEmpty(faqWrapper.questions)) {
            return
        }
        faqWrapper.pageNo = faqWrapper.pageNo + 1
        pageNo = faqWrapper.pageNo
        val message = "换一换totalNo:${faqWrapper.totalNo}"
        adapter.updateQuestions(faqWrapper.questions)
        adapter.notifyDataSetChanged()
    }

    fun getPageNo(): Int {
        return pageNo
    }

    fun getPageSize(): Int {
        return pageSize
    }

}
