/*
 * Connects a goods-list row holder to its views with ButterKnife. The constructor looks up seven
 * required child views of the row by id and stores each one, cast to its widget type, in the
 * matching holder field. unbind later sets those fields back to null, and it may run only once per
 * binding.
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

public class GoodsListAdapter$ViewHolder_ViewBinding implements Unbinder
{
    /**
     * The holder being bound. unbind sets it to null, which is how a repeated unbind call is
     * detected.
     */
    private GoodsListAdapter.ViewHolder target;

    @UiThread
    public GoodsListAdapter$ViewHolder_ViewBinding(GoodsListAdapter.ViewHolder target, View source)
    {
        this.target = target;

        // findRequiredViewAsType throws if the row has no view with this id or the view has
        // another type; the quoted field name goes into that error message.
        target.llBackground = Utils.findRequiredViewAsType(source, R.id.ll_goods_bg, "field 'llBackground'",
                                                  LinearLayout.class);
        target.ivPicture = Utils.findRequiredViewAsType(source, R.id.iv_goods_picture, "field 'ivPicture'",
                                                SimpleDraweeView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_goods_status, "field 'tvStatus'",
                                              TextView.class);
        target.llPrice = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'llPrice'",
                                             LinearLayout.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvName'",
                                            TextView.class);
        target.tvNowPrice = Utils.findRequiredViewAsType(source, R.id.tv_now_price, "field 'tvNowPrice'",
                                                TextView.class);
        target.tvOriPrice = Utils.findRequiredViewAsType(source, R.id.tv_original_price, "field 'tvOriPrice'",
                                                TextView.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        GoodsListAdapter.ViewHolder target = this.target;
        // A null target means unbind already ran, so a repeat call fails at once instead of doing
        // nothing.
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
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
