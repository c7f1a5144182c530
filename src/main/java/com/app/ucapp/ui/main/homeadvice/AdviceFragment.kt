/*
 * Shows the children of the AdviceEntity passed under "bundleData" as a three-column grid beside a
 * text box, and reports whether submit should be enabled. Grid taps go through onAdviceSelected
 * and typing goes through the TextWatcher. Both update the shared selected and content fields and
 * then call updateSubmitState. Submit is enabled only when an option is chosen and the text is
 * non-empty. Callers read the result with getSelectedId and getContent.
 */
package com.app.ucapp.ui.main.homeadvice

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.core.ui.base.BaseFragment
import com.app.core.utils.DensityUtils
import com.app.ucapp.ViewIds
import com.norrovel.app.R

class AdviceFragment : BaseFragment(), AdviceAdapter.OnAdviceSelectedListener {

    interface OnSubmitEnable{
        fun setSubmitEnabled(enabled:Boolean)
    }

    private var bundleEntity: AdviceEntity? = null
    private var submitListener: OnSubmitEnable? = null
    private var selected: AdviceEntity? = null
    private lateinit var adapter: AdviceAdapter
    private var content: String? = null

    private fun loadArguments() {
        bundleEntity = arguments?.getParcelable("bundleData")
    }

    private fun setupViews() {
        requireView().findViewById<TextView>(ViewIds.tv_input_count).text = context?.resources?.getString(R.string.tv_advice_input_count,0)
        // canScrollVertically returns false, so the grid never scrolls vertically on its own.
        requireView().findViewById<RecyclerView>(ViewIds.rv_question_option).layoutManager = object : GridLayoutManager(context,3){
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        // The adapter holds the same children list that onAdviceSelected edits in place.
        adapter = AdviceAdapter(bundleEntity?.children,this)
        requireView().findViewById<RecyclerView>(ViewIds.rv_question_option).adapter = adapter


        DensityUtils.initEditText(requireView().findViewById<EditText>(ViewIds.et_advice_content))
        requireView().findViewById<EditText>(ViewIds.et_advice_content).addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Keeps the latest text. Deleting everything sets it to an empty string, which
                // disables submit.
                content = s?.toString() ?: ""
                requireView().findViewById<TextView>(ViewIds.tv_input_count).text = context?.resources?.getString(R.string.tv_advice_input_count,s?.length ?: 0)

                updateSubmitState()
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })

        // While a finger is down the parent may not take the touch, so the text box can scroll its
        // own text. On ACTION_UP the parent gets it back, and returning false keeps normal
        // EditText handling.
        requireView().findViewById<EditText>(ViewIds.et_advice_content).setOnTouchListener(object : View.OnTouchListener{
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                // 禁止父类拦截滚动事件
                v?.parent?.requestDisallowInterceptTouchEvent(true)
                if (event?.action == MotionEvent.ACTION_UP) {
                    // 恢复父类拦截滚动事件
                    v?.parent?.requestDisallowInterceptTouchEvent(false)
                }

                return false
            }

        })

    }

    private fun updateSubmitState() {
        if (selected == null || TextUtils.isEmpty(content)){
            submitListener?.setSubmitEnabled(false)
        }else{
            submitListener?.setSubmitEnabled(true)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Set only when the inflating context implements OnSubmitEnable; otherwise submit updates
        // go nowhere.
        if (inflater.context is OnSubmitEnable){
            submitListener = inflater.context as OnSubmitEnable
        }
        return LayoutInflater.from(inflater.context).inflate(R.layout.layout_advice_fragment,container,false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Arguments must be read before setupViews, which builds the adapter from bundleEntity.
        loadArguments()
        setupViews()
    }

    override fun onAdviceSelected(bean: AdviceEntity?) {
        selected = bean
        bundleEntity?.children?.forEach {
            // This uses data-class equality, so any child equal to bean in every field is marked.
            it.isChoose = it == bean
        }
        adapter.setItems(bundleEntity?.children)
        updateSubmitState()
    }

    fun getSelectedId(): Int? {
        // The Long id is narrowed to Int, and this is null when nothing is selected.
        return selected?.id?.toInt()
    }

    fun getContent(): String? {
        // Never returns null: it gives an empty string before any typing.
        return content ?: ""
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun requestInputFocus() {
        requireView().findViewById<EditText>(ViewIds.et_advice_content).requestFocus()
    }

}
