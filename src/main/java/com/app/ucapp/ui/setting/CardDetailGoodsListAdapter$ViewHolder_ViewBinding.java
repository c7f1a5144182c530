/*
 * Wires the seven view fields of a CardDetailGoodsListAdapter.ViewHolder to the views under a
 * given root by resource id, and clears them again on unbind. The constructor resolves each field,
 * requiring the view to exist and to have the field's type. unbind drops the held target before
 * nulling the fields, so the binding can be released exactly once.
 */
package com.app.ucapp.ui.setting;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.norrovel.app.R;

public class CardDetailGoodsListAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Kept so unbind can reach the holder; it is null once the bindings have been cleared.
     */
    private CardDetailGoodsListAdapter.ViewHolder target;

    @UiThread
    public CardDetailGoodsListAdapter$ViewHolder_ViewBinding(CardDetailGoodsListAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws with a message naming the field when the id is absent from source or
        // the view has a different type, so a layout mismatch fails here rather than as a later
        // null field.
        target.llBackground = Utils.findRequiredViewAsType(source, R.id.ll_goods_bg, "field 'llBackground'", LinearLayout.class);
        target.ivPicture = Utils.findRequiredViewAsType(source, R.id.iv_goods_picture, "field 'ivPicture'", SimpleDraweeView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_goods_status, "field 'tvStatus'", TextView.class);
        target.llPrice = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'llPrice'", LinearLayout.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvName'", TextView.class);
        target.tvNowPrice = Utils.findRequiredViewAsType(source, R.id.tv_now_price, "field 'tvNowPrice'", TextView.class);
        target.tvOriPrice = Utils.findRequiredViewAsType(source, R.id.tv_original_price, "field 'tvOriPrice'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CardDetailGoodsListAdapter.ViewHolder target = this.target;
        // A second unbind call fails here because the first one already nulled the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llBackground = null;
        target.ivPicture = null;
        target.tvStatus = null;
        target.llPrice = null;
        target.tvName = null;
        target.tvNowPrice = null;
        target.tvOriPrice = null;
    }
}
