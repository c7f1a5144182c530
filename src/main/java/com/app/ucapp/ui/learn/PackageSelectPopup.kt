/*
 * Shows a package picker as a drop-down popup. Construction inflates the layout and attaches a
 * vertical RecyclerView whose PackageWindowAdapter gets the same listener, list and selected
 * index. showAsDropDown2 then places the popup against an anchor view.
 */
package com.app.ucapp.ui.learn

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.core.greendao.entity.CoursePackageEntityNew
import com.app.core.utils.DensityUtils
import com.app.ucapp.ViewIds
import com.norrovel.app.R

class PackageSelectPopup(
    private val context: Context,
    private val listener: PackageWindowAdapter.OnItemClickListener,
    private val mList: List<CoursePackageEntityNew>?,
    private val select: Int
) : PopupWindow(context) {
    
    init {
        // The content is built during construction, so the popup can be shown as soon as it
        // exists.
        initContent()
    }

    private fun initContent() {
        val contentView = LayoutInflater.from(context).inflate(R.layout.select_package_window, null)
        contentView.findViewById<RecyclerView>(ViewIds.rv_package_list).layoutManager = LinearLayoutManager(context)
        contentView.findViewById<RecyclerView>(ViewIds.rv_package_list).adapter = PackageWindowAdapter(context, listener, mList, select)
        this.setContentView(contentView)
        this.setBackgroundDrawable(context.resources.getDrawable(R.drawable.window_package_bg))
        this.setOutsideTouchable(true)
        // Making the popup outside-touchable and focusable lets a touch outside it or the back key
        // dismiss it.
        this.setFocusable(true)
    }
    
    fun showAsDropDown2(anchor: View) {
        // Calls while the popup is showing are ignored. Otherwise it opens 10dp left of and 5dp
        // below the anchor, each offset converted by dpToPx and truncated to Int.
        if (!isShowing) {
            showAsDropDown(anchor, -DensityUtils.dpToPx(context, 10f).toInt(), DensityUtils.dpToPx(context, 5f).toInt())
        }
    }
}
