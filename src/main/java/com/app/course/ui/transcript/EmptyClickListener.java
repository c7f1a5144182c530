/*
 * Click listener whose onClick does nothing, so taps on it have no effect.
 */
package com.app.course.ui.transcript;

import android.view.View;

class EmptyClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        /* 空的点击处理*/
    }
}
