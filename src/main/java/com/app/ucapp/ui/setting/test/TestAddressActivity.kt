/*
 * Lets a tester pick one server address from each of six ServerConfig URL arrays and write those
 * picks back into ServerConfig. onCreate binds each array to its own single-choice list and
 * pre-checks the entry equal to the current ServerConfig value. It also wires row clicks to one of
 * six position fields. Those fields are the only state shared between the lists, the confirmation
 * dialog and applyHostSettings, which reads each array at its field's index. ServerConfig stays
 * unchanged until the save action is confirmed in the dialog; then the debug environment is set,
 * the account is logged out and the screen closes.
 */
package com.app.ucapp.ui.setting.test

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.app.core.net.BuildEnvironment
import com.app.core.net.ServerConfig
import com.app.core.ui.customView.NonScrollableListView
import com.app.core.utils.AccountUtils
import com.app.core.utils.ToastUtils
import com.app.ucapp.ViewIds
import com.norrovel.app.R
import java.util.Locale

class TestAddressActivity : AppCompatActivity() {

    /**
     * Each field indexes the matching array below. It stays 0 when no entry equals the current
     * ServerConfig value, so index 0 is applied unless the tester clicks another row. Each array
     * must therefore be non-empty for that default read to succeed.
     */
    private var ucenterSelectedPosition = 0
    private var communitySelectedPosition = 0
    private var imSelectedPosition = 0
    private var tikuSelectedPosition = 0
    private var orderSelectedPosition = 0
    private var enterpriserSelectedPosition = 0

    /**
     * Each array is read once when the activity is constructed. The adapters, pre-check loops,
     * dialog and applyHostSettings all index these same fields, so a list position always refers
     * to the same string.
     */
    private val listHostUsercenterDebug = ServerConfig.communityUrls
    private val listHostCommunityDebug = ServerConfig.mobileUrls
    private val listHostImDebug = ServerConfig.dataUrls
    private val listHostTikuDebug = ServerConfig.tikuUrls
    private val listOrderResultDebug = ServerConfig.baseUrls
    private val listEnterpriserResultDebug = ServerConfig.courseUrls

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_test_address)
        // The back arrow closes without touching ServerConfig; picks live only in this activity's
        // fields and are dropped.
        findViewById<ImageView>(ViewIds.toolbar_iv_back)
            .setOnClickListener(
                object : View.OnClickListener{
                    override fun onClick(p0: View?) {
                        finish()
                    }
                }
            )

        // Save only opens the confirmation dialog; the actual switch happens in that dialog's
        // positive button.
        findViewById<TextView>(ViewIds.toolbar_tv_save).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                showSwitchDialog()
            }
        })
        // One adapter per array, each showing its strings in array order, so a list position
        // equals the array index.
        val uCenterAdapter = AddressListAdapter(listHostUsercenterDebug)
        val CommunityAdapter = AddressListAdapter(listHostCommunityDebug)
        val IMAdapter = AddressListAdapter(listHostImDebug)
        val TikuAdapter = AddressListAdapter(listHostTikuDebug)
        val ResultAdapter = AddressListAdapter(listOrderResultDebug)
        val EnterpriserAdapter = AddressListAdapter(listEnterpriserResultDebug)

        val uCenterListView = findViewById<NonScrollableListView>(ViewIds.lv_address_uCenter)
        uCenterListView.adapter = uCenterAdapter
        val CommunityListView = findViewById<NonScrollableListView>(ViewIds.lv_address_community)
        CommunityListView.adapter = CommunityAdapter

        val IMListView = findViewById<NonScrollableListView>(ViewIds.lv_address_IM)
        IMListView.adapter = IMAdapter
        val TikuListView = findViewById<NonScrollableListView>(ViewIds.lv_address_tiku)
        TikuListView.adapter = TikuAdapter
        val OrderListView = findViewById<NonScrollableListView>(ViewIds.lv_address_order_result)
        OrderListView.adapter = ResultAdapter
        val EnterpriserListView = findViewById<NonScrollableListView>(ViewIds.lv_address_mobile)
        EnterpriserListView.adapter = EnterpriserAdapter

        // Single-choice mode makes a row click check that row and uncheck the previous one, which
        // is how the current pick is shown. The position fields track the same index separately.
        uCenterListView.choiceMode = ListView.CHOICE_MODE_SINGLE
        CommunityListView.choiceMode = ListView.CHOICE_MODE_SINGLE
        IMListView.choiceMode = ListView.CHOICE_MODE_SINGLE
        TikuListView.choiceMode = ListView.CHOICE_MODE_SINGLE
        OrderListView.choiceMode = ListView.CHOICE_MODE_SINGLE
        EnterpriserListView.choiceMode = ListView.CHOICE_MODE_SINGLE

        // Checks the row whose string equals the host currently in ServerConfig and remembers its
        // index. Example: if the second entry matches, row 1 is checked and
        // ucenterSelectedPosition becomes 1. With no match, no row is checked and the field keeps
        // 0. break keeps the first match when entries repeat.
        for (index in listHostUsercenterDebug.indices) {
            val host = listHostUsercenterDebug[index]
            if (host == ServerConfig.mobileHost) {
                uCenterListView.setItemChecked(index, true)
                ucenterSelectedPosition = index
                break
            }
        }
        for (index in listHostCommunityDebug.indices) {
            val host = listHostCommunityDebug[index]
            if (host == ServerConfig.socialHost) {
                CommunityListView.setItemChecked(index, true)
                communitySelectedPosition = index
                break
            }
        }
        for (index in listHostImDebug.indices) {
            val host = listHostImDebug[index]
            if (host == ServerConfig.imHost) {
                IMListView.setItemChecked(index, true)
                imSelectedPosition = index
                break
            }
        }
        // Compared with ServerConfig.tikuHost, while applyHostSettings writes this pick to
        // ServerConfig.tikuHostValue.
        for (index in listHostTikuDebug.indices) {
            val host = listHostTikuDebug[index]
            if (host == ServerConfig.tikuHost) {
                TikuListView.setItemChecked(index, true)
                tikuSelectedPosition = index
                break
            }
        }
        // Compared with ServerConfig.baseUrl, while applyHostSettings writes this pick to
        // ServerConfig.csHost.
        for (index in listOrderResultDebug.indices) {
            val host = listOrderResultDebug[index]
            if (host == ServerConfig.baseUrl) {
                OrderListView.setItemChecked(index, true)
                orderSelectedPosition = index
                break
            }
        }
        // Compared with ServerConfig.enterpriserHost, while applyHostSettings writes this pick to
        // ServerConfig.courseHost.
        for (index in listEnterpriserResultDebug.indices) {
            val host = listEnterpriserResultDebug[index]
            if (host ==  ServerConfig.enterpriserHost) {
                EnterpriserListView.setItemChecked(index, true)
                enterpriserSelectedPosition = index
                break
            }
        }

        // A row click only records the index; single-choice mode updates the checked row, and
        // setSelection scrolls the list to it. The list is looked up again by the same id it was
        // found with above. The five listeners that follow work the same way for their own lists
        // and fields.
        uCenterListView.onItemClickListener = object : AdapterView.OnItemClickListener {
            override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                val listView = findViewById<NonScrollableListView>(ViewIds.lv_address_uCenter)
                listView.setSelection(position)
                ucenterSelectedPosition = position
            }
        }

        CommunityListView.onItemClickListener = object : AdapterView.OnItemClickListener {
            override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                val listView = findViewById<NonScrollableListView>(ViewIds.lv_address_community)
                listView.setSelection(position)
                communitySelectedPosition = position
            }
        }

        IMListView.onItemClickListener = object : AdapterView.OnItemClickListener {
            override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                val listView = findViewById<NonScrollableListView>(ViewIds.lv_address_IM)
                listView.setSelection(position)
                imSelectedPosition = position
            }
        }

        TikuListView.onItemClickListener = object : AdapterView.OnItemClickListener {
            override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                val listView = findViewById<NonScrollableListView>(ViewIds.lv_address_tiku)
                listView.setSelection(position)
                tikuSelectedPosition = position
            }

        }

        OrderListView.onItemClickListener = object : AdapterView.OnItemClickListener {
            override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                val listView = findViewById<NonScrollableListView>(ViewIds.lv_address_order_result)
                listView.setSelection(position)
                orderSelectedPosition = position
            }

        }

        EnterpriserListView.onItemClickListener = object : AdapterView.OnItemClickListener {
            override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                val listView = findViewById<NonScrollableListView>(ViewIds.lv_address_mobile)
                listView.setSelection(position)
                enterpriserSelectedPosition = position
            }

        }

    }


    /**
     * Adapter over a fixed string array. The item id is the position, and getView inflates a new
     * row on each call and shows the string at that position. It is an inner class so it can use
     * the activity's layoutInflater.
     */
    private inner class AddressListAdapter(private val dataList: Array<String>) : BaseAdapter() {

        override fun getCount(): Int {
            return dataList.size
        }

        override fun getItem(position: Int): Any {
            return dataList[position]
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val view:View = layoutInflater.inflate(R.layout.item_test_listview_address,parent,false)
            val tv =  view.findViewById<TextView>(R.id.tv_server_address)
            tv.text = dataList[position]
            return view
        }
    }



    /**
     * Writes the string at each stored index into its ServerConfig host field, then sets the DEBUG
     * environment and logs out, opening sign-in. Indices are not range-checked here; each holds
     * either 0 or a clicked row position, both valid for a non-empty array. The application
     * context is passed because this activity finishes right after the call returns.
     */
    private fun applyHostSettings() {
        ServerConfig.mobileHost = listHostUsercenterDebug[ucenterSelectedPosition]
        ServerConfig.socialHost = listHostCommunityDebug[communitySelectedPosition]
        ServerConfig.imHost = listHostImDebug[imSelectedPosition]
        ServerConfig.tikuHostValue = listHostTikuDebug[tikuSelectedPosition]
        ServerConfig.csHost = listOrderResultDebug[orderSelectedPosition]
        ServerConfig.courseHost = listEnterpriserResultDebug[enterpriserSelectedPosition]
        ServerConfig.setEnvironment(BuildEnvironment.DEBUG)
        AccountUtils.logoutAndOpenSignIn(applicationContext)
    }


    /**
     * 显示切换确定弹窗
     */
    private fun showSwitchDialog() {
        // Builds the message from the same indices applyHostSettings will read, so the dialog
        // lists the values that would be applied. Lowercasing with the default locale changes only
        // this text, not the stored hosts.
        val builder = StringBuilder()
        builder.append("确定切换到以下环境吗?\n\n")
        builder.append("个人中心测试环境：").append(listHostUsercenterDebug[ucenterSelectedPosition].lowercase(Locale.getDefault()))
            .append("\n")
        builder.append("社区测试环境：").append(listHostCommunityDebug[communitySelectedPosition].lowercase(Locale.getDefault()))
            .append("\n")
        builder.append("题库测试环境：").append(listHostTikuDebug[tikuSelectedPosition].lowercase(Locale.getDefault()))
            .append("\n")
        builder.append("IM测试环境：").append(listHostImDebug[imSelectedPosition].lowercase(Locale.getDefault()))
            .append("\n")
        builder.append("学术中心mobile测试环境：").append(listEnterpriserResultDebug[enterpriserSelectedPosition].lowercase(Locale.getDefault()))
            .append("\n")
        builder.append("订单h5结果测试环境：").append(listOrderResultDebug[orderSelectedPosition].lowercase(Locale.getDefault()))
        // The negative button uses the shared no-op listener. AlertDialog dismisses on any button
        // press, so cancelling just closes the dialog and leaves ServerConfig and the picks as
        // they were.
        AlertDialog.Builder(this)
            .setMessage(builder.toString())
            .setNegativeButton("不切换", CancelClickListener.instance)
            .setPositiveButton(
                "切换",
                object : DialogInterface.OnClickListener {
                    // Settings are applied and the logout and sign-in are started first; the toast
                    // then uses this activity as its context while it is still alive, and finish
                    // closes the screen last.
                    override fun onClick(dialog: DialogInterface, which: Int) {
                        applyHostSettings()
                        ToastUtils.showShort(this@TestAddressActivity, "测试环境已切换")
                        finish()
                    }

                }
            )
            .create().show()
    }

}
