/*
 * Holds a time label and a content label and implements View.OnClickListener.
 */
package com.app.message.ui.chat.groupchat.holder;

import android.view.View;
import android.widget.TextView;

public class ContinueConsultHolder implements View.OnClickListener {
    TextView tvTime;
    TextView tvContent;

    @Override
    public void onClick(View v) {
    }

}
