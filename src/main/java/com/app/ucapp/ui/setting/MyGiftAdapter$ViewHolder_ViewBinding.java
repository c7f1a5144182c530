/*
 * Connects each view field of MyGiftAdapter.ViewHolder to the matching view inside one inflated
 * gift list row, and clears those fields again on unbind. ButterKnife.bind(holder, view) in the
 * holder's constructor creates this object. Its constructor looks up all thirteen views by id, so
 * the row layout must contain each id with a compatible view type. unbind may run only once per
 * binding, and after it every holder field is null.
 */
package com.app.ucapp.ui.setting;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrovel.app.R;

public class MyGiftAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being bound; unbind sets it to null, and that null is how a second unbind is
     * detected.
     */
    private MyGiftAdapter.ViewHolder target;

    @UiThread
    public MyGiftAdapter$ViewHolder_ViewBinding(MyGiftAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws, using the quoted field description in its message, when the id is
        // missing from source or the view has another type. The fields are assigned directly, so
        // they must stay non-private in ViewHolder.
        target.tvGiftName = Utils.findRequiredViewAsType(source, R.id.tv_gift_name, "field 'tvGiftName'", TextView.class);
        target.tvGiftState = Utils.findRequiredViewAsType(source, R.id.tv_gift_state, "field 'tvGiftState'", TextView.class);
        target.tvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tvCourseName'", TextView.class);
        target.tvCourseNumber = Utils.findRequiredViewAsType(source, R.id.tv_course_number, "field 'tvCourseNumber'", TextView.class);
        target.rlAddress = Utils.findRequiredViewAsType(source, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
        target.llGiftAddress = Utils.findRequiredViewAsType(source, R.id.ll_gift_address, "field 'llGiftAddress'", LinearLayout.class);
        target.tvGiftAddress = Utils.findRequiredViewAsType(source, R.id.tv_gift_address, "field 'tvGiftAddress'", TextView.class);
        target.tvComplementAddress = Utils.findRequiredViewAsType(source, R.id.tv_complement_address, "field 'tvComplementAddress'", TextView.class);
        target.llExpressCompany = Utils.findRequiredViewAsType(source, R.id.ll_express_company, "field 'llExpressCompany'", LinearLayout.class);
        target.tvExpressCompany = Utils.findRequiredViewAsType(source, R.id.tv_express_company, "field 'tvExpressCompany'", TextView.class);
        target.llExpressNum = Utils.findRequiredViewAsType(source, R.id.ll_express_number, "field 'llExpressNum'", LinearLayout.class);
        target.tvExpressNum = Utils.findRequiredViewAsType(source, R.id.tv_express_number, "field 'tvExpressNum'", TextView.class);
        target.tvCopy = Utils.findRequiredViewAsType(source, R.id.tv_copy_express_number, "field 'tvCopy'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reads and nulls target before clearing the fields, so a repeated call throws instead of
        // clearing twice.
        MyGiftAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvGiftName = null;
        target.tvGiftState = null;
        target.tvCourseName = null;
        target.tvCourseNumber = null;
        target.rlAddress = null;
        target.llGiftAddress = null;
        target.tvGiftAddress = null;
        target.tvComplementAddress = null;
        target.llExpressCompany = null;
        target.tvExpressCompany = null;
        target.llExpressNum = null;
        target.tvExpressNum = null;
        target.tvCopy = null;
    }
}
