/*
 * Assigns the gallery activity's pager and indicator views by ID. Each lookup fails at once if the
 * view is missing or of the wrong type. unbind clears both fields and can succeed only once.
 */
package com.app.core.ui.gallery;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.core.AppIds;

import me.relex.photodraweeview.MultiTouchViewPager;

public class ImageGalleryActivity_ViewBinding implements Unbinder {
    private ImageGalleryActivity target;

    @UiThread
    public ImageGalleryActivity_ViewBinding(ImageGalleryActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the ID is not found, and uses the quoted field
        // description in its message.
        target.viewPager = Utils.findRequiredViewAsType(source, AppIds.activity_image_gallery_viewpager, "field 'viewPager'", MultiTouchViewPager.class);
        target.tvIndicate = Utils.findRequiredViewAsType(source, AppIds.activity_image_gallery_tv_indicate, "field 'tvIndicate'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ImageGalleryActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;
        target.tvIndicate = null;
    }
}
