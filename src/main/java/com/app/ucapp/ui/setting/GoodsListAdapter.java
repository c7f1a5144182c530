/*
 * Feeds a list of product entities to a list view, inflating goods_list_item rows and reusing them
 * through a ViewHolder kept in each row's tag. For every row, getView sets the picture and name,
 * then asks AccountUtils which page the user came from. On the coin page it shows prices and
 * sold-out state. On the my-goods page it hides the price row and shows a count or usage label. On
 * any other page only the picture and name are set. The type given to the constructor decides
 * which label the my-goods page shows.
 */
package com.app.ucapp.ui.setting;

import android.content.Context;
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
import com.app.core.utils.AccountUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.norrovel.app.R;

import java.util.List;

public class GoodsListAdapter extends BaseAdapter
{
    /**
     * The caller's list is held by reference; a null list gives zero rows and a null item.
     */
    private List<ProductListEntity> entries;
    private Context context;
    private String type;

    private LayoutInflater inflater;

    public GoodsListAdapter(Context context, String type, List<ProductListEntity> entries)
    {
        this.context = context;
        this.type = type;
        this.entries = entries;
        inflater = LayoutInflater.from(context);

    }

    @Override
    public int getCount()
    {
        return entries == null ? 0 : entries.size();
    }

    @Override
    public Object getItem(int position)
    {
        return entries == null ? null : entries.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        ViewHolder holder;
        // A null convertView means there is no row to recycle, so a new one is inflated and its
        // holder is stored as the tag; a recycled row gives back its holder from the tag.
        if (convertView == null)
        {
            convertView = inflater.inflate(R.layout.goods_list_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else
        {
            holder = (ViewHolder) convertView.getTag();
        }

        final ProductListEntity entity = entries.get(position);
        String imgeUrl = entity.getProdImage();
        // A null URL is passed as a null Uri rather than parsed, because Uri.parse throws on null.
        holder.ivPicture.setImageURI(imgeUrl == null ? null : Uri.parse(imgeUrl));
        holder.tvName.setText(entity.getProdName());

        String fromPage = AccountUtils.getFromPage(context);
        if ("sunland_coin_page".equals(fromPage))
        {
            bindPrice(holder, entity);
        } else if ("my_goods_page".equals(fromPage))
        {
            bindMyGoodsStatus(holder, entity);
        }

        return convertView;
    }

    private void bindMyGoodsStatus(ViewHolder holder, ProductListEntity entity)
    {
        holder.llPrice.setVisibility(View.GONE);
        int count = entity.getCount();
        int isUse = entity.getIsUse();

        // Any type other than SHEQU_CARD shows a quantity badge only for more than one unit: count
        // 3 gives "x3", and count 1 hides the badge. SHEQU_CARD items instead show a label chosen
        // by isUse, where 1 and 2 select the two fixed texts and any other value hides it.
        if (!"SHEQU_CARD".equals(type))
        {
            if (count > 1)
            {
                holder.tvStatus.setVisibility(View.VISIBLE);
                holder.tvStatus.setText("x" + count);
            } else
            {
                holder.tvStatus.setVisibility(View.GONE);
            }
        } else
        {
            if (isUse == 1)
            {
                holder.tvStatus.setVisibility(View.VISIBLE);
                holder.tvStatus.setText("正在使用");
            } else if (isUse == 2)
            {
                holder.tvStatus.setVisibility(View.VISIBLE);
                holder.tvStatus.setText("已过期");
            } else
            {
                holder.tvStatus.setVisibility(View.GONE);
            }
        }
    }

    private void bindPrice(ViewHolder holder, ProductListEntity entity)
    {
        String prodFee = entity.getProdFee();
        // With a non-empty fee, the fee becomes the current price and prodPrice is shown as the
        // original price, padded with a space on each side. Otherwise prodPrice is the current
        // price and the original-price view is hidden.
        if (!TextUtils.isEmpty(prodFee))
        {
            holder.tvNowPrice.setText(prodFee);

            holder.tvOriPrice.setVisibility(View.VISIBLE);
            holder.tvOriPrice.setText(" " + entity.getProdPrice() + " ");
            // ORs the strike-through bit into the existing paint flags, so other flags already set
            // on the paint are kept.
            holder.tvOriPrice.getPaint().setFlags(holder.tvOriPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else
        {
            holder.tvOriPrice.setVisibility(View.GONE);
            holder.tvNowPrice.setText(String.valueOf(entity.getProdPrice()));
        }

        int isSellOut = entity.getIsSellOut();
        // Only isSellOut equal to 1 shows the sold-out label; every other value hides it, which
        // also resets a recycled row.
        if (isSellOut == 1)
        {
            holder.tvStatus.setVisibility(View.VISIBLE);
            holder.tvStatus.setText("已售完");
        } else
        {
            holder.tvStatus.setVisibility(View.GONE);
        }
    }

    /**
     * Holds one row's views so getView does not repeat the lookups; ButterKnife.bind fills the
     * fields from the row view passed in.
     */
    class ViewHolder
    {
        LinearLayout llBackground;
        SimpleDraweeView ivPicture;
        TextView tvStatus;
        TextView tvName;
        LinearLayout llPrice;
        TextView tvNowPrice;
        TextView tvOriPrice;

        public ViewHolder(View view)
        {
            ButterKnife.bind(this, view);
        }
    }
}
