/*
 * Holds the name text view for one secondary category entry.
 */
package com.app.mall.ui.adapter;

import android.widget.TextView;

class SecondaryCategoryAdapter$ViewHolder {
  TextView tvName;
}
