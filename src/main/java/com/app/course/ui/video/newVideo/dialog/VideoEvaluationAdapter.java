/*
 * Shows evaluation options as check boxes in a list and keeps the labels whose boxes are checked.
 * Row position links the two inputs: options[position] supplies the text, and labels.get(position)
 * supplies the label added or removed when the box changes. So labels must hold at least as many
 * entries as options. Checking a box also recolors its text and reports the label to the listener,
 * and setOptions swaps the texts and empties the selection.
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

import com.app.core.greendao.entity.FeedBackLabelsEntity;
import com.app.core.ui.base.BaseRecyclerAdapter;
import com.app.course.ColorRes2;
import com.app.course.LayoutRes2;

import java.util.ArrayList;
import java.util.List;

/**
 * 课节评价
 */
public class VideoEvaluationAdapter extends BaseRecyclerAdapter<VideoEvaluationAdapter.ViewHolder> {

    private Context context;

    private String[] options;

    private FeedbackLabelsListener listener;
    /**
     * Filled and emptied by the row check listeners and cleared by setOptions.
     */
    private List<FeedBackLabelsEntity> selectedLabels;
    private List<FeedBackLabelsEntity> labels;

    public VideoEvaluationAdapter(Context context, String[] options, FeedbackLabelsListener listener, List<FeedBackLabelsEntity> labels) {
        selectedLabels = new ArrayList<>();
        this.context = context;
        this.listener = listener;
        this.options = options;
        LayoutInflater.from(context);
        this.labels = labels;
    }

    @Override
    public int _getItemCount() {
        // A null options array shows an empty list rather than failing.
        return options == null ? 0 : options.length;
    }

    @Override
    public RecyclerView.ViewHolder _onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(LayoutRes2.video_evaluation_options_item, parent, false);
        return new ViewHolder(itemView);
    }

    public void setOptions(String[] options){
        // The selection is emptied because its entries belong to the old rows; labels is kept, so
        // the new options must line up with it by position.
        selectedLabels.clear();
        this.options = options;
        notifyDataSetChanged();
    }

    /**
     * The labels whose boxes are checked now.
     */
    public List<FeedBackLabelsEntity> getSelectedLabels() {
        // The field itself is returned, so later checks, unchecks and setOptions calls change the
        // list a caller already holds.
        return selectedLabels;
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
            // Each bind starts the box unchecked, so a checked state does not survive a row being
            // rebound; the row's earlier listener hears the uncheck and drops its label.
            cbOption.setChecked(false);
            cbOption.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if(position < 0) return;
                    // List.remove takes out the first equal entry, so unchecking drops one
                    // occurrence of that row's label.
                    if(isChecked) selectedLabels.add(labels.get(position));
                    else selectedLabels.remove(labels.get(position));
                    if(isChecked){
                        cbOption.setTextColor(ContextCompat.getColor(context, ColorRes2.color_value_ce0000));
                    } else {
                        cbOption.setTextColor(ContextCompat.getColor(context, ColorRes2.color_value_666666));
                    }
                    // Only a check is reported; unchecking changes selectedLabels without
                    // notifying the listener.
                    if(listener != null) {
                        if(isChecked) listener.onLabelsSelected(labels.get(position));
                    }
                }
            });
        }
    }
}
