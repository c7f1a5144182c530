/*
 * ButterKnife binding that sets the guide adapter's view holder field guidingImage from an
 * inflated page view and clears it again on unbind. The constructor throws if the view has no
 * guidingImage id or that view is not an ImageView.
 */
package com.app.ucapp.ui.launching;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrovel.app.R;

public class GuidingActivity$GuidingPageAdapter$ViewHolder_ViewBinding implements Unbinder {
    private GuidingActivity.GuidingPageAdapter.ViewHolder b;

    @UiThread
    public GuidingActivity$GuidingPageAdapter$ViewHolder_ViewBinding(GuidingActivity.GuidingPageAdapter.ViewHolder b, View view) {
        this.b = b;
        b.guidingImage = (ImageView) Utils.findRequiredViewAsType(view, R.id.guidingImage, "field 'guidingImage'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GuidingActivity.GuidingPageAdapter.ViewHolder b2 = this.b;
        if (b2 != null) {
            // Dropping the holder reference first makes a second unbind reach the exception below
            // instead of clearing the field twice.
            this.b = null;
            b2.guidingImage = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
