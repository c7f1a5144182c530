/*
 * Binds the four view fields of MyGoodsActivity to views in its layout by id, and nulls them again
 * on unbind. The constructor throws if any id is absent or has an incompatible type. unbind throws
 * when called a second time, because the first call clears target.
 */
package com.app.ucapp.ui.setting;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrovel.app.R;

public class MyGoodsActivity_ViewBinding implements Unbinder {
    private MyGoodsActivity target;

    @UiThread
    public MyGoodsActivity_ViewBinding(MyGoodsActivity target, View source) {
        this.target = target;

        target.llRootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'llRootView'", LinearLayout.class);
        target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_cotent, "field 'llContent'", LinearLayout.class);
        target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_my_goods_empty, "field 'llEmpty'", LinearLayout.class);
        target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_empty_tips, "field 'tvTips'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyGoodsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llRootView = null;
        target.llContent = null;
        target.llEmpty = null;
        target.tvTips = null;
    }
}
