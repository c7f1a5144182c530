/*
 * RecyclerView adapter that shows FAQ types as tappable labels. Each row is inflated from
 * item_faq_type_layout and its holder is wired by ButterKnife. bind() sets the name and chooses
 * selected or normal styling from the entity's isSelected flag. A tap on the label calls
 * TypeClickListener with the position stored at the last bind. The adapter keeps no selection
 * state beyond each entity's flag.
 */
package com.app.message.ui.chat.groupchat.faq;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.app.message.ColorRes2;
import com.app.message.DrawableRes2;
import com.app.message.LayoutRes;
import com.app.message.entity.FAQTypeEntity;

import java.util.List;

public class FAQTypeAdapter extends RecyclerView.Adapter<FAQTypeAdapter.ViewHolder> {

    private List<FAQTypeEntity> items;
    private LayoutInflater layoutInflater;
    private Context context;

    /**
     * Receives the adapter position of the tapped type.
     */
    public interface TypeClickListener {
        void onTypeClick(int position);
    }

    private TypeClickListener listener;


    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        viewHolder.mFaqTypeTv.setText(items.get(position).getFaqTypeName());
        viewHolder.bind(listener, position, items.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty instead of failing.
        return items == null ? 0 : items.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        // Passing false lets RecyclerView attach the row itself. layoutInflater and context must
        // be set before the first row is created.
        View v = layoutInflater.inflate(LayoutRes.item_faq_type_layout, viewGroup, false);
        return new ViewHolder(context, v);
    }

    static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        Context context;

        TextView mFaqTypeTv;

        ImageView mArrowIv;

        int position;
        TypeClickListener listener;

        ViewHolder(Context context, View v) {
            super(v);
            // This must run before the click listener is set, because it fills mFaqTypeTv and
            // mArrowIv.
            ButterKnife.bind(this, v);
            this.context = context;
            mFaqTypeTv.setOnClickListener(this);
        }

        void bind(TypeClickListener listener, int position, FAQTypeEntity model) {
            this.listener = listener;
            // The position reported on click is the one from the most recent bind.
            this.position = position;

            this.mFaqTypeTv.setText(model.getFaqTypeName());

            // The arrow is hidden for every type, whether selected or not.
            mArrowIv.setVisibility(View.GONE);

            if (model.isSelected()) {
                mFaqTypeTv.setBackgroundResource(DrawableRes2.bg_faq_type_selected);
                mFaqTypeTv.setTextColor(ContextCompat.getColor(context, ColorRes2.color_value_ce0000));
            } else {
                mFaqTypeTv.setBackgroundResource(DrawableRes2.bg_faq_type_normal);
                mFaqTypeTv.setTextColor(ContextCompat.getColor(context, ColorRes2.color_value_888888));
            }
        }

        @Override
        public void onClick(View v) {
            // listener must be non-null by the time of a tap.
            listener.onTypeClick(position);
        }
    }
}
