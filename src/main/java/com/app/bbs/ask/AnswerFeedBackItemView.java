/*
 * Renders one reply, given as a JSONObject, as a single styled text row. The row shows the
 * replier's nickname as a link. When the reply targets another reply, it adds " 回复 " and the
 * target's nickname as a second link. A full-width colon follows, then the reply content with
 * emoticons in grey. setEntity copies each JSON key into a field and calls buildContent, which
 * builds the spans and installs a click handler. Tapping a name link opens that user's profile.
 * Tapping elsewhere calls the AnswerReplyListener, choosing the self or other callback by
 * comparing the replier id with the signed-in account.
 */
package com.app.bbs.ask;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;

import androidx.annotation.Nullable;

import com.app.core.RouteNavigator;
import com.app.core.ui.customView.weiboview.OnUrlClickListener;
import com.app.core.ui.customView.weiboview.SpanData;
import com.app.core.ui.customView.weiboview.WeiboClickSpan;
import com.app.core.ui.customView.weiboview.WeiboTextView;
import com.app.core.ui.emoji.EmoticonHelper;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.DensityUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class AnswerFeedBackItemView extends WeiboTextView {
    private int itemWidth;//一个item的宽度
    private int verticalPadding;//垂直内边距
    private int horizontalPadding;//水平内边距
    /**
     * Minimum height of the text area; applyStyle adds the top and bottom padding, giving 22dp + 2
     * × 4dp = 30dp.
     */
    private int minItemHeight;

    /**
     * Last bound reply, handed unchanged to the listener on click; stays null until setEntity gets
     * a non-null object.
     */
    private JSONObject entity;
    private AnswerReplyListener replyListener;
    private Context context;

    private String userNickname;//回复者昵称
    private int userId;//回复者id
    /**
     * Target of the second name link; used only when replyToReplyId is non-zero and
     * replyToUserNickname is non-null.
     */
    private int replyToUserId;
    private String replyToUserNickname;
    private int replyToReplyId;//回复的id
    private String replyContent;//回复内容
    public AnswerFeedBackItemView(Context context) {
        this(context, null);
    }

    /**
     * Relies on setEntity having just refreshed the fields; each call rebuilds the whole text and
     * replaces the click listener, so a recycled row reflects only the latest reply.
     */
    private void buildContent() {
        // The ids are turned into strings to serve as the link data of the two name spans.
        String userIdText = userId + "";
        String replyToUserIdText = replyToUserId + "";
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(userNickname);

        int currentIndex = 0;
        OnUrlClickListener urlClickListener = new OnUrlClickListener() {

            @Override
            public void onUrlClick(SpanData spanData) {
                // 5：用户链接
                if (spanData.type == 5) {
                    suppressNextClick();
                    // The span text is parsed as an int, so a non-numeric text would throw
                    // NumberFormatException.
                    RouteNavigator.openUserProfile(Integer.valueOf(spanData.text));
                }
            }
        };
        // Both name links share this colour; only the content part is grey.
        int linkColor = Color.parseColor("#353e54");
        // The span covers the whole nickname, e.g. [0, 3) for "Tom"; an empty nickname gives a
        // zero-length span.
        builder.setSpan(new WeiboClickSpan(SpanData.ofLink(userIdText), urlClickListener, linkColor),
                currentIndex, currentIndex + builder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        currentIndex += builder.length();
        //回复了某条回复
        if (replyToReplyId != 0 && replyToUserNickname != null) {
            builder.append(" 回复 " + replyToUserNickname);
            WeiboClickSpan replySpan = new WeiboClickSpan(SpanData.ofLink(replyToUserIdText), urlClickListener, linkColor);
            // Skips the four characters of " 回复 " (space, two characters, space). With "Tom" and
            // "Ann" the text is "Tom 回复 Ann", currentIndex goes 3 → 7 and the span covers [7, 10).
            currentIndex += 4;
            builder.setSpan(replySpan, currentIndex, builder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        builder.append("：");
        // Content starts after the colon, so the grey span below leaves the names and colon in
        // their own colours.
        currentIndex = builder.length();
        builder.append(EmoticonHelper.toEmoticonSpannable(this, replyContent));
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#888888")), currentIndex, builder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        setWeiboText(builder);
        //点击自己的回复与点击他人的回复分别回调
        if (userId == AccountUtils.getUserIdInt(context)) {
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at click time, so setOnAnswerReplyClick may be called
                    // before or after binding.
                    if (replyListener != null) {
                        replyListener.onSelfReplyClick(entity);
                    }
                }
            });
        } else {
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (replyListener != null) {
                        replyListener.onReplyClick(userNickname, entity);
                    }
                }
            });
        }
    }

    /**
     * 设置要显示的json信息
     * 1.提取昵称
     */
    public void setEntity(JSONObject entity) {
        // A null entity is ignored: the previous fields, text and click listener stay as they
        // were.
        if (entity == null) {
            return;
        }
        this.entity = entity;
        // Each key is read on its own. Fields are cleared first, so a missing key leaves that field
        // at its default rather than the value from a previously bound entity. The nickname
        // defaults to "" because buildContent appends it.
        userNickname = "";
        userId = 0;
        replyToUserId = 0;
        replyToUserNickname = null;
        replyToReplyId = 0;
        replyContent = null;
        try {
            userNickname = entity.getString("userNickname");
        } catch (JSONException e) {
            // do nothing
        }

        try {
            userId = entity.getInt("userId");
        } catch (JSONException e) {
            // ignore
        }
        try {
            replyToUserId = entity.getInt("replyToUserId");
        } catch (JSONException e) {
            // ignore
        }
        try {
            replyToUserNickname = entity.getString("replyToUserNickname");
        } catch (JSONException e) {
            // ignore
        }
        try {
            int questionId = entity.getInt("questionId");
        } catch (JSONException e) {
            // ignore
        }
        try {
            int answerId = entity.getInt("answerId");
        } catch (JSONException e) {
            // ignore
        }

        try {
            int commentId = entity.getInt("commentId");
        } catch (JSONException e) {
            // ignore
        }

        try {
            int replyId = entity.getInt("replyId");
        } catch (JSONException e) {
            // ignore
        }
        // Left at 0 when absent, which makes buildContent skip the " 回复 " part.
        try {
            replyToReplyId = entity.getInt("replyToReplyId");
        } catch (JSONException e) {
            // ignore
        }

        try {
            replyContent = entity.getString("replyContent");
        } catch (JSONException e) {
            // ignore
        }
        // Runs after every field is read, since buildContent uses them all.
        buildContent();
    }

    public AnswerFeedBackItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * 初始化一些常量大小
     */
    private void initDimens() {
        // The row is as wide as the screen; the other sizes are converted from dp to pixels.
        itemWidth = DensityUtils.getScreenWidth(context);
        verticalPadding = (int) DensityUtils.dpToPx(context, 4);
        horizontalPadding = (int) DensityUtils.dpToPx(context, 10);
        minItemHeight = (int) DensityUtils.dpToPx(context, 22);
    }

    /**
     * 应用自己的样式
     */
    private void applyStyle() {
        setBackgroundColor(Color.parseColor("#F8F8F8"));
        // Fixed screen width and content-wrapping height.
        setLayoutParams(new AbsListView.LayoutParams(itemWidth, AbsListView.LayoutParams.WRAP_CONTENT));
        setMinimumHeight(minItemHeight + verticalPadding * 2);
        setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
        setTextSize(14);
        // Adds 3dp between lines, with a multiplier of 1.
        setLineSpacing(DensityUtils.dpToPx(context, 3), 1);
    }

    public AnswerFeedBackItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        super.setFoldable(false);
        // context must be stored before initDimens and applyStyle, which read the field;
        // initDimens must run before applyStyle, which uses the sizes it sets.
        this.context = context;
        setGravity(Gravity.CENTER_VERTICAL);
        initDimens();
        applyStyle();
        // entity is still null here, so this call returns at its null check; text is built only by
        // a later setEntity.
        setEntity(entity);
    }

    public void setOnAnswerReplyClick(AnswerReplyListener l) {
        this.replyListener = l;
    }

    /**
     * Click callbacks chosen in buildContent: the signed-in user's own reply goes to
     * onSelfReplyClick, anyone else's to onReplyClick with the replier's nickname.
     */
    interface AnswerReplyListener {
        /**
         * 点击回复事件
         *
         * @param entity ：点开的回复信息
         * @param nickName：被回复者的昵称
         */
        void onReplyClick(String nickName, JSONObject entity);

        /**
         * 点击了自己的回复
         */
        void onSelfReplyClick(JSONObject entity);
    }
}
