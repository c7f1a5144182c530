/*
 * Shows the free course plan list. The goods come either from the start intent or, when none were
 * passed, from the network through ListPresenterImpl. Goods are split by state: state 1 items fill
 * the main vertical list under a title header, and all others go into a non-scrolling three-column
 * grid in the footer. An empty or failed load switches to an error view whose refresh reloads
 * through the presenter. onDestroy logs the back action and detaches the presenter, so later
 * results no longer reach this screen.
 */
package com.app.mall.ko

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Route
import com.app.core.ui.SunlandNoNetworkLayout
import com.app.core.ui.base.BaseActivity
import com.app.core.utils.DensityUtils
import com.app.core.utils.UserActionLog
import com.app.mall.LayoutIds
import com.app.mall.entity.KoGoodsEntity

import kotlinx.android.synthetic.main.activity_ko_list.*
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.wrapContent

/**
 * 免费课程计划列表
 */
@Route(path = "/ko/KoCommodityListActivity")
class KoCommodityListActivity : BaseActivity(), GoodsListView {

    /**
     * This is created only when the goods must come from the network. It stays null when the
     * intent supplied them.
     */
    var presenter: ListPresenter? = null
        private set

    companion object {
        /**
         * The goods are copied into an ArrayList because the parcelable list extra needs one.
         * Passing null leaves out the extra, so the screen fetches from the network instead.
         */
        fun start(context: Context, goods: List<KoGoodsEntity>?) {
            val intent = Intent(context, KoCommodityListActivity::class.java)
            if (goods != null) {
                intent.putParcelableArrayListExtra("goods", ArrayList(goods))
            }
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setContentView(LayoutIds.activity_ko_list)
        super.onCreate(savedInstanceState)
        setActionBarTitle("免费课程计划")
        readIntentGoods()
    }

    override fun onDestroy() {
        super.onDestroy()
        UserActionLog.recordAction(applicationContext, "click_back", "kogoodslist_page")

        // Detaching cancels the pending request and drops the view reference. The field is then
        // cleared.
        presenter?.detach()
        presenter = null
    }

    private fun readIntentGoods() {
        // A list that is present but empty still goes to showGoods, which then shows an empty list
        // with no header and no footer.
        val goods = intent.getParcelableArrayListExtra<KoGoodsEntity>("goods")
        if (goods != null) {
            // goods handed over by the caller
            showGoods(goods)
        } else {
            loadFromNetwork()
        }
    }

    private fun loadFromNetwork() {
        // The activity passes itself as the GoodsListView, so presenter results come back to
        // showGoods and showEmpty.
        presenter = ListPresenterImpl(this)
        presenter?.loadGoods(false)
    }

    private fun createHeaderView(): View {
        val headerView = TextView(this)
        // -0x1000000 as an Int is 0xFF000000, which is opaque black.
        headerView.setTextColor(-0x1000000)
        headerView.setTextSize(20f)
        headerView.gravity = Gravity.CENTER_VERTICAL
        headerView.setPadding(DensityUtils.dpToPx(this, 18F).toInt(), 0, 0, 0)
        headerView.text = "选择您感兴趣的课程"
        // Full width with a fixed height of 70dp.
        headerView.layoutParams = RecyclerView.LayoutParams(matchParent, DensityUtils.dpToPx(this, 70F).toInt())
        return headerView
    }

    private fun createFooterView(goods: List<KoGoodsEntity>): View {
        val layout = LinearLayout(this)
        layout.orientation = LinearLayout.VERTICAL

        val moreView = TextView(this)
        moreView.setTextColor(-0x1000000)
        moreView.setTextSize(18f)
        moreView.gravity = Gravity.CENTER_VERTICAL
        moreView.text = "更多精彩免费专业稍后开放 敬请期待"
        val hPadding = DensityUtils.dpToPx(this, 18F).toInt()
        val vPadding = DensityUtils.dpToPx(this, 15F).toInt()
        moreView.setPadding(hPadding, vPadding, 0, vPadding)
        layout.addView(moreView, LinearLayout.LayoutParams(matchParent, wrapContent))

        val more = RecyclerView(this)
        // Turning off vertical scrolling makes the grid lay out all its rows inside the outer list
        // and scroll with it.
        more.layoutManager = object : GridLayoutManager(this, 3) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        more.adapter = HomeKoAdapter(this, goods, 1)
        val moreLps = LinearLayout.LayoutParams(matchParent, wrapContent)
        moreLps.marginStart = DensityUtils.dpToPx(this, 8F).toInt()
        moreLps.marginEnd = DensityUtils.dpToPx(this, 10F).toInt()
        moreLps.bottomMargin = DensityUtils.dpToPx(this, 10F).toInt()
        layout.addView(more, moreLps)
        return layout
    }

    override fun showEmpty() {
        errorView.visibility = View.VISIBLE
        recyclerView.visibility = View.GONE

        // The listener is set again on every showEmpty. Refresh goes through the presenter, so it
        // does nothing when the goods came from the intent and presenter is null.
        errorView.setOnRefreshListener(object : SunlandNoNetworkLayout.OnRefreshListener {
            override fun onRefresh() {
                presenter?.loadGoods(false)
            }
        })
    }

    override fun showGoods(goods: List<KoGoodsEntity>) {
        errorView.visibility = View.GONE
        recyclerView.visibility = View.VISIBLE

        // Example: for states [1, 0, 1], two items fill the main list and one goes to the footer
        // grid. Any state other than 1 goes to the footer.
        val beginList: ArrayList<KoGoodsEntity> = ArrayList()
        val endList: ArrayList<KoGoodsEntity> = ArrayList()
        for (entity in goods) {
            if (entity.state == 1) {
                beginList.add(entity)
            } else {
                endList.add(entity)
            }
        }

        val adapter = KoListAdapter(this, beginList)
        // The header is added only when there are state-1 items. The footer is added only when
        // there are other items.
        if (beginList.isNotEmpty()) {
            adapter.addHeader(createHeaderView())
        }

        if (endList.isNotEmpty()) {
            adapter.addFooter(createFooterView(endList))
        }

        // A new layout manager and adapter are set on every call, which replaces any list shown
        // before.
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
    }
}
