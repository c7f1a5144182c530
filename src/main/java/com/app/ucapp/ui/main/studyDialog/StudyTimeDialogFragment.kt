/*
 * Shows the study-time list in a dialog that ignores touches outside it and closes when its
 * tv_i_know view is clicked. The list arrives as a parcelable argument under the key studyList, is
 * read in onCreateView and is handed to a StudyTimeAdapter. The RecyclerView gets a fixed height
 * only when there is more than one row.
 */
package com.app.ucapp.ui.main.studyDialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.app.core.utils.DensityUtils
import com.app.ucapp.ViewIds
import com.norrovel.app.R

class StudyTimeDialogFragment : DialogFragment(),View.OnClickListener{

    private var  context: Context? = null
    private var rootView: View? = null
    // 使用可空类型来初始化studyList
    private var studyList: List<StudyTimeEntity>? = arrayListOf()
    private var adapter: StudyTimeAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.commonDialogTheme)
    }

    private fun loadArguments() {
        // This replaces the empty default list. A missing argument leaves the list null, which the
        // adapter treats as zero rows.
        studyList = arguments?.getParcelableArrayList( "studyList")
    }

    private fun setupDialogWindow() {
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.context = context
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Arguments must be loaded before setupViews, because the adapter keeps the list reference
        // it receives at construction.
        loadArguments()

        rootView = inflater.inflate(R.layout.dialog_study_time, container, false)
        setupDialogWindow()
        setupViews(rootView)

        return rootView
    }

    private fun setupViews(view: View?) {
        adapter = StudyTimeAdapter(context,studyList)

        // Two or more rows get a fixed height of 253dp converted to pixels. Zero or one row keeps
        // the height set in the layout.
        if((studyList?.size?:0) > 1){
            var params = view?.findViewById<RecyclerView>(ViewIds.ry_study_time)?.layoutParams
            params?.height=DensityUtils.dp2px(context,253f).toInt()
            view?.findViewById<RecyclerView>(ViewIds.ry_study_time)?.layoutParams=params
        }

        view?.findViewById<TextView>(ViewIds.tv_i_know)?.setOnClickListener(this)

        view?.findViewById<RecyclerView>(ViewIds.ry_study_time)?.layoutManager = LinearLayoutManager(context)
        view?.findViewById<RecyclerView>(ViewIds.ry_study_time)?.adapter = adapter
    }

    /**
     * Any click dismisses the dialog, because this listener is attached only to the tv_i_know
     * view.
     */
    override fun onClick(v: View?) {
        dismiss()
    }

}
