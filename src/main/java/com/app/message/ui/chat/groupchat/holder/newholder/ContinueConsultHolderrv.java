/*
 * Shows a consult notice whose trailing part is coloured and, when highlighted, can be tapped to
 * resume the consult. In the constructor, ButterKnife fills tvTime and tvContent through
 * ContinueConsultHolderrv_ViewBinding before the click listener is attached. bindConsultMessage
 * records the presenter and the highlight flag, and onClick checks both later.
 */
package com.app.message.ui.chat.groupchat.holder.newholder;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.app.core.greendao.imentity.MessageEntity;
import com.app.core.utils.TimeUtils;
import com.app.message.ui.chat.base.BaseChatPresenter;
import com.app.message.ui.chat.base.ChatView;
import com.app.message.ui.chat.sunconsult.ConsultPresenter;

public class ContinueConsultHolderrv extends BaseChatAdapterHolderrv implements View.OnClickListener {
    /**
     * Package-private so the generated binding class can assign these fields.
     */
    TextView tvTime;
    TextView tvContent;
    private BaseChatPresenter<ChatView> callback;
    private boolean highlighted;

    public ContinueConsultHolderrv(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        tvContent.setOnClickListener(this);
        itemView.getContext();
    }

    public void bindConsultMessage(MessageEntity message, boolean isLastOfTimestamp, boolean highlight, BaseChatPresenter<ChatView> callback) {
        this.callback = callback;
        highlighted = highlight;
        // The time row appears only for the last message of a timestamp group and shows a relative
        // date.
        if (isLastOfTimestamp) {
            tvTime.setVisibility(View.VISIBLE);
            tvTime.setText(TimeUtils.formatRelativeDate(message.getMessageTime()));
        } else {
            tvTime.setVisibility(View.GONE);
        }
        // The content is followed by the local path string, and only that suffix is coloured. For
        // example, with content "abcd" and a six-character suffix, the span runs from index 4 to
        // 10.
        String msg = message.getContent() + message.getLocalPath();
        SpannableStringBuilder sb = new SpannableStringBuilder(msg);
        // Red when highlighted, grey otherwise. EXCLUSIVE_EXCLUSIVE keeps text inserted at either
        // edge out of the span.
        if (highlight) {
            sb.setSpan(new ForegroundColorSpan(Color.parseColor("#ce0000")), message.getContent().length(), msg.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvContent.setText(sb);
        } else {
            sb.setSpan(new ForegroundColorSpan(Color.parseColor("#888888")), message.getContent().length(), msg.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvContent.setText(sb);
        }
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onClick(View v) {
        // The tap does nothing unless it hit the content view, a presenter is set, the last bind
        // was highlighted, and the presenter is a ConsultPresenter.
        if (v == tvContent && callback != null && highlighted) {
            if (callback instanceof ConsultPresenter) {
                (((ConsultPresenter) callback)).resumeConsult();
            }
        }
    }
}
