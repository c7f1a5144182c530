package com.app.message.ui.activity.notifyhome;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.app.core.greendao.entity.NotifyReadInterface;

/**
 * A row of the notify screens' lists: each holder shows the entry it is bound to.
 */
public abstract class NotifyBaseHolder extends RecyclerView.ViewHolder {

    public NotifyBaseHolder(View itemView) {
        super(itemView);
    }

    public abstract void bind(NotifyReadInterface item);
}
