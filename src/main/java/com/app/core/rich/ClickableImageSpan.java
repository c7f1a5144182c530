/*
 * Image spans that subclasses make tappable through onClick; ClickableLinkMovementMethod calls it
 * when a touch ends over the image.
 */
package com.app.core.rich;

import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;
import android.view.View;

public abstract class ClickableImageSpan extends ImageSpan {
    public ClickableImageSpan(Drawable b) {
        super(b);
    }

    public abstract void onClick(View view);
}
