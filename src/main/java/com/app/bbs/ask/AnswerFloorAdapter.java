/*
 * Shows a list of reply JSONObjects in a RecyclerView, one AnswerFeedBackItemView per row, through
 * BaseRecyclerAdapter's underscore hooks. Each bind passes the item to the row's setEntity, which
 * rebuilds its text. A row receives the reply listener only when its holder is created.
 * setReplyListener must therefore be called before rows are made, and later calls don't reach
 * existing rows.
 */
package com.app.bbs.ask;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.app.core.ui.base.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class AnswerFloorAdapter extends BaseRecyclerAdapter<AnswerFloorAdapter.FloorViewHolder> {

    private List<JSONObject> items = new ArrayList<>();
    private Context context;
    private AnswerFeedBackItemView.AnswerReplyListener replyListener;

    public AnswerFloorAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int _getItemCount() {
        // A null list, which setItems accepts, counts as empty.
        return items == null ? 0 : items.size();
    }

    @Override
    public RecyclerView.ViewHolder _onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FloorViewHolder(new AnswerFeedBackItemView(context));
    }

    public void setItems(List<JSONObject> items) {
        // The list is kept as given, not copied, and this method sends no change notification.
        this.items = items;
    }

    @Override
    public void _onBindViewHolder(FloorViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    public void setReplyListener(AnswerFeedBackItemView.AnswerReplyListener l) {
        this.replyListener = l;
    }

    class FloorViewHolder extends RecyclerView.ViewHolder {
        private AnswerFeedBackItemView itemView;

        public FloorViewHolder(AnswerFeedBackItemView itemView) {
            super(itemView);
            this.itemView = itemView;
            this.itemView.setOnAnswerReplyClick(AnswerFloorAdapter.this.replyListener);
        }

        public void bind(JSONObject entity) {
            if (itemView != null) {
                itemView.setEntity(entity);
            }
        }
    }
}
