/*
 * Clears the input method manager's references to views that belong to a given context, so the
 * manager stops holding that context's views. It reads four named private fields by reflection and
 * sets to null each one whose view has that exact context.
 */
package com.app.core.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.lang.reflect.Field;

/**
 * 输入法工具
 */

public class InputMethodUtils {

    /**
     * [解决输入法造成内存泄露问题]
     * */
    public static void releaseInputMethodRefs(Context context) {
        if (context == null) {
            return;
        }

        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }

        // 可能的泄露的字段
        String[] arr = {"mCurRootView", "mServedView", "mNextServedView", "mLastSrvView"};
        // Each field gets its own try block, so a name that this platform level lacks is printed
        // and the loop goes on to the next name.
        for (String param : arr) {
            try {
                Field f = imm.getClass().getDeclaredField(param);
                if (!f.isAccessible()) {
                    f.setAccessible(true);
                }
                Object view = f.get(imm);
                if (view != null && view instanceof View) {
                    View v = (View) view;
                    // This is an identity comparison, so a view from any other context stays in
                    // place.
                    if (v.getContext() == context) {
                        f.set(imm, null);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
