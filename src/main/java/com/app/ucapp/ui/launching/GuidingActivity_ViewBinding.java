/*
 * ButterKnife binding that fills GuidingActivity's guidingViewPager and guidingIndicator from its
 * content view and sets both to null on unbind. The constructor throws if either id is missing or
 * holds the wrong view type. A second unbind throws because the first one clears the target
 * reference.
 */
package com.app.ucapp.ui.launching;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.core.ui.customView.viewpagerindicator.CirclePageIndicator;
import com.app.ucapp.ui.customview.EndSwipeOutViewPager;
import com.norrovel.app.R;

public class GuidingActivity_ViewBinding implements Unbinder {
    private GuidingActivity target;

    @UiThread
    public GuidingActivity_ViewBinding(GuidingActivity target, View view) {
        this.target = target;
        target.guidingViewPager = (EndSwipeOutViewPager) Utils.findRequiredViewAsType(view, R.id.guidingViewPager, "field 'guidingViewPager'", EndSwipeOutViewPager.class);
        target.guidingIndicator = (CirclePageIndicator) Utils.findRequiredViewAsType(view, R.id.guidingIndicator, "field 'guidingIndicator'", CirclePageIndicator.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local before the field is cleared, so the views can still be
        // set to null on it.
        GuidingActivity target2 = this.target;
        if (target2 != null) {
            this.target = null;
            target2.guidingViewPager = null;
            target2.guidingIndicator = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
