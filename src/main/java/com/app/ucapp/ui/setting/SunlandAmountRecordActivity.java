/*
 * Hosts one of two coin-record fragments in the layout container, chosen by the record_flag extra
 * set through newIntent. Flag 1 shows the income and expense list. Flag 2 shows the ways to obtain
 * coins, with clickability taken from onclick_status. A missing or other flag leaves the container
 * empty. onCreate must look up the action bar title before showing the fragment, since each branch
 * sets that title.
 */
package com.app.ucapp.ui.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.app.core.ui.base.BaseActivity;
import com.norrovel.app.R;

/**
 * 鹰币记录页面
 */
@Route(path = "/app/sunlandamountrecordactivity")
public class SunlandAmountRecordActivity extends BaseActivity{

    FrameLayout layout;
    private TextView titleView;

    private void showRecordFragment() {
        Intent intent = getIntent();
        if(intent == null) {
            return;
        }

        // -1 marks a missing flag; onclick_status defaults to true, so the obtain page is
        // clickable unless told otherwise.
        int recordFlag = intent.getIntExtra("record_flag",-1);
        boolean onclickStatus = intent.getBooleanExtra("onclick_status",true);

        if(recordFlag == -1) {
            return;
        }

        FragmentManager fragmentManager = getSupportFragmentManager();
        //开启事务
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // replace swaps out any fragment already in the container.
        if(recordFlag == 1) {
            //鹰币记录页面
            SunlandCoinFragment sunlandCoinFragment = new SunlandCoinFragment();
            titleView.setText("收支记录");
            //切换Fragment
            transaction.replace(R.id.layout, sunlandCoinFragment).commit();
        } else if(recordFlag == 2){
            //获取方式页面
            SunlandCoinObtainFragment sunlandCoinObtainFragment = new SunlandCoinObtainFragment();
            sunlandCoinObtainFragment.setClickable(onclickStatus);
            titleView.setText("获取方式");
            //切换Fragment
            transaction.replace(R.id.layout, sunlandCoinObtainFragment).commit();
        }
    }

    /**
     * Builds the intent carrying the two extras that showRecordFragment reads.
     */
    public static Intent newIntent(Context context,int recordFlag,boolean onclickStatus){
        Intent intent = new Intent();
        intent.setClass(context,SunlandAmountRecordActivity.class);
        intent.putExtra("record_flag",recordFlag);
        intent.putExtra("onclick_status",onclickStatus);
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_sunland_amount_record);
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        // Looked up after super.onCreate and before showRecordFragment, which writes to it.
        titleView = (TextView) actionBarView.findViewById(R.id.actionbarTitle);
        showRecordFragment();
    }


}
