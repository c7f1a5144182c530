/*
 * Binds goods to item_ko_list rows through the underscored hooks of BaseRecyclerAdapter. Each row
 * shows the name and exam date. Tapping a row logs the click and opens KoClassDetailActivity with
 * the item's product number and activity id.
 */
package com.app.mall.ko

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.app.core.ui.base.BaseRecyclerAdapter
import com.app.core.utils.UserActionLog
import com.app.mall.LayoutIds
import com.app.mall.MallViewIds
import com.app.mall.entity.KoGoodsEntity
import com.app.mall.ko.detail.KoClassDetailActivity

class KoListAdapter(private val context: Context, private var goods: List<KoGoodsEntity>)
    : BaseRecyclerAdapter<KoListAdapter.ViewHolder>() {

    /**
     * The row views are looked up once per inflated row. The !! throws at once if the layout lacks
     * any of these ids.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val nameView: TextView = itemView.findViewById<TextView>(MallViewIds.majorName)!!
        val timeView: TextView = itemView.findViewById<TextView>(MallViewIds.time)!!
        val wholeLayout: RelativeLayout = itemView.findViewById<RelativeLayout>(MallViewIds.wholeLayout)!!
    }

    public override fun _getItemCount(): Int {
        return goods.size
    }

    public override fun _onCreateViewHolder(viewGroup: ViewGroup, i: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(LayoutIds.item_ko_list, viewGroup, false)
        return ViewHolder(view)
    }

    public override fun _onBindViewHolder(viewHolder: ViewHolder, i: Int) {
        val entity = goods[i]

        viewHolder.nameView.text = entity.name
        viewHolder.timeView.text = entity.examDate
        // A new listener is set on every bind, so a click uses the entity currently bound to this
        // recycled row.
        viewHolder.wholeLayout.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                UserActionLog.recordAction(context, "click_goods", "kogoodslist_page")
                // activityId is converted to a String because that is the type createIntent takes
                // here.
                val intent = KoClassDetailActivity.createIntent(context, entity.productNo, entity.activityId.toString())
                context.startActivity(intent)
            }
        })
    }
}
