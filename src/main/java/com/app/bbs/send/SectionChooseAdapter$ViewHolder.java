/*
 * Holder whose name TextView and button ImageView are filled in by ButterKnife.
 */
package com.app.bbs.send;

import android.widget.ImageView;
import android.widget.TextView;

class SectionChooseAdapter$ViewHolder {
  TextView tvName;
  ImageView button;
}
