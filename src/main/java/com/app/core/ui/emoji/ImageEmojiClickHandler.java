/*
 * Forwards a click on an image-emoji cell to the owning binder's listener with the captured entity
 * and the binder's type. The delete flag is always false, and a null listener makes the click do
 * nothing.
 */
package com.app.core.ui.emoji;

import android.view.View;

import com.app.core.greendao.entity.ImageEmojiEntity;

class ImageEmojiClickHandler implements View.OnClickListener {
    final ImageEmojiBinder owner;
    final ImageEmojiEntity entity;

    ImageEmojiClickHandler(ImageEmojiBinder owner, ImageEmojiEntity entity) {
        this.owner = owner;
        this.entity = entity;
    }

    @Override
    public void onClick(View view) {
        if (owner.clickListener != null) {
            owner.clickListener.onEmoticonClick(entity, owner.type, false);
        }
    }
}
