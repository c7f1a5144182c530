/*
 * Screen routed at "/home/multiCoupon" that lists the coupons passed in the launching Intent's
 * "coupons" parcelable list. It shows them in a ListView through MultiCouponAdapter, with a 10 dp
 * spacer header and an inflated footer, and its toolbar back icon acts as the back button.
 */
package com.app.ucapp.ui.coupon;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.app.core.greendao.entity.CouponItemEntity;
import com.app.core.ui.base.BaseActivity;
import com.app.core.utils.DensityUtils;
import com.norrovel.app.R;

import java.util.ArrayList;

@Route(path = "/home/multiCoupon")
public class MultiCouponActivity extends BaseActivity {

	private ListView listView;
	ArrayList<CouponItemEntity> coupons = new ArrayList<>();
	private MultiCouponAdapter adapter;

	@Override
	protected int getActionBarLayoutId() {
		return R.layout.toolbar_multi_coupon;
	}
	/**
	 * Keeps the base binding and also makes the toolbar back icon call onBackPressed.
	 */
	@Override
	protected void bindBackButton() {
		super.bindBackButton();
		findViewById(R.id.toolbar_bbs_iv_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				MultiCouponActivity.this.onBackPressed();
			}
		});
	}
	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		// The content view is set before super.onCreate, so whatever BaseActivity does there
		// already finds this layout's views.
		setContentView(R.layout.activity_multi_coupon);
		super.onCreate(savedInstanceState);
		listView = (ListView) findViewById(R.id.activity_multi_coupon_listview);

		// The header and footer are added before setAdapter, which older ListView versions
		// require; the header is an empty view 10 dp tall.
		View view = new View(this);
		view.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) DensityUtils.dip2px(this, 10)));
		listView.addHeaderView(view);

		View footer = LayoutInflater.from(this).inflate(R.layout.footer_multi_coupon, null);
		listView.addFooterView(footer);
		Intent intent = getIntent();
		// The extra is null if the Intent has no "coupons" list; addCoupons ignores null, and the
		// list then shows only the header and footer.
		coupons = intent.getParcelableArrayListExtra("coupons");

		adapter = new MultiCouponAdapter(this);
		adapter.addCoupons(coupons);
		listView.setAdapter(adapter);
	}
}
