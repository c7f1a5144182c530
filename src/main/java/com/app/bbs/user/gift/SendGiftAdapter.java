/*
 * Shows gifts as RecyclerView rows, each with an image and a price, and marks one selected row
 * with a red background while the others are grey. Callers supply the data through setGifts and
 * learn of taps through an OnGiftSelectListener. A tap updates selectedPosition and rebinds every
 * row, so only the new choice turns red. The list stays empty until setGifts is called.
 */
package com.app.bbs.user.gift;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.app.bbs.DrawableIds;
import com.app.bbs.LayoutIds;
import com.app.core.greendao.entity.GiftListEntity;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class SendGiftAdapter extends RecyclerView.Adapter<SendGiftAdapter.ViewHolder> {

    private Context context;
    private List<GiftListEntity.ResultListEntity> gifts;
    /**
     * Starts at 0, so the first row is highlighted before any tap.
     */
    private int selectedPosition;

    /**
     * Receives the adapter position of the tapped gift.
     */
    interface OnGiftSelectListener {
        public void onGiftSelected(int giftIndex);
    }

    private OnGiftSelectListener listener;

    void setOnGiftSelectListener(OnGiftSelectListener listener) {
        this.listener = listener;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        View layout;
        SimpleDraweeView image;
        TextView text;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public SendGiftAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return gifts == null ? 0 : gifts.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View itemView = inflater.inflate(LayoutIds.send_gift_layout, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final GiftListEntity.ResultListEntity gift = gifts.get(position);
        if (selectedPosition == position) {
            holder.layout.setBackgroundResource(DrawableIds.radius4_red_bg);
        } else {
            holder.layout.setBackgroundResource(DrawableIds.radius4_grey_bg);
        }
        holder.image.setImageURI(gift.getProdImage());
        // The price is followed by a fixed per-item unit suffix.
        holder.text.setText(gift.getProdPrice() + "鹰视币/个");
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selection changes only when a listener is set; without one, taps leave the
                // highlight where it was.
                if (listener != null) {

                    // position is the value captured at bind time; the full rebind below gives
                    // every row a fresh listener with its current position.
                    listener.onGiftSelected(position);
                    selectedPosition = position;
                    // A full refresh redraws both the old and the new selected row.
                    notifyDataSetChanged();
                }
            }
        });
    }

    public void setGifts(List<GiftListEntity.ResultListEntity> gifts) {
        this.gifts = gifts;
        notifyDataSetChanged();
    }

}
