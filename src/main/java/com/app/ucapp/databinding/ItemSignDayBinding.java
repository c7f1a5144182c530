package com.app.ucapp.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base of a sign card day cell's binding (item_sign_day), in the form the data binding compiler gives, with the
 * fields SignDayAdapter reaches: a the gift picture, b the cell, c the date, d the month over the first cell.
 */
public abstract class ItemSignDayBinding extends ViewDataBinding {
    public final ImageView a;
    public final LinearLayout b;
    public final TextView c;
    public final TextView d;

    protected ItemSignDayBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView a, LinearLayout b,
            TextView c, TextView d) {
        super(_bindingComponent, _root, _localFieldCount);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
