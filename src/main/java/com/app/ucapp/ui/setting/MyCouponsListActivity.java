/*
 * Shows the user's coupons in a list and switches between three exclusive states: the list, an
 * empty layout and a no-network layout, only one visible at a time. A CouponListPresenter is
 * created lazily and reports back through onCouponsLoaded or showLoadError, which move to the main
 * thread before touching views. Tapping a coupon opens the coupon detail route. An UNACTIVE coupon
 * is opened for result with request code 1, and an OK result reloads the list.
 */
package com.app.ucapp.ui.setting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;

import com.app.core.greendao.entity.CouponItemEntity;
import com.app.core.ui.SunlandNoNetworkLayout;
import com.app.core.ui.base.BaseActivity;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.tencent.stat.StatService;
import com.norrovel.app.R;

import java.util.List;

public class MyCouponsListActivity extends BaseActivity implements AdapterView.OnItemClickListener{

    private CouponListPresenter couponPresenter;
    private CouponListAdapter adapter;
    private List<CouponItemEntity> couponList;
    PullToRefreshListView mListCoupons;
    LinearLayout mEmptyView;
    SunlandNoNetworkLayout viewNoNetwrok;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_coupons);
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // The request starts before the list is set up; the adapter is only created when
        // onCouponsLoaded delivers data.
        loadCoupons();
        initListView();
    }

    private void addEmptyHeaderFooter() {
        // the same empty layout serves as header and footer
        View headerView = LayoutInflater.from(this).inflate(R.layout.layout_coupons_list_empty_header, null);
        View footerView = LayoutInflater.from(this).inflate(R.layout.layout_coupons_list_empty_header, null);
        // The header takes position 0 in the list, which is why onItemClick shifts positions down
        // by one.
        mListCoupons.getRefreshableView().addHeaderView(headerView);
        mListCoupons.getRefreshableView().addFooterView(footerView);
    }

    private void loadCoupons() {
        getCouponPresenter().loadCoupons();
    }

    /**
     * Created on first use and reused, so retries and reloads after a detail screen go through the
     * same presenter.
     */
    private CouponListPresenter getCouponPresenter() {
        if (couponPresenter == null) {
            couponPresenter = new CouponListPresenter(this);
        }
        return couponPresenter;
    }

    private void initListView() {
        setActionBarTitle();
        addEmptyHeaderFooter();
        // Pull-to-refresh is off; the list is reloaded only by the no-network retry or by an OK
        // result from the detail screen.
        mListCoupons.setMode(PullToRefreshBase.Mode.DISABLED);
        mListCoupons.setOnItemClickListener(this);
    }

    private void showEmptyStateOnUi() {
        // Runs at once on the main thread and posts otherwise, so the presenter may call back from
        // any thread.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showEmptyView();
                }
            });
        } else {
            showEmptyView();
        }
    }

    private void refreshAdapterOnUi() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    refreshAdapter();
                }
            });
        } else {
            refreshAdapter();
        }
    }

    private void setActionBarTitle() {
        TextView tvTitle = (TextView) actionBarView.findViewById(R.id.actionbarTitle);
        tvTitle.setText(getResources().getString(R.string.my_coupons_label));
    }

    private void showListViewOnUi() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mListCoupons.setVisibility(View.VISIBLE);
                mEmptyView.setVisibility(View.GONE);
                viewNoNetwrok.setVisibility(View.GONE);
            }
        });
    }

    public void showLoadError() {
        showNoNetworkView();
    }

    private void showNoNetworkView() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mListCoupons.setVisibility(View.GONE);
                mEmptyView.setVisibility(View.GONE);
                viewNoNetwrok.setVisibility(View.VISIBLE);
                // Tapping refresh in the no-network layout repeats the coupon request.
                viewNoNetwrok.setOnRefreshListener(new SunlandNoNetworkLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        loadCoupons();
                    }
                });
            }
        });
    }

    private void refreshAdapter() {
        // The first load creates the adapter with the list; later loads hand the new list to the
        // existing adapter.
        if (adapter == null) {
            adapter = new CouponListAdapter(this, couponList);
            mListCoupons.setAdapter(adapter);
        } else {
            adapter.updateCoupons(couponList);
        }
    }

    public void onCouponsLoaded(List<CouponItemEntity> couponList) {
        // A null or empty result shows the empty layout and leaves couponList as it was, so a
        // previous list stays the one item clicks read.
        if (couponList != null && couponList.size() > 0) {
            showListViewOnUi();
            // The field is set before the adapter refresh so refreshAdapter picks up this list.
            this.couponList = couponList;
            refreshAdapterOnUi();
        } else {
            showEmptyStateOnUi();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 is the one openCouponDetailForResult uses, so only a return from an
        // UNACTIVE coupon's detail reloads.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            loadCoupons();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        StatService.trackCustomEvent(this, "mypage_coupon_couponcard");
        // position 0 is the header view
        int currentIndex = position - 1 < 0 ? 0 : position - 1;

        // Clamps taps past the last coupon to it. With three coupons the footer sits at position
        // 4, which maps to index 3 and is clamped to 2. The header at position 0 maps to index 0.
        if (currentIndex >= couponList.size()) {
            currentIndex = couponList.size() - 1;
        }

        CouponItemEntity couponItem = couponList.get(currentIndex);
        if (couponItem == null) {
            return;
        }

        // TextUtils.equals handles a null status, which falls to the plain navigation in the else
        // branch.
        if (TextUtils.equals(couponItem.getCouponStatus(), "UNACTIVE")) {
            openCouponDetailForResult(couponList.get(currentIndex));
        } else {
            ARouter.getInstance()
                    .build("/home/coupondetail")
                    .withParcelable("mCoupon", couponList.get(currentIndex))
                    .navigation(this);
        }
    }

    public void showEmptyView() {
        mListCoupons.setVisibility(View.GONE);
        mEmptyView.setVisibility(View.VISIBLE);
        viewNoNetwrok.setVisibility(View.GONE);
    }

    public void openCouponDetailForResult(CouponItemEntity couponItemEntity) {
        ARouter.getInstance()
                .build("/home/coupondetail")
                .withParcelable("mCoupon", couponItemEntity)
                .navigation(this, 1);
    }
}
