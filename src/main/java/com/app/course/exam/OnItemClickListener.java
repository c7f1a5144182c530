/*
 * Callback that receives the clicked view and its adapter position.
 */
package com.app.course.exam;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(View view , int position);
}
