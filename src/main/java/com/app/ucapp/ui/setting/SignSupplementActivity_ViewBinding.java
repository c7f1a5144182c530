package com.app.ucapp.ui.setting;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.c.b_2;
import butterknife.c.c_2;

import com.facebook.drawee.view.SimpleDraweeView;
import com.norrovel.app.R;

/**
 * Binds the activity's fields and routes payBtn clicks to the activity's onClick. These fields
 * must be set before initViews and bindProduct run.
 */
public class SignSupplementActivity_ViewBinding implements Unbinder {
	private SignSupplementActivity target;

	private View payBtnView;

	@UiThread
	public SignSupplementActivity_ViewBinding(final SignSupplementActivity target, View source) {
		this.target = target;

		View view;
		target.previousPrice = c_2.b(source, R.id.previousPrice, "field 'previousPrice'", TextView.class);
		target.currentPrice = c_2.b(source, R.id.currentPrice, "field 'currentPrice'", TextView.class);
		// The field prodRealInventory is bound to the view with id amount, not to an id matching
		// its name.
		target.prodRealInventory = c_2.b(source, R.id.amount, "field 'prodRealInventory'", TextView.class);
		target.deadline = c_2.b(source, R.id.deadline, "field 'deadline'", TextView.class);
		target.description = c_2.b(source, R.id.productDescription, "field 'description'", TextView.class);
		target.productName = c_2.b(source, R.id.productName, "field 'productName'", TextView.class);
		view = c_2.a(source, R.id.payBtn, "field 'payBtn' and method 'onClick'");
		target.payBtn = c_2.a(view, R.id.payBtn, "field 'payBtn'", Button.class);
		// The view is kept so its click listener can be removed on unbind.
		payBtnView = view;
		view.setOnClickListener(new b_2() {
			@Override
			public void a(View clickedView) {
				target.onClick(clickedView);
			}
		});
		target.productImage = c_2.b(source, R.id.productImage, "field 'productImage'", SimpleDraweeView.class);
	}

	@Override
	@CallSuper
	public void h() {
		SignSupplementActivity target = this.target;
		// A second unbind throws, since target is nulled on the first.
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

		// The listener is dropped so the button stops referencing the activity.
		payBtnView.setOnClickListener(null);
		payBtnView = null;
	}
}
