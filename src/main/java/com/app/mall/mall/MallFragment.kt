/*
 * Shows one category's list of majors: loadData reads categoryId and regionId from the arguments
 * built by newInstance and asks MallListPresenter for the list, which calls back into
 * updateMajors, lazyLoad or showError. updateMajors stores the list before setupRecyclerView, so
 * createAdapter can read it. Taps open MallDetailActivity and log a click action. Refresh and
 * load-more are switched off.
 */
package com.app.mall.mall

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.app.core.ui.SimpleItemDecoration
import com.app.core.ui.SimpleViewFragment
import com.app.core.ui.base.BaseRecyclerAdapter
import com.app.core.utils.DensityUtils
import com.app.core.utils.UserActionLog
import com.app.mall.R
import com.app.mall.entity.MajorEntity
import com.app.mall.mall.detail.MallDetailActivity

class MallFragment : SimpleViewFragment(), MallAdapter.OnMajorClickListener {
    /**
     * lateinit: reading it before updateMajors assigns it throws, so createAdapter must not run
     * earlier.
     */
    private lateinit var commodityEntities: List<MajorEntity>
    private var presenter: MallListPresenter? = null


    fun updateMajors(majors: List<MajorEntity>) {
        this.commodityEntities = majors
        setupRecyclerView()
    }

    override fun createAdapter(): BaseRecyclerAdapter<*>? {
        val activity = activity
        // Adds a divider inset 10dp at both ends and left out after the last row, then builds the
        // adapter; with no RecyclerView or no host activity, no adapter is returned.
        recyclerView?.let {
            val padding = DensityUtils.dpToPx(context, 10f).toInt()
            val builder = SimpleItemDecoration.Builder()
            builder.setPaddingStart(padding)
            builder.setPaddingEnd(padding)
            builder.setColor(context?.resources?.getColor(R.color.color_value_efefef) ?: Color.GRAY)
            builder.setIncludeLast(false)
            it.addItemDecoration(builder.build())
            return if (activity != null) {
                MallAdapter(commodityEntities, activity).apply {
                    listener = this@MallFragment
                }
            } else {
                null
            }
        }
        return null
    }

    override fun onMajorClick(currentCommodityEntity: MajorEntity, allMajor: List<MajorEntity>) {
        val majorId = currentCommodityEntity._major
        val major = currentCommodityEntity.major
        val oldCategoryId = currentCommodityEntity.oldCategoryId
        // getLong without a default gives 0 when the argument is absent.
        val categoryId = arguments?.getLong("categoryId") ?: 0L
        MallDetailActivity.start(this, categoryId, oldCategoryId, majorId, major)
        // Logged with oldCategoryId, not the categoryId from the arguments.
        UserActionLog.recordAction(context, "click_major", "storelist_page", oldCategoryId.toString())
    }

    override fun loadMore() {

    }

    override fun onRefreshData() {

    }

    override fun createEmptyView(): View {
        return LayoutInflater.from(context).inflate(R.layout.mall_empty, null)
    }

    override fun isRefreshEnabled(): Boolean {
        return false
    }

    override fun isLoadMoreEnabled(): Boolean {
        return false
    }

    override fun loadData() {
        presenter = MallListPresenter(this)
        // regionId from the arguments is sent to the presenter as the location.
        val categoryId = arguments?.getLong("categoryId", 0L) ?: 0L
        val locationId = arguments?.getLong("regionId", 0L) ?: 0L
        presenter?.loadMajors(categoryId, locationId)
    }

    fun lazyLoad() {
        showEmptyView()
    }

    fun showError() {
        showNoNetworkHeader()
    }

    /**
     * After detaching, a response that arrives late goes through the presenter's null-safe calls
     * instead of reaching this fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        presenter?.detach()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        fun newInstance(categoryId: Long, regionId: Long, provinceName: String): MallFragment {

            val fragment = MallFragment()
            val bundle = Bundle()
            bundle.putLong("categoryId", categoryId)
            bundle.putLong("regionId", regionId)
            bundle.putString("provinceName", provinceName)

            fragment.arguments = bundle
            return fragment
        }
    }
}
