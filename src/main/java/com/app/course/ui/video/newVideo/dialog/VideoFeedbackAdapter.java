/*
 * Shows feedback options as check boxes and keeps one checked flag per option in a boolean array
 * indexed by row position. Binding restores a row's box and text color from that array. A user
 * change writes the flag back, recolors the text and passes the whole array to the listener.
 * setOptions resizes the array to the new options and resets every flag to false.
 */
package com.app.course.ui.video.newVideo.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.app.core.ui.base.BaseRecyclerAdapter;
import com.app.course.ColorRes2;
import com.app.course.LayoutRes2;

public class VideoFeedbackAdapter extends BaseRecyclerAdapter<VideoFeedbackAdapter.ViewHolder> {

    private Context context;

    private String[] options;

    /**
     * Starts empty, so until setOptions sizes it, every row binds unchecked and a tap is stopped
     * by the range check: it neither recolors the text nor reaches the listener.
     */
    private boolean[] checkedStates;

    private FeedbackLabelsListener listener;

    public VideoFeedbackAdapter(Context context, String[] options, FeedbackLabelsListener listener) {
        checkedStates = new boolean[0];
        this.context = context;
        this.listener = listener;
        this.options = options;
        LayoutInflater.from(context);
    }

    @Override
    public int _getItemCount() {
        return options != null ? options.length : 0;
    }

    @Override
    public RecyclerView.ViewHolder _onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(LayoutRes2.video_feedback_options_item, parent, false);
        return new ViewHolder(itemView);
    }

    public void setOptions(String[] options){
        this.options = options;
        // A fresh array means all flags start false; for example, three options give false, false,
        // false, and a null array gives length 0.
        checkedStates = new boolean[options != null ? options.length : 0];
        notifyDataSetChanged();
    }

    @Override
    public void _onBindViewHolder(ViewHolder holder, int position) {
        holder.bindOption(options[position],position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        CheckBox cbOption;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindOption(String option, final int position) {
            cbOption.setText(option);
            // The old listener is removed before setChecked, so restoring a recycled row's state
            // does not fire it and write this row's flag into another position.
            cbOption.setOnCheckedChangeListener(null);
            // Positions outside the array read as unchecked.
            boolean checked = position >= 0 && position < checkedStates.length && checkedStates[position];
            cbOption.setChecked(checked);
            cbOption.setTextColor(ContextCompat.getColor(context, checked ? ColorRes2.color_value_ce0000 : ColorRes2.color_value_666666));
            cbOption.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Same range check as in binding: with checkedStates of length 3, position 3
                    // returns before writing.
                    if(position < 0 || position > checkedStates.length - 1) return;
                    checkedStates[position] = isChecked;

                    if(isChecked){
                        cbOption.setTextColor(ContextCompat.getColor(context, ColorRes2.color_value_ce0000));
                    } else {
                        cbOption.setTextColor(ContextCompat.getColor(context, ColorRes2.color_value_666666));
                    }

                    if(listener != null) {
                        // The adapter's own array is passed, not a copy, so the listener sees
                        // later changes too.
                        listener.onFlagsChanged(checkedStates);
                    }
                }
            });
        }
    }
}
