/*
 * Edits a shipping address. On create it sets up the action bar and the name field, then builds a
 * presenter and asks it to load the address. showAddress fills the fields and keeps the province
 * and city ids in those views' tags. Only then does it attach the save and area-picker click
 * listeners and mark the page as edited. Picking an area opens GoodsAddressChooseDialog seeded
 * from the current fields, and the choice returns through onAddressChosen. Saving validates the
 * fields, builds a new entity and hands it to the presenter; showSaveResult then toasts the
 * message and closes the page.
 */
package com.app.ucapp.ui.setting.goods

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.app.core.greendao.entity.GoodsAddressEntity
import com.app.core.ui.SunlandNoNetworkLayout
import com.app.core.ui.base.BaseActivity
import com.app.core.utils.AccountUtils
import com.app.core.utils.BaseDialog
import com.app.core.utils.DensityUtils
import com.app.core.utils.ToastUtils
import com.app.ucapp.ViewIds
import com.norrovel.app.R

/**
 * 编辑收货人信息页
 */
class MyGoodsAddressActivity : BaseActivity(), GoodsAddressView, View.OnClickListener,
        GoodsAddressChooseDialog.AddressChooseListener {

    /**
     * Set true once an address has been shown; until then, back closes the page without asking.
     */
    private var edited: Boolean = false
    private lateinit var presenter: GoodsAddressPresenter

    private fun initPresenter() {
        // The presenter gets the application context rather than the activity, and loading starts
        // right after the views are set up.
        presenter = GoodsAddressPresenterImpl(applicationContext, this)
        presenter.loadAddress()
    }

    private fun initViews() {
        (actionBarView.findViewById<TextView>(R.id.headerRightText)).let {
            // The right header text serves as the save button; its click listener is attached only
            // in showAddress.
            it?.setTextColor(resources.getColor(R.color.color_value_ce0000))
            it?.text = "保存"
            it?.visibility = View.VISIBLE

        }
        setActionBarTitle("编辑地址")
        DensityUtils.showKeyboard(findViewById<EditText>(ViewIds.name))
        DensityUtils.showKeyboard(findViewById<EditText>(ViewIds.address))
        (actionBarView.findViewById<View>(R.id.actionbarButtonBack)as? View)?.setOnClickListener { onBackPressed() }//返回
        // The clear button empties the name, and the watcher below then hides the button.
        findViewById<View>(ViewIds.delete).setOnClickListener { findViewById<EditText>(ViewIds.name).setText("") }
        findViewById<EditText>(ViewIds.name).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val length: Int = s?.length ?: 0
                // The clear button shows only while the name has text; for example, 0 characters
                // gives GONE.
                findViewById<View>(ViewIds.delete).visibility = if (length > 0) View.VISIBLE else View.GONE
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })
    }

    protected override fun onCreate(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_goods_address)
        super.onCreate(savedInstanceState)
        // Views are set up before loading starts, so the fields exist when results are shown.
        initViews()
        initPresenter()
    }
    //验证输入
    private fun validateInput(): Boolean {
        // All emptiness checks run before any length check, and the first failure toasts its
        // message and returns false. For example, a one-character name passes the empty check but
        // fails the 2-20 range.
        val name = findViewById<EditText>(ViewIds.name).text.toString().trim()
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showShort(this, "收货人姓名不能为空")
            return false
        }
        val phoneNum = findViewById<EditText>(ViewIds.phone).text.toString().trim()
        if (TextUtils.isEmpty(phoneNum)) {
            ToastUtils.showShort(this, "手机号不能为空")
            return false
        }

        // Province and city are filled by the picker, so only their text is checked, not their
        // tags.
        val province = findViewById<TextView>(ViewIds.province).text
        if (TextUtils.isEmpty(province)) {
            ToastUtils.showShort(this, "省份不能为空")
            return false
        }

        val city = findViewById<TextView>(ViewIds.city).text
        if (TextUtils.isEmpty(city)) {
            ToastUtils.showShort(this, "市不能为空")
            return false
        }

        val address = findViewById<EditText>(ViewIds.address).text.toString().trim()
        if (TextUtils.isEmpty(address)) {
            ToastUtils.showShort(this, "详细地址不能为空")
            return false
        }

        if (name.length < 2 || name.length > 20) {
            ToastUtils.showShort(this, "名字在2-20个字符之间")
            return false
        }
        // The phone must be exactly 11 characters after trimming; the characters themselves are
        // not checked.
        if (phoneNum.length != 11) {
            ToastUtils.showShort(this, "无效的手机号")
            return false
        }
        if (address.length < 5 || address.length > 50) {
            ToastUtils.showShort(this, "详细地址字数在5-50字之间")
            return false
        }
        return true
    }

    override fun showNetworkError() {
        // Hides the form and shows the no-network layout; its refresh runs loadAddress again.
        findViewById<View>(ViewIds.normalView).visibility = View.GONE
        findViewById<SunlandNoNetworkLayout>(ViewIds.errorView)
                .visibility = View.VISIBLE
        findViewById<SunlandNoNetworkLayout>(ViewIds.errorView)
                .setOnRefreshListener(object : SunlandNoNetworkLayout.OnRefreshListener {
                    override fun onRefresh() {
                        presenter.loadAddress()
                    }

                }
                )
    }

    override fun showSaveResult(result: String) {
        ToastUtils.showShort(this, result)
        finish()
    }

    override fun showAddress(result: GoodsAddressEntity) {
        findViewById<SunlandNoNetworkLayout>(ViewIds.errorView)
                .visibility = View.GONE
        findViewById<View>(ViewIds.normalView)
                .visibility = View.VISIBLE

        var consignee = result.consignee
        // An empty consignee or mobile falls back to the account's user name or phone number.
        consignee = if (TextUtils.isEmpty(consignee)) AccountUtils.getUserName(this) else consignee
        findViewById<EditText>(ViewIds.name).setText(consignee)

        val phone = if (TextUtils.isEmpty(result.mobile)) AccountUtils.getPhoneNum(this) else result.mobile
        findViewById<EditText>(ViewIds.phone).setText(phone)

        // The tag holds the province id. onClick and saveAddress read it back with an Int cast, so
        // it must be set before they run.
        findViewById<TextView>(ViewIds.province).tag = result.provinceId
        val provinceName = result.provinceName
        if (!TextUtils.isEmpty(provinceName)) {
            findViewById<TextView>(ViewIds.province).text = provinceName
            findViewById<TextView>(ViewIds.province).hint = ""
        }
        findViewById<TextView>(ViewIds.city).tag = result.cityId
        val cityName = result.cityName
        if (!TextUtils.isEmpty(cityName)) {
            findViewById<TextView>(ViewIds.city).text = cityName
        }
        val addr = result.address
        if (!TextUtils.isEmpty(addr)) {
            findViewById<EditText>(ViewIds.address).setText(addr)
        }
        //设置监听器
        (actionBarView.findViewById<TextView>(R.id.headerRightText)).let { it?.setOnClickListener(this) }//保存
        // Save and picker clicks are wired only after a load succeeds, so before that these views
        // ignore clicks.
        findViewById<View>(ViewIds.province).setOnClickListener(this)
        findViewById<View>(ViewIds.city).setOnClickListener(this)
        findViewById<View>(ViewIds.choose_city).setOnClickListener(this)
        // From here on, pressing back asks for confirmation before leaving.
        edited = true
    }

    override fun showLoadError(ex: Exception?) {
        // A null or empty message falls back to the network-unavailable string.
        val message = ex?.message
        ToastUtils.showShort(this,
                if (TextUtils.isEmpty(message)) getString(R.string.network_unavailable) else message)
    }

    override fun onClick(v: View?) {
        val id = v?.id
        // choose_city, province and city all open the picker, the header text saves, and any other
        // id is ignored.
        if ((v?.id == R.id.choose_city) || (id == R.id.province) || (id == R.id.city))
            {
                //显示选择地址的对话框
                val entity = GoodsAddressEntity()
                // The dialog receives the current ids from the tags and the names from the texts.
                entity.cityId = findViewById<TextView>(ViewIds.city).tag as Int
                entity.provinceId = findViewById<TextView>(ViewIds.province).tag as Int
                entity.provinceName = findViewById<TextView>(ViewIds.province).text.toString().trim()
                entity.cityName = findViewById<TextView>(ViewIds.city).text.toString().trim()

                val dialog = GoodsAddressChooseDialog(entity, this@MyGoodsAddressActivity)
                dialog.setListener(this@MyGoodsAddressActivity)
                dialog.show()
        } else if (id == R.id.headerRightText) {
            //保存数据
            saveAddress()
        }
    }

    override fun onAddressChosen(dialog: Dialog, entity: GoodsAddressEntity) {
        // Closes the picker, then copies the chosen names into the texts and the ids into the tags
        // that saveAddress reads.
        dialog.cancel()
        findViewById<TextView>(ViewIds.province).text = entity.provinceName
        findViewById<TextView>(ViewIds.province).tag = entity.provinceId
        findViewById<TextView>(ViewIds.province).hint = ""

        findViewById<TextView>(ViewIds.city).text = entity.cityName
        findViewById<TextView>(ViewIds.city).tag = entity.cityId
    }

    /**
     * 保存地址
     */
    private fun saveAddress() {
        // On invalid input the failing check has already shown its toast, so this only stops.
        if (!validateInput()) {
            return
        }
        // The new entity carries consignee, mobile, the two ids and the address; the province and
        // city names are not set on it.
        val address = GoodsAddressEntity()
        address.consignee = findViewById<EditText>(ViewIds.name).text.toString().trim()
        address.mobile = findViewById<EditText>(ViewIds.phone).text.toString().trim()
        address.provinceId = findViewById<TextView>(ViewIds.province).tag as Int
        address.cityId = findViewById<TextView>(ViewIds.city).tag as Int
        address.address = findViewById<EditText>(ViewIds.address).text.toString().trim()

        presenter.saveAddress(address)
    }

    /**
     * 点返回按钮时弹出对话框显示
     */
    override fun onBackPressed() {
        // Before any address has been shown, the page closes without a dialog.
        if (!edited) {
            finish()
            return
        }
        val builder = BaseDialog.Builder(this)
        builder.setContent("确定放弃本次编辑结果？");
        builder.setLeftText("返回");
        builder.setRightText("继续编辑");
        // Only the left button gets a listener, and it discards the edits by finishing the page.
        builder.setLeftClickListener(View.OnClickListener
            {
                finish()
            })
        builder.build().show()
    }

}
