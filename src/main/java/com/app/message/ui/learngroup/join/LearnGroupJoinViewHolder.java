/*
 * Caches the child views of one study-group row, looked up once when the holder is created, so the
 * adapter can fill them on each bind without searching the layout again.
 */
package com.app.message.ui.learngroup.join;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.message.MessageViewIds;
import com.facebook.drawee.view.SimpleDraweeView;

public class LearnGroupJoinViewHolder extends RecyclerView.ViewHolder {
    /**
     * Image view that the adapter gives the group portrait URI.
     */
    public SimpleDraweeView avatar;
    public TextView joinButton;
    public TextView nameText;
    public TextView creatorText;
    public TextView numberText;

    public LearnGroupJoinViewHolder(
        @NonNull
        View itemView) {
        super(itemView);
        avatar = itemView.findViewById(MessageViewIds.im_avatar);
        joinButton = itemView.findViewById(MessageViewIds.btn_join);
        nameText = itemView.findViewById(MessageViewIds.tv_name);
        creatorText = itemView.findViewById(MessageViewIds.tv_creater);
        numberText = itemView.findViewById(MessageViewIds.tv_number);
    }
}
