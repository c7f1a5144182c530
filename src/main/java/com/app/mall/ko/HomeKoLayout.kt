/*
 * Home-page header block that loads KO goods through ListPresenterImpl and shows them in a
 * horizontal list. Construction inflates the layout and starts a load with false, initView starts
 * another with true, and reset detaches the presenter. Results arrive through the GoodsListView
 * callbacks: showEmpty hides the whole block, while showGoods makes it visible and either creates
 * the adapter on first use or swaps its data afterwards. The loading callbacks do nothing here.
 */
package com.app.mall.ko

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.core.HeaderViewImpl
import com.app.core.utils.UserActionLog
import com.app.mall.LayoutIds
import com.app.mall.MallViewIds
import com.app.mall.entity.KoGoodsEntity

class HomeKoLayout @JvmOverloads constructor(context: Context, attr: AttributeSet? = null, defStyleAttr: Int = 0) :
    HeaderViewImpl(context), GoodsListView {

    private var presenter: ListPresenter? = null
    private val koLayout: View

    init {
        LayoutInflater.from(context).inflate(LayoutIds.layout_home_ko, this, true)
        koLayout = findViewById(MallViewIds.home_ko_layout)
        presenter = ListPresenterImpl(this)
        presenter?.loadGoods(false)

        val recyclerView = findViewById<RecyclerView>(MallViewIds.recyclerView)
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Logging only on the idle state records one slide event each time scrolling
                // settles, not when a drag starts.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    UserActionLog.recordAction(context, "slide_ko_item", "newhomepage")
                }
            }
        })
    }

    override fun showEmpty() {
        koLayout.visibility = View.GONE
    }

    override fun hideLoading() {}

    override fun showLoading() {}

    override fun reset() {
        super.reset()
        presenter?.detach()
    }

    override fun initView() {
        presenter?.loadGoods(true)
    }

    override fun showGoods(goods: List<KoGoodsEntity>) {
        koLayout.visibility = View.VISIBLE
        val context = context
        val recyclerView = findViewById<RecyclerView>(MallViewIds.recyclerView)
        // The first result creates the adapter and the horizontal layout manager; later results
        // reuse that adapter, which is why setGoods is followed by notifyDataSetChanged.
        var adapter = recyclerView.adapter as HomeKoAdapter?
        if (adapter == null) {
            adapter = HomeKoAdapter(context, goods, 2)
            recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            recyclerView.adapter = adapter
        } else {
            adapter.setGoods(goods)
            adapter.notifyDataSetChanged()
        }

        // The listener is replaced on each result, so the more button opens the list with the
        // latest goods.
        findViewById<LinearLayout>(MallViewIds.goodsLayout).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                UserActionLog.recordAction(context, "click_ko_more", "newhomepage")
                KoCommodityListActivity.start(context, goods)
            }
        })
    }
}
