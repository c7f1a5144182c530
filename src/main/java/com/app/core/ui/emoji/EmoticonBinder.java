/*
 * Binds one cell of a grid emoticon page. An empty cell is cleared, the delete button gets a fixed
 * icon, and any other cell shows the image loaded from its entity's icon URI. Each bound cell gets
 * a fresh EmoticonClickHandler, which reports the entity, this binder's type and the delete flag
 * to the shared click listener.
 */
package com.app.core.ui.emoji;

import android.view.ViewGroup;

import com.app.core.ResourceIds;

import java.io.IOException;

import keyboard.emoticon.res.KeyboardDrawables;
import sj.keyboard.adpater.EmoticonsAdapter;
import sj.keyboard.data.EmoticonEntity;
import sj.keyboard.interfaces.EmoticonClickListener;
import sj.keyboard.interfaces.EmoticonDisplayListener;
import sj.keyboard.utils.imageloader.ImageLoader;

final class EmoticonBinder implements EmoticonDisplayListener<Object> {
    final EmoticonClickListener clickListener;
    final int type;

    EmoticonBinder(EmoticonClickListener clickListener, int type) {
        this.clickListener = clickListener;
        this.type = type;
    }

    @Override
    public void onBindView(int i, ViewGroup viewGroup, EmoticonsAdapter.ViewHolder viewHolder, Object o, boolean isDelBtn) {
        // A null item stays null through the cast, but an item of any other class throws
        // ClassCastException here.
        final EmoticonEntity emoticonEntity = (EmoticonEntity) o;
        // A null entity that is not the delete button gets no background and no click handler, so
        // a holder bound earlier to a real emoticon keeps neither.
        if (emoticonEntity == null && !isDelBtn) {
            viewHolder.ly_root.setBackgroundResource(0);
            viewHolder.rootView.setOnClickListener(null);
            return;
        }
        viewHolder.ly_root.setBackgroundResource(KeyboardDrawables.bg_emoticon);
        if (isDelBtn) {
            // For the delete button the entity may be null, and it is handed to the click handler
            // as is.
            viewHolder.iv_emoticon.setImageResource(ResourceIds.emoji_cancel);
        } else {
            try {
                // displayImage declares IOException. On failure the trace is only printed, and the
                // click handler below is still attached.
                ImageLoader.getInstance().displayImage(emoticonEntity.getIconUri(), viewHolder.iv_emoticon);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // The handler captures the entity and flag from this bind, so a click reports whatever
        // this cell was last bound to.
        viewHolder.rootView.setOnClickListener(new EmoticonClickHandler(this, emoticonEntity, isDelBtn));
    }

}
