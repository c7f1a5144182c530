/*
 * Renders the user's lecture entries, using a living layout for lesson status 2 and an upcoming
 * layout for every other status. Row clicks are forwarded to the base adapter's item listener
 * together with the bound position.
 */
package com.app.course.ui.free.lectures;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.app.course.LayoutRes2;
import com.app.course.entity.LecturesMyEntity;
import com.app.course.exam.BaseNoHeadRecyclerAdapter;
import com.app.course.ui.free.lectures.holder.LecturesBaseHolder;
import com.app.course.ui.free.lectures.holder.LecturesMyGoingHolder;
import com.app.course.ui.free.lectures.holder.LecturesMyLivingHolder;

public class LecturesListMyAdapter extends BaseNoHeadRecyclerAdapter<LecturesMyEntity, LecturesBaseHolder> {

    public LecturesListMyAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(LecturesBaseHolder holder, final int position) {
        if (holder == null) return;
        holder.bind(getItem(position));
        // The click listener is attached only if an item listener exists at bind time; one set
        // later applies once the row is bound again.
        if (getItemListener() != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getItemListener().onItemClick(holder.itemView, position);
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        LecturesMyEntity my = getItem(position);
        // Status 1 and other non-2 statuses get different type values but both build the upcoming
        // holder, so their views are recycled in separate pools.
        if (my.getLessonStatus() == 2) {
            return 0x01;
        }
        if (my.getLessonStatus() == 1) {
            return 0x02;
        }

        return 0;
    }

    @Override
    public LecturesBaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0x01) {
            return new LecturesMyLivingHolder(getInflater().inflate(LayoutRes2.item_lectures_my_living, parent, false));
        }

        return new LecturesMyGoingHolder(getInflater().inflate(LayoutRes2.item_lectures_my_going, parent, false));
    }

}
