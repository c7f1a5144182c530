/*
 * Deprecated holder with a time label, a title and a RadioGroup of five RadioButtons, rbt1 to
 * rbt5.
 */
package com.app.message.ui.chat.groupchat.holder;

import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

/**
 * 弃用
 */
@Deprecated
public class CommandHolderView {
    TextView tvTime;
    TextView commandTitle;
    RadioButton rbt5;
    RadioButton rbt4;
    RadioButton rbt3;
    RadioButton rbt2;
    RadioButton rbt1;
    RadioGroup commandGroup;
}
