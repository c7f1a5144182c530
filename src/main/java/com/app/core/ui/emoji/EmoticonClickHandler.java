/*
 * Forwards a click on an emoticon cell to the owning binder's click listener, passing the entity
 * captured at bind time, the binder's type and the delete flag; with a null listener the click
 * does nothing.
 */
package com.app.core.ui.emoji;

import android.view.View;

import sj.keyboard.data.EmoticonEntity;
import sj.keyboard.interfaces.EmoticonClickListener;

class EmoticonClickHandler implements View.OnClickListener {
    final EmoticonBinder owner;
    final EmoticonEntity entity;
    final boolean isDelete;

    EmoticonClickHandler(EmoticonBinder owner, EmoticonEntity entity, boolean isDelete) {
        this.owner = owner;
        this.entity = entity;
        this.isDelete = isDelete;
    }

    @Override
    public void onClick(View view) {
        if (owner.clickListener != null) {
            owner.clickListener.onEmoticonClick(entity, owner.type, isDelete);
        }
    }
}
