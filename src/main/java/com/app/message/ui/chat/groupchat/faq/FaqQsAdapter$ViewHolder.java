/*
 * Plain holder for a single question TextView, filled by its binding class.
 */
package com.app.message.ui.chat.groupchat.faq;

import android.widget.TextView;

class FaqQsAdapter$ViewHolder {
  TextView mQsTv;
}
