/*
 * Holds one row's title text and arrow image. Both are looked up once, when the holder is created,
 * so binding a row only sets text and visibility.
 */
package com.app.message.ui.learngroup.choose;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.message.MessageViewIds;

public class LearnGroupClassChooseViewHolder extends RecyclerView.ViewHolder {

    public TextView titleView;
    public ImageView arrowView;

    public LearnGroupClassChooseViewHolder(@NonNull View itemView) {
        super(itemView);
        titleView = (TextView) itemView.findViewById(MessageViewIds.tv_title);
        arrowView = (ImageView) itemView.findViewById(MessageViewIds.arrow);
    }
}
