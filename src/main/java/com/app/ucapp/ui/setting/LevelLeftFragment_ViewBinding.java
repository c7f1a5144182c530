/*
 * Connects LevelLeftFragment's list field to the RecyclerView with id rankLeftList when
 * ButterKnife binds the fragment's view, and clears the field on unbind.
 */
package com.app.ucapp.ui.setting;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrovel.app.R;

public class LevelLeftFragment_ViewBinding implements Unbinder
{
    private LevelLeftFragment target;

    @UiThread
    public LevelLeftFragment_ViewBinding(LevelLeftFragment target, View source)
    {
        this.target = target;

        target.list = Utils.findRequiredViewAsType(source, R.id.rankLeftList, "field 'list'",
                                          RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        LevelLeftFragment target = this.target;
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target makes a second unbind fail at the null check above.
        this.target = null;

        target.list = null;
    }
}
