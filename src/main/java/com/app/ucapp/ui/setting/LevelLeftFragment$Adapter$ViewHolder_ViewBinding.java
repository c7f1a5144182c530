/*
 * Connects a grade-list row holder to its four text views with ButterKnife: the constructor looks
 * up each required view by id and stores it in the holder, and unbind clears them once.
 */
package com.app.ucapp.ui.setting;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrovel.app.R;

public class LevelLeftFragment$Adapter$ViewHolder_ViewBinding implements Unbinder
{
    /**
     * Null after unbind, so a second unbind throws.
     */
    private LevelLeftFragment.Adapter.ViewHolder target;

    @UiThread
    public LevelLeftFragment$Adapter$ViewHolder_ViewBinding(LevelLeftFragment.Adapter.ViewHolder target, View source)
    {
        this.target = target;

        // Throws if the row has no view with this id or the view is not a TextView; the quoted
        // name goes into that error.
        target.leftText = Utils.findRequiredViewAsType(source, R.id.text_left, "field 'leftText'",
                                              TextView.class);
        target.midText = Utils.findRequiredViewAsType(source, R.id.text_mid, "field 'midText'",
                                             TextView.class);
        target.rightText = Utils.findRequiredViewAsType(source, R.id.text_right, "field 'rightText'",
                                               TextView.class);
        target.tvGradeName = Utils.findRequiredViewAsType(source, R.id.tv_grade_name, "field 'tvGradeName'",
                                                 TextView.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        LevelLeftFragment.Adapter.ViewHolder target = this.target;
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.leftText = null;
        target.midText = null;
        target.rightText = null;
        target.tvGradeName = null;
    }
}
