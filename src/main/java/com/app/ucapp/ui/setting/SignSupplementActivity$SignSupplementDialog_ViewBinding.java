/*
 * Connects the product dialog's layout to the dialog's fields. The constructor looks up the
 * confirm button and six other views by id in the given source view, fails if any is missing, and
 * forwards confirm clicks to the dialog's onClick. unbind clears those fields and the button
 * listener, and may run only once per binding.
 */
package com.app.ucapp.ui.setting;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.ucapp.ui.customview.CommodityAmountSelectorView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.norrovel.app.R;

public class SignSupplementActivity$SignSupplementDialog_ViewBinding implements Unbinder {
	private SignSupplementActivity.SignSupplementDialog target;

	private View confirmOrderBtnView;

	@UiThread
	public SignSupplementActivity$SignSupplementDialog_ViewBinding(final SignSupplementActivity.SignSupplementDialog target,
			View source) {
		this.target = target;

		View view;
		view = Utils.findRequiredView(source, R.id.confirmOrderBtn, "field 'confirmOrderBtn' and method 'onClick'");
		target.confirmOrderBtn = Utils.castView(view, R.id.confirmOrderBtn, "field 'confirmOrderBtn'", Button.class);
		confirmOrderBtnView = view;
		// The debouncing listener ignores further clicks until the first has been handled, so a
		// quick double tap reaches onClick once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onClick(clickedView);
			}
		});
		target.amountSelector = Utils.findRequiredViewAsType(source, R.id.amountSelector, "field 'amountSelector'", CommodityAmountSelectorView.class);
		target.totalAmount2Pay = Utils.findRequiredViewAsType(source, R.id.totalAmount2Pay, "field 'totalAmount2Pay'", TextView.class);
		target.dialogPrice = Utils.findRequiredViewAsType(source, R.id.dialogPrice, "field 'dialogPrice'", TextView.class);
		target.dialogThumbImage = Utils.findRequiredViewAsType(source, R.id.dialogThumbImage, "field 'dialogThumbImage'", SimpleDraweeView.class);
		target.dialogNum = Utils.findRequiredViewAsType(source, R.id.dialogNum, "field 'dialogNum'", TextView.class);
		target.dialogProdName = Utils.findRequiredViewAsType(source, R.id.dialogProdName, "field 'dialogProdName'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		SignSupplementActivity.SignSupplementDialog target = this.target;
		// A second call throws, because target is set to null below on the first call.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.confirmOrderBtn = null;
		target.amountSelector = null;
		target.totalAmount2Pay = null;
		target.dialogPrice = null;
		target.dialogThumbImage = null;
		target.dialogNum = null;
		target.dialogProdName = null;

		// The button reference is kept separately so its listener can still be removed after the
		// dialog's field is cleared.
		confirmOrderBtnView.setOnClickListener(null);
		confirmOrderBtnView = null;
	}
}
