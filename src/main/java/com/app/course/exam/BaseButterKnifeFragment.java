/*
 * Fragment base that releases the subclass's ButterKnife Unbinder once the parent has torn down
 * the view, skipping a null one.
 */
package com.app.course.exam;

import butterknife.Unbinder;

import com.app.core.ui.base.BaseFragment;

public abstract class BaseButterKnifeFragment extends BaseFragment{
    protected abstract Unbinder getUnbinder();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (getUnbinder() != null)
            getUnbinder().unbind();
    }
}
