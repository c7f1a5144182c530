/*
 * Lists the instalment channels for an order and opens the confirm screen for the one the user
 * picks. instalmentParam comes in through the route. If it carries a ready list, the adapter is
 * filled directly. Otherwise its itemNo and the account's phone number are passed to
 * InstalmentListViewModel, whose loanList feeds the adapter. Row taps reach onItemClick, which
 * either explains that the channel is unavailable or builds a PayReqParam and starts
 * InstalmentConfirmActivity.
 */
package com.app.mall.order.instalment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.app.core.ui.ItemClickListener
import com.app.core.ui.base.BaseActivity
import com.app.core.utils.AccountUtils
import com.app.core.utils.BaseDialog
import com.app.core.utils.UserActionLog
import com.app.core.utils.pay.PayReqParam
import com.app.mall.LayoutIds
import com.app.mall.MallViewIds
import com.app.mall.order.instalment.entity.InstalMentEntity
import com.app.mall.order.instalment.entity.InstalmentParam
import com.app.mall.order.instalment.entity.isSupportUse

@Route(path = "/mall/InstalmentListActivity")
class InstalmentListActivity :BaseActivity(), ItemClickListener{
    @Autowired
    @JvmField
    var instalmentParam:InstalmentParam ?= null
    lateinit var viewModel:InstalmentListViewModel
    lateinit var adapter:InstalmentListAdapter

    companion object
    private fun initViewModel() {
        viewModel = ViewModelProviders.of(this).get(InstalmentListViewModel::class.java)
        viewModel.loanList.observe(this,
                Observer<List<InstalMentEntity>?> {
                    // Empty or null lists are ignored, so the adapter keeps whatever it showed
                    // before.
                    if (it?.isNotEmpty() == true ) {
                        adapter.replaceAll(it)
                        adapter.notifyDataSetChanged()
                    }
                })
        // Without an itemNo no query is made, and the list stays empty.
        instalmentParam?.itemNo?.let {
            val phone = AccountUtils.getPhoneNum(this)
            viewModel.queryLoans(it, phone)
        }
    }

    private fun initRecyclerView(){
        setActionBarTitle("教育分期")
        adapter = InstalmentListAdapter(this)
        findViewById<RecyclerView>(MallViewIds.instalment_recyclerview).adapter = adapter
    }

    override fun onItemClick(view: View, position: Int) {
        val instalmentEntity = adapter.getItem(position)
        // Unsupported channels only show a notice. Its button just records an action, and the
        // method returns before any payment data is built.
        if(!instalmentEntity.isSupportUse){
            val dialogBuilder = BaseDialog.Builder(this)
            dialogBuilder.setTitle("通知")
            dialogBuilder.setContent("该渠道暂未手机端开通，请前往示例官网分期或联系咨询师更换渠道")
            dialogBuilder.setRightText("知道了")
            dialogBuilder.setRightClickListener(View.OnClickListener {
                v: View? -> UserActionLog.recordAction(this, "click_loan_iknow", "loan_select_page")
            })
            dialogBuilder.setCanceledOnTouchOutside(false)
            val dialog = dialogBuilder.build()
            dialog.show()
            return
        }
        // Entries with a null channelCode do nothing when tapped.
        instalmentEntity.channelCode?.let {
            UserActionLog.recordAction(this, "click_loan_apply", "loan_select_page", it)
            val data = PayReqParam.createPayRequest(this, it)
            // The order number and the entry's loan code ride along in the PayReqParam that
            // InstalmentConfirmActivity receives.
            data.orderNumber = instalmentParam?.orderNo
            data.newLoanCouponCode = instalmentEntity.loanCode
            startActivity(InstalmentConfirmActivity.buildIntent(this,data,instalmentParam?.orderName,instalmentEntity))
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        setContentView(LayoutIds.activity_instalment_list)
        super.onCreate(savedInstanceState)
        initRecyclerView()
        // A list passed in the route skips the network query entirely.
        if(instalmentParam?.instalmentList.isNullOrEmpty()){
            initViewModel()
        }else{
            instalmentParam?.instalmentList?.let {
                adapter.replaceAll(it)
                adapter.notifyDataSetChanged()
            }
        }
    }

}
