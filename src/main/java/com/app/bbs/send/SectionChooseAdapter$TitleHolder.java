/*
 * Holder whose title TextView is filled in by its ButterKnife binding.
 */
package com.app.bbs.send;

import android.widget.TextView;

class SectionChooseAdapter$TitleHolder {
  TextView tvTitle;
}
