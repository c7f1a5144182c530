/*
 * Binds a list of study groups into a RecyclerView, one inflated row per group, and forwards row
 * taps and join-button taps to a single listener. The adapter keeps its own list: setGroups
 * replaces its contents and addGroups extends it, and both trigger a full data-set refresh.
 */
package com.app.message.ui.learngroup.join;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.message.LayoutRes;
import com.app.message.StringResources;

import java.util.ArrayList;
import java.util.List;

public class LearnGroupJoinAdapter extends RecyclerView.Adapter<LearnGroupJoinViewHolder> {
    private List<LearnGroupInfo> groups;


    @Override
    public void onBindViewHolder(
        @NonNull
        LearnGroupJoinViewHolder holder, int position) {
        // Each bind installs fresh click listeners that capture this row's info, so a recycled
        // holder never reports the group it showed before.
        LearnGroupInfo info = groups.get(position);
        holder.avatar.setImageURI(info.getGroupPortrait());
        holder.nameText.setText(info.getGroupName());
        holder.creatorText.setText(info.getCreatorNickName());
        // Member count and limit are passed as format arguments to the string resource, and the
        // result is parsed as HTML so that any markup in the resource is rendered.
        holder.numberText.setText(
            Html.fromHtml(holder.itemView.getContext().getString(StringResources.team_group_number, info.getMemberSize(), info.getLimit())));
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(info);
            }
        });
        holder.joinButton.setOnClickListener(v -> {
            if (listener != null) {
                listener.onJoinClick(info);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The list stays null until setGroups or addGroups first runs, so this guard keeps an
        // adapter that has not been given data at zero rows.
        if(groups == null || groups.size() == 0) {
            return 0;
        }
        return groups.size();
    }

    @NonNull
    @Override
    public LearnGroupJoinViewHolder onCreateViewHolder(
        @NonNull
        ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(LayoutRes.item_learn_group_class_join, parent, false);
        return new LearnGroupJoinViewHolder(view);
    }

    public void setGroups(List<LearnGroupInfo> groups) {
        if (this.groups == null) {
            this.groups = new ArrayList<>();
        }
        // The incoming items are copied into the adapter's own list, so a null or empty argument
        // leaves the adapter empty rather than unchanged.
        this.groups.clear();
        if (groups != null && groups.size() > 0) {
            this.groups.addAll(groups);
        }
        notifyDataSetChanged();
    }

    public void addGroups(List<LearnGroupInfo> groups) {
        if (this.groups == null) {
            this.groups = new ArrayList<>();
        }
        if (groups != null && groups.size() > 0) {
            this.groups.addAll(groups);
            notifyDataSetChanged();
        }
    }


    public void setListener(OnGroupActionListener listener) {
        this.listener = listener;
    }

    public interface OnGroupActionListener {
        void onItemClick(LearnGroupInfo groupInfo);

        void onJoinClick(LearnGroupInfo groupInfo);
    }

    private OnGroupActionListener listener;

}
