/*
 * Holds the empty-state image and note for data binding; the note starts with a built-in message
 * until setEmptyNote replaces it.
 */
package com.app.bbs.feed;

import android.graphics.drawable.Drawable;

import androidx.databinding.ObservableField;

import com.app.core.IViewModel;

public class EmptyViewModel implements IViewModel {
    public ObservableField<Drawable> emptyDrawable = new ObservableField<>();

    public ObservableField<String> emptyNote = new ObservableField<>("哎呀，你来晚了\n该内容已经不存在了");
}
