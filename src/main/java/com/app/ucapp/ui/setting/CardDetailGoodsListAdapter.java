/*
 * Fills a list view with product rows, each showing a picture, a name, and either a price or a
 * card status. getView reuses a recycled row through the ViewHolder kept in its tag and highlights
 * the row whose product id equals selectedProdId. It then hands off to bindCardStatus when
 * displayMode is 2 and to bindGoodsPrice otherwise. Mode and selection are plain fields read at
 * bind time, so a setter call shows up only as rows are next bound; the setters do not refresh the
 * list themselves.
 */
package com.app.ucapp.ui.setting;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.app.core.greendao.entity.ProductListEntity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.norrovel.app.R;

import java.util.List;

public class CardDetailGoodsListAdapter extends BaseAdapter {

    /**
     * Read in getView: 2 selects the card-status branch, and any other value, including the
     * default 0, selects the price branch.
     */
    private int displayMode;

    private LayoutInflater inflater;
    /**
     * The caller's list is stored as given; a null list reports a count of zero.
     */
    private List<ProductListEntity> entities;


    /**
     * Product id whose row gets the highlighted background; with the default 0, only a product
     * whose id is 0 matches.
     */
    private int selectedProdId;

    public CardDetailGoodsListAdapter(Context context, List<ProductListEntity> datas) {
        this.entities = datas;
        inflater = LayoutInflater.from(context);
    }

    public void setDisplayMode(int displayMode) {
        this.displayMode = displayMode;
    }

    public void setSelectedProdId(int selectedProdId) {
        this.selectedProdId = selectedProdId;
    }

    @Override
    public int getCount() {
        return null == entities ? 0 : entities.size();
    }

    @Override
    public Object getItem(int i) {
        return null == entities ? null : entities.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row position doubles as the item id.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            // A row is inflated only when no recycled view is offered; the holder is stored in the
            // tag so later calls skip the view lookups.
            view = inflater.inflate(R.layout.goods_list_item, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        ProductListEntity product = entities.get(i);
        // Both branches set the background, so a recycled row that was highlighted for another
        // product gets reset.
        if (selectedProdId == product.getProdId()) {
            holder.llBackground.setBackgroundResource(R.drawable.goods_item_bg);
        } else {
            holder.llBackground.setBackgroundColor(Color.parseColor("#00000000"));
        }
        // A null image string sets a null URI, which clears the picture rather than leaving the
        // recycled row's previous image.
        holder.ivPicture.setImageURI(product.getProdImage() == null ? null : Uri.parse(product.getProdImage()));
        holder.tvName.setText(product.getProdName());
        if (displayMode == 2) {
            bindCardStatus(holder, product);
        } else {
            bindGoodsPrice(holder, product);
        }
        return view;
    }

    /**
     * 绑定卡片状态（正在使用/已过期）
     */
    private void bindCardStatus(ViewHolder holder, ProductListEntity product) {
        // The price row is hidden in this mode. In-use (isUse 1) is checked before expired (button
        // 3), so a card with isUse 1 and button 3 shows the in-use label.
        holder.llPrice.setVisibility(View.GONE);
        int button = product.getButton();
        if (product.getIsUse() == 1) {
            holder.tvStatus.setVisibility(View.VISIBLE);
            holder.tvStatus.setText("正在使用");
        } else if (button == 3) {
            holder.tvStatus.setVisibility(View.VISIBLE);
            holder.tvStatus.setText("已过期");
        } else {
            holder.tvStatus.setVisibility(View.GONE);
        }

    }

    /**
     * 绑定商品价格
     */
    private void bindGoodsPrice(ViewHolder holder, ProductListEntity product) {
        int button = product.getButton();
        String showPrice = product.getProdFee();
        // With a non-empty fee, the fee becomes the current price and the list price is shown
        // struck through, padded with spaces; for example, fee "9.9" and price 19.9 show "9.9"
        // next to a crossed-out " 19.9 ".
        if (!TextUtils.isEmpty(showPrice)) {
            holder.tvNowPrice.setText(showPrice);
            String oldPrice = " " + product.getProdPrice() + " ";
            holder.tvOriPrice.setVisibility(View.VISIBLE);
            holder.tvOriPrice.setText(oldPrice);
            // ORing the flag in keeps the paint's existing flags while adding strike-through.
            holder.tvOriPrice.getPaint().setFlags(holder.tvOriPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        } else {
            holder.tvOriPrice.setVisibility(View.GONE);
            holder.tvNowPrice.setText(String.valueOf(product.getProdPrice()));
        }
        // Sold out (isSellOut 1) takes precedence over expired, and in this mode expired is button
        // value 4 rather than the 3 used for cards.
        if (product.getIsSellOut() == 1) {
            holder.tvStatus.setVisibility(View.VISIBLE);
            holder.tvStatus.setText("已售完");
        } else if (button == 4) {
            holder.tvStatus.setVisibility(View.VISIBLE);
            holder.tvStatus.setText("已过期");
        } else {
            holder.tvStatus.setVisibility(View.GONE);

        }
    }

    /**
     * Holds one row's views. The fields are package-visible so the generated binding class can
     * assign them.
     */
    class ViewHolder {
        LinearLayout llBackground;
        SimpleDraweeView ivPicture;
        TextView tvStatus;
        LinearLayout llPrice;
        TextView tvName;
        TextView tvNowPrice;
        TextView tvOriPrice;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
