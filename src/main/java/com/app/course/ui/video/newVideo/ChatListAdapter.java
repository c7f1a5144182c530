/*
 * Shows a list of GenseeChatEntity messages as list rows and reuses row views through a
 * ChatViewHolder. getView fetches the entity by position, inflates a new row or recycles an old
 * one, and bindChat fills the row as either a gift line or a message in plain or rich text,
 * depending on useRichText.
 */
package com.app.course.ui.video.newVideo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.app.core.greendao.entity.GenseeChatEntity;
import com.app.course.LayoutRes2;
import com.app.course.ViewIds;
import com.app.core.utils.AccountUtils;
import com.gensee.view.MyTextViewEx;

import java.util.ArrayList;
import java.util.List;

public class ChatListAdapter extends BaseAdapter {
    /**
     * Held by reference; setChats may also set it to null, which getCount treats as an empty list.
     */
    private List<GenseeChatEntity> chatList = new ArrayList<>();
    private LayoutInflater inflater;
    private boolean useRichText = true;

    public ChatListAdapter(Context context, boolean useRichText) {
        AccountUtils.getUserId(context);
        this.useRichText = useRichText;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Whether messages are shown as rich text (emoticons), as gensee's chat sends them, or as
     * their plain text, as the other suppliers' chats do.
     */
    public void setUseRichText(boolean useRichText) {
        this.useRichText = useRichText;
    }

    /**
     * Replaces the list without calling notifyDataSetChanged, so the rows change only once the
     * caller notifies the adapter.
     */
    public void setChats(List<GenseeChatEntity> list) {
        chatList = list;
    }

    @Override
    public int getCount() {
        if (chatList != null) {
            return chatList.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        if (chatList != null && chatList.size() >= 0 && position < chatList.size()) {
            return chatList.get(position);
        }

        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GenseeChatEntity entity = (GenseeChatEntity) getItem(position);
        if (null == entity) {
            // Positions outside the list return the given convertView unchanged.
            return convertView;
        }

        ChatViewHolder holder = null;
        View returnview = null;
        if (convertView == null) {
            holder = new ChatViewHolder();
            // Inflated without a parent, so the layout attributes of the row's root are not
            // applied.
            convertView = inflater.inflate(LayoutRes2.new_video_land_chat_adapter, null);
            holder.nameView = (TextView) convertView.findViewById(ViewIds.new_float_video_land_chat_text_name);
            holder.contentView = (MyTextViewEx) convertView.findViewById(ViewIds.new_float_video_land_chat_text_content);
            holder.giftView = (MyTextViewEx) convertView.findViewById(ViewIds.new_float_video_land_chat_gift_view);
            holder.giftCountView = (TextView) convertView.findViewById(ViewIds.new_float_video_land_chat_gift_number);
            convertView.setTag(holder);
            returnview = convertView;
        } else {
            holder = (ChatViewHolder) convertView.getTag();
            returnview = convertView;
        }

        bindChat(holder, entity);
        return returnview;
    }

    public void bindChat(ChatViewHolder holder, GenseeChatEntity chat) {
        // A missing sender name is shown as 学员, meaning student.
        holder.nameView.setText(chat.getmSendName() == null ? "学员" : chat.getmSendName());

        if (chat.isGiftChat()) {
            holder.contentView.setText("送给老师");
            holder.giftView.setText(chat.getGiftContent());
            // A gift of 3 shows as "X 3" with two trailing spaces, and the content line reads
            // 送给老师, meaning given to the teacher.
            holder.giftCountView.setText("X " + chat.getGiftNumber() + "  ");
        } else {
            // The gift views must be cleared because a recycled row may still show an earlier
            // gift.
            holder.giftView.setText("");
            holder.giftCountView.setText("");
            if (useRichText) {
                // A null rich string is passed on as an empty string.
                String rich = chat.getRich() != null ? chat.getRich() : "";
                holder.contentView.setRichText(rich);
            } else {
                holder.contentView.setText(chat.getMsg());
            }
        }
    }

    class ChatViewHolder {
        TextView nameView;
        MyTextViewEx contentView;
        MyTextViewEx giftView;
        TextView giftCountView;

    }
}
