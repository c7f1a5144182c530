/*
 * Minimal RecyclerView.ViewHolder that only hands the item view to its superclass.
 */
package com.app.message.ui.chat.groupchat.holder.newholder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class BaseChatAdapterHolderrv extends RecyclerView.ViewHolder {
    public BaseChatAdapterHolderrv(@NonNull View itemView) {
        super(itemView);
    }
}
