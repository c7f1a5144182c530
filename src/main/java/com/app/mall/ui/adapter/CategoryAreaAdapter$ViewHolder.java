/*
 * Holds the picture and name views for one category entry.
 */
package com.app.mall.ui.adapter;

import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

class CategoryAreaAdapter$ViewHolder {
  SimpleDraweeView ivPicture;

  TextView tvName;
}
