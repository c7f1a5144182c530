/*
 * Binds one cell of an image-emoji page held in an EmojiAdapter.ViewHolder. A null entity shows
 * the blank placeholder with no background or click. Otherwise the emoji view shows the entity's
 * thumbnail, and a fresh ImageEmojiClickHandler reports the entity and this binder's type to the
 * click listener. Holders of any other class are left untouched.
 */
package com.app.core.ui.emoji;

import com.app.core.CoreDrawableIds;
import com.app.core.greendao.entity.ImageEmojiEntity;

import keyboard.emoticon.res.KeyboardDrawables;
import sj.keyboard.adpater.BaseEmojiHolder;
import sj.keyboard.interfaces.EmoticonClickListener;
import sj.keyboard.interfaces.ImgEmojiDisplayListener;

final class ImageEmojiBinder implements ImgEmojiDisplayListener<Object> {
    final EmoticonClickListener clickListener;
    final int type;

    ImageEmojiBinder(EmoticonClickListener clickListener, int type) {
        this.clickListener = clickListener;
        this.type = type;
    }

    @Override
    public void onBindView(int i, BaseEmojiHolder holder, Object o) {
        // The cast runs before the holder check, so an item of the wrong class throws even for a
        // holder that is then ignored.
        ImageEmojiEntity emoticonEntity = (ImageEmojiEntity) o;
        if (holder instanceof EmojiAdapter.ViewHolder) {
            EmojiAdapter.ViewHolder viewHolder = (EmojiAdapter.ViewHolder) holder;
            // Clearing the background and click listener stops a holder bound earlier from still
            // reporting its old item.
            if (emoticonEntity == null) {
                viewHolder.emojiView.setImageResource(CoreDrawableIds.icon_image_emoji_blank_placeholder);
                viewHolder.container.setBackgroundResource(0);
                viewHolder.container.setOnClickListener(null);
                return;
            }
            viewHolder.container.setBackgroundResource(KeyboardDrawables.bg_emoticon);
            viewHolder.emojiView.setImageURI(emoticonEntity.getThumbUrl());
            viewHolder.container.setOnClickListener(new ImageEmojiClickHandler(this, emoticonEntity));

        }
    }

}
