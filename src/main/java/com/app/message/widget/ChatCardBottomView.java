/*
 * A compound view that inflates a card-bottom layout holding an icon and a text label, and lets
 * callers change both after creation. The two shorter constructors chain to the three-argument
 * one. That constructor reads optional text and image attributes from XML, inflates the layout,
 * and then pushes the values into the children it finds by id.
 */
package com.app.message.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.message.LayoutRes;
import com.app.message.MessageStyleable;
import com.app.message.MessageViewIds;
import com.facebook.drawee.view.SimpleDraweeView;

public class ChatCardBottomView extends RelativeLayout{

    private SimpleDraweeView iconView;
    private TextView textView;
    public ChatCardBottomView(Context context) {
        this(context,null);
    }

    public ChatCardBottomView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public ChatCardBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context, attrs, defStyleAttr);
    }

    private void initViews(Context context, AttributeSet attrs, int defStyleAttr) {
        String text = null;
        int resid = 0;
        if(null != attrs){
            // Attributes are read only when the view comes from XML. When it is built in code, the
            // text stays null and the resource id stays 0, and those values are what the label and
            // icon receive.
            TypedArray typedArray = context.obtainStyledAttributes(attrs, MessageStyleable.ChatCardBottomView, defStyleAttr, 0);
            text = typedArray.getString(MessageStyleable.ChatCardBottomView_cardBottomText);
            resid = typedArray.getResourceId(MessageStyleable.ChatCardBottomView_cardBottomSrc,0);
            typedArray.recycle();
        }
        // Inflating with attachToRoot true must come before the findViewById calls, because those
        // calls search the children just added to this view.
        LayoutInflater.from(context).inflate(LayoutRes.item_sun_chat_card_bottom, this, true);

        iconView = (SimpleDraweeView) findViewById(MessageViewIds.card_bottom_icon);
        textView = (TextView) findViewById(MessageViewIds.card_bottom_text);

        iconView.setImageResource(resid);
        textView.setText(text);
    }

    public void setImgResourse(int resId){
        iconView.setImageResource(resId);
    }

    /**
     * This loads the image through the SimpleDraweeView's own URI loading, whereas setImgResourse
     * sets a local resource id.
     */
    public void setImgUrl(String url){
        iconView.setImageURI(url);
    }

    public void setName(int strIds){
        textView.setText(strIds);
    }

    public void setName(String strs){
        textView.setText(strs);
    }

}
