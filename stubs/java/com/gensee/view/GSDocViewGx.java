// Stand-in for the Gensee live SDK (com.gensee), which no registry serves and which is not rebuilt: a plain
// stand-in of what the app calls, so its code runs.
package com.gensee.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** Where the SDK would draw the live document; it draws nothing here. */
public class GSDocViewGx extends View {
    public GSDocViewGx(Context context) {
        super(context);
    }

    public GSDocViewGx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
