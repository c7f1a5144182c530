/*
 * Renders welfare entities as rows showing a title, description, date range and an overdue badge,
 * and forwards row clicks to the hosting context.
 */
package com.app.ucapp.ui.main;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.core.greendao.entity.WelfareInfoEntity;
import com.norrovel.app.R;

import java.util.List;

public class WelfareAdapter extends RecyclerView.Adapter<WelfareAdapter.ViewHolder> {

    private List<WelfareInfoEntity> items;

    private Context context;

    private OnWelfareClickListener listener;

    public WelfareAdapter(Context context, List<WelfareInfoEntity> items) {

        this.context = context;
        this.items = items;

        // The context must implement OnWelfareClickListener or this cast throws
        // ClassCastException; WelfareActivity passes itself.
        listener = (OnWelfareClickListener) context;
    }

    @Override
    public int getItemCount() {
        // items must not be null, since its size is read directly.
        return items.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final WelfareInfoEntity entity = items.get(position);
        String title = entity.getAnnSubject();
        String content = entity.getAnnDescription();
        String time = formatPeriod(entity.getStartTime(), entity.getEndTime());
        int status = entity.getStatus();

        holder.titleView.setText(title);
        holder.contentView.setText(content);
        holder.timeView.setText(time);
        // Both branches set visibility because recycled holders keep the previous row's state;
        // status 0 shows the overdue badge.
        if (status == 0) {
            holder.overdueView.setVisibility(View.VISIBLE);
        } else {
            holder.overdueView.setVisibility(View.GONE);
        }

        // The listener captures this row's entity, and rebinding a recycled holder replaces it.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onWelfareClick(entity);
                }
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the row gets default layout params from the RecyclerView's
        // layout manager.
        View view = View.inflate(context, R.layout.welfare_item, null);
        return new ViewHolder(view);
    }

    private String formatPeriod(String startTime, String endTime) {
        // Keeps the text before the first whitespace of each time and turns dashes into dots, so
        // start 'a-b-c x' and end 'd-e-f y' give 'a.b.c-d.e.f'. A null time throws
        // NullPointerException.
        String[] splitStartTime = startTime.split("\\s");
        String start = splitStartTime[0];
        String[] splitEndTime = endTime.split("\\s");
        String end = splitEndTime[0];

        return start.replace("-", ".") + "-" + end.replace("-", ".");
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Same view as the inherited itemView field.
         */
        View itemView;
        TextView titleView;
        TextView contentView;
        TextView timeView;
        ImageView overdueView;

        public ViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;

            titleView = (TextView) itemView.findViewById(R.id.title);
            contentView = (TextView) itemView.findViewById(R.id.content);
            timeView = (TextView) itemView.findViewById(R.id.tv_welfare_time);
            overdueView = (ImageView) itemView.findViewById(R.id.iv_welfare_over);
        }
    }

    public interface OnWelfareClickListener {
        /**
         * 福利点击
         *
         * @param welfareInfoEntity
         */
        void onWelfareClick(WelfareInfoEntity welfareInfoEntity);
    }
}
