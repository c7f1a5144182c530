/*
 * Feeds a RecyclerView with one row per MyWelfareEntity, styling each row by its state. A state of
 * 1 gets active icons and colors plus a click handler. Among those rows, FREE_LESSON also shows a
 * learn label and reports onLearnClick, while other types report onWelfareClick. Every other state
 * is greyed out and not clickable. Each click is logged with UserActionLog and the entity id
 * before the OnWelfareItemListener, if any, is called.
 */
package com.app.ucapp.ui.setting;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.app.core.greendao.entity.MyWelfareEntity;
import com.app.core.utils.UserActionLog;
import com.norrovel.app.R;

import java.util.List;

public class MyWelfareListAdapter extends RecyclerView.Adapter<MyWelfareListAdapter.ViewHolder> {
    /**
     * Must not be null, because getItemCount reads its size directly.
     */
    private List<MyWelfareEntity> welfareList;
    private LayoutInflater inflater;
    private Context context;
    private OnWelfareItemListener listener;

    public MyWelfareListAdapter(Context context, List<MyWelfareEntity> welfareList) {
        this.context = context;
        this.welfareList = welfareList;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return welfareList.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final MyWelfareEntity entity = welfareList.get(position);
        final int id = entity.getId();
        String activitiesName = entity.getActivities_name();
        String activitiesDes = entity.getActivities_description();
        int state = entity.getState();
        String activitiesCode = entity.getActivities_type_code();
        final int relId = entity.getActivities_rel_id();
        entity.getActivities_begin_date();
        entity.getActivities_end_date();

        // Holders are recycled, so each branch sets the learn label's visibility and the row click
        // handler. The else branch clears the handler, so a row reused from an active welfare
        // stops reacting to clicks.
        if (state == 1) {
            holder.ivIcon.setImageResource(R.drawable.welfare_icon);
            holder.ivStatus.setImageResource(R.drawable.status_receive);
            holder.tvTitle.setTextColor(Color.parseColor("#323232"));
            holder.tvContent.setTextColor(Color.parseColor("#666666"));

            // Example: state 1 with FREE_LESSON shows the label and calls onLearnClick(relId);
            // state 1 with any other type code hides it and calls onWelfareClick(relId).
            if ("FREE_LESSON".equals(activitiesCode)) {
                holder.tvLearn.setVisibility(View.VISIBLE);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The log records the entity id, while the listener receives relId, so the
                        // log and the callback carry different ids.
                        UserActionLog.recordAction(context, "click_card", "Welfarepage", id);
                        // The listener is read at click time, so a listener set after binding
                        // still receives the click.
                        if (listener != null) {
                            listener.onLearnClick(relId);
                        }
                    }
                });
            } else {
                holder.tvLearn.setVisibility(View.GONE);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UserActionLog.recordAction(context, "click_card", "Welfarepage", id);
                        if (listener != null) {
                            listener.onWelfareClick(relId);
                        }
                    }
                });
            }
        } else {
            holder.tvLearn.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(null);
            holder.ivIcon.setImageResource(R.drawable.icon_over);
            holder.ivStatus.setImageResource(R.drawable.status_over);
            holder.tvTitle.setTextColor(Color.parseColor("#888888"));
            holder.tvContent.setTextColor(Color.parseColor("#888888"));
        }

        // Title and description text are set for every state, after the styling.
        holder.tvTitle.setText(activitiesName);
        holder.tvContent.setText(activitiesDes);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.welfare_list_item, null);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivIcon;
        TextView tvTitle;
        TextView tvContent;
        TextView tvTime;
        TextView tvLearn;
        ImageView ivStatus;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public void setListener(OnWelfareItemListener listener) {
        this.listener = listener;
    }

    public interface OnWelfareItemListener {
        /**
         * Both callbacks receive the entity's activities_rel_id, whatever the parameter is named.
         */
        void onWelfareClick(int relId);

        void onLearnClick(int welfareId);
    }

}
