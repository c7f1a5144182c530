/*
 * Backs the option grid in the filter drawer: each cell shows one option's text, styled as
 * selected or not according to the entity's flag. A tap on a cell is passed to the listener with
 * the adapter's type and the cell's position. The listener updates the flags and calls
 * notifyDataSetChanged, after which getView redraws the styles.
 */
package com.app.message.ui.schoolmate;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.app.message.R;
import com.app.message.entity.SchoolmateScreenEntity;

import java.util.ArrayList;
import java.util.List;

public class ScreeningAdapter extends BaseAdapter {

    private Context context;
    /**
     * Replaced by the list given to the constructor. getOptions hands out this same list, so
     * changes made through it show on the next redraw.
     */
    private List<SchoolmateScreenEntity> options = new ArrayList<>();
    private LayoutInflater inflater;
    private ScreeningType type;
    private OnOptionSelectedListener listener;

    /**
     * Tells the listener which grid a click came from.
     */
    public enum ScreeningType {
        PROTOCOL, PROVINCE
    }

    public interface OnOptionSelectedListener {
        void onOptionSelected(ScreeningType type, int position);
    }

    public ScreeningAdapter(Context context, ScreeningType type, List<SchoolmateScreenEntity> options, OnOptionSelectedListener listener) {
        this.context = context;
        this.type = type;
        this.options = options;
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    public List<SchoolmateScreenEntity> getOptions() {
        return options;
    }

    @Override
    public int getCount() {
        return options == null ? 0 : options.size();
    }

    @Override
    public SchoolmateScreenEntity getItem(int position) {
        return options.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_gv_schoolmate_selection, parent, false);
            // Type and listener are fixed per holder; they are the same for every cell of one
            // adapter, so a recycled holder keeps valid values.
            holder = new ViewHolder(convertView, type, listener);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        SchoolmateScreenEntity entity = getItem(position);
        // Updated on every bind because a recycled cell can show a different option than before;
        // the click reports this position.
        holder.setPosition(position);
        holder.screeningTv.setText(entity.getOptions());
        // Selected and unselected cells differ in both background and text color.
        if (entity.isSeleceted()) {
            holder.screeningTv.setBackgroundResource(R.drawable.btn_schoolmate_selected);
            holder.screeningTv.setTextColor(ContextCompat.getColor(context, R.color.color_value_ce0000));
        } else {
            holder.screeningTv.setBackgroundResource(R.drawable.btn_schoolmate_unselect);
            holder.screeningTv.setTextColor(ContextCompat.getColor(context, R.color.color_value_999999));
        }

        return convertView;
    }

    static class ViewHolder implements View.OnClickListener {
        TextView screeningTv;

        int position;
        ScreeningType type;

        OnOptionSelectedListener listener;

        ViewHolder(View view, ScreeningType type, OnOptionSelectedListener listener) {
            ButterKnife.bind(this, view);

            this.listener = listener;
            this.type = type;

            screeningTv.setOnClickListener(this);
        }

        public void setPosition(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // Only clicks on the text cell are reported.
            if (v == screeningTv) {
                listener.onOptionSelected(type, position);
            }
        }
    }
}
