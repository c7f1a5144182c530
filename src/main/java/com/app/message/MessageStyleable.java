/*
 * Re-exports the styleable data of four custom views (ChatCardBottomView, ChatImgDraweeView,
 * IndexBar, MessageHeader) from the generated R. Each int[] is the attribute set passed to
 * obtainStyledAttributes, and each View_attribute int is that attribute's index into the resulting
 * TypedArray.
 */
package com.app.message;

/** Styleable arrays and attribute indexes: aliases of the generated R. */
public final class MessageStyleable {
    /**
     * An index only has meaning with its own array: ChatCardBottomView_cardBottomSrc indexes a
     * TypedArray obtained with ChatCardBottomView, not one obtained with another array.
     */
    public static final int[] ChatCardBottomView = R.styleable.ChatCardBottomView;
    public static final int ChatCardBottomView_cardBottomSrc = R.styleable.ChatCardBottomView_cardBottomSrc;
    public static final int ChatCardBottomView_cardBottomText = R.styleable.ChatCardBottomView_cardBottomText;
    public static final int[] ChatImgDraweeView = R.styleable.ChatImgDraweeView;
    public static final int ChatImgDraweeView_maskShape = R.styleable.ChatImgDraweeView_maskShape;
    public static final int[] IndexBar = R.styleable.IndexBar;
    public static final int IndexBar_firstIcon = R.styleable.IndexBar_firstIcon;
    public static final int IndexBar_indexBarPressBackground = R.styleable.IndexBar_indexBarPressBackground;
    public static final int IndexBar_indexBarTextColor = R.styleable.IndexBar_indexBarTextColor;
    public static final int IndexBar_indexBarTextSize = R.styleable.IndexBar_indexBarTextSize;
    public static final int[] MessageHeader = R.styleable.MessageHeader;
    public static final int MessageHeader_show_img = R.styleable.MessageHeader_show_img;
    public static final int MessageHeader_show_text = R.styleable.MessageHeader_show_text;
}
