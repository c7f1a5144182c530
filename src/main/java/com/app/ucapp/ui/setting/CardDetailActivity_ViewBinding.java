/*
 * Binds CardDetailActivity's view fields to the views in its layout for ButterKnife. The
 * constructor looks up each id under source and assigns the typed view straight into the
 * activity's fields. unbind later sets those fields to null and detaches from the activity.
 */
package com.app.ucapp.ui.setting;

import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.norrovel.app.R;

/**
 * 商品详情页的视图绑定
 *
 */

public class CardDetailActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind and is null afterwards; that null is how a second unbind is
     * detected.
     */
    private CardDetailActivity target;

    @UiThread
    public CardDetailActivity_ViewBinding(CardDetailActivity target, View source) {
        this.target = target;

        // Each lookup finds the id under source and casts the view. ButterKnife's Utils throws an
        // IllegalStateException naming the quoted field if the view is missing or has another
        // type, so the layout must contain every one of these ids.
        target.ivTopBackground = Utils.findRequiredViewAsType(source, R.id.card_detail_iv_top_bg, "field 'ivTopBackground'", SimpleDraweeView.class);
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.card_detail_user_iv_avater, "field 'ivAvatar'", SimpleDraweeView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.card_detail_user_tv_name, "field 'tvName'", TextView.class);
        target.tvIntoTime = Utils.findRequiredViewAsType(source, R.id.card_detail_user_tv_time, "field 'tvIntoTime'", TextView.class);
        target.llMoreCard = Utils.findRequiredViewAsType(source, R.id.ll_more_card, "field 'llMoreCard'", LinearLayout.class);
        target.llCardDetail = Utils.findRequiredViewAsType(source, R.id.ll_card_detail, "field 'llCardDetail'", LinearLayout.class);
        target.tvExpiryText = Utils.findRequiredViewAsType(source, R.id.card_detail_tv_expiry_text, "field 'tvExpiryText'", TextView.class);
        target.tvExpiryDate = Utils.findRequiredViewAsType(source, R.id.card_detail_tv_expiry_date, "field 'tvExpiryDate'", TextView.class);
        target.tvNumber = Utils.findRequiredViewAsType(source, R.id.card_detail_tv_number, "field 'tvNumber'", TextView.class);
        target.gvGoods = Utils.findRequiredViewAsType(source, R.id.card_detail_gv_goods_list, "field 'gvGoods'", GridView.class);
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom_button, "field 'llBottom'", LinearLayout.class);
        target.llBottomPrice = Utils.findRequiredViewAsType(source, R.id.ll_bottom_price, "field 'llBottomPrice'", LinearLayout.class);
        target.tvNowPrice = Utils.findRequiredViewAsType(source, R.id.card_detail_tv_now_price, "field 'tvNowPrice'", TextView.class);
        target.tvOriPrice = Utils.findRequiredViewAsType(source, R.id.card_detail_tv_ori_price, "field 'tvOriPrice'", TextView.class);
        target.btnStatus = Utils.findRequiredViewAsType(source, R.id.card_detail_btn_status, "field 'btnStatus'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CardDetailActivity target = this.target;
        // A second call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Setting the fields to null drops the activity's references to its views, so they can be
        // garbage-collected.
        target.ivTopBackground = null;
        target.ivAvatar = null;
        target.tvName = null;
        target.tvIntoTime = null;
        target.llMoreCard = null;
        target.llCardDetail = null;
        target.tvExpiryText = null;
        target.tvExpiryDate = null;
        target.tvNumber = null;
        target.gvGoods = null;
        target.llBottom = null;
        target.llBottomPrice = null;
        target.tvNowPrice = null;
        target.tvOriPrice = null;
        target.btnStatus = null;
    }
}
