package com.app.bbs.askteacher

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.app.core.ui.base.BaseRecyclerAdapter

/**
 * The question detail's list: the question and its answer sit in the header, so it has no rows of
 * its own.
 */
class AskTeacherDetailAdapter : BaseRecyclerAdapter<ViewHolder>() {
    override fun _getItemCount(): Int = 0

    override fun _onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder? = null

    override fun _onBindViewHolder(holder: ViewHolder, position: Int) {}
}
