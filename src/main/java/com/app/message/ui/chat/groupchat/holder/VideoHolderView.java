/*
 * Click-listening video holder whose fields are package-private, so the binding class in this
 * package can assign them directly.
 */
package com.app.message.ui.chat.groupchat.holder;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.message.widget.ChatImgDraweeView;

public class VideoHolderView extends ChatClickHolderView {

    ChatImgDraweeView img;
    TextView lengthTv;
    FrameLayout videoFl;
    ImageView playIv;
}
