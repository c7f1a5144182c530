/*
 * Static helpers for the group chat screen. createMessageEntity fills a new MessageEntity with the
 * sender, the receiver, an ID derived from the current time and a formatted timestamp.
 * measureCharWidth estimates how many characters fit across a width and keeps its first positive
 * result in a shared static field. buildPrefixedText assembles a message line as a
 * SpannableStringBuilder, truncating and tinting the user's own messages differently from other
 * people's. The helpers share no state apart from cachedCharWidth.
 */
package com.app.message.ui.chat.groupchat;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.app.core.greendao.imentity.MessageEntity;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.TimeUtils;
import com.app.message.im.manager.SimpleImManager;

public class GroupChatUtils {

    /**
     * Shared by all callers. -1 means not yet measured, and only a positive value is reused, so a
     * computed 0 leaves the next call to measure again.
     */
    public static int cachedCharWidth = -1;

    /**
     * 创建一个MessageEntity
     */
    public static MessageEntity createMessageEntity(Context context, int toImId) {
        MessageEntity messageEntity = new MessageEntity();
        // One timestamp feeds both the formatted time and the ID, so both describe the same
        // instant.
        long currTime = System.currentTimeMillis();
        // 该条消息的创建时间
        String messageTime = TimeUtils.formatDateTimeMillis(currTime);
        int messageId = TimeUtils.generateCode(currTime);
        messageEntity.setMessageId((long) messageId);// 设置消息ID
        // The same generated int is stored as the message ID, widened to long, and as the local
        // ID.
        messageEntity.setLocalId(messageId);
        // 设置消息来源的imId
        messageEntity.setFromImId(SimpleImManager.getInstance().getMyImId());
        messageEntity.setToImId(toImId);
        // 设置该条消息的发送时间
        messageEntity.setMessageTime(messageTime);
        messageEntity.setFromAppUserId(AccountUtils.getUserIdInt(context));
        return messageEntity;
    }

    /**
     * 计算给定宽度可容纳的字符数（首次计算后缓存）
     */
    public static int measureCharWidth(int width, int TextSize) {
        // Once a positive value is cached, later calls return it whatever width or text size they
        // pass.
        if (cachedCharWidth > 0) {
            return cachedCharWidth;
        }
        Paint textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(TextSize);
        Rect bounds = new Rect();
        // The width of one CJK glyph sets the per-character width, and integer division drops the
        // remainder. For example, a width of 300 with a 30 px glyph gives 10.
        textPaint.getTextBounds("尚", 0, 1, bounds);
        cachedCharWidth = width / bounds.width();
        return cachedCharWidth;
    }


    /**
     * 构建最终显示的文本
     */
    public static SpannableStringBuilder buildPrefixedText(boolean isMine, int maxWidth, String message, String userName, String content) {
        SpannableStringBuilder resStringBuilder = null;
        message = TextUtils.isEmpty(message) ? "" : message;
        int limitLength = maxWidth;
        // This holds the length of content, not of userName. content must be non-null, since
        // length() is called on it before the isEmpty check below.
        int nameLength = content.length();
        int contentLength = message.length();
        if (isMine) {
            int brLength = 0;
            if (!TextUtils.isEmpty(userName)) {
                // Wrapping the name in parentheses plus a space adds three characters before its
                // length is counted.
                userName = "(" + userName + ") ";
                brLength = userName.length();
            }

            int strLength = brLength + nameLength + contentLength;

            String newContent = "";
            if (strLength <= limitLength) {
                newContent = message;
                resStringBuilder = new SpannableStringBuilder(newContent);
            } else {
                // Example: limit 10, message "HelloWorld!" (11), userName "Tom" becoming "(Tom) "
                // (6), content "A" (1). The total is 18, the overflow is 8 and the cutoff is 3,
                // giving "Hel..." followed by grey "(Tom) " and orange "A".
                int overflow = strLength - limitLength;
                // If the message is no longer than the overflow, newContent stays empty and only
                // the name and content appear.
                if (contentLength > overflow) {
                    int cutoffIndex = contentLength - overflow;
                    newContent = message.substring(0, cutoffIndex) + "...";
                }
                resStringBuilder = new SpannableStringBuilder(newContent);
            }

            if (!TextUtils.isEmpty(userName)) {
                resStringBuilder.append(userName);
                // The span indices come from newContent, which equals the builder's length before
                // the name is appended.
                int startIndex = newContent.length();
                int endIndex = newContent.length() + userName.length();
                resStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#ADADAD")), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); // 使用灰色着色
            }
            // Content is appended last, after any name, so its span starts at the builder's
            // current length.
            if (!TextUtils.isEmpty(content)) {
                int startIndex = resStringBuilder.length();
                int endIndex = content.length() + startIndex;
                resStringBuilder.append(content);
                resStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#FF8E28")), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); // 使用橙色着色
            }

        } else {
            // Other people's messages are never truncated and ignore userName. A space separates
            // the message from the orange content.
            message = message + " ";
            resStringBuilder = new SpannableStringBuilder(message);
            if (!TextUtils.isEmpty(content)) {
                int nStartIndex = resStringBuilder.length();
                int nendIndex = nStartIndex + content.length();
                resStringBuilder.append(content);
                resStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#FF8E28")), nStartIndex, nendIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); // 使用橙色着色
            }
        }

        return resStringBuilder;
    }
}
