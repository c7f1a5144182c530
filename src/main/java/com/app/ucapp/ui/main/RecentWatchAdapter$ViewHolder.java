/*
 * Holds the three views of one recently watched row, set by its binding class.
 */
package com.app.ucapp.ui.main;

import android.widget.ImageView;
import android.widget.TextView;

class RecentWatchAdapter$ViewHolder {
  ImageView ivBackground;

  TextView tvWatchPro;

  TextView tvCourseName;
}
