/*
 * Shows or hides the soft keyboard for a given view through InputMethodManager.
 */
package com.app.course.newExamlibrary;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;

public class KeyboardUtils {

    /**
     * 显示或隐藏软键盘
     *
     * @param show true 显示，false 隐藏
     */
    public static boolean toggleSoftInput(boolean show, @Nullable View view) {
        // Returns false when there is no view or no InputMethodManager. A failure while getting
        // the service is printed and treated as no manager. Otherwise the result is the manager's
        // own return value.
        if (view == null) {//若根据不到绑定页面控件
            return false;
        }
        InputMethodManager imm = null;
        try {
            imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (imm == null) {
            return false;
        }
        if (show) {
            // Focus is requested first so the keyboard attaches to this view.
            view.requestFocus();
            return imm.showSoftInput(view, 0);
        } else {
            // Hiding uses the view's window token; HIDE_NOT_ALWAYS leaves a keyboard the user
            // opened explicitly.
            return imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public void onViewAttached(View view) {
        
    }
}
