/*
 * Binds hot event entries to list rows and turns a row tap into a logged action, a click report to
 * the server and a page jump. The adapter reads from a list the caller passes in rather than
 * copying it, so the owning activity can append or clear items and then notify. Each view holder
 * keeps the row binding and a context, which the tap handler needs for logging, reporting and
 * navigation.
 */
package com.app.bbs.event;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.app.bbs.BbsUrls;
import com.app.bbs.LayoutIds;
import com.app.bbs.databinding.ItemHotEventListBinding;
import com.app.core.PageJumper;
import com.app.core.greendao.entity.HotEventEntity;
import com.app.core.net.request.PostBuilder;
import com.app.core.net.request.RequestFactory;
import com.app.core.ui.base.BaseRecyclerAdapter;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.UserActionLog;

import java.util.ArrayList;
import java.util.List;

public class HotEventListAdapter extends BaseRecyclerAdapter<HotEventListAdapter.MyViewHolder> {

    private List<HotEventEntity.EventDeatilEntity> events = new ArrayList<HotEventEntity.EventDeatilEntity>();
    private Context context;

    /**
     * Keeps the caller's list reference, replacing the field's initial empty list.
     */
    public HotEventListAdapter(Context context, List<HotEventEntity.EventDeatilEntity> events) {
        this.context = context;
        this.events = events;
    }

    @Override
    public int _getItemCount() {
        // A null list counts as zero items rather than failing.
        return events == null ? 0 : events.size();
    }

    @Override
    public RecyclerView.ViewHolder _onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ItemHotEventListBinding binding = DataBindingUtil.inflate(inflater, LayoutIds.item_hot_event_list, parent, false);
        return new MyViewHolder(binding, this.context);
    }

    /**
     * Replaces the list reference and redraws everything; passing the list the adapter already
     * holds just forces a full refresh.
     */
    public void setEvents(List<HotEventEntity.EventDeatilEntity> events) {
        this.events = events;
        this.notifyDataSetChanged();
    }

    @Override
    public void _onBindViewHolder(MyViewHolder holder, int position) {
        HotEventEntity.EventDeatilEntity entity = events.get(position);
        holder.bind(entity);
    }


    public static class MyViewHolder extends RecyclerView.ViewHolder {
        private ItemHotEventListBinding binding;
        private Context context;

        public MyViewHolder(ItemHotEventListBinding binding, Context context) {
            super(binding.getRoot());
            this.binding = binding;
            this.context = context;
        }

        public void bind(HotEventEntity.EventDeatilEntity entity) {
            // A null entry leaves the row showing whatever it held before.
            if (entity == null) {
                return;
            }
            this.binding.sivItemHotEventList.setImageURI(entity.getImageUrl());
            this.binding.tvNameItemHotEventList.setText(entity.getTitle());
            // The count is concatenated with a suffix, so 25 gives "25人正在参与".
            this.binding.tvNumItemHotEventList.setText(entity.getParticipantNum() + "人正在参与");

            int status = entity.getStatus();
            // Status 2 shows the text label and hides the image; any other status does the
            // reverse.
            if (status == 2) {
                this.binding.tvStatusItemHotEventList.setVisibility(View.VISIBLE);
                this.binding.ivStatusItemHotEventList.setVisibility(View.GONE);
            } else {
                this.binding.tvStatusItemHotEventList.setVisibility(View.GONE);
                this.binding.ivStatusItemHotEventList.setVisibility(View.VISIBLE);
            }
            // A fresh listener is set on each bind, so a recycled row always acts on the entity it
            // currently shows.
            this.binding.rlLayoutItemHotEventList.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without a context, none of the logging, reporting or navigation can run.
                    if (context == null)
                        return;
                    UserActionLog.recordAction(context, "click detail activity", "activity page", AccountUtils.getUserIdInt(context));
                    recordClick(entity.getHotActivityId());
                    PageJumper.navigate(context, entity.getSkipType(), entity.getSkipName(), entity.getSkipId(), entity.getTitle());
                }
            });


        }

        /**
         * 上报用户对热门活动的点击
         */
        private void recordClick(int hotActivityId) {
            // Sends the event id together with the user id and device info; no callback is given,
            // so the reply is not examined.
            PostBuilder builder = RequestFactory.newPost();
            builder.setUrl(BbsUrls.hotActivityUserCountUrl);
            builder.putIntString("hotActivityId", hotActivityId);
            builder.addUserId(context);
            builder.addDeviceInfo(context);
            builder.execute().enqueue(null);

        }
    }
}
