/*
 * Plain holder with a time and a content text view, and no click handling.
 */
package com.app.message.ui.chat.groupchat.holder;

import android.widget.TextView;

public class WelcomeHolderView{
    TextView tvTime;
    TextView tvContent;


}
