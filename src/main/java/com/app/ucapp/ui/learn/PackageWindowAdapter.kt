/*
 * Lists course packages in a RecyclerView. Each row shows a name, a divider and a red dot. A tap
 * sends the package's name, order detail id, exam plan flag and row position to the optional
 * listener. currentOrderDetailId is the package treated as already selected.
 */
package com.app.ucapp.ui.learn

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.core.greendao.entity.CoursePackageEntityNew
import com.app.core.ui.base.BaseRecyclerAdapter
import com.app.ucapp.ViewIds
import com.norrovel.app.R

class PackageWindowAdapter(mContext: Context, private var listener: OnItemClickListener?, private var items: List<CoursePackageEntityNew>?, private var currentOrderDetailId: Int) : BaseRecyclerAdapter<PackageWindowAdapter.MyHolder>() {

    private var context: Context = mContext

    /**
     * A null list shows no rows.
     */
    override fun _getItemCount(): Int = items?.size ?: 0

    override fun _onCreateViewHolder(viewGroup: ViewGroup?, i: Int): RecyclerView.ViewHolder {
        return MyHolder(LayoutInflater.from(context).inflate(R.layout.package_item_widow, viewGroup, false))
    }

    override fun _onBindViewHolder(myHolder: MyHolder?, i: Int) {
        // If either the holder or the list is null, binding is skipped.
        myHolder?.bindData(items?.get(i), i)
    }

    interface OnItemClickListener {
        fun onItemClick(name: String?, orderDetailId: Int, hasExamPlan: Int, position: Int)
    }

    inner class MyHolder(private var rootView: View) : RecyclerView.ViewHolder(rootView) {

        fun bindData(entity: CoursePackageEntityNew?, position: Int) {
            entity ?: return

            // The first row hides its divider with INVISIBLE, which keeps its height the same as
            // the other rows.
            rootView.findViewById<View>(ViewIds.line).visibility = if (position == 0) View.INVISIBLE else View.VISIBLE
            // The dot shows only when isRed is non-zero and the package is not the current one.
            // For example, isRed 1 with orderDetailId equal to currentOrderDetailId stays hidden.
            rootView.findViewById<View>(ViewIds.iv_red_point_home_learn).visibility = if (entity.isRed == 0 || entity.orderDetailId == currentOrderDetailId) View.INVISIBLE else View.VISIBLE
            rootView.findViewById<TextView>(ViewIds.tv_item_name).text = entity.name ?: ""

            rootView.setOnClickListener {
                // The position is the one captured when the row was bound.
                listener?.onItemClick(entity.name, entity.orderDetailId, entity.hasExamPlan, position)
            }
        }
    }
}
