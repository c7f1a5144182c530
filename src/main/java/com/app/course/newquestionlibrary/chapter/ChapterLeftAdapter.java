/*
 * Lists chapters in a RecyclerView, one row per ChapterEntity, through the base adapter's
 * underscore-prefixed hooks. Each holder's bind sets the row's divider, trailing spacer,
 * selected-state background and texts, and forwards taps to the ChapterClickListener with the
 * entity and its position. The adapter keeps the caller's list reference, so selection flags
 * changed on those entities appear once the caller refreshes the adapter.
 */
package com.app.course.newquestionlibrary.chapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.app.core.ui.base.BaseRecyclerAdapter;
import com.app.course.ColorRes2;
import com.app.course.LayoutRes2;
import com.app.course.StringResources;
import com.app.course.entity.ChapterEntity;

import java.util.List;

public class ChapterLeftAdapter extends BaseRecyclerAdapter<ChapterLeftAdapter.ChapterLeftHolder> {

    private Context context;
    private List<ChapterEntity> chapters;
    private ChapterClickListener listener;
    private LayoutInflater inflater;

    public ChapterLeftAdapter(Context context, List<ChapterEntity> chapters,
                              ChapterClickListener listener) {
        this.context = context;
        this.chapters = chapters;
        this.listener = listener;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int _getItemCount() {
        // A null list counts as empty, so no rows are created or bound.
        return chapters == null ? 0 : chapters.size();
    }

    @Override
    public RecyclerView.ViewHolder _onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(LayoutRes2.chapter_left_item, parent, false);
        return new ChapterLeftHolder(v);
    }

    @Override
    public void _onBindViewHolder(ChapterLeftHolder holder, int position) {
        holder.bind(chapters.get(position), position);
    }

    public class ChapterLeftHolder extends RecyclerView.ViewHolder {

        View viewLine;
        LinearLayout llItem;
        TextView tvOrder;
        TextView tvCount;
        TextView tvName;

        Space viewSpace;

        public ChapterLeftHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * The row layout depends on chapters.size() at bind time. With 5 chapters, position 0
         * hides the top line, positions 0 to 3 hide the spacer and only position 4 shows it.
         */
        public void bind(final ChapterEntity entity, final int position) {
            if (position == 0) {
                viewLine.setVisibility(View.GONE);
            } else {
                viewLine.setVisibility(View.VISIBLE);
            }
            if (position < chapters.size() - 1) {
                viewSpace.setVisibility(View.GONE);
            } else {
                viewSpace.setVisibility(View.VISIBLE);
            }
            // Selected rows get the white background and others the grey one. Both branches set
            // the colour because holders are reused across rows.
            if (entity.isSelected()) {
                llItem.setBackgroundColor(
                        ContextCompat.getColor(context, ColorRes2.color_value_t0_ffffff));
            } else {
                llItem.setBackgroundColor(
                        ContextCompat.getColor(context, ColorRes2.color_value_f9f9f9));
            }
            tvOrder.setText(entity.getFirstLevelNodeSequence());
            tvCount.setText(context.getString(StringResources.chapter_exercise_count,
                    entity.getQuestionCount()));
            tvName.setText(entity.getFirstLevelNodeName());
            // Each bind sets a new listener that captures this bind's entity and position,
            // replacing the one left from the holder's previous row.
            llItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onChapterClick(entity, position);
                    }
                }
            });
        }
    }
}
