/*
 * Supplies the item views for one page of an emoticon keyboard grid. The constructor copies the
 * page's emoticons and pads the list with null cells up to line × row, so every page has the same
 * cell count. getView inflates or recycles an item view and its holder, then hands the position,
 * holder and item to the display listener, which does all of the binding. Until setDisplayListener
 * is called, the cells stay unbound.
 */
package com.app.core.ui.emoji;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.app.core.AppIds;
import com.app.core.LayoutRes;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

import sj.keyboard.adpater.BaseEmojiHolder;
import sj.keyboard.data.EmoticonPageEntity;
import sj.keyboard.interfaces.EmoticonClickListener;
import sj.keyboard.interfaces.ImgEmojiDisplayListener;

public class EmojiAdapter<T> extends BaseAdapter {
    protected ArrayList<T> items = new ArrayList<T>();
    protected LayoutInflater inflater;
    protected ImgEmojiDisplayListener<T> displayListener;

    public EmojiAdapter(Context context, EmoticonPageEntity<T> pageEntity, EmoticonClickListener onEmojiconClickedListener) {
        inflater = LayoutInflater.from(context);
        items.addAll(pageEntity.getEmoticonList());
        //add empty entity to fill emoticon keyboard
        int emptyItemCount = pageEntity.getLine() * pageEntity.getRow() - getCount();
        for (int i = 0; i < emptyItemCount; i++) {
            items.add(null);
        }
    }

    public void setDisplayListener(ImgEmojiDisplayListener<T> displayListener) {
        this.displayListener = displayListener;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items == null ? null : items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every position reports id 0, so cells are told apart only by position.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Each inflated view carries its holder as its tag, so the cast in the else branch relies
        // on every recycled view having come from this method.
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(LayoutRes.item_img_emoticon, null);
            holder.container = (LinearLayout) convertView.findViewById(AppIds.img_llyt);
            holder.emojiView = (SimpleDraweeView) convertView.findViewById(AppIds.img_emoji);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        if (displayListener != null) {
            // Filler cells pass a null item here, so the listener must handle null.
            displayListener.onBindView(position, holder, items.get(position));
        }
        return convertView;
    }

    public static class ViewHolder extends BaseEmojiHolder {
        public LinearLayout container;
        public SimpleDraweeView emojiView;
    }

}
