package com.app.course.ui.video;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.core.greendao.entity.GenseeChatEntity;
import com.app.course.ViewIds;
import com.app.course.ui.video.newVideo.ChatListAdapter;

import java.util.List;

/**
 * The chat room's message list: the float list's rows (ChatListAdapter), rich text unless the
 * lesson's supplier sends plain text, with sender names and messages coloured for the page they sit
 * on — dark on the portrait page, light over the landscape video.
 */
public class ChatMessageAdapter extends ChatListAdapter {
    private static final int NAME_COLOR_PORTRAIT = Color.rgb(0x66, 0x66, 0x66);
    private static final int NAME_COLOR_LANDSCAPE = Color.rgb(0xDD, 0xDD, 0xDD);
    private static final int TEXT_COLOR_PORTRAIT = Color.rgb(0x32, 0x32, 0x32);

    private boolean portrait = true;

    public ChatMessageAdapter(Context context) {
        super(context, true);
    }

    /** Suppliers other than gensee send plain text. */
    public void setNonGenseeMode() {
        setUseRichText(false);
    }

    public void setData(List<GenseeChatEntity> list) {
        setChats(list);
    }

    public void setPortrait(boolean portrait) {
        this.portrait = portrait;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        if (view != null) {
            TextView name = view.findViewById(ViewIds.new_float_video_land_chat_text_name);
            if (name != null) {
                name.setTextColor(portrait ? NAME_COLOR_PORTRAIT : NAME_COLOR_LANDSCAPE);
            }
            TextView text = view.findViewById(ViewIds.new_float_video_land_chat_text_content);
            if (text != null) {
                text.setTextColor(portrait ? TEXT_COLOR_PORTRAIT : Color.WHITE);
            }
        }
        return view;
    }
}
