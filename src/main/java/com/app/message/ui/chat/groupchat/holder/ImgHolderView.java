/*
 * ChatClickHolderView that exposes one public Fresco SimpleDraweeView for an image.
 */
package com.app.message.ui.chat.groupchat.holder;

import com.facebook.drawee.view.SimpleDraweeView;

public class ImgHolderView extends ChatClickHolderView {
    public SimpleDraweeView mChatImgDraweeView;

}
