/*
 * A bottom-anchored dialog that picks a province and then a city from one list, switching the
 * adapter between two levels. The adapter is used at level 1 for provinces and level 0 for the
 * cities in AddressData.provinceCities. The adapter reports each pick back through onAreaSelected.
 * A province pick stores a new entity and reloads the list with that province's cities. A city
 * pick fills the city fields and hands the entity to the listener, which decides when to dismiss.
 */
package com.app.ucapp.ui.setting.goods

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.core.greendao.entity.GoodsAddressEntity
import com.app.core.utils.AddressData
import com.norrovel.app.R
import kotlinx.android.synthetic.main.dialog_goods_address_choose.*

class GoodsAddressChooseDialog(private var entity: GoodsAddressEntity, context: Context) : Dialog(context, R.style.shareDialogTheme), GoodsAddressAdapter.OnAreaSelectListener {

    // Stays null until setListener is called; a city picked before then is not reported anywhere.
    private var listener: AddressChooseListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_goods_address_choose)
        initView()
        initData()
    }

    private fun initView() {
        // The attributes are written back to the window so the bottom gravity and full-width size
        // take effect.
        val lp = window?.attributes
        lp?.gravity = Gravity.BOTTOM//站在窗口角度
        lp?.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window?.attributes = lp
        setCanceledOnTouchOutside(true)

        close.setOnClickListener { dismiss() }

        provinceLayout.setOnClickListener {
            provinceLine.visibility = View.VISIBLE
            cityLayout.visibility = View.GONE
            provinceName.text = "请选择省"

            // This local shadows the dialog's entity, so only the adapter gets the empty entity;
            // the dialog's field changes only when a new province is picked.
            val entity = GoodsAddressEntity()
            (recyclerView.adapter as GoodsAddressAdapter).entity = entity
            (recyclerView.adapter as GoodsAddressAdapter).level = 1
            (recyclerView.adapter as GoodsAddressAdapter).notifyDataSetChanged()
            // The list contents are replaced, so it scrolls back to the first row.
            recyclerView.scrollToPosition(0)
        }
    }

    private fun initData() {
        var level = 0
        // Both ids must be non-zero to count as a saved address; for example, provinceId 5 with
        // cityId 0 still starts at the province list.
        if (entity.provinceId != 0 && entity.cityId != 0) {
            provinceName.text = entity.provinceName
            cityLayout.visibility = View.VISIBLE
            cityName.text = entity.cityName
            provinceLine.visibility = View.GONE
        } else {
            provinceName.text = "请选择省"
            cityLayout.visibility = View.GONE
            level = 1
        }

        val adapter = GoodsAddressAdapter(context, level, entity)
        adapter.setListener(this)
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter
    }

    fun setListener(listener: AddressChooseListener) {
        this.listener = listener
    }

    override fun onAreaSelected(level: Int, id: Int, name: String) {
        if (level == 1) {
            cityName.text = "请选择市"
            cityLayout.visibility = View.VISIBLE
            provinceLine.visibility = View.GONE
            provinceName.text = name

            // A fresh entity is built so any city chosen earlier is dropped along with the old
            // province.
            val entity = GoodsAddressEntity()
            entity.provinceName = name
            entity.provinceId = id
            (recyclerView.adapter as GoodsAddressAdapter).entity = entity
            (recyclerView.adapter as GoodsAddressAdapter).level = 0
            (recyclerView.adapter as GoodsAddressAdapter).cities = AddressData.provinceCities[entity.provinceId]!!
            (recyclerView.adapter as GoodsAddressAdapter).notifyDataSetChanged()

            recyclerView.scrollToPosition(0)

            // This entity is kept so the later city pick completes the same object.
            this.entity = entity
        } else {
            // This is the dialog's field, not a copy, so if no province was re-picked, the entity
            // passed to the constructor is itself modified.
            val address = entity
            address.cityName = name
            address.cityId = id

            this.listener?.onAddressChosen(this, address)
        }
    }

    interface AddressChooseListener {
        fun onAddressChosen(dialog: Dialog, entity: GoodsAddressEntity)
    }
}
