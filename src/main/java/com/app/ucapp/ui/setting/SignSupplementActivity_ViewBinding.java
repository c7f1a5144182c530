/*
 * Connects the product page layout to the activity's fields. The constructor looks up seven
 * display views and the pay button by id, failing if any is missing, and sends pay button clicks
 * to the activity's onClick. unbind nulls those fields and removes the button listener, and it
 * throws if the bindings were already cleared.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.norrovel.app.R;

public class SignSupplementActivity_ViewBinding implements Unbinder {
	private SignSupplementActivity target;

	private View payBtnView;

	@UiThread
	public SignSupplementActivity_ViewBinding(final SignSupplementActivity target, View source) {
		this.target = target;

		View view;
		target.previousPrice = Utils.findRequiredViewAsType(source, R.id.previousPrice, "field 'previousPrice'", TextView.class);
		target.currentPrice = Utils.findRequiredViewAsType(source, R.id.currentPrice, "field 'currentPrice'", TextView.class);
		// The stock field is bound to the view with id amount.
		target.prodRealInventory = Utils.findRequiredViewAsType(source, R.id.amount, "field 'prodRealInventory'", TextView.class);
		target.deadline = Utils.findRequiredViewAsType(source, R.id.deadline, "field 'deadline'", TextView.class);
		target.description = Utils.findRequiredViewAsType(source, R.id.productDescription, "field 'description'", TextView.class);
		target.productName = Utils.findRequiredViewAsType(source, R.id.productName, "field 'productName'", TextView.class);
		view = Utils.findRequiredView(source, R.id.payBtn, "field 'payBtn' and method 'onClick'");
		target.payBtn = Utils.castView(view, R.id.payBtn, "field 'payBtn'", Button.class);
		payBtnView = view;
		// Taps in quick succession reach onClick once, so a double tap does not open two dialogs.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onClick(clickedView);
			}
		});
		target.productImage = Utils.findRequiredViewAsType(source, R.id.productImage, "field 'productImage'", SimpleDraweeView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		SignSupplementActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.previousPrice = null;
		target.currentPrice = null;
		target.prodRealInventory = null;
		target.deadline = null;
		target.description = null;
		target.productName = null;
		target.payBtn = null;
		target.productImage = null;

		// Removing the listener drops its reference back to the activity.
		payBtnView.setOnClickListener(null);
		payBtnView = null;
	}
}
