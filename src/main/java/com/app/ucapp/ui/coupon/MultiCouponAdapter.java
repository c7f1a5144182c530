/*
 * ListView adapter that draws one coupon row for each CouponItemEntity. addCoupons appends
 * entities to items. getView reuses rows through a ViewHolder kept in the row's tag, and bind
 * fills in the value text, the code, the validity dates and the fetch button. fetchStates, keyed
 * by coupon number, picks the button label and state and the value text color.
 */
package com.app.ucapp.ui.coupon;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.app.core.greendao.entity.CouponItemEntity;
import com.norrovel.app.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MultiCouponAdapter extends BaseAdapter {

	private List<CouponItemEntity> items = new ArrayList<>();
	/**
	 * Keyed by coupon number. true gives the success label, a disabled button and the highlight
	 * text color; false gives the continue label; no key gives the default label.
	 */
	private HashMap<String, Boolean> fetchStates = new HashMap<>();

	private LayoutInflater inflater;

	public MultiCouponAdapter(Context context) {
		inflater = LayoutInflater.from(context);
	}



	@Override
	public int getCount() {
		if (items == null) {
			return 0;
		}
		return items.size();
	}

	@Override
	public Object getItem(int i) {
		if (items == null) {
			return null;
		}
		if (i >= items.size()) {
			return null;
		}
		return items.get(i);
	}

	@Override
	public long getItemId(int i) {
		// The item id is the position itself.
		return i;
	}

	@Override
	public View getView(int i, View view, ViewGroup viewGroup) {
		ViewHolder holder;
		CouponItemEntity couponItem = (CouponItemEntity) getItem(i);
		// With no item at this position, the recycled view is returned as it is.
		if (couponItem == null) {
			return view;
		}

		if (view == null) {
			// Inflated with no parent; the ViewHolder constructor stores itself as the view's tag,
			// which the else branch reads back.
			view = inflater.inflate(R.layout.item_multi_coupon, null);
			holder = new ViewHolder(view);

		} else {
			holder = (ViewHolder) view.getTag();
		}
		holder.bind(couponItem);
		return view;
	}

	class ViewHolder implements View.OnClickListener{
		TextView tvCoupon;
		TextView tvCode;
		TextView tvTime;
		Button btnFetch;

		private CouponItemEntity couponItem;
		ViewHolder(View view) {
			ButterKnife.bind(this, view);
			view.setTag(this);
			btnFetch.setOnClickListener(this);
		}

		/**
		 * Keeps the entity for the helpers below. The text setters assume it is non-null, so the
		 * null check must stay before them.
		 */
		public void bind(CouponItemEntity couponItem) {
			this.couponItem = couponItem;
			if (couponItem == null) {
				return;
			}
			setCouponText();
			setCouponCode();
			setValidTime();
			updateFetchButton();

		}

		private void updateFetchButton() {
			if (couponItem == null) {
				return;
			}
			String couponCode = couponItem.getCouponNumber();
			// containsKey tells a missing coupon (default label) apart from one stored as false
			// (continue label).
			if (fetchStates.containsKey(couponCode) && fetchStates.get(couponCode)) {
				btnFetch.setText("领取成功");
				btnFetch.setBackgroundResource(R.drawable.item_multi_coupon_background_button_success);
				btnFetch.setEnabled(false);
			} else if(fetchStates.containsKey(couponCode) && !fetchStates.get(couponCode)) {
				btnFetch.setText("继续领取");
				btnFetch.setBackgroundResource(R.drawable.item_multi_coupon_background_button);
				btnFetch.setEnabled(true);
			}
			else {
				btnFetch.setText("立即领取");
				btnFetch.setBackgroundResource(R.drawable.item_multi_coupon_background_button);
				btnFetch.setEnabled(true);
			}
		}


		private void setValidTime() {
			if (!TextUtils.isEmpty(couponItem.getValidBegin())
					&& !TextUtils.isEmpty((couponItem.getValidEnd()))) {
				// Keeps the date part before the first space and swaps "-" for ".", so "YYYY-MM-DD
				// hh:mm" becomes "YYYY.MM.DD". If either bound is empty, the text is cleared.
				String beginDate = couponItem.getValidBegin()
						.split(" ")[0]
						.replace("-", ".");
				String endDate = couponItem.getValidEnd()
						.split(" ")[0]
						.replace("-", ".");
				// Gives "begin-end" followed by the validity suffix.
				tvTime.setText(beginDate + "-" + endDate + "有效");
			} else {
				tvTime.setText("");
			}
		}


		/**
		 * With no coupon number, a fixed placeholder follows the code label.
		 */
		private void setCouponCode()
		{
			if (!TextUtils.isEmpty(couponItem.getCouponNumber()))
			{
				tvCode.setText("优惠码:"+couponItem.getCouponNumber());
			} else {
				tvCode.setText("优惠码:???????????");
			}
		}

		private void setCouponText() {
			if (couponItem.getCouponType() == null) {
				tvCoupon.setText("");
				return;
			}

			int spanStartIndex = 0;
			int spanEndIndex = 0;

			SpannableStringBuilder builder = new SpannableStringBuilder();
			String couponTXT = "优惠券 ";
			if (couponItem.getCouponType().equals("VOUCHER")) {
				couponTXT += "\u00A5 ";
				spanStartIndex = couponTXT.length();
				couponTXT += Float.valueOf(couponItem.getCouponValue()).intValue() ;
				spanEndIndex = couponTXT.length();
			} else if(couponItem.getCouponType().equals("DISCOUNT")) {
				couponTXT = "优惠券 " + couponItem.getCouponValue();
				spanStartIndex = 4;
				spanEndIndex = couponTXT.length();
				couponTXT += "折";
			}

			// The size is 55 in dip units (second argument true), applied together with bold to
			// the same range.
			AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(55, true);
			StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);

			builder.append(couponTXT);
			builder.setSpan(sizeSpan, spanStartIndex, spanEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			builder.setSpan(styleSpan, spanStartIndex, spanEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			tvCoupon.setText(builder);

			String couponCode = couponItem.getCouponNumber();
			// The text takes the highlight color only for coupons stored as fetched successfully.
			if (fetchStates.containsKey(couponCode)
					&& fetchStates.get(couponCode)) {
				tvCoupon.setTextColor(Color.parseColor("#fe7375"));
			} else {
				tvCoupon.setTextColor(Color.parseColor("#323232"));
			}
		}

		@Override
		public void onClick(View v) {

		}
	}

	/**
	 * Appends in order after any existing items and keeps duplicates; null or empty input is
	 * ignored. It does not notify the list, so MultiCouponActivity calls it before setAdapter.
	 */
	public void addCoupons(List<CouponItemEntity> coupons) {
		if (coupons == null) {
			return;
		}
		int length = coupons.size();
		if (length < 1) {
			return;
		}
		for (int i=0; i<length; i++) {
			items.add(coupons.get(i));
		}
	}
}
