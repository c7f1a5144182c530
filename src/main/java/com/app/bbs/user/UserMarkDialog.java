/*
 * Builds the list in onCreate from the names given to the constructor, each name in its own padded
 * TextView.
 */
package com.app.bbs.user;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/** Lists every class a user is marked with, one a line; a tap outside closes it. */
public class UserMarkDialog extends Dialog {
    private final List<String> classes;

    public UserMarkDialog(Context context, int theme, List<String> classes) {
        super(context, theme);
        this.classes = classes;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout list = new LinearLayout(getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        // 16 dp converted to pixels, which is 32 px at density 2.0; each line gets half of that
        // above and below.
        int pad = (int) (16 * getContext().getResources().getDisplayMetrics().density);
        list.setPadding(pad, pad, pad, pad);
        // An empty list gives an empty padded box.
        for (String name : classes) {
            TextView line = new TextView(getContext());
            line.setText(name);
            line.setPadding(0, pad / 2, 0, pad / 2);
            list.addView(line);
        }
        setContentView(list);
        setCanceledOnTouchOutside(true);
    }
}
