/*
 * ChatClickHolderView for a share card, with title and content labels, a Fresco image, its
 * container layout and a play icon.
 */
package com.app.message.ui.chat.groupchat.holder;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

public class QAShareHolderView extends ChatClickHolderView {
    TextView mShareTitle;
    TextView mShareContent;
    SimpleDraweeView mShareImg;
    RelativeLayout mShareRl;
    ImageView mPlayView;
}
