/*
 * Hosts a vertical knowledge list whose rows arrive after creation through setKnowledgeList.
 * setListener must be called before setKnowledgeList, because the adapter keeps the listener it
 * was built with. A later call to setListener does not reach an existing adapter. Selection calls
 * are forwarded to the adapter and do nothing until a list has been set.
 */
package com.app.course.ui.video.newVideo.knowledge

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.core.ui.base.BaseFragment
import com.app.course.LayoutRes2
import com.app.course.ViewIds as Ids
import com.app.course.entity.KnowledgeLisEntity

class KnowledgeListFragment : BaseFragment() {

    private var listener: ProgressListener? = null
    private var adapter: KnowledgeListAdapter? = null

    private fun readArguments() {
        arguments?.let {
            it.getLong("teacherUnitId", 0)
        }
    }

    fun setKnowledgeList(list: List<KnowledgeLisEntity>) {
        // Returns when the fragment is detached, where requireContext would throw; if the view is
        // still null, the adapter is built but not attached.
        if (!isAdded) return
        view?.findViewById<RecyclerView>(Ids.rv_knowledge_list)?.let {
            it.layoutManager = LinearLayoutManager(requireContext())
        }
        // Replacing the adapter also resets the highlight to none.
        adapter = KnowledgeListAdapter(
            requireContext(),
            list,
            listener
        )
        view?.findViewById<RecyclerView>(Ids.rv_knowledge_list)?.let {
            it.adapter = adapter
        }
    }

    fun setListener(listener: ProgressListener) {
        this.listener = listener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(LayoutRes2.fragment_knowledge_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        readArguments()
    }

    /**
     * Does nothing before the first setKnowledgeList.
     */
    fun setSelectedIndex(index: Int) {
        adapter?.setSelectedIndex(index)
    }
}
