// Stand-in for the XhsEmoticonsKeyboard library (sj.keyboard): only what the app calls, written from its callers.
package sj.keyboard.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

public class EmoticonsKeyboardUtils {
    public static int dip2px(Context context, float dipValue) {
        return (int) (dipValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** The height of a line of the view's font, in pixels. */
    public static int getFontHeight(TextView textView) {
        Paint.FontMetrics fm = textView.getPaint().getFontMetrics();
        return (int) Math.ceil(fm.bottom - fm.top);
    }

    public static void openSoftKeyboard(EditText et) {
        if (et == null) {
            return;
        }
        et.setFocusable(true);
        et.setFocusableInTouchMode(true);
        et.requestFocus();
        InputMethodManager imm = (InputMethodManager) et.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(et, 0);
        }
    }

    public static void closeSoftKeyboard(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** Closes the soft keyboard of the activity's focused view. */
    public static void closeSoftKeyboard(Context context) {
        if (context instanceof Activity) {
            closeSoftKeyboard(((Activity) context).getCurrentFocus());
        }
    }
}
